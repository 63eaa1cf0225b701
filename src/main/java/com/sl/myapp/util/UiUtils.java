package com.sl.myapp.util;

import android.content.Context;

public class UiUtils {

    /** Density-independent pixels to pixels. */
    public static int dip2px(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
