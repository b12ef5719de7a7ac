// Stand-in for AssemblyAdapter's AssemblyRecyclerItem (me.xiaopan:assemblyadapter, not served): a row
// inflated from a layout, with the hooks the adapter calls (views found, configure, set data).
package me.xiaopan.assemblyadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class e<T> extends RecyclerView.ViewHolder {
    private T data;

    public e(int layoutResId, ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    /** Views created: find them. */
    protected void a() {
    }

    /** Configure the views once, e.g. set click listeners. */
    protected void a(Context context) {
    }

    /** Show the item. */
    protected void a(int position, T data) {
    }

    void bind(int position, T data) {
        this.data = data;
        a(position, data);
    }

    public View f() {
        return itemView;
    }

    public T g() {
        return data;
    }
}
