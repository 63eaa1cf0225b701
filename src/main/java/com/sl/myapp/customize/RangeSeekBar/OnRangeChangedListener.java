package com.sl.myapp.customize.RangeSeekBar;

/**
 * Callbacks from RangeSeekBar: value changes, plus the start and end of a drag on either the left
 * or the right thumb.
 */
public interface OnRangeChangedListener {

    /**
     * 当拖动结果改变时回调
     * Called when the drag result changes
     *
     * @param view      View
     * @param leftValue 左边的值，根据类型返回int或者float
     * @param rightValue 右边的值，根据类型返回int或者float
     * @param isFromUser 是否用户拖动
     */

    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    /**
     * 当开始拖动时调用
     * Called when you start dragging
     *
     * @param view View
     * @param isLeft 开始滑动的是否是左面滑块，否则是右面滑块
     */
    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    /**
     * 当停止拖动时调用
     * Called when you stop dragging
     *
     * @param view View
     * @param isLeft 结束滑动的是否是左面滑块，否则是右面滑块
     */
    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
