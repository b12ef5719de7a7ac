// Stand-in for AssemblyAdapter's AssemblyRecyclerItemFactory (me.xiaopan:assemblyadapter, not
// served): says which items it renders and makes their rows.
package me.xiaopan.assemblyadapter;

import android.view.ViewGroup;

public abstract class f {
    d_2 adapter;
    int itemType;

    public abstract boolean a(Object data);

    public abstract e b(ViewGroup parent);

    /** The view type the adapter gave this factory. */
    public int a() {
        return itemType;
    }

    public d_2 c() {
        return adapter;
    }
}
