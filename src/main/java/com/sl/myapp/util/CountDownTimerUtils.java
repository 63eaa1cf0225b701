/*
 * CountDownTimer that turns a TextView into a resend countdown. Each tick makes the view
 * unclickable, shows the remaining whole seconds in the pressed background style, and onFinish
 * restores the original label, clickability and normal background. The caller must call start() on
 * the instance.
 */
package com.sl.myapp.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.sl.myapp.R;

public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division truncates before the value is widened to double. For example, 9500 ms
        // gives 9, which is shown as "(09)", and 65400 ms gives 65, shown as "(65)".
        double time=millisUntilFinished/1000;
        if(time<10) {
            mTextView.setText("重新获取(0"+ millisUntilFinished / 1000 + ")");
        } else {
            mTextView.setText("重新获取(" + millisUntilFinished / 1000 + ")");
        }
        mTextView.setBackgroundResource(R.drawable.validate_code_press_bg);
    }

    @Override
    public void onFinish() {
        mTextView.setText("获取验证码");
        mTextView.setClickable(true);
        mTextView.setBackgroundResource(R.drawable.validate_code_normal_bg);
    }
}
