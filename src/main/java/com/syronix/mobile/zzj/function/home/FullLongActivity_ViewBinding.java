/*
 * Binds the FullLongActivity view fields for ButterKnife. The constructor looks up each id in the
 * source view and assigns the result to the matching field; unbind sets them all back to null.
 */
package com.syronix.mobile.zzj.function.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.widget.HintView;
import com.youth.banner.Banner;

/**
 * target is kept until unbind and then cleared, so a second unbind throws IllegalStateException.
 */
public class FullLongActivity_ViewBinding<T extends FullLongActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FullLongActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup throws when the id is absent from the layout, with the quoted field
    // description in its message; the AsType calls also cast to the given class, while rl_view
    // needs no cast because its field is a plain View.
    target.hintView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.hintview, "field 'hintView'", HintView.class);
    target.rl_view = butterknife.internal.Utils.findRequiredView(source,R.id.rl_view,"field 'rl_view'");
    target.banner = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tv_full_desc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_full_desc, "field 'tv_full_desc'", TextView.class);
    target.tv_full_title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_full_title, "field 'tv_full_title'", TextView.class);
    target.tv_full_inspect = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_full_inspect, "field 'tv_full_inspect'", TextView.class);
    target.rv_context = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_context, "field 'rv_context'", RecyclerView.class);
    target.iv_full_image_inspect = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_full_image_inspect, "field 'iv_full_image_inspect'", ImageView.class);
    target.iv_full_image_observe = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_full_image_observe, "field 'iv_full_image_observe'", ImageView.class);
    target.tv_banner_number = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_banner_number, "field 'tv_banner_number'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After this, every bound view field of the activity is null.
      target.hintView = null;
    target.rl_view = null;
    target.banner = null;
    target.tv_full_desc = null;
    target.tv_full_title = null;
    target.tv_full_inspect = null;
    target.rv_context = null;
    target.iv_full_image_inspect = null;
    target.iv_full_image_observe = null;
    target.tv_banner_number = null;



    this.target = null;

    }
}
