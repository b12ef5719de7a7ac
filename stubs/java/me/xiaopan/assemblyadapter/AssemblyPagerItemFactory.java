// Stand-in for AssemblyAdapter's AssemblyPagerItemFactory (me.xiaopan:assemblyadapter, not served).
package me.xiaopan.assemblyadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class AssemblyPagerItemFactory<T> {
    public abstract boolean isTarget(Object data);

    public abstract View createView(Context context, ViewGroup container, int position, T data);
}
