/*
 * A numeric input box for a code of figures digits, 6 unless setFigures changes it, drawn as equal
 * cells with a bar under each. A length filter caps the text at figures characters. A TextWatcher
 * passes every change to the listener and reports completion when the length reaches figures.
 * onDraw marks the cell at the current text length as the next one to fill. Each setter stores its
 * value and calls invalidate so the next draw uses it, and setFigures also swaps the length
 * filter.
 */
package com.sl.myapp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 验证码输入框：每一位下面画一条线，当前要输入的一位用选中色；输满位数后回调 onInputCompleted
 */
public class VerificationCodeEditText extends AppCompatEditText implements VerificationAction {

    private int figures = 6;
    /**
     * Gap in pixels between neighbouring cells; onDraw subtracts these gaps before sharing the
     * width among the cells.
     */
    private int verCodeMargin = 16;
    /**
     * Height in pixels of the bar drawn along the bottom of each cell.
     */
    private int bottomLineHeight = 4;
    private int bottomSelectedColor = Color.parseColor("#E91E63");
    private int bottomNormalColor = Color.parseColor("#BDBDBD");
    /**
     * Transparent by default, so the current cell gets no fill unless a colour is set.
     */
    private int selectedBackgroundColor = Color.TRANSPARENT;
    private OnVerificationCodeChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces the whole filter array, so any filters given in the layout are
        // dropped.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(figures)});
        // Letter spacing is in ems; 1 spreads the digits apart across the width.
        setLetterSpacing(1f);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onVerCodeChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change that leaves exactly figures characters, such as typing the
                // sixth digit; the length filter keeps the text from growing past that.
                if (s.length() == figures && listener != null) {
                    listener.onInputCompleted(s);
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The width minus figures - 1 gaps, shared evenly. With width 600, margin 16 and 6
        // figures: (600 - 80) / 6 ≈ 86.67 per cell, and cell 1 starts at 86.67 + 16 = 102.67.
        float width = (getWidth() - verCodeMargin * (figures - 1)) / (float) figures;
        int length = getText() == null ? 0 : getText().length();
        for (int i = 0; i < figures; i++) {
            float left = i * (width + verCodeMargin);
            // The cell at index length is the next to fill. Once all digits are typed, length
            // equals figures and no cell matches, so none is highlighted.
            if (i == length) {
                paint.setColor(selectedBackgroundColor);
                canvas.drawRect(left, 0, left + width, getHeight(), paint);
            }
            paint.setColor(i == length ? bottomSelectedColor : bottomNormalColor);
            // The bar covers the bottom bottomLineHeight pixels of the cell, drawn over any
            // highlight fill.
            canvas.drawRect(left, getHeight() - bottomLineHeight, left + width, getHeight(), paint);
        }
    }

    @Override
    public void setSelectedBackgroundColor(int selectedBackgroundColor) {
        this.selectedBackgroundColor = selectedBackgroundColor;
        invalidate();
    }

    @Override
    public void setBottomLineHeight(int bottomLineHeight) {
        this.bottomLineHeight = bottomLineHeight;
        invalidate();
    }

    @Override
    public void setBottomSelectedColor(int bottomSelectedColor) {
        this.bottomSelectedColor = bottomSelectedColor;
        invalidate();
    }

    @Override
    public void setBottomNormalColor(int bottomNormalColor) {
        this.bottomNormalColor = bottomNormalColor;
        invalidate();
    }

    @Override
    public void setFigures(int count) {
        figures = count;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(figures)});
        invalidate();
    }

    @Override
    public void setVerCodeMargin(int verCodeMargin) {
        this.verCodeMargin = verCodeMargin;
        invalidate();
    }

    @Override
    public void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener) {
        // Passing null turns off both callbacks, since the watcher checks for null before each
        // call.
        this.listener = listener;
    }
}
