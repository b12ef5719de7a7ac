// Stand-in for AssemblyAdapter's AssemblyPagerItemFactory (me.xiaopan:assemblyadapter, not served).
package me.xiaopan.assemblyadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class c_2<T> {
    public abstract boolean a(Object data);

    public abstract View a(Context context, ViewGroup container, int position, T data);
}
