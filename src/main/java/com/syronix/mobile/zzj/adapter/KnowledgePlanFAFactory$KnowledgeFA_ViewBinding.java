/*
 * Binds a KnowledgeFA holder to its row layout. The constructor looks up the description, type and
 * requestion texts and the clickable row container by id and stores them in the holder. Butter
 * Knife's Utils lookups throw if an id is missing or a view has the wrong type.
 */
package com.syronix.mobile.zzj.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syronix.mobile.zzj.R;

public class KnowledgePlanFAFactory$KnowledgeFA_ViewBinding<T extends KnowledgePlanFAFactory.KnowledgeFA> implements Unbinder {
  protected T target;

  @UiThread
  public KnowledgePlanFAFactory$KnowledgeFA_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_requestion = Utils.findRequiredViewAsType(source, R.id.tv_requestion, "field 'tv_requestion'", TextView.class);
    target.layout_view = Utils.findRequiredView(source, R.id.layout_view, "field 'layout_view'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; returning here keeps repeated unbind calls from
    // failing.
    if (target == null) {
      return;
    }
    target.tv_desc = null;
    target.tv_type = null;
    target.tv_requestion = null;
    target.layout_view = null;
    this.target = null;
  }
}
