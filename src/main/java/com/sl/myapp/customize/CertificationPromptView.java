/*
 * Compound view that inflates its layout into itself and shows a prompt text over a coloured icon
 * block. The text, icon and background colour come from XML attributes. Glide loads the icon, with
 * a default picture for placeholder, error and missing source. After construction, setPromptTitle
 * is the only way to change the text.
 */
package com.sl.myapp.customize;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sl.myapp.R;

public class CertificationPromptView extends LinearLayout {


    private TextView mTvPrompt;

    public CertificationPromptView(Context context) {
        this(context, null);
    }

    public CertificationPromptView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CertificationPromptView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        inflate(context, R.layout.layout_certification_prompt, this);
        // The icon defaults to ic_camera and its background colour resource to colorTheme.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CertificationPromptView, defStyle, 0);
        String titlePrompt = typedArray.getString(R.styleable.CertificationPromptView_promptTitle);
        int bitmapId = typedArray.getResourceId(R.styleable.CertificationPromptView_promptIcon, R.drawable.ic_camera);
        // This is a colour resource id, not a colour value, so it still has to be resolved below.
        int ll_bac = typedArray.getResourceId(R.styleable.CertificationPromptView_promptIconBackground, R.color.colorTheme);
        typedArray.recycle();

        mTvPrompt = findViewById(R.id.tv_certificatoin_prompt);
        LinearLayout llIconBac = findViewById(R.id.ll_icon_bac);
        // ContextCompat.getColor turns the resource id into a colour. A resource that is not a
        // colour makes this throw.
        llIconBac.setBackgroundColor(ContextCompat.getColor(context, ll_bac));
        ImageView imageView = findViewById(R.id.iv_icon);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.glide_default_picture)
                .error(R.drawable.glide_default_picture)
                .fallback(R.drawable.glide_default_picture);
        // Glide loads the resource id asynchronously, so the placeholder shows until the decode
        // finishes.
        Glide.with(context)
                .load(bitmapId)
                .apply(requestOptions)
                .into(imageView);
        mTvPrompt.setText(titlePrompt);
    }


    /**
     * Overwrites the text set from the promptTitle attribute.
     */
    public void setPromptTitle(String titlePrompt){
        mTvPrompt.setText(titlePrompt);
    }
}
