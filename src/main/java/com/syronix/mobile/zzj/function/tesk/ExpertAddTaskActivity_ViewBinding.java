/*
 * Binds ExpertAddTaskActivity's view fields. The constructor looks up each id in the source view,
 * casts it to the field's type and stores it on the target; unbind later nulls those same fields.
 * The fields can be used only after construction. unbind works once: a second call finds target
 * already null and throws IllegalStateException.
 */
package com.syronix.mobile.zzj.function.tesk;

import android.support.annotation.UiThread;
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

public class ExpertAddTaskActivity_ViewBinding<T extends ExpertAddTaskActivity> implements Unbinder {
	/**
	 * Held until unbind, and null afterwards, which marks the bindings as cleared.
	 */
	protected T target;

	@UiThread
	public ExpertAddTaskActivity_ViewBinding(T target, View source) {
		this.target = target;

		// ButterKnife's required lookup fails with the given field description if the id is
		// missing or the view has a different type.
		target.bt_select_fa = Utils.findRequiredViewAsType(source, R.id.bt_select_fa, "field 'bt_select_fa'", Button.class);
		target.tv_select_lx = Utils.findRequiredViewAsType(source, R.id.tv_select_lx, "field 'tv_select_lx'", TextView.class);
		target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
		target.et_mainpoint = Utils.findRequiredViewAsType(source, R.id.et_mainpoint, "field 'et_mainpoint'", EditText.class);
		target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
		target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
		target.tv_select_lx_show = Utils.findRequiredViewAsType(source, R.id.tv_select_lx_show, "field 'tv_select_lx_show'", TextView.class);
		target.tv_start_date_show = Utils.findRequiredViewAsType(source, R.id.tv_start_date_show, "field 'tv_start_date_show'", TextView.class);
		target.tv_end_date_show = Utils.findRequiredViewAsType(source, R.id.tv_end_date_show, "field 'tv_end_date_show'", TextView.class);
		target.ib_video = Utils.findRequiredViewAsType(source, R.id.ib_video, "field 'ib_video'", ImageButton.class);
		target.bt_audio = Utils.findRequiredViewAsType(source, R.id.bt_audio, "field 'bt_audio'", Button.class);
		target.tv_speak = Utils.findRequiredViewAsType(source, R.id.tv_speak, "field 'tv_speak'", TextView.class);
		target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
		target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", MyNestedScrollView.class);
		// ll_speak is declared as a plain View, so it is looked up without a type check.
		target.ll_speak = Utils.findRequiredView(source, R.id.ll_speak, "field 'll_speak'");
		target.iv_speak = Utils.findRequiredViewAsType(source, R.id.iv_speak, "field 'iv_speak'", ImageView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// Stops a second unbind from running on already-cleared fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.bt_select_fa = null;
		target.tv_select_lx = null;
		target.et_content = null;
		target.et_mainpoint = null;
		target.tv_start_date = null;
		target.tv_end_date = null;
		target.tv_select_lx_show = null;
		target.tv_start_date_show = null;
		target.tv_end_date_show = null;
		target.ib_video = null;
		target.bt_audio = null;
		target.tv_speak = null;
		target.iv_delete = null;
		target.nsv = null;
		target.ll_speak = null;
		target.iv_speak = null;

		// Clearing target drops the reference to the activity and arms the guard above.
		this.target = null;
	}
}
