/*
 * Compound row view that inflates its layout into itself and reads a title, prompt text and icon
 * from XML attributes. Glide loads the icon, with one default picture for placeholder, error and
 * missing source. After construction, setPromptTitle can change only the prompt text.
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

public class BuyVipPromptView extends LinearLayout {


    private TextView mTvTitle, mTvPrompt;

    public BuyVipPromptView(Context context) {
        this(context, null);
    }

    public BuyVipPromptView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BuyVipPromptView(Context context, AttributeSet attrs, int defStyle) {
        // defStyle is not passed to the superclass; it is used only when the styled attributes are
        // read below.
        super(context, attrs);
        inflate(context, R.layout.layout_buy_vip_prompt, this);
        // The icon defaults to ic_camera. An unset title or prompt gives null, which shows as
        // empty text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BuyVipPromptView, defStyle, 0);
        String title = typedArray.getString(R.styleable.BuyVipPromptView_vipName);
        String titlePrompt = typedArray.getString(R.styleable.BuyVipPromptView_vipPrompt);
        int bitmapId = typedArray.getResourceId(R.styleable.BuyVipPromptView_vipIcon, R.drawable.ic_camera);
        // All values are copied out before recycle, because the TypedArray must not be read after
        // it is recycled.
        typedArray.recycle();
        // findViewById finds these children because inflate attached the layout to this view.
        mTvTitle = findViewById(R.id.tv_setting_title);
        mTvPrompt = findViewById(R.id.tv_setting_title_prompt);

        ImageView imageView = findViewById(R.id.iv_icon);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.glide_default_picture)
                .error(R.drawable.glide_default_picture)
                .fallback(R.drawable.glide_default_picture);
        Glide.with(context)
                .load(bitmapId)
                .apply(requestOptions)
                .into(imageView);
        mTvTitle.setText(title);
        mTvPrompt.setText(titlePrompt);
    }


    /**
     * Replaces only the prompt line; the title and icon keep their XML values.
     */
    public void setPromptTitle(String titlePrompt){
        mTvPrompt.setText(titlePrompt);
    }
}
