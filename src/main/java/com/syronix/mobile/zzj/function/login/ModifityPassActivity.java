/*
 * Sets a password after registration or replaces a forgotten one. The mode and phone come from the
 * intent and choose the title, hints and button text. On submit the two fields must match before
 * updatePassWord is called with the phone or the stored account. On a reply a dialog is shown
 * whose button logs out and returns to a fresh login screen.
 */
package com.syronix.mobile.zzj.function.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.base.BaseBackActivity;
import com.syronix.mobile.zzj.bean.WrapperRspEntity;
import com.syronix.mobile.zzj.utils.Utils;
import com.syronix.mobile.zzj.utils.dialog.DialogUtil;
import com.syronix.mobile.zzj.utils.dialog.MessageDialog;
import com.syronix.mobile.zzj.utils.http.RetrofitManager;
import com.syronix.mobile.zzj.utils.http.api.TaskApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModifityPassActivity extends BaseBackActivity {

	@BindView(R.id.et_pass1)
	EditText et_pass1;

	@BindView(R.id.et_pass2)
	EditText et_pass2;

	@BindView(R.id.bt_ok)
	Button bt_ok;

	/**
	 * Defaults to 0; a type matching neither mode keeps the layout's own title, hints and text.
	 */
	private int type = 0;

	private String phone = "";

	public static void start(Context context, String phone, int type) {
		Intent intent = new Intent(context, ModifityPassActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("phone", phone);
		context.startActivity(intent);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// Read under the same keys that start() uses.
		type = savedInstanceState.getInt("type");
		phone = savedInstanceState.getString("phone");
	}

	@Override
	public int bindLayout() {
		return R.layout.activity_modifity_pass;
	}

	@Override
	public void initView(Bundle savedInstanceState, View contentView) {
		if (type == RegisterActivity.TYPE_FORGET_PASSWORD) {
			setTitleName("修改密码");
			et_pass1.setHint("新密码");
			et_pass2.setHint("确认新密码");
			bt_ok.setText("确认");
		} else if (type == RegisterActivity.TYPE_REGISTER) {
			setTitleName("设置密码");
			et_pass1.setHint("设置密码");
			et_pass2.setHint("确认密码");
			bt_ok.setText("完成");
		}

		bt_ok.setOnClickListener(this);
	}

	@Override
	public void doBusiness() {

	}

	@Override
	public void onWidgetClick(View v) {
		switch (v.getId()) {
			case R.id.bt_ok:
				submitPassword();
				break;
		}
	}

	/**
	 * Both fields are trimmed and only compared for equality, so two blank fields are sent as an
	 * empty password.
	 */
	protected void submitPassword() {
		String pass1 = et_pass1.getText().toString().trim();
		String pass2 = et_pass2.getText().toString().trim();
		String accout = Utils.getAccout();
		// a logged-in account is identified by its account, not by phone
		if (!TextUtils.isEmpty(accout)) {
			phone = "";
		}
		if (pass1.equals(pass2)) {
			RetrofitManager.getInstance().createReq(TaskApi.class)
					.updatePassWord(phone, pass1, accout)
					.enqueue(new Callback<WrapperRspEntity<Object>>() {

						@Override
						public void onResponse(Call<WrapperRspEntity<Object>> call, Response<WrapperRspEntity<Object>> response) {
							String msg;
							// Registration shows a fixed message; other modes show the server's
							// msg from the response body.
							if (type == RegisterActivity.TYPE_REGISTER) {
								msg = "密码设置成功";
							} else {
								msg = response.body().getMsg();
							}
							// Only onclickShop acts: it clears stored login data, restarts the
							// login screen in a fresh task and closes this one.
							new MessageDialog(mActivity)
									.setContent(msg)
									.setShowshop(true)
									.setListion(new MessageDialog.MessageListion() {
										@Override
										public void onclickReturn() {

										}

										@Override
										public void onclickPay() {

										}

										@Override
										public void onclickShop() {
											LoginActivity.startLoggedOut(mActivity);
											finish();
										}
									}).setpayShow(false).show();
						}

						@Override
						public void onFailure(Call<WrapperRspEntity<Object>> call, Throwable throwable) {
							// A failure shows the throwable's message and leaves the screen open
							// for another try.
							DialogUtil.showMessage(mActivity, throwable.getMessage());
						}
					});
		} else {
			DialogUtil.showMessage(mActivity, "两次密码输入不同，请确认");
		}
	}
}
