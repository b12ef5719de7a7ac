/*
 * Variant of the base screen that places each subclass layout inside a shared frame with a
 * toolbar, a title text and a scrolling container. setBaseView inflates that frame, looks up its
 * parts and adds the subclass layout into activity_container. It then installs the toolbar as the
 * action bar with a back arrow, so the home item reaches onBackPressed through BaseActivity's menu
 * handling.
 */
package com.syronix.mobile.zzj.base;

import android.support.annotation.LayoutRes;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.widget.ProgressDialog;

public abstract class BaseBackActivity extends BaseActivity {

    protected CoordinatorLayout rootLayout;
    protected AppBarLayout abl;
    protected Toolbar mToolbar;
    protected TextView tv_title;
    protected NestedScrollView nsv;
    protected FrameLayout flActivityContainer;

    @Override
    protected void setBaseView(@LayoutRes int layoutId) {
        contentView = LayoutInflater.from(this).inflate(R.layout.activity_back, null);
        setContentView(contentView);

        rootLayout = (CoordinatorLayout) findViewById(R.id.root_layout);
        abl = (AppBarLayout) findViewById(R.id.abl);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        tv_title = (TextView) findViewById(R.id.tv_title);
        nsv = (NestedScrollView) findViewById(R.id.nsv);
        flActivityContainer = (FrameLayout) findViewById(R.id.activity_container);

        // Inflating with the container as parent but attachToRoot false gives the subclass root
        // the container's layout params before it is added.
        flActivityContainer.addView(LayoutInflater.from(this).inflate(layoutId, flActivityContainer, false));

        setSupportActionBar(mToolbar);
        // getToolBar returns null until setSupportActionBar has run, so these calls must stay
        // after it.
        getToolBar().setDisplayHomeAsUpEnabled(true);
        getToolBar().setHomeAsUpIndicator(R.mipmap.xx_fanhui);
        getToolBar().setDisplayShowTitleEnabled(false);//不显示标题
    }

    protected void setTitleName(String title) {
        tv_title.setText(title);
    }

    protected ActionBar getToolBar() {
        return getSupportActionBar();
    }


    @Override
    public void showProgress() {
        if (mProgress == null) {
            mProgress = new ProgressDialog(mActivity, R.style.CusDialog);
        }
        mProgress.show();
    }

    @Override
    public void dissProgress() {
        if (mProgress != null)
            mProgress.dismiss();
    }

}
