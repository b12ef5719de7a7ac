/*
 * ButterKnife binder for the media viewer: the constructor fills the pager, the current and total
 * counters, the background PhotoView and the close icon from the root view. unbind nulls those
 * five fields and drops the target.
 */
package com.syronix.mobile.zzj.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syronix.mobile.zzj.R;
import com.bm.library.PhotoView;

public class PhotoActivity_ViewBinding<T extends PhotoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PhotoActivity_ViewBinding(T target, View view) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated type, naming the
    // field in the error.
    target.vp_image = Utils.findRequiredViewAsType(view, 
        R.id.vp_image, "field 'vp_image'", ViewPager.class);
    target.text_detail_currentItem = Utils.findRequiredViewAsType(view, 
        R.id.text_detail_currentItem, "field 'text_detail_currentItem'", TextView.class);
    target.text_detail_countItem = Utils.findRequiredViewAsType(view, 
        R.id.text_detail_countItem, "field 'text_detail_countItem'", TextView.class);
    target.pv_backgroup = Utils.findRequiredViewAsType(view, 
        R.id.pv_backgroup, "field 'pv_backgroup'", PhotoView.class);
    target.iv_delete = Utils.findRequiredViewAsType(view, 
        R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields after unbind keeps the activity from holding its views through them.
    target.vp_image = null;
    target.text_detail_currentItem = null;
    target.text_detail_countItem = null;
    target.pv_backgroup = null;
    target.iv_delete = null;

    this.target = null;
  }
}
