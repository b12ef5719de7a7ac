// Stand-in for AssemblyAdapter's AssemblyRecyclerItem (me.xiaopan:assemblyadapter, not served): a row
// inflated from a layout, with the hooks the adapter calls (views found, configure, set data).
package me.xiaopan.assemblyadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Its three hooks have empty bodies here, so a row may leave them out; the library declares them
 * abstract.
 */
public abstract class AssemblyRecyclerItem<T> extends RecyclerView.ViewHolder {
    private T data;

    public AssemblyRecyclerItem(int layoutResId, ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    /** Views created: find them. */
    protected void onFindViews() {
    }

    /** Configure the views once, e.g. set click listeners. */
    protected void onConfigViews(Context context) {
    }

    /** Show the item. */
    protected void onSetData(int position, T data) {
    }

    void setData(int position, T data) {
        this.data = data;
        onSetData(position, data);
    }

    public View getItemView() {
        return itemView;
    }

    public T getData() {
        return data;
    }
}
