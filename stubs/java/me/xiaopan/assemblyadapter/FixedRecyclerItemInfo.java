// Stand-in for AssemblyAdapter's FixedRecyclerItemInfo (me.xiaopan:assemblyadapter, not served): a
// header row added to AssemblyRecyclerAdapter.
package me.xiaopan.assemblyadapter;

public class FixedRecyclerItemInfo {
    final AssemblyRecyclerItemFactory factory;
    final Object data;

    FixedRecyclerItemInfo(AssemblyRecyclerItemFactory factory, Object data) {
        this.factory = factory;
        this.data = data;
    }
}
