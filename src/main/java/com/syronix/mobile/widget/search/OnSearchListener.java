/*
 * Receives the untrimmed text when Enter goes down in SearchView.
 */
package com.syronix.mobile.widget.search;

public interface OnSearchListener {
    void onSearch(String text);
}
