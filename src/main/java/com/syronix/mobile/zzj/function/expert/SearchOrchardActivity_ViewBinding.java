/*
 * Binds the search_view view from the layout into SearchOrchardActivity.searchView when built, and
 * clears it again in unbind.
 */
package com.syronix.mobile.zzj.function.expert;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.widget.search.SearchView;

public class SearchOrchardActivity_ViewBinding<T extends SearchOrchardActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SearchOrchardActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchView = null;
    }
}
