/*
 * Callback that SearchView runs when its back image is clicked.
 */
package com.syronix.mobile.widget.search;

/**
 * @description: 搜索框关闭事件
 */
public interface OnBackListener {
    void onBack();
}
