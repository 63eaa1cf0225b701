package com.sl.myapp.customize;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that can be darkened, as the beach is while a bottle is being fished.
 */
public class ThumbnailView extends AppCompatImageView {

    private static final int FILTER_COLOR = Color.argb(136, 0, 0, 0);

    public ThumbnailView(Context context) {
        super(context);
    }

    public ThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFilter() {
        setColorFilter(FILTER_COLOR, PorterDuff.Mode.SRC_ATOP);
    }

    public void removeFilter() {
        clearColorFilter();
    }
}
