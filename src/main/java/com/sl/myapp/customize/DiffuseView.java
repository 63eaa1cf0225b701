/*
 * Custom view that draws a ripple: fading rings spreading out from a filled core circle, an
 * optional round image in the core, and a centred prompt below it. Two parallel lists hold each
 * ring's alpha and width offset. onDraw draws and advances every ring, adds and trims rings, and
 * calls invalidate again while diffusing, so the animation is a redraw loop switched on by start
 * and off by stop. invalidate does nothing without window focus, and regaining focus restarts the
 * loop.
 */
package com.sl.myapp.customize;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.sl.myapp.R;
import com.sl.myapp.util.UiUtils;
import com.sl.myapp.util.ViLogUtils;

import java.util.ArrayList;
import java.util.List;

public class DiffuseView extends View {

    /**
     * 水波的颜色
     */
    private int mColor = getResources().getColor(R.color.colorTheme);
    /**
     * 中心圆的颜色
     */
    private int mCoreColor = getResources().getColor(R.color.colorWhite);
    /**
     * 中心圆的半径
     */
    private float mCoreRadius = 150;
    /**
     * 波纹的宽度
     */
    private int mDiffuseWidth = 3;
    /**
     * 最大的扩散宽度
     */
    private Integer mMaxWidth = 255;
    /**
     * 波纹的扩散速度
     */
    private int mDiffuseSpeed = 5;
    /**
     * 画笔
     */
    private Paint mPaint;
    /**
     * 是否正在扩散
     */
    private boolean mIsDiffuse = false;

    /**
     * 扩散的不透明度,从255到0
     */
    private List<Integer> mAlphas = new ArrayList<Integer>();
    /**
     * 扩散的宽度，从0到mMaxWidth
     */
    private List<Integer> mWidths = new ArrayList<Integer>();


    /**
     * The round core image made by getCirleBitmap, or null when no image is set; onDraw skips it
     * when null.
     */
    private Bitmap mBitmap;

    private String mPrompt = "";


    /**
     * Not read from XML and not changed by any setter, so the prompt is always drawn in this
     * colour.
     */
    private int mPromptColor = getResources().getColor(R.color.color101010);


    public DiffuseView(Context context) {
        this(context, null);
    }


    public DiffuseView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Every attribute but the prompt colour is read here.
     */
    public DiffuseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init must run before the attributes are read, so the paint and the first ring already
        // exist.
        init();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DiffuseView, defStyleAttr, 0);
        mColor = typedArray.getColor(R.styleable.DiffuseView_diffuse_color, mColor);
        mCoreColor = typedArray.getColor(R.styleable.DiffuseView_diffuse_coreColor, mCoreColor);
        mCoreRadius = typedArray.getFloat(R.styleable.DiffuseView_diffuse_coreRadius, mCoreRadius);
        mDiffuseWidth = typedArray.getInt(R.styleable.DiffuseView_diffuse_width, mDiffuseWidth);
        mMaxWidth = typedArray.getInt(R.styleable.DiffuseView_diffuse_maxWidth, mMaxWidth);
        mDiffuseSpeed = typedArray.getInt(R.styleable.DiffuseView_diffuse_speed, mDiffuseSpeed);
        String prompt = typedArray.getString(R.styleable.DiffuseView_diffuse_prompt);
        if (prompt != null) {
            mPrompt = prompt;
        }

        // -1 marks "no image attribute", and in that case the bitmap stays null.
        int imageId = typedArray.getResourceId(R.styleable.DiffuseView_diffuse_coreImage, -1);
        if (imageId != -1) {
            mBitmap = BitmapFactory.decodeResource(getResources(), imageId);
        }
        if (mBitmap != null) {
            mBitmap = getCirleBitmap(mBitmap);
        }
        typedArray.recycle();
    }

    /**
     * 对Bitmap进行缩放
     */
    private static Bitmap smallTo100(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        ViLogUtils.e("width:" + width + ",height:" + height);
        // Scale factors that map any size to 100x100; a 200x50 bitmap gives sx 0.5 and sy 2.
        float sx = 100f / width;
        float sy = 100f / height;
        matrix.postScale(sx, sy); // 长和宽放大缩小的比例
        ViLogUtils.e("bitmap.getWidth():" + bitmap.getWidth() + ",bitmap.getHeight():" + bitmap.getHeight());
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);
        return resizeBmp;
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mAlphas.add(255);
        mWidths.add(0);
    }

    @Override
    public void invalidate() {
        // Skipping the redraw without window focus stops the onDraw loop while the window is in
        // the background.
        if (hasWindowFocus()) {
            super.invalidate();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Regaining focus restarts the redraw loop when diffusion is on.
        if (hasWindowFocus) {
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        mPaint.setColor(mColor);
        // Index i of mAlphas and mWidths describes the same ring. Both lists are kept the same
        // length and never empty, so the newest-ring lookup below is safe.
        for (int index = 0; index < mAlphas.size(); index++) {
            Integer alpha = mAlphas.get(index);
            mPaint.setAlpha(alpha);
            Integer width = mWidths.get(index);
            // 扩散
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, mCoreRadius+width, mPaint);

            // With the defaults (speed 5, max 255), after 50 frames the alpha is 5 and the width
            // 250. On frame 51 the alpha floors at 1 instead of 0 and the width reaches 255.
            // Because the alpha never reaches 0, only the width check stops the ring growing.
            if (alpha > 0 && width < mMaxWidth) {
                mAlphas.set(index, alpha - mDiffuseSpeed > 0 ? alpha - mDiffuseSpeed : 1);
                mWidths.set(index, width + mDiffuseSpeed);
            }
        }

        // 最外层扩散圆的宽度达到最大宽度除以波纹宽度时，新增一个扩散圆
        if (mWidths.get(mWidths.size() - 1) >= mMaxWidth / mDiffuseWidth) {
            mAlphas.add(255);
            mWidths.add(0);
        }

        // 达到10个扩散圆，就删除最早的扩散圆
        if (mWidths.size() >= 10) {
            mWidths.remove(0);
            mAlphas.remove(0);
        }

        // The alpha is reset to opaque because the ring loop left the paint at the last ring's
        // alpha.
        mPaint.setAlpha(255);
        mPaint.setColor(mCoreColor);

        canvas.drawCircle(getWidth() / 2, getHeight() / 2, mCoreRadius, mPaint);
        if (mBitmap != null) {
            // The image is centred with integer halves of the view size and the bitmap size.
            canvas.drawBitmap(mBitmap, getWidth() / 2 - mBitmap.getWidth() / 2, getHeight() / 2 - mBitmap.getHeight() / 2, mPaint);
        }

        mPaint.setColor(mPromptColor);
        mPaint.setTextSize(UiUtils.sp2px(13f));
        // x centres the text horizontally; text wider than the view gives a negative x.
        float stringWidth = mPaint.measureText(mPrompt);
        float x = (getWidth()-stringWidth)/2;

        int bitmapHalfHeight = mBitmap != null ? mBitmap.getHeight() / 2 : 0;
        // The baseline sits half the image height plus 35dp below the centre, or just 35dp below
        // it when there is no image.
        canvas.drawText(mPrompt, x, getHeight() / 2 + bitmapHalfHeight + UiUtils.dp2px(35f), mPaint);

        // Requesting another frame from inside onDraw is what keeps the ripple moving.
        if (mIsDiffuse) {
            invalidate();
        }
    }

    public void setmPrompt(String mPrompt) {
        this.mPrompt = mPrompt;
        invalidate();
    }

    public Bitmap getCirleBitmap(Bitmap bmp) {
        // The source is first forced to 100x100 px. The output is an r x r square with r = 95dp in
        // pixels, and the circle is filled from the shader. With CLAMP, when r is larger than 100
        // the shader repeats the image's edge pixels to fill the rest; at density 3, r is 285.
        Bitmap bitmap = Bitmap.createScaledBitmap(bmp, 100,
                100, true);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int r = UiUtils.dp2px(95f);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Bitmap newBitmap = Bitmap.createBitmap(r, r, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);

        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        paint.setShader(bitmapShader);
        canvas.drawCircle(r / 2, r / 2, r / 2, paint);

        return newBitmap;
    }

    /**
     * 开始扩散
     */
    public void start() {
        // Setting the flag before invalidate means the first frame already asks for the next one.
        mIsDiffuse = true;
        invalidate();
    }

    /**
     * 停止扩散
     */
    public void stop() {
        mIsDiffuse = false;
        // Resets to one new ring with alpha 255 and width 0, so the lists stay paired and
        // non-empty. The final invalidate draws one still frame.
        mWidths.clear();
        mAlphas.clear();
        mAlphas.add(255);
        mWidths.add(0);
        invalidate();
    }

    /**
     * 是否正在扩散
     */
    public boolean isDiffuse() {
        return mIsDiffuse;
    }

    /**
     * 设置波纹颜色
     */
    public void setColor(int colorId) {
        this.mColor = colorId;
    }

    /**
     * 设置中心颜色
     */
    public void setCoreColor(int colorId) {
        this.mCoreColor = colorId;
    }

    /**
     * 设置中心图片
     */
    public void setCoreImage(int imageId) {
        // Unlike the constructor's path, this bitmap is used as decoded, without the circle crop,
        // and the view is not redrawn here.
        mBitmap = BitmapFactory.decodeResource(getResources(), imageId);
    }

    /**
     * 设置中心圆半径
     */
    public void setCoreRadius(int radius) {
        // None of these setters calls invalidate; the new values show on the next frame drawn.
        this.mCoreRadius = radius;
    }

    /**
     * 设置波纹宽度，默认3
     */
    public void setDiffuseWidth(int width) {
        mDiffuseWidth = width;
    }

    /**
     * 设置最大扩散宽度，默认255
     */
    public void setMaxWidth(int maxWidth) {
        mMaxWidth = maxWidth;
    }

    /**
     * 设置波纹扩散的速度，默认5
     */
    public void setDiffuseSpeed(int speed) {
        this.mDiffuseSpeed = speed;
    }


}
