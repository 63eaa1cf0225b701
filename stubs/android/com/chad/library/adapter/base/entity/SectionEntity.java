/*
 * Stand-in for BaseRecyclerViewAdapterHelper's section item (see BaseQuickAdapter): a header row
 * with its text, or an item row that wraps one value.
 */
package com.chad.library.adapter.base.entity;

public abstract class SectionEntity<T> {

    public boolean isHeader;

    public T t;

    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.t = t;
    }
}
