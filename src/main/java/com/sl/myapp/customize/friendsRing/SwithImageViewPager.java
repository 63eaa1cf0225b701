/*
 * A ViewPager that reports single taps through OneClickCallBack while swipes still reach the
 * pager. Each touch-down schedules a check 300 ms later on a shared static Handler. A tap counts
 * only if it was the only touch-down in that window and the finger moved less than 8 pixels on
 * each axis. Exceptions from the base touch handling are caught instead of passed on.
 */
package com.sl.myapp.customize.friendsRing;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SwithImageViewPager extends ViewPager {
    // 判断左右移动的距离，如果距离很小就认为是没有移动，点击事件触发
    private float moveX, moveY;
    // 判断按下时的位置
    private float DownX, DownY;
    private OneClickCallBack myClickCallBack;
    // 点击次数
    private int clickCount = 0;
    // Handler
    private static Handler mHandler = new Handler();


    public SwithImageViewPager(Context context) {
        super(context);
    }

    public SwithImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录点击次数
                clickCount++;
                // 获取按下时的位置
                DownX = ev.getX();
                DownY = ev.getY();
                // 把移动标记制空
                moveX = 0;
                moveY = 0;
                try {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 延迟300毫秒执行的语句
                            // 去掉左右移动的部分再执行点击事件，否则会同时执行两个事件
                            if (clickCount == 1) {
                                if (moveX < 8 && moveY < 8) {
                                    if (myClickCallBack != null) {
                                        myClickCallBack.oneClick();
                                    }
                                }
                            }
                            // Removes every pending check on the shared Handler, including the one
                            // posted by a second touch-down, and resets the count for the next
                            // gesture.
                            mHandler.removeCallbacksAndMessages(null);
                            clickCount = 0;
                        }
                    }, 300);
                } catch (Exception e) {
                }

                break;
            case MotionEvent.ACTION_MOVE:
                // moveX和moveY分别获取绝对值的叠加量，就是说不论左移和右移都一样
                moveX += Math.abs(ev.getX() - DownX);
                moveY += Math.abs(ev.getY() - DownY);
                // 把最新的位置给old
                DownX = ev.getX();
                DownY = ev.getY();
                break;
        }
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            return true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    public void setOneClickCallBack(OneClickCallBack myClickCallBack) {
        this.myClickCallBack = myClickCallBack;
    }

    public interface OneClickCallBack {
        void oneClick();
    }
}
