// Stand-in for AssemblyAdapter's AssemblyRecyclerItemFactory (me.xiaopan:assemblyadapter, not
// served): says which items it renders and makes their rows.
package me.xiaopan.assemblyadapter;

import android.view.ViewGroup;

public abstract class AssemblyRecyclerItemFactory {
    AssemblyRecyclerAdapter adapter;
    int itemType;

    public abstract boolean isTarget(Object data);

    public abstract AssemblyRecyclerItem createAssemblyItem(ViewGroup parent);

    /** The view type the adapter gave this factory. */
    public int getItemType() {
        return itemType;
    }

    public AssemblyRecyclerAdapter getAdapter() {
        return adapter;
    }
}
