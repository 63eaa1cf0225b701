package com.sl.myapp.customize.tag;

/**
 * Receives the removed tag and the position it occupied.
 */
public interface OnTagDeleteListener {
    /**
     * tag被删除时触发
     * @param position 被删除位置
     * @param tag 被删除tag
     */
    void onTagDeleted(int position, Tag tag);
}
