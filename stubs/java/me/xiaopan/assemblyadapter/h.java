// Stand-in for AssemblyAdapter's FixedRecyclerItemInfo (me.xiaopan:assemblyadapter, not served): a
// header row added to d_2.
package me.xiaopan.assemblyadapter;

public class h {
    final f factory;
    final Object data;

    h(f factory, Object data) {
        this.factory = factory;
        this.data = data;
    }
}
