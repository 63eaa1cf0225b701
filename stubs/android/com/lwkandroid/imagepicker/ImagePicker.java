/*
 * Stand-in for the ImagePicker library (com.lwkandroid.imagepicker), which no registry here
 * serves: only what the app calls. A plain picker: ImagePickerActivity lists the image files of the
 * shared Pictures folder and returns the one tapped, RESULT_OK with extra "ImageBeans".
 */
package com.lwkandroid.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lwkandroid.imagepicker.data.ImagePickType;
import com.lwkandroid.imagepicker.utils.IImagePickerDisplayer;

public class ImagePicker {

    public static final String INTENT_RESULT_DATA = "ImageBeans";

    static IImagePickerDisplayer displayer;

    private ImagePickType pickType = ImagePickType.SINGLE;

    private int maxNum = 1;

    public ImagePicker pickType(ImagePickType pickType) {
        this.pickType = pickType;
        return this;
    }

    public ImagePicker maxNum(int maxNum) {
        this.maxNum = maxNum;
        return this;
    }

    public ImagePicker needCamera(boolean needCamera) {
        return this;
    }

    public ImagePicker cachePath(String cachePath) {
        return this;
    }

    public ImagePicker displayer(IImagePickerDisplayer displayer) {
        ImagePicker.displayer = displayer;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra("maxNum", pickType == ImagePickType.SINGLE ? 1 : maxNum);
        activity.startActivityForResult(intent, requestCode);
    }
}
