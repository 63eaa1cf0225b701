/*
 * Clips drawing to a rounded rectangle covering the whole view, so the image shows cut corners.
 * The radius is 18 pixels unless the three-argument constructor replaces it with the x10
 * dimension.
 */
package com.sl.myapp.customize;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.sl.myapp.R;

public class RoundRectCornerImageView extends AppCompatImageView {
    //设置默认的角度
    private float radius=18;
    private Path path;
    private RectF rect;
    public RoundRectCornerImageView(Context context) {
        super(context);
        init();
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        //这里把一个像素值换算成其他单位的像素值，也可以直接设置，如radius=8
        radius=getResources().getDimensionPixelSize(R.dimen.x10);
    }

    private void init(){
        path=new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt from the current size on each draw, so the clip follows any resize.
        rect=new RectF(0,0,getWidth(),getHeight());
        path.reset();
        path.addRoundRect(rect,radius,radius, Path.Direction.CW);
        // The clip has to be set before super.onDraw so that the image drawn next is cut at the
        // corners.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
