/*
 * Binds ProblemDetailActivity's WebView and two TextViews from the root view by id, and clears
 * them in unbind. The constructor fails when an id is missing or of another type; unbind also
 * drops the target, so a second call throws IllegalStateException.
 */
package com.syronix.mobile.zzj.function.tesk;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syronix.mobile.zzj.R;

public class ProblemDetailActivity_ViewBinding<T extends ProblemDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ProblemDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.wb_webview = Utils.findRequiredViewAsType(source, R.id.wb_webview, "field 'wb_webview'", WebView.class);
    target.tv_title_pro = Utils.findRequiredViewAsType(source, R.id.tv_title_pro, "field 'tv_title_pro'", TextView.class);
    target.tv_cuoshi = Utils.findRequiredViewAsType(source, R.id.tv_cuoshi, "field 'tv_cuoshi'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wb_webview = null;
    target.tv_title_pro = null;
    target.tv_cuoshi = null;

    this.target = null;
  }
}
