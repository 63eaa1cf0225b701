/*
 * Connects five child image views, found by id, to the five methods of an
 * OnBottomItemClickListener, one click handler for each.
 */
package com.sl.myapp.customize.swiple;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.sl.myapp.R;

/**
 * The like bar under a profile: its buttons report to an OnBottomItemClickListener.
 */
public class SwipeFlingBottomLayout extends LinearLayout {

    public interface OnBottomItemClickListener {
        void onComeBackClick();

        void onSuperLikeClick();

        void onLikeClick();

        void onUnLikeClick();

        void onLightningClick();
    }

    public SwipeFlingBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Call this only after the children are inflated, because each findViewById must find its
     * view. Calling it again replaces all five click handlers. A null listener fails only when a
     * button is clicked.
     */
    public void setOnBottomItemClickListener(OnBottomItemClickListener listener) {
        findViewById(R.id.iv_comeback).setOnClickListener(v -> listener.onComeBackClick());
        findViewById(R.id.iv_superlike).setOnClickListener(v -> listener.onSuperLikeClick());
        findViewById(R.id.iv_like).setOnClickListener(v -> listener.onLikeClick());
        findViewById(R.id.iv_unlike).setOnClickListener(v -> listener.onUnLikeClick());
        findViewById(R.id.iv_lightning).setOnClickListener(v -> listener.onLightningClick());
    }
}
