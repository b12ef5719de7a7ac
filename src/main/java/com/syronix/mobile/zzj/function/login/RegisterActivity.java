/*
 * Drives a two-step phone verification screen used for registration, password reset or SMS login,
 * chosen by the integer page type that start puts in the "type" extra. initView turns that type
 * into a title and an action string, and both server calls send that string along with the phone
 * number. Tapping the code button sends the SMS request and at once starts a one-second countdown
 * that locks the button. Tapping next verifies the code, then either opens the password screen or,
 * for SMS login, saves the returned user and opens a home screen chosen by role.
 */
package com.syronix.mobile.zzj.function.login;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.syronix.mobile.zzj.ExpertMainActivity;
import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.base.BaseBackActivity;
import com.syronix.mobile.zzj.bean.WrapperRspEntity;
import com.syronix.mobile.zzj.bean.main.LoginBean;
import com.syronix.mobile.zzj.constant.Constant;
import com.syronix.mobile.zzj.utils.PushUtil;
import com.syronix.mobile.zzj.utils.ToastUtil;
import com.syronix.mobile.zzj.utils.Utils;
import com.syronix.mobile.zzj.utils.dialog.DialogUtil;
import com.syronix.mobile.zzj.utils.http.RetrofitManager;
import com.syronix.mobile.zzj.utils.http.api.TaskApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.concurrent.TimeUnit;

/**
 * 注册、忘记密码或手机验证登录页
 */

public class RegisterActivity extends BaseBackActivity {
    /**注册*/
    public static final int TYPE_REGISTER=1;
    /**忘记密码*/
    public static final int TYPE_FORGET_PASSWORD=2;
    /**手机验证登录*/
    public static final int TYPE_PHONE_LOGIN=3;
    @BindView(R.id.bt_getma)
    Button bt_getma;
    @BindView(R.id.bt_next)
    Button bt_next;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;

    /**
     * Countdown length in seconds; the timer takes countdownSeconds + 1 ticks, so the label runs
     * from 60 down to 0 inclusive.
     */
    private int countdownSeconds = 60;
    /**
     * Subscription of the running countdown, replaced on every code-button tap; the SMS failure
     * callback, the timer's own completion and onDestroy all dispose it.
     */
    private Disposable countdownDisposable;
    /**
     * Stays 0 until initData runs; any value other than 1, 2 or 3 leaves the title and actionType
     * unset in initView.
     */
    private int pageType = 0;
    /**
     * Sent as the last argument of both getSMSNumber and verifyBindCode, so it must be set in
     * initView before either button is tapped; it stays "" for an unknown page type.
     */
    private String actionType = "";

    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reads the page type under the same "type" key that start writes as an intent extra.
        pageType = savedInstanceState.getInt("type");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_register;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // Besides the title, the phone-login branch relabels the next button as a login button.
        if (pageType == TYPE_FORGET_PASSWORD) {
            setTitleName("忘记密码");
            actionType = "update";
        } else if (pageType == TYPE_REGISTER) {
            setTitleName("注册");
            actionType = "registe";
        }else if(pageType==TYPE_PHONE_LOGIN){
            setTitleName("手机验证登录");
            bt_next.setText("登录");
            actionType = "login";
        }

        // Both buttons route through onWidgetClick, which switches on the view id.
        bt_getma.setOnClickListener(this);
        bt_next.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.bt_getma: {
                //获取验证码的有效
                final String phone = et_phone.getText().toString();
                // The phone is checked locally first, so an invalid number never reaches the
                // server and never starts the countdown.
                if (!Utils.isPhoneNumber(phone)) {
                    DialogUtil.showMessage(mActivity, "请输入正确手机号码");
                    return;
                }
                showProgress();
                // The request is asynchronous and the countdown below starts without waiting for
                // it, so the button locks as soon as the tap passes validation.
                RetrofitManager.getInstance().createReq(TaskApi.class)
                        .getSMSNumber(phone, actionType)
                        .enqueue(new Callback<WrapperRspEntity<Object>>() {
                            @Override
                            public void onResponse(Call<WrapperRspEntity<Object>> call, Response<WrapperRspEntity<Object>> response) {
                                dissProgress();
                                ToastUtil.show("发送短信成功，请查收");
                            }

                            @Override
                            public void onFailure(Call<WrapperRspEntity<Object>> call, Throwable t) {
                                // On failure the button is restored to the same enabled state that
                                // doOnComplete sets, and the countdown is stopped early.
                                dissProgress();
                                DialogUtil.showMessage(mActivity, t.getMessage());
                                bt_getma.setEnabled(true);
                                bt_getma.setBackgroundResource(R.drawable.btn_background);
                                bt_getma.setText("获取验证码");
                                countdownDisposable.dispose();
                            }
                        });

                // 每秒更新一次倒计时，结束后恢复按钮
                countdownDisposable = io.reactivex.Flowable
                        .interval(0L, 1L, TimeUnit.SECONDS)
                        .take(countdownSeconds + 1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Consumer<Object>() {
                            // Runs on the main thread for each tick; tick 0 shows "60秒", tick 30
                            // shows "30秒" and tick 60 shows "0秒", and the button stays disabled
                            // and grey throughout.
                            @Override
                            public void accept(Object o) throws Exception {
                                // Flowable.interval emits Long values, so this cast holds for
                                // every tick.
                                long l = (long) o;
                                bt_getma.setEnabled(false);
                                bt_getma.setBackgroundResource(R.drawable.btn_rect_round_corner_gray);
                                bt_getma.setText(String.format("%d秒", (countdownSeconds - l)));
                            }
                        })
                        .doOnComplete(new Action() {
                            @Override
                            public void run() throws Exception {
                                // Reached after the last of the 61 ticks, about 60 seconds after
                                // the tap, which re-enables the button for a new request.
                                bt_getma.setEnabled(true);
                                bt_getma.setBackgroundResource(R.drawable.btn_background);
                                bt_getma.setText("获取验证码");
                                countdownDisposable.dispose();
                            }
                        })
                        .subscribe();
            }
                break;
            case R.id.bt_next: {
                //下一步有效性验证
                final String code = et_code.getText().toString();
                final String phone = et_phone.getText().toString();
                // Proceeds only when both fields are non-empty and the phone passes the same check
                // used for the code button; anything else falls through to the toast.
                if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(phone) && Utils.isPhoneNumber(phone)) {
                    //手机号和验证码都输入正确，进入下一步
                    showProgress();
                    RetrofitManager.getInstance().createReq(TaskApi.class)
                            .verifyBindCode(phone, code,actionType)
                            .enqueue(new Callback<WrapperRspEntity<LoginBean>>() {
                                @Override
                                public void onResponse(Call<WrapperRspEntity<LoginBean>> call, Response<WrapperRspEntity<LoginBean>> response) {
                                    dissProgress();
                                    // Registration and password reset both open
                                    // ModifityPassActivity with the phone and page type and leave
                                    // this screen open; only SMS login reads the response data.
                                    if (pageType == TYPE_FORGET_PASSWORD) {
                                        //忘记密码流程，去到修改密码界面
                                        ModifityPassActivity.start(mActivity,phone,pageType);
                                    } else if (pageType == TYPE_REGISTER) {
                                        //注册流程，去到注册界面
                                        ModifityPassActivity.start(mActivity,phone,pageType);
                                    }else if(pageType==TYPE_PHONE_LOGIN){
                                        //保存并登录
                                        LoginBean body = response.body().getData();
                                        // A missing data object or user info counts as a failed
                                        // login, and nothing is saved.
                                        if (body==null || body.getUserInfo()==null){
                                            DialogUtil.showMessage(mActivity,"登录失败");
                                        }else{
                                            LoginBean.UserInfoBean userInfo = body.getUserInfo();
                                            // Each field is trimmed before it is saved, and the
                                            // trimmed role is compared against ROLE_EXPERT below.
                                            String userId = userInfo.getUserId().trim();
                                            String account = userInfo.getAccount().trim();
                                            String role = userInfo.getRole().trim();
                                            String telNumber = userInfo.getTel().trim();
                                            // User id, name, password and avatar are saved
                                            // together, and then account, role and phone; the push
                                            // alias is set from the same trimmed account.
                                            Utils.saveUserId(userId,userInfo.getUserName(),userInfo.getPassword(),userInfo.getHeadJpg());
                                            Utils.saveAccout(account,role,telNumber);
                                            //去登录，设置别名
                                            PushUtil.install().addAlias(account);
                                          // An expert role goes straight to ExpertMainActivity;
                                          // every other role first picks an orchard in
                                          // SelectOrchardActivity.
                                          if(Constant.ROLE_EXPERT.equals(role)){//是专家
                                              ExpertMainActivity.start(mActivity);
                                          }else {
                                              SelectOrchardActivity.start(mActivity);
                                          }
                                            // Only a successful SMS login closes this screen, so
                                            // Back from the next screen does not return here.
                                            finish();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<WrapperRspEntity<LoginBean>> call, Throwable t) {
                                    dissProgress();
                                    DialogUtil.showMessage(mActivity, t.getMessage());
                                }
                            });
                } else {
                    // The same message is shown for an empty code, an empty phone or an invalid
                    // phone number.
                    ToastUtil.show("请输入验证码错误");
                }
            }
            break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The disposable exists only after the code button has been tapped once, hence the null
        // check.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }

}
