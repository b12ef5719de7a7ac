/*
 * Base screen that wraps each subclass layout in a shared frame with a toolbar, a title, left and
 * right tool buttons and a divider, without a scroll container. setBaseView builds that frame,
 * turns off the action bar's own up arrow and title, and sends both tool buttons to one listener
 * behind the fast-click filter. The left button shows the back icon by default and goes back
 * unless a ToolClickListener is set. The right button does nothing without one. The setters switch
 * each button between icon, text and visibility.
 */
package com.syronix.mobile.zzj.base;

import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.widget.ProgressDialog;

public abstract class BaseNoSActivity extends BaseActivity {
    protected CoordinatorLayout rootLayout;
    protected AppBarLayout abl;
    protected Toolbar mToolbar;
    protected TextView tv_title;
    protected TextView basetv_left;
    protected TextView basetv_right;
    protected View line;
    protected FrameLayout flActivityContainer;


    @Override
    protected void setBaseView(@LayoutRes int layoutId) {
        contentView = LayoutInflater.from(this).inflate(R.layout.activity_base_no_s, null);
        setContentView(contentView);

        rootLayout = (CoordinatorLayout) findViewById(R.id.root_layout);
        abl = (AppBarLayout) findViewById(R.id.abl);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        tv_title = (TextView) findViewById(R.id.tv_title);
        basetv_right = (TextView) findViewById(R.id.basetv_right);
        basetv_left = (TextView) findViewById(R.id.basetv_left);
        line = findViewById(R.id.ll_line);
        flActivityContainer = (FrameLayout) findViewById(R.id.activity_container);

        // Passing the container as parent with attachToRoot false gives the subclass root the
        // container's layout params before it is added.
        flActivityContainer.addView(LayoutInflater.from(this).inflate(layoutId, flActivityContainer, false));

        setSupportActionBar(mToolbar);
        // The toolbar's own up arrow stays hidden; back navigation goes through basetv_left
        // instead.
        getToolBar().setDisplayHomeAsUpEnabled(false);
        getToolBar().setHomeAsUpIndicator(R.mipmap.xx_fanhui);
        getToolBar().setDisplayShowTitleEnabled(false);

        // Both buttons share toolClickListener, which tells them apart by id.
        basetv_left.setOnClickListener(toolClickListener);
        basetv_right.setOnClickListener(toolClickListener);

        // Shows the back icon on the left button by default; subclasses can replace it with text
        // or hide it.
        setToolLeftDrawable(R.mipmap.xx_fanhui);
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


    @Override
    public void onWidgetClick(View view) {

    }

    /**
     * Once set, it replaces the default back action of the left button and is the only handler for
     * the right one.
     */
    private ToolClickListener clickToolListener = null;
    View.OnClickListener toolClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Shares the 200 ms filter and lastClick with BaseActivity.onClick, so a tool click
            // and a widget click in quick succession block each other.
            if (!isFastClick()) {
                switch (view.getId()) {
                    case R.id.basetv_left:
                        if (clickToolListener != null)
                            clickToolListener.clickLeft();
                        else
                            onBackPressed();
                        break;
                    case R.id.basetv_right:
                        if (clickToolListener != null)
                            clickToolListener.clickRight();
                        break;
                }
            }

        }
    };


    public interface ToolClickListener {
        void clickLeft();

        void clickRight();
    }

    public void setClickToolListener(ToolClickListener clickToolListener) {
        this.clickToolListener = clickToolListener;
    }

    public void setToolLeftDrawable(int drawableid) {
        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), drawableid);
        // setCompoundDrawables draws using the drawable's bounds, so they are set here to a fixed
        // 40 by 40 pixels.
        drawable.setBounds(0, 0, 40, 40);
        basetv_left.setCompoundDrawables(drawable, null, null, null);
        basetv_left.setVisibility(View.VISIBLE);
    }

    public void setToolRightDrawable(int drawableid) {
        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), drawableid);
        drawable.setBounds(0, 0, 40, 40);
        basetv_right.setCompoundDrawables(null, null, drawable, null);
        basetv_right.setVisibility(View.VISIBLE);
    }

    public void setToolLeftText(String content) {
        basetv_left.setText(content);
        basetv_left.setVisibility(View.VISIBLE);
        // Clearing the drawables leaves the button showing only the text.
        basetv_left.setCompoundDrawables(null, null, null, null);
    }

    public void setToolRightText(String content) {
        basetv_right.setText(content);
        basetv_right.setVisibility(View.VISIBLE);
        basetv_right.setCompoundDrawables(null, null, null, null);
    }

    /**
     * Takes View visibility constants such as View.VISIBLE or View.GONE for each button.
     */
    public void setToolVisibility(int left, int right) {
        basetv_left.setVisibility(left);
        basetv_right.setVisibility(right);
    }
}
