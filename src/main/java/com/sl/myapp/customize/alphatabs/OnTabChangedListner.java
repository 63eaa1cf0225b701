/*
 * Callback that receives the index of the newly selected tab.
 */
package com.sl.myapp.customize.alphatabs;

public interface OnTabChangedListner {
    void onTabSelected(int tabIndex);
}
