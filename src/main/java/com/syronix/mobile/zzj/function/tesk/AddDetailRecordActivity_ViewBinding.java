/*
 * Wires AddDetailRecordActivity's view fields to the views in a source layout. The constructor
 * looks up each id and assigns the result to the matching field on target, and a missing view
 * fails at lookup, named by the field label passed in. unbind clears every field and the target,
 * and a second call throws.
 */
package com.syronix.mobile.zzj.function.tesk;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.widget.MyNestedScrollView;

/**
 * target stays set from construction until unbind, which also serves as the already-cleared check.
 */
public class AddDetailRecordActivity_ViewBinding<T extends AddDetailRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddDetailRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup gets the view by id and checks it against the class given; the quoted label
    // names the field in the failure message.
    target.tv_remind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tv_remind'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.bt_commit = Utils.findRequiredViewAsType(source, R.id.bt_commit, "field 'bt_commit'", Button.class);
    target.rv_image = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rv_image'", RecyclerView.class);
    target.ib_video = Utils.findRequiredViewAsType(source, R.id.ib_video, "field 'ib_video'", ImageButton.class);
    target.bt_audio = Utils.findRequiredViewAsType(source, R.id.bt_audio, "field 'bt_audio'", Button.class);
    target.tv_speak = Utils.findRequiredViewAsType(source, R.id.tv_speak, "field 'tv_speak'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", MyNestedScrollView.class);
    // ll_speak is declared as a plain View, so it is fetched without a type check.
    target.ll_speak = Utils.findRequiredView(source, R.id.ll_speak, "field 'll_speak'");
    target.iv_speak = Utils.findRequiredViewAsType(source, R.id.iv_speak, "field 'iv_speak'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_remind = null;
    target.et_content = null;
    target.bt_commit = null;
    target.rv_image = null;
    target.ib_video = null;
    target.bt_audio = null;
    target.tv_speak = null;
    target.iv_delete = null;
    target.nsv = null;
    target.ll_speak = null;
    target.iv_speak = null;

    this.target = null;
  }
}
