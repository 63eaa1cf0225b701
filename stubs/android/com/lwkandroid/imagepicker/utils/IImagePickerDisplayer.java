/*
 * Stand-in for the ImagePicker library (com.lwkandroid.imagepicker), which no registry here
 * serves: only what the app calls. Shows a picture file in an ImageView.
 */
package com.lwkandroid.imagepicker.utils;

import android.content.Context;
import android.widget.ImageView;

public interface IImagePickerDisplayer {
    void display(Context context, String path, ImageView imageView, int maxWidth, int maxHeight);
}
