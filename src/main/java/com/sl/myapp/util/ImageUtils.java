/*
 * Wraps Glide and an image picker library. Each instance method loads a path, Uri or resource id
 * into the one ImageView bound by with, always with the shared placeholder options. Static methods
 * launch single or multi image picking into the app's photo cache path, or pause and resume Glide
 * requests for an activity.
 */
package com.sl.myapp.util;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lwkandroid.imagepicker.ImagePicker;
import com.lwkandroid.imagepicker.data.ImagePickType;
import com.lwkandroid.imagepicker.utils.GlideImagePickerDisplayer;
import com.sl.myapp.R;
import com.sl.myapp.util.transform.BlurTransformation;

public class ImageUtils {
    private FragmentActivity mActivity;
    private ImageView mImageView;

    /**
     * The same drawable is used while loading, on error and for a null model, so all three cases
     * look alike.
     */
    RequestOptions requestOptions=new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.glide_default_picture)
            .error(R.drawable.glide_default_picture)
            .fallback(R.drawable.glide_default_picture);

    private volatile static ImageUtils singleton = null;

    private ImageUtils(FragmentActivity activity, ImageView imageView) {
        this.mActivity=activity;
        this.mImageView=imageView;
    }

    /**
     * Every call builds a new instance bound to one activity and one view; nothing is reused
     * between calls.
     */
    public static ImageUtils with(FragmentActivity activity, ImageView imageView) {
        return new ImageUtils(activity,imageView);
    }

    /**
     * 多选
     * @param activity
     * @param maxNum
     */
    public static void getImagePicker(Activity activity, int requestCode, int maxNum) {
        // Multi-select up to maxNum with a camera entry. The request code is passed to start so
        // the caller can tell this pick apart from others.
        ImagePicker imagePicker = new ImagePicker();
        imagePicker
                .pickType(ImagePickType.MULTI)//设置选取类型(拍照、单选、多选)
                .maxNum(maxNum)//设置最大选择数量(拍照和单选都是1，修改后无效)
                .needCamera(true)//是否需要在界面中显示相机入口(类似微信)
                .cachePath(Constants.PhoteCachePath)//自定义缓存路径
                .displayer(new GlideImagePickerDisplayer())//自定义图片加载器

                .start(activity, requestCode);
    }

    /**
     * 选择一张图片
     *
     * @param activity
     */
    public static void selectImagePicker(Activity activity, int requestCode) {
        ImagePicker imagePicker = new ImagePicker();
        imagePicker
                .pickType(ImagePickType.SINGLE)//设置选取类型(拍照、单选、多选)
                .maxNum(1)//设置最大选择数量(拍照和单选都是1，修改后无效)
                .needCamera(true)//是否需要在界面中显示相机入口(类似微信)
                .cachePath(Constants.PhoteCachePath)//自定义缓存路径
                .displayer(new GlideImagePickerDisplayer())//自定义图片加载器

                .start(activity, requestCode);

    }

    /**
     * 暂停请求
     *
     * @param mContext
     */
    public static void pauseAll(FragmentActivity mContext) {
        // Requests stay paused for this activity until resumeAll is called with the same activity.
        Glide.with(mContext).pauseRequests();
    }

    /**
     * 继续请求
     *
     * @param mContext
     */
    public static void resumeAll(FragmentActivity mContext) {
        Glide.with(mContext).resumeRequests();
    }

    public void setImage(String imagePath) {
        Glide.with(mActivity)
                .load(imagePath)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(requestOptions)
                .into(mImageView);
    }

    /**
     * 设置圆角
     *
     * @param imagePath
     * @param corners
     */
    public void setImage(String imagePath,int corners) {
        // corners is a dimension resource id, not pixels. getDimension returns pixels as a float,
        // and ceil rounds up, so 7.5 becomes 8.
        RoundedCorners roundedCorners = new RoundedCorners((int) Math.ceil(mActivity.getResources().getDimension(corners)));

        // CenterCrop runs before the rounding, so the corners are cut on the cropped bounds that
        // fill the view.
        Glide.with(mActivity).load(imagePath).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CenterCrop(), roundedCorners).apply(requestOptions).into(mImageView);

    }

    /**
     *
     * @param uri
     */
    public void setImage(Uri uri) {
        Glide.with(mActivity)
                .load(uri)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(requestOptions)
                .into(mImageView);
    }

    public void setImage(Integer resourceId) {
        Glide.with(mActivity)
                .load(resourceId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(requestOptions)
                .into(mImageView);
    }

    public void setBlurImage(String imagePath){

        // Same loading path as setImage, with a blur transformation applied to the loaded image.
        Glide.with(mActivity)
                .load(imagePath)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new BlurTransformation(10, 3))
                .apply(requestOptions)
                .into(mImageView);
    }
}
