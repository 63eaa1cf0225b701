/*
 * Draws a range picker whose bounds come from the android:min and android:max XML attributes, with
 * states[0] holding the low value and states[1] the high one. x turns a value into a pixel
 * position and value turns a position back into a value, both leaving thumbRadius of padding at
 * each end. onDraw uses x to place thumbs and labels, and onTouchEvent uses value to turn a drag
 * into a whole number. A touch picks a thumb on ACTION_DOWN, moves it on ACTION_MOVE without
 * passing the other, and releases it on ACTION_UP or ACTION_CANCEL, reporting each stage to the
 * listener.
 */
package com.sl.myapp.customize.RangeSeekBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

/**
 * A track from android:min to android:max with two thumbs, the left for the low value and the
 * right for the high one; each shows its value above it.
 */
public class RangeSeekBar extends View {

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    private final float min;
    private final float max;
    private final SeekBarState[] states = {new SeekBarState(), new SeekBarState()};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private DecimalFormat indicatorFormat = new DecimalFormat("0.0");
    private OnRangeChangedListener listener;
    /**
     * Index of the thumb being dragged, or -1 while no touch is in progress.
     */
    private int dragging = -1;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attrs must be non-null, since both bounds are read from it; a missing attribute falls
        // back to 0 or 100.
        min = attrs.getAttributeIntValue(ANDROID, "min", 0);
        max = attrs.getAttributeIntValue(ANDROID, "max", 100);
        states[0].value = min;
        states[1].value = max;
        // 12 dp in pixels, e.g. 24 px at density 2; it also sets the track padding and, through
        // onMeasure, a height of four radii.
        thumbRadius = 12 * getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setIndicatorTextDecimalFormat(String pattern) {
        indicatorFormat = new DecimalFormat(pattern);
        invalidate();
    }

    public void setValue(float leftValue, float rightValue) {
        states[0].value = Math.max(min, Math.min(leftValue, max));
        // The right value is clamped to at least the left one, so the thumbs never cross; e.g.
        // setValue(70, 30) on 0..100 gives 70 and 70.
        states[1].value = Math.max(states[0].value, Math.min(rightValue, max));
        if (listener != null) {
            // isFromUser is false here; drag updates pass true.
            listener.onRangeChanged(this, states[0].value, states[1].value, false);
        }
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public SeekBarState[] getRangeSeekBarState() {
        return states;
    }

    private float x(float value) {
        // Linear map divided by max - min, so the bounds must differ; e.g. min 0, max 100, width
        // 500, radius 25 gives 450 px of travel, and value 50 lands at 25 + 0.5 * 450 = 250.
        return thumbRadius + (value - min) / (max - min) * (getWidth() - 2 * thumbRadius);
    }

    private float value(float x) {
        float value = min + (x - thumbRadius) / (getWidth() - 2 * thumbRadius) * (max - min);
        // Clamps, then rounds to a whole number, so dragged values are integers even if the format
        // shows a decimal; with the numbers above, x = 137.5 gives (112.5 / 450) * 100 = 25.
        return Math.round(Math.max(min, Math.min(value, max)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width follows the parent's spec; the height is fixed, with the label at the top and
        // the track one radius above the bottom.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) (thumbRadius * 4));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() - thumbRadius;
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(thumbRadius / 3);
        canvas.drawLine(thumbRadius, y, getWidth() - thumbRadius, y, paint);
        paint.setColor(Color.rgb(233, 30, 99));
        // Drawn after the grey full-width line, so the coloured segment between the thumbs covers
        // it.
        canvas.drawLine(x(states[0].value), y, x(states[1].value), y, paint);
        for (SeekBarState state : states) {
            canvas.drawCircle(x(state.value), y, thumbRadius, paint);
            // The label baseline sits at y = thumbRadius, centred over its thumb by the CENTER
            // text alignment set in the constructor.
            canvas.drawText(indicatorFormat.format(state.value), x(state.value), thumbRadius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb moves; where they meet, the one on the side of the touch.
                float left = Math.abs(event.getX() - x(states[0].value));
                float right = Math.abs(event.getX() - x(states[1].value));
                // When the thumbs overlap, the distances are equal, so a touch left of them takes
                // the low thumb and any other the high one; this lets either thumb be pulled off
                // in its own direction.
                dragging = left < right || left == right && event.getX() < x(states[0].value) ? 0 : 1;
                if (listener != null) {
                    listener.onStartTrackingTouch(this, dragging == 0);
                }
                // Returning true claims the gesture, so the MOVE and UP events that follow reach
                // this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                float value = value(event.getX());
                // The low thumb is capped at the high value and the high thumb floored at the low
                // one, so they can meet but not pass.
                states[dragging].value = dragging == 0 ? Math.min(value, states[1].value) : Math.max(value, states[0].value);
                if (listener != null) {
                    listener.onRangeChanged(this, states[0].value, states[1].value, true);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The check on dragging keeps an UP or CANCEL without a prior DOWN from reporting
                // a stop.
                if (listener != null && dragging >= 0) {
                    listener.onStopTrackingTouch(this, dragging == 0);
                }
                dragging = -1;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
