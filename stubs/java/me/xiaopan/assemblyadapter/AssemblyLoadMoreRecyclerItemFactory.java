// Stand-in for AssemblyAdapter's AssemblyLoadMoreRecyclerItemFactory (me.xiaopan:assemblyadapter,
// not served): the load-more footer; AssemblyRecyclerAdapter switches its row between loading,
// failed and ended.
package me.xiaopan.assemblyadapter;

import android.view.View;
import android.view.ViewGroup;

public abstract class AssemblyLoadMoreRecyclerItemFactory {
    final OnRecyclerLoadMoreListener listener;

    public AssemblyLoadMoreRecyclerItemFactory(OnRecyclerLoadMoreListener listener) {
        this.listener = listener;
    }

    public abstract AssemblyRecyclerItem createAssemblyItem(ViewGroup parent);

    /**
     * Nothing here calls getErrorRetryView, so a tap on it loads nothing; the library wires that
     * view to retry.
     */
    public abstract static class AssemblyLoadMoreRecyclerItem extends AssemblyRecyclerItem<Object> {
        public AssemblyLoadMoreRecyclerItem(int layoutResId, ViewGroup parent) {
            super(layoutResId, parent);
        }

        /** The view that retries after a failure, or null. */
        public abstract View getErrorRetryView();

        /** Loading. */
        public abstract void showLoading();

        /** Failed. */
        public abstract void showErrorRetry();

        /** No more data. */
        public abstract void showEnd();
    }
}
