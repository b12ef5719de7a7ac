/*
 * Looks up the WebView and the title TextView in the inflated layout and assigns them to the
 * activity's fields. unbind sets both to null and then clears target, so calling it twice throws
 * IllegalStateException.
 */
package com.syronix.mobile.zzj.function.tesk;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syronix.mobile.zzj.R;

public class KnowDetailActivity_ViewBinding<T extends KnowDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public KnowDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at bind time, naming the quoted field, if either id is missing or has another view
    // type.
    target.wb_webview = Utils.findRequiredViewAsType(source, R.id.wb_webview, "field 'wb_webview'", WebView.class);
    target.tv_title_pro = Utils.findRequiredViewAsType(source, R.id.tv_title_pro, "field 'tv_title_pro'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wb_webview = null;
    target.tv_title_pro = null;

    this.target = null;
  }
}
