/*
 * Hosts a MeFragment in the R.id.tb container under a status bar tinted with the main color. The
 * activity has no data loading, business step or click handling of its own.
 */
package com.syronix.mobile.zzj.function.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.base.BaseActivity;
import com.syronix.mobile.zzj.utils.BarUtils;

public class MeActivity extends BaseActivity{

    public static void start(Activity activity){
        activity.startActivity(new Intent(activity,MeActivity.class));
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_me;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this,R.color.colorMain),0);
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        MeFragment fragment = new MeFragment();
        // The hint is set before the fragment is attached, marking it as visible, since no pager
        // manages it here.
        fragment.setUserVisibleHint(true);
        // replace removes any fragment already in that container. commit is asynchronous, so the
        // fragment attaches after initView returns.
        fragmentTransaction.replace(R.id.tb,fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View view) {

    }
}
