/*
 * Binds a KnowledgeProblem holder to the item_knowledge layout. The constructor looks up the title
 * and description texts, the logo image and the card by id and stores them in the holder. Butter
 * Knife's Utils lookups throw if any id is missing or a view has the wrong type, so the layout
 * must contain all four.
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

public class KnowledgeProblemFactory$KnowledgeProblem_ViewBinding<T extends KnowledgeProblemFactory.KnowledgeProblem> implements Unbinder {
  protected T target;

  @UiThread
  public KnowledgeProblemFactory$KnowledgeProblem_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.cw_know = Utils.findRequiredViewAsType(source, R.id.cw_know, "field 'cw_know'", CardView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call returns without doing anything.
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
