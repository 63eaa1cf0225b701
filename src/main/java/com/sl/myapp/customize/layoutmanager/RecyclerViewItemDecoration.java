/*
 * Hands item spacing to an ItemOffsets callback. For each child view, the RecyclerView looks up
 * its adapter position and the callback fills outRect with the insets for that position.
 */
package com.sl.myapp.customize.layoutmanager;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing around each item, given by its adapter position.
 */
public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {

    public interface ItemOffsets {
        void getItemOffsets(Rect outRect, int adapterPosition);
    }

    private final ItemOffsets itemOffsets;

    public RecyclerViewItemDecoration(ItemOffsets itemOffsets) {
        this.itemOffsets = itemOffsets;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The position is RecyclerView.NO_POSITION (-1) when the view has no adapter position.
        itemOffsets.getItemOffsets(outRect, parent.getChildAdapterPosition(view));
    }
}
