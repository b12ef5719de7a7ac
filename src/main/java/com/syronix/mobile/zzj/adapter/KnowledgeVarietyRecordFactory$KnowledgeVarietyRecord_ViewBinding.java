/*
 * Binds a KnowledgeVarietyRecord holder to the item_knowledge layout. The constructor looks up the
 * title and description texts, the logo image and the card by id and stores them in the holder.
 * Butter Knife's Utils lookups throw on a missing id or a wrong view type, so this binding and the
 * problem binding need the same ids.
 */
package com.syronix.mobile.zzj.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syronix.mobile.zzj.R;

public class KnowledgeVarietyRecordFactory$KnowledgeVarietyRecord_ViewBinding<T extends KnowledgeVarietyRecordFactory.KnowledgeVarietyRecord> implements Unbinder {
  protected T target;

  @UiThread
  public KnowledgeVarietyRecordFactory$KnowledgeVarietyRecord_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.cw_know = Utils.findRequiredViewAsType(source, R.id.cw_know, "field 'cw_know'", CardView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; the early return makes a second unbind do nothing.
    if (target == null) {
      return;
    }
    target.tv_title = null;
    target.tv_desc = null;
    target.iv_logo = null;
    target.cw_know = null;
    this.target = null;
  }
}
