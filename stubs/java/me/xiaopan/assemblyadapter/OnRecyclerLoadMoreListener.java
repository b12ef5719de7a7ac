// Stand-in for AssemblyAdapter's OnRecyclerLoadMoreListener (me.xiaopan:assemblyadapter, not
// served).
package me.xiaopan.assemblyadapter;

public interface OnRecyclerLoadMoreListener {
    void onLoadMore(AssemblyRecyclerAdapter adapter);
}
