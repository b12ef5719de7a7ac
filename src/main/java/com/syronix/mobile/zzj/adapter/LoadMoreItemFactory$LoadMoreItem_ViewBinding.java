/*
 * Binds a LoadMoreItem footer to list_footer_load_more. It looks up the root layout, the progress
 * bar and the tip text by id and stores them in the holder. The progress and text ids differ from
 * the field names they fill. Butter Knife's Utils lookups throw if any of the three is missing or
 * has the wrong type.
 */
package com.syronix.mobile.zzj.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syronix.mobile.zzj.R;

public class LoadMoreItemFactory$LoadMoreItem_ViewBinding<T extends LoadMoreItemFactory.LoadMoreItem> implements Unbinder {
  protected T target;

  @UiThread
  public LoadMoreItemFactory$LoadMoreItem_ViewBinding(T target, View source) {
    this.target = target;

    target.root_layout = Utils.findRequiredView(source, R.id.root_layout, "field 'root_layout'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_loadMoreFooter, "field 'progressBar'", ProgressBar.class);
    target.tipsTextView = Utils.findRequiredViewAsType(source, R.id.text_loadMoreFooter_content, "field 'tipsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so repeated calls return early.
    if (target == null) {
      return;
    }
    target.root_layout = null;
    target.progressBar = null;
    target.tipsTextView = null;
    this.target = null;
  }
}
