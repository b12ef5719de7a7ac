/*
 * Lists the user's orchards and lets the user pick one to work in, apply for another, or open the
 * profile screen. The list is fetched from the server, using the saved role and account, on every
 * refresh and every return to this screen. A static callback holds the screen through a weak
 * reference, so the result is applied only while the screen still exists. Picking a card saves
 * that orchard and opens the main screen. A first Back press shows a warning, and a second press
 * within two seconds sends the app to the home screen.
 */
package com.syronix.mobile.zzj.function.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;

import com.syronix.mobile.zzj.MainActivity;
import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.adapter.SelectOrchardItemFactory;
import com.syronix.mobile.zzj.base.BaseListActivity;
import com.syronix.mobile.zzj.base.BaseNoSActivity;
import com.syronix.mobile.zzj.bean.WrapperRspEntity;
import com.syronix.mobile.zzj.bean.main.LoginBean;
import com.syronix.mobile.zzj.function.me.MeActivity;
import com.syronix.mobile.zzj.utils.DrawableUtil;
import com.syronix.mobile.zzj.utils.ToastUtil;
import com.syronix.mobile.zzj.utils.Utils;
import com.syronix.mobile.zzj.utils.http.RetrofitManager;
import com.syronix.mobile.zzj.utils.http.api.TaskApi;
import com.syronix.mobile.app.widget.decoration.SpacingItemDecoration;

import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectOrchardActivity extends BaseListActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SelectOrchardActivity.class));
    }

    @Override
    public void doBusiness() {
        super.doBusiness();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        super.initView(savedInstanceState, view);
        // Spacing of 10 is added between list items; rv_context, tv_bottom, hintView,
        // refreshLayout and adapter are all inherited from BaseListActivity.
        rv_context.addItemDecoration(new SpacingItemDecoration(10));
        setTitleName("果园");
        setToolRightDrawable(R.mipmap.ncz_wd);
        setToolVisibility(View.GONE, View.VISIBLE);
        // No up arrow is shown, so this screen offers no toolbar way back.
        getToolBar().setDisplayHomeAsUpEnabled(false);

        tv_bottom.setText("申请果园");
        tv_bottom.setTextColor(DrawableUtil.createColorStateList(R.color.white, R.color.color_BCB9B9));
        tv_bottom.setVisibility(View.VISIBLE);
        tv_bottom.setOnClickListener(this);

        // Only the right toolbar action does anything, which is to open MeActivity.
        setClickToolListener(new BaseNoSActivity.ToolClickListener() {
            @Override
            public void clickLeft() {

            }

            @Override
            public void clickRight() {
                MeActivity.start(mActivity);

            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the list each time the user comes back, for example after applying for an
        // orchard.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
       // Every refresh goes to the server; nothing is cached locally.
       this.loadOrchardList();
    }

    @Override
    public void onClickCard(int position, Object bean) {
        super.onClickCard(position, bean);
        // The list data holds LoginBean.ListBean items, which OrchardCallback loads from the
        // response.
        LoginBean.ListBean orchard = (LoginBean.ListBean)bean;
        Utils.saveOrchard(orchard);
        MainActivity.start(SelectOrchardActivity.this,orchard.getCrop_name());
    }

    @Override
    public void onWidgetClick(View v) {
        super.onWidgetClick(v);
        switch (v.getId()) {
            case R.id.tv_bottom: {
                // Maps each shown orchard's id to itself, so ApplyOrchardActivity receives the ids
                // already in the list; with no adapter or an empty list the map is empty.
                Map<String, String> orchardSel = new HashMap<>();
                if (adapter != null && adapter.getDataList() != null && !adapter.getDataList().isEmpty()) {
                    for (Object o : adapter.getDataList()) {
                        LoginBean.ListBean orchard = (LoginBean.ListBean) o;
                        orchardSel.put(orchard.getId(), orchard.getId());
                    }
                }
                ApplyOrchardActivity.start(mActivity, orchardSel);
            }
            break;
        }
    }

    private void loadOrchardList() {
        // Role and account come from what the login screens saved through Utils.saveAccout.
        RetrofitManager.getInstance()
                .createReq(TaskApi.class)
                .getExpterIndex(Utils.getRole(),Utils.getAccout()).enqueue(new OrchardCallback(this));
    }

    /**
     * Being static, the callback holds no implicit reference to the screen; the weak reference
     * lets a finished activity be collected while a request is pending.
     */
    private static class OrchardCallback implements Callback<WrapperRspEntity<LoginBean>> {

        private WeakReference<BaseListActivity> activityRef;

        OrchardCallback(BaseListActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onResponse(Call<WrapperRspEntity<LoginBean>> call, Response<WrapperRspEntity<LoginBean>> response) {
            BaseListActivity activity = activityRef.get();

            // If the activity has been collected, the result is dropped.
            if (activity == null) {
                return;
            }
            activity.hintView.hide();
            activity.refreshLayout.setRefreshing(false);
            LoginBean body = response.body().getData();
            if (body != null && body.getList() != null&& !body.getList().isEmpty()) {
                // A fresh adapter is built over a copy of the list on every successful load, and
                // it replaces both the RecyclerView adapter and the inherited adapter field.
                AssemblyRecyclerAdapter adapter = new AssemblyRecyclerAdapter(new ArrayList(body.getList()));
                adapter.addItemFactory(new SelectOrchardItemFactory(activity));
                activity.rv_context.setLayoutManager(new LinearLayoutManager(activity));
                activity.rv_context.setAdapter(adapter);
                activity.adapter = adapter;
            } else {
                // With an empty or missing list, the hint is shown but the adapter field keeps any
                // earlier list.
                activity.hintView.setMessage("还没有申请果园，快去试试吧！");
                activity.hintView.show();
            }
        }

        @Override
        public void onFailure(Call<WrapperRspEntity<LoginBean>> call, Throwable t) {
            BaseListActivity activity = activityRef.get();

            if (activity == null) {
                return;
            }

            activity.refreshLayout.setRefreshing(false);
            // The error hint appears only if no list has loaded yet; after that, a failed refresh
            // simply stops the spinner and leaves the old items shown.
            if (activity.adapter == null) {
                activity.hintView.showErrorMessage(t);
            }
        }
    }


    /**
     * Set by the first Back press and cleared two seconds later, so only a second press within
     * that window counts.
     */
    private boolean exitPending = false;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(exitPending){
                // Launching the home screen moves the app to the background without finishing this
                // activity.
                Intent home = new Intent();
                home.setAction(Intent.ACTION_MAIN);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
            }else{
                exitPending = true;
                ToastUtil.show(this, "再按一次返回键退出程序");
                // The Handler is created on the thread handling key events, so the reset runs
                // there after 2000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exitPending = false;
                    }
                }, 2000);
            }
            // Consuming Back here means the default behaviour, which would finish the activity,
            // never runs for this key.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
