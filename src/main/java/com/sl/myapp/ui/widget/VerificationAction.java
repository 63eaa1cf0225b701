/*
 * Contract for configuring a verification-code input widget's appearance, digit count and spacing,
 * and for attaching a listener. The nested listener receives a callback on every text change, with
 * start, before and count positions, and a separate callback once input is complete.
 */
package com.sl.myapp.ui.widget;

/**
 * 验证码控件动作接口
 */
public interface VerificationAction {
    //设置选中时的背景色
    public void setSelectedBackgroundColor(int selectedBackgroundColor);

    //设置底部线条的高度
    public void setBottomLineHeight(int bottomLineHeight);

    //设置选中时底部线条的颜色
    public void setBottomSelectedColor(int bottomSelectedColor);

    //设置未选中时底部线条的颜色
    public void setBottomNormalColor(int bottomNormalColor);

    //设置验证码的位数
    public void setFigures(int count);

    //设置验证码与验证码之间的间距
    public void setVerCodeMargin(int verCodeMargin);

    //设置监听器
    public void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener);

    interface OnVerificationCodeChangedListener {
        public void onVerCodeChanged(CharSequence s, int start, int before, int count);

        public void onInputCompleted(CharSequence s);
    }

}
