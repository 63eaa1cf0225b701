/*
 * Stand-in for BubbleSeekBar (com.xw.repo), which no registry here serves: only what the app
 * calls. A seek bar from 0 to 100 that reports each change, and the progress when the finger
 * lifts.
 */
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class BubbleSeekBar extends SeekBar {

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The range is fixed at 0 to 100 and any bounds set in XML are ignored, unlike the
        // library.
        setMax(100);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The float argument here always equals the int progress, where the library
                // reports a fractional value.
                listener.onProgressChanged(BubbleSeekBar.this, progress, progress, fromUser);
                listener.getProgressOnFinally(BubbleSeekBar.this, progress, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.getProgressOnActionUp(BubbleSeekBar.this, getProgress(), getProgress());
            }
        });
    }
}
