// Stand-in for AssemblyAdapter's OnRecyclerLoadMoreListener (me.xiaopan:assemblyadapter, not
// served).
package me.xiaopan.assemblyadapter;

public interface j {
    void onLoadMore(d_2 adapter);
}
