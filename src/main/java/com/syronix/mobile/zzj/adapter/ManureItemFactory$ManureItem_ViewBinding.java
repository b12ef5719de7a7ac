/*
 * Binds a ManureItem holder to item_manure_use. The constructor looks up eight views by id: the
 * root card, the title, description and date texts, the nested image RecyclerView, the multimedia
 * row, and its voice and video labels. It stores each one in the holder's field of the same name.
 * Butter Knife's Utils lookups throw if any id is missing or a view has the wrong type.
 */
package com.syronix.mobile.zzj.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syronix.mobile.zzj.R;

public class ManureItemFactory$ManureItem_ViewBinding<T extends ManureItemFactory.ManureItem> implements Unbinder {
  protected T target;

  @UiThread
  public ManureItemFactory$ManureItem_ViewBinding(T target, View source) {
    this.target = target;

    target.cv_root = Utils.findRequiredView(source, R.id.cv_root, "field 'cv_root'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.rv_image = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rv_image'", RecyclerView.class);
    target.ll_multimedia = Utils.findRequiredView(source, R.id.ll_multimedia, "field 'll_multimedia'");
    target.tv_yuyin = Utils.findRequiredViewAsType(source, R.id.tv_yuyin, "field 'tv_yuyin'", TextView.class);
    target.tv_shipin = Utils.findRequiredViewAsType(source, R.id.tv_shipin, "field 'tv_shipin'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; returning here makes a repeated unbind do nothing.
    if (target == null) {
      return;
    }
    target.cv_root = null;
    target.tv_title = null;
    target.tv_desc = null;
    target.tv_date = null;
    target.rv_image = null;
    target.ll_multimedia = null;
    target.tv_yuyin = null;
    target.tv_shipin = null;
    this.target = null;
  }
}
