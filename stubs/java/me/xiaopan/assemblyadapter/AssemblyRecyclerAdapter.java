// Stand-in for AssemblyAdapter's AssemblyRecyclerAdapter (me.xiaopan:assemblyadapter, not served)
// under its plain name: the same adapter as d_2.
package me.xiaopan.assemblyadapter;

import java.util.List;

public class AssemblyRecyclerAdapter extends d_2 {
    public AssemblyRecyclerAdapter(List list) {
        super(list);
    }

    public void addItemFactory(f factory) {
        a(factory);
    }
}
