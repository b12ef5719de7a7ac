/*
 * SearchView passes the clicked suggestion's text and list position.
 */
package com.syronix.mobile.widget.search;

/**
 * @description: 搜索列表监听回调
 */
public interface OnItemSelectListener {

    void onItemSelected(String item, int position);
}
