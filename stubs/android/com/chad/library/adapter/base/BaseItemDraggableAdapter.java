/*
 * Stand-in for BaseRecyclerViewAdapterHelper's draggable adapter (see BaseQuickAdapter): the app
 * turns no dragging on, so it is a BaseQuickAdapter.
 */
package com.chad.library.adapter.base;

import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
