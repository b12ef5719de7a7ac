/*
 * Base screen that fixes the order of setup. On creation it plays the push animation, reads launch
 * extras through initData, and inflates the bindLayout layout via setBaseView, which subclasses
 * override to wrap it in a shared frame. It then tints the status bar, binds views with
 * ButterKnife, and calls initView and then doBusiness. Clicks routed through onClick pass the
 * isFastClick filter before reaching onWidgetClick, and showProgress and dissProgress share one
 * lazily created dialog.
 */
package com.syronix.mobile.zzj.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.utils.Bar.BarHelper;
import com.syronix.mobile.zzj.utils.BarUtils;
import com.syronix.mobile.zzj.widget.ProgressDialog;

public abstract class BaseActivity extends AppCompatActivity  implements BaseContract {
    protected BaseActivity mActivity;
    public ProgressDialog mProgress;
    protected View contentView;
    /**
     * Time in ms of the last click that passed the filter; it starts at 0, so the first click
     * always passes.
     */
    private long lastClick = 0L;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.window_push_enter, R.anim.window_push_exit);
        super.onCreate(savedInstanceState);
        mActivity = this;
        initData(this.getIntent().getExtras());
        int layout = bindLayout();
        setBaseView(layout);
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0);
        BarHelper.statusBarLightMode(this, BarHelper.statusBarLightMode(this));
        // Binding must follow setBaseView, because it looks views up in the content that call
        // installs; initView relies on the bound fields.
        ButterKnife.bind(this);
        initView(savedInstanceState, contentView);
        doBusiness();
    }

    protected void setBaseView(@LayoutRes int layoutId) {
        contentView = LayoutInflater.from(this).inflate(layoutId, null);
        setContentView(contentView);

    }

    // A click within 200 ms of the last accepted one counts as a repeated click.
    protected boolean isFastClick() {
        long currentClick = System.currentTimeMillis();
        boolean isFast = true;

        // Only an accepted click moves lastClick: with lastClick at 1000, a click at 1150 is
        // rejected and leaves it at 1000, and a click at 1250 is accepted.
        if ((currentClick - lastClick) >= 200) {
            lastClick = currentClick;
            isFast = false;

        }
        return isFast;
    }

    @Override
    public void onClick(View view) {

        if (!isFastClick()) {
            onWidgetClick(view);
        }
    }


    public void showProgress() {
        // Created on first use and reused by later calls.
        if (mProgress == null) {
            mProgress = new ProgressDialog(mActivity, R.style.CusDialog);
        }
        mProgress.show();

    }

    public void dissProgress() {
        if (mProgress != null)
            mProgress.dismiss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.window_pop_enter, R.anim.window_pop_exit);
    }
}
