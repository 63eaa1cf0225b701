/*
 * Places every adapter item on a grid of equal cells. A cell's width is the padded width divided
 * by the column count, and its height is that width times cellAspectRatio. On each layout pass,
 * the GridSpanLookup is asked once per position. A list of per-row boolean arrays records the
 * taken cells. Each item goes to the first spot, scanning row by row from the top, where its whole
 * span is free, so a later small item can fill an earlier gap.
 */
package com.sl.myapp.customize.layoutmanager;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of square-ish cells in which an item may span several columns and rows. Items are placed
 * in order, each in the first free place it fits, row by row.
 */
public class SpannedGridLayoutManager extends RecyclerView.LayoutManager {

    public interface GridSpanLookup {
        SpanInfo getSpanInfo(int position);
    }

    public static class SpanInfo {
        final int columnSpan;
        final int rowSpan;

        public SpanInfo(int columnSpan, int rowSpan) {
            this.columnSpan = columnSpan;
            this.rowSpan = rowSpan;
        }
    }

    private final GridSpanLookup spanLookup;
    private final int columns;
    private final float cellAspectRatio;

    public SpannedGridLayoutManager(GridSpanLookup spanLookup, int columns, float cellAspectRatio) {
        this.spanLookup = spanLookup;
        this.columns = columns;
        this.cellAspectRatio = cellAspectRatio;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        // Integer division drops the remainder: 1080 px across 7 columns gives 154 px cells and
        // leaves 2 px unused.
        int cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / columns;
        int cellHeight = (int) (cellWidth * cellAspectRatio);
        List<boolean[]> taken = new ArrayList<>();
        for (int position = 0; position < state.getItemCount(); position++) {
            SpanInfo span = spanLookup.getSpanInfo(position);
            int row = 0;
            int column = 0;
            // Rows past the end of taken count as free, so this scan always ends, given that
            // columnSpan is no more than columns. With 3 columns and span 2, columns 0 and 1 are
            // tried, then the scan moves to column 0 of the next row.
            while (!fits(taken, row, column, span)) {
                if (++column + span.columnSpan > columns) {
                    column = 0;
                    row++;
                }
            }
            for (int r = row; r < row + span.rowSpan; r++) {
                while (taken.size() <= r) {
                    taken.add(new boolean[columns]);
                }
                for (int c = column; c < column + span.columnSpan; c++) {
                    taken.get(r)[c] = true;
                }
            }
            View view = recycler.getViewForPosition(position);
            addView(view);
            int width = cellWidth * span.columnSpan;
            int height = cellHeight * span.rowSpan;
            Rect insets = new Rect();
            calculateItemDecorationsForChild(view, insets);
            // Decoration insets are taken off so the decorated bounds fill the span exactly: a 720
            // px span with 8 px left and right insets measures the view 704 px wide.
            view.measure(View.MeasureSpec.makeMeasureSpec(width - insets.left - insets.right, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height - insets.top - insets.bottom, View.MeasureSpec.EXACTLY));
            int left = getPaddingLeft() + column * cellWidth;
            int top = getPaddingTop() + row * cellHeight;
            layoutDecorated(view, left, top, left + width, top + height);
        }
    }

    private boolean fits(List<boolean[]> taken, int row, int column, SpanInfo span) {
        for (int r = row; r < row + span.rowSpan && r < taken.size(); r++) {
            for (int c = column; c < column + span.columnSpan; c++) {
                if (taken.get(r)[c]) {
                    return false;
                }
            }
        }
        return true;
    }
}
