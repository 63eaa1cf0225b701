package com.sl.myapp.util;

import android.content.Context;
import android.content.res.Resources;

public class UiUtils {

    /** Density-independent pixels to pixels. */
    public static int dip2px(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Scale-independent pixels to pixels, on this device's screen. */
    public static int sp2px(float sp) {
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /** Density-independent pixels to pixels, on this device's screen. */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
