/*
 * Binds a KnowledgeItem holder to the views of its row layout. The constructor looks up the title
 * text, the picture and the root card by id and stores them in the holder's fields. Butter Knife's
 * Utils lookups throw if an id is missing or a view has the wrong type.
 */
package com.syronix.mobile.zzj.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syronix.mobile.zzj.R;

public class KnowledgeItemFactory$KnowledgeItem_ViewBinding<T extends KnowledgeItemFactory.KnowledgeItem> implements Unbinder {
  protected T target;

  @UiThread
  public KnowledgeItemFactory$KnowledgeItem_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.cv_root = Utils.findRequiredView(source, R.id.cv_root, "field 'cv_root'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call returns early instead of touching
    // cleared fields.
    if (target == null) {
      return;
    }
    target.tv_title = null;
    target.iv_pic = null;
    target.cv_root = null;
    this.target = null;
  }
}
