/*
 * Takes an account and password and sends them to validateLogin. On success it stores the returned
 * user info, registers a push alias for the account, opens either the expert home or orchard
 * selection depending on the role, and finishes. The three text links open RegisterActivity in its
 * forget-password, register and phone-login modes. startLoggedOut is the way back in after a
 * logout: it wipes stored data and starts this screen in a fresh task.
 */
package com.syronix.mobile.zzj.function.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.syronix.mobile.zzj.ExpertMainActivity;
import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.base.BaseNoSActivity;
import com.syronix.mobile.zzj.bean.WrapperRspEntity;
import com.syronix.mobile.zzj.bean.main.LoginBean;
import com.syronix.mobile.zzj.constant.Constant;
import com.syronix.mobile.zzj.utils.FileUtil;
import com.syronix.mobile.zzj.utils.PushUtil;
import com.syronix.mobile.zzj.utils.ToastUtil;
import com.syronix.mobile.zzj.utils.Utils;
import com.syronix.mobile.zzj.utils.dialog.DialogUtil;
import com.syronix.mobile.zzj.utils.http.RetrofitManager;
import com.syronix.mobile.zzj.utils.http.api.TaskApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.lang.ref.WeakReference;

public class LoginActivity extends BaseNoSActivity {
	@BindView(R.id.et_account)
	EditText et_account;

	@BindView(R.id.et_password)
	EditText et_password;

	@BindView(R.id.bt_login)
	Button bt_login;

	@BindView(R.id.tv_modifity_password)
	TextView tv_modifity_password;

	@BindView(R.id.tv_register)
	TextView tv_register;

	@BindView(R.id.tv_phong_login)
	TextView tv_phong_login;

	public static void start(Context context) {
		context.startActivity(new Intent(context, LoginActivity.class));
	}

	/**
	 * NEW_TASK with CLEAR_TASK removes every other activity in the task, so back cannot return to
	 * a signed-in screen, and lets a non-activity context start it. Stored info and cache are
	 * cleared before the start.
	 */
	public static void startLoggedOut(Context context) {
		Intent intent = new Intent(context, LoginActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		Utils.clearInfo();
		FileUtil.clearCaChe();
		context.startActivity(intent);
	}

	@Override
	public void initData(Bundle savedInstanceState) {

	}

	@Override
	public int bindLayout() {
		return R.layout.activity_login;
	}

	@Override
	public void initView(Bundle savedInstanceState, View contentView) {
		bt_login.setOnClickListener(this);
		tv_modifity_password.setOnClickListener(this);
		tv_register.setOnClickListener(this);
		tv_phong_login.setOnClickListener(this);
		setToolLeftText("关闭");
		setTitleName("登录");
		setClickToolListener(new ToolClickListener() {
			@Override
			public void clickLeft() {
				onBackPressed();
			}

			@Override
			public void clickRight() {

			}
		});
	}

	@Override
	public void doBusiness() {

	}

	@Override
	public void onWidgetClick(View v) {
		switch (v.getId()) {
			case R.id.tv_modifity_password:
				RegisterActivity.start(mActivity, RegisterActivity.TYPE_FORGET_PASSWORD);
				break;
			case R.id.bt_login:
				doLogin();
				break;
			case R.id.tv_register:
				RegisterActivity.start(mActivity, RegisterActivity.TYPE_REGISTER);
				break;
			case R.id.tv_phong_login:
				RegisterActivity.start(mActivity, RegisterActivity.TYPE_PHONE_LOGIN);
				break;
		}
	}

	private void doLogin() {
		// Only the account is trimmed, so spaces inside or around the password are sent as typed
		// and a password of only spaces passes the check.
		String account = et_account.getText().toString().trim();
		String password = et_password.getText().toString();

		if ("".equals(account)) {
			ToastUtil.show("账号名不能为空");
		} else if ("".equals(password)) {
			ToastUtil.show("密码不能为空");
		} else {
			// Disabling the button stops repeat submits while the request runs. It is turned back
			// on only in onFailure, because success finishes the activity.
			bt_login.setEnabled(false);
			showProgress();

			RetrofitManager.getInstance()
					.createReq(TaskApi.class)
					.validateLogin(account, password)
					.enqueue(new LoginCallback(this));
		}
	}

	/**
	 * Holds the activity weakly, so a login reply arriving after the screen is gone does nothing.
	 */
	private static class LoginCallback implements Callback<WrapperRspEntity<LoginBean>> {
		private WeakReference<LoginActivity> activityRef;

		LoginCallback(LoginActivity activity) {
			this.activityRef = new WeakReference<>(activity);
		}

		@Override
		public void onResponse(Call<WrapperRspEntity<LoginBean>> call, Response<WrapperRspEntity<LoginBean>> response) {
			LoginActivity activity = activityRef.get();
			if (activity == null) {
				return;
			}

			// The values are trimmed before they are saved and before the role comparison, so
			// padding from the server does not change the route.
			LoginBean.UserInfoBean userInfo = response.body().getData().getUserInfo();
			String userId = userInfo.getUserId().trim();
			String account = userInfo.getAccount().trim();
			String role = userInfo.getRole().trim();
			String tel = userInfo.getTel().trim();

			Utils.saveUserId(userId, userInfo.getUserName(), userInfo.getPassword(), userInfo.getHeadJpg());
			Utils.saveAccout(account, role, tel);
			// The push alias is the trimmed account name.
			PushUtil.install().addAlias(account);

			// Any role other than Constant.ROLE_EXPERT goes to orchard selection.
			if (Constant.ROLE_EXPERT.equals(role)) {
				ExpertMainActivity.start(activity);
			} else {
				SelectOrchardActivity.start(activity);
			}
			activity.dissProgress();
			activity.finish();
		}

		@Override
		public void onFailure(Call<WrapperRspEntity<LoginBean>> call, Throwable throwable) {
			LoginActivity activity = activityRef.get();
			if (activity == null) {
				return;
			}

			activity.bt_login.setEnabled(true);
			activity.dissProgress();
			// Shows the throwable's own message in a dialog after the button and progress are
			// restored.
			DialogUtil.showMessage(activity, throwable.getMessage());
		}
	}
}
