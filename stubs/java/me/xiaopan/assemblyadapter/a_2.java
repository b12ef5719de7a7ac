// Stand-in for AssemblyAdapter's AssemblyLoadMoreRecyclerItemFactory (me.xiaopan:assemblyadapter,
// not served): the load-more footer; d_2 switches its row between loading, failed and ended.
package me.xiaopan.assemblyadapter;

import android.view.View;
import android.view.ViewGroup;

public abstract class a_2 {
    final j listener;

    public a_2(j listener) {
        this.listener = listener;
    }

    public abstract e b(ViewGroup parent);

    public abstract static class a_3 extends e<Object> {
        public a_3(int layoutResId, ViewGroup parent) {
            super(layoutResId, parent);
        }

        /** The view that retries after a failure, or null. */
        public abstract View b();

        /** Loading. */
        public abstract void c();

        /** Failed. */
        public abstract void d();

        /** No more data. */
        public abstract void e();
    }
}
