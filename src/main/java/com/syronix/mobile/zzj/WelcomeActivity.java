/*
 * Runs the splash screen. It fades the splash image in from 0.3 to full alpha over 2000 ms. When
 * the fade ends, it asks for read-external-storage permission. If permission is granted, it opens
 * the next screen based on the stored role: orchard and farmer roles go to orchard selection, the
 * expert role to the expert home, and any other role to login. It then starts the update service
 * and finishes. If permission is denied, it just finishes.
 */
package com.syronix.mobile.zzj;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.syronix.mobile.zzj.base.BaseActivity;
import com.syronix.mobile.zzj.constant.Constant;
import com.syronix.mobile.zzj.function.login.LoginActivity;
import com.syronix.mobile.zzj.function.login.SelectOrchardActivity;
import com.syronix.mobile.zzj.services.SearUpdateIntentService;
import com.syronix.mobile.zzj.utils.BarUtils;
import com.syronix.mobile.zzj.utils.Utils;
import com.luck.picture.lib.permissions.RxPermissions;

/**
 * 启屏界面
 */
public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.iv_splash)
    ImageView iv_splash;
    /**
     * Created only once the fade has ended, because the permission request starts there.
     */
    RxPermissions permissions;

    @Override
    public void initData(Bundle extras) {
        // When this launch sits on top of an existing task instead of starting one, the activity
        // closes.
        if (!isTaskRoot()) {
            finish();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent), 0);
    }

    @Override
    public void doBusiness() {

        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(iv_splash, "alpha", 0.3F, 1f).setDuration(2000);
        fadeIn.start();

        // The listener is added after start, but the end callback still arrives because the
        // animation ends 2000 ms later.
        fadeIn.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                permissions = new RxPermissions(mActivity);
                permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object value) {
                        // The request emits its result as a Boolean granted flag, so the value is
                        // cast before the routing below.
                        handlePermission((Boolean) value);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handlePermission(Boolean granted) {
                        if (granted) {
                            // 按角色进入对应界面
                            String role = Utils.getRole();
                            // Switching on a String compares it with the role constants; an
                            // unknown role ends up at login.
                            switch (role) {
                                case Constant.ROLE_ORCHARD:
                                     SelectOrchardActivity.start(mActivity);
                                    break;
                                case Constant.ROLE_FARMERS:
                                     SelectOrchardActivity.start(mActivity);
                                    break;
                                case Constant.ROLE_EXPERT:
                                     ExpertMainActivity.start(mActivity);
                                    break;
                                default:
                                    goToLogin();
                                    break;
                            }

                            // The update service starts only after permission is granted, once the
                            // next screen has been launched.
                            SearUpdateIntentService.start(mActivity);
                            finish();
                        } else {
                            // If permission is denied, the app leaves without opening any screen.
                            finish();
                        }
                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    @Override
    public void onWidgetClick(View view) {


    }


    private void goToLogin() {

        LoginActivity.start(mActivity);
    }
}
