/*
 * Stand-in for TextFieldBoxes (studio.carbonylgroup.textfieldboxes), which no registry here
 * serves for AndroidX: only what the app calls. A frame around one ExtendedEditText; with
 * setNoTouch(true) the field can't be typed into and a tap goes to the box's own click listener.
 */
package studio.carbonylgroup.textfieldboxes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class TextFieldBoxes extends FrameLayout {

    private boolean noTouch;

    public TextFieldBoxes(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoTouch(boolean noTouch) {
        this.noTouch = noTouch;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setFocusable(!noTouch);
            child.setFocusableInTouchMode(!noTouch);
            child.setOnClickListener(noTouch ? v -> performClick() : null);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return noTouch || super.onInterceptTouchEvent(ev);
    }
}
