/*
 * Shows Tag labels as TextViews that run left to right, with a fixed gap between labels and
 * between lines. A label wraps to a new line when it would pass the view's width. addTags appends
 * one label per Tag, and removeAllTags clears them all. onMeasure and onLayout walk the children
 * with the same wrap rule, so any change to one must be made in the other.
 */
package com.sl.myapp.customize.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Tags as coloured labels that flow from line to line.
 */
public class TagView extends ViewGroup {

    private final int spacing;

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Six density-independent pixels converted to pixels, for example 18 px at density 3. It
        // serves as the gap and sets the label padding.
        spacing = (int) (6 * getResources().getDisplayMetrics().density);
    }

    public void addTags(List<Tag> tags) {
        for (Tag tag : tags) {
            TextView label = new TextView(getContext());
            label.setText(tag.text);
            label.setTextColor(tag.tagTextColor);
            label.setBackgroundColor(tag.layoutColor);
            label.setPadding(spacing * 2, spacing, spacing * 2, spacing);
            addView(label);
        }
    }

    public void removeAllTags() {
        removeAllViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
            // The x > 0 test keeps a label wider than the view on its own line instead of leaving
            // an empty line. x already includes the gap after the previous label. With width 300,
            // labels 120 wide and an 18 px gap, the third label would start at 276; 276 + 120 =
            // 396 exceeds 300, so it wraps.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // The height wanted is the bottom of the last line, or 0 with no tags, adjusted by
        // resolveSize to the parent's limits.
        setMeasuredDimension(width, resolveSize(y + lineHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // r - l is the laid-out width. It must equal the measured width used in onMeasure, or
            // the lines here would break differently.
            if (x > 0 && x + child.getMeasuredWidth() > r - l) {
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
