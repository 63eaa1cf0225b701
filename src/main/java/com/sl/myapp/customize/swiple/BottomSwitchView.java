/*
 * An AppCompatImageView with no added behaviour, created only through its XML-inflation
 * constructor.
 */
package com.sl.myapp.customize.swiple;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * One button of the like bar.
 */
public class BottomSwitchView extends AppCompatImageView {

    public BottomSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
