/*
 * Settings row view that inflates its layout into itself and reads its texts, a single-title flag
 * and an icon from XML attributes. Glide loads the icon, with a default picture for placeholder,
 * error and missing source. The flag picks one of two title layouts: a single-line title, or a
 * title with a prompt line under it. Only the view for the chosen layout is visible.
 * setPromptTitle can change the prompt text after construction.
 */
package com.sl.myapp.customize;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sl.myapp.R;

public class MineSettingView extends LinearLayout {


    private TextView mTvTitle, mTvPrompt, mTvSingTitle;

    private LinearLayout mLlTitle;

    public MineSettingView(Context context) {
        this(context, null);
    }

    public MineSettingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineSettingView(Context context, AttributeSet attrs, int defStyle) {
        // defStyle is not passed to the superclass; it is only used to read the styled attributes.
        super(context, attrs);
        inflate(context, R.layout.layout_mine_setting, this);
        // The single-title flag defaults to false and the icon to ic_camera.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MineSettingView, defStyle, 0);
        String title = typedArray.getString(R.styleable.MineSettingView_msv_title);
        String singTitle = typedArray.getString(R.styleable.MineSettingView_msv_singTitle);
        String titlePrompt = typedArray.getString(R.styleable.MineSettingView_msv_titlePrompt);
        // The flag defaults to false, so the two-line title layout is used unless the XML sets it.
        Boolean isSingTitle = typedArray.getBoolean(R.styleable.MineSettingView_msv_hasSingTitle, false);
        int bitmapId = typedArray.getResourceId(R.styleable.MineSettingView_msv_icon, R.drawable.ic_camera);
        // Every attribute is read before recycle, because the TypedArray cannot be used
        // afterwards.
        typedArray.recycle();

        mTvTitle = findViewById(R.id.tv_setting_title);
        mTvPrompt = findViewById(R.id.tv_setting_title_prompt);
        mTvSingTitle = findViewById(R.id.tv_setting_sing_title);

        mLlTitle = findViewById(R.id.ll_title);
        ImageView imageView = findViewById(R.id.iv_icon);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.glide_default_picture)
                .error(R.drawable.glide_default_picture)
                .fallback(R.drawable.glide_default_picture);
        Glide.with(context)
                .load(bitmapId)
                .apply(requestOptions)
                .into(imageView);
        // Exactly one of the single-title view and the title container stays visible. Strings that
        // belong to the hidden variant are read but not shown.
        if (isSingTitle) {
            mLlTitle.setVisibility(GONE);
            mTvSingTitle.setVisibility(VISIBLE);
            mTvSingTitle.setText(singTitle);
        } else {
            mTvSingTitle.setVisibility(GONE);
            mLlTitle.setVisibility(VISIBLE);
            mTvTitle.setText(title);
            mTvPrompt.setText(titlePrompt);
        }
    }

    /**
     * Writes to the prompt view even in single-title mode, where its container is hidden, so the
     * change only shows in the two-line layout.
     */
    public void setPromptTitle(String titlePrompt) {
        mTvPrompt.setText(titlePrompt);
    }
}
