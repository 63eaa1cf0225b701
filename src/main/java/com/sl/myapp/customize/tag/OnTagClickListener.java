package com.sl.myapp.customize.tag;

/**
 * Receives the clicked tag together with its position.
 */
public interface OnTagClickListener {
    /**
     * 相当于onClick
     * @param position 点击位置
     * @param tag 点击tag
     */
    void onTagClick(int position, Tag tag);
}
