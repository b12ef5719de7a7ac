/*
 * Runs the expert's home screen, which lists orchards and the latest system message. On first
 * start, doBusiness posts onRefresh. That call shows the spinner and fetches the expert index
 * through TaskApi, using the stored role and account. OrchardCallback holds the activity only
 * weakly. When the response arrives, it stores the response and the orchard list in fields, builds
 * a new list adapter and fills the count and message views. Click handling later reads those
 * fields, so clicks made before the first response find them null. A back press needs a second
 * press within two seconds to leave for the home screen.
 */
package com.syronix.mobile.zzj;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syronix.mobile.zzj.adapter.CardClickListener;
import com.syronix.mobile.zzj.adapter.SelectOrchardItemFactory;
import com.syronix.mobile.zzj.base.BaseActivity;
import com.syronix.mobile.zzj.bean.WrapperRspEntity;
import com.syronix.mobile.zzj.bean.main.LoginBean;
import com.syronix.mobile.zzj.function.expert.SearchOrchardActivity;
import com.syronix.mobile.zzj.function.me.MeActivity;
import com.syronix.mobile.zzj.function.tesk.TeskDetailActivity;
import com.syronix.mobile.zzj.utils.BarUtils;
import com.syronix.mobile.zzj.utils.TimeUtil;
import com.syronix.mobile.zzj.utils.ToastUtil;
import com.syronix.mobile.zzj.utils.Utils;
import com.syronix.mobile.zzj.utils.ViewUtil;
import com.syronix.mobile.zzj.utils.http.RetrofitManager;
import com.syronix.mobile.zzj.utils.http.api.TaskApi;
import com.syronix.mobile.app.widget.decoration.SpacingItemDecoration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;

/**
 * 专家：首页
 */
public class ExpertMainActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, CardClickListener {


    /*——————————————————————————— widget ————————————————————————————*/

    @BindView(R.id.fl_search)
    View fl_search;

    /**
     * The view id is rv_selectOrchard, but the field is named rv_context; the generated binding
     * class maps one to the other.
     */
    @BindView(R.id.rv_selectOrchard)
    RecyclerView rv_context;// 果园列表

    @BindView(R.id.iv_me)
    ImageView iv_me;// 选择个人中心

    @BindView(R.id.tv_number)
    TextView tv_number;

    @BindView(R.id.tv_waring)
    TextView tv_waring;// 预警任务

    @BindView(R.id.tv_waring_date)
    TextView tv_waring_date;

    @BindView(R.id.tv_newrecord_date)
    TextView tv_newrecord_date;

    @BindView(R.id.tv_newrecord)
    TextView tv_newrecord;

    @BindView(R.id.ll_newrcord)
    View ll_newrcord;// 最新消息记录


    @BindView(R.id.ll_waring)
    View ll_waring;// 预警


    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;


    /*——————————————————————————— local variable ————————————————————————————*/
    private boolean backPressed = false;
    /**
     * Stays null until a response with a list arrives; doBusiness uses that null to tell a first
     * start from a return to the screen.
     */
    AssemblyRecyclerAdapter adapter;
    /**
     * Holds the latest response data, or null after an empty body. The latest-message click
     * handler checks it.
     */
    LoginBean loginBean;
    /**
     * Holds the same list reference the server returned, not a copy. It goes to the search screen
     * as is, so it is null if no list has loaded yet.
     */
    List<LoginBean.ListBean> orchards;


    /*——————————————————————————— initData ————————————————————————————*/

    public static void start(Context context) {
        // No extras are needed; everything this screen shows comes from the network request.
        context.startActivity(new Intent(context, ExpertMainActivity.class));
    }

    @Override
    public void initData(Bundle extras) {


    }

    @Override
    public int bindLayout() {
        return R.layout.activity_expert_main;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

        ViewUtil.setRefresh(refreshLayout, this);
        rv_context.setNestedScrollingEnabled(false);
        rv_context.addItemDecoration(new SpacingItemDecoration(10));
        ll_waring.setOnClickListener(this);
        ll_newrcord.setOnClickListener(this);
        iv_me.setOnClickListener(this);
        fl_search.setOnClickListener(this);
        BarUtils.setStatusBarColor(ExpertMainActivity.this, ContextCompat.getColor(ExpertMainActivity.this, R.color.colorMain), 0);
    }

    @Override
    public void doBusiness() {

        // 等待界面加载完毕再开始加载数据
        if (adapter != null) {
            adapter.setDisableLoadMore(false);
        } else {
            // Posting onRefresh delays the first load until the refresh layout has been laid out,
            // so the spinner set in onRefresh can actually show.
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    onRefresh();
                }
            });
        }
    }

    /*——————————————————————————— onClick ————————————————————————————*/

    @Override
    public void onWidgetClick(View view) {

        switch (view.getId()) {

            case R.id.iv_me: // 个人中心
                MeActivity.start(ExpertMainActivity.this);
                break;
            case R.id.fl_search: // 搜索
                // orchards can still be null here if the user taps search before the first
                // response.
                SearchOrchardActivity.start(ExpertMainActivity.this, orchards);
                break;

            case R.id.ll_newrcord: // 最新消息
                // Both the response and its system message may be missing, for example before
                // loading or after an empty body; then only a toast is shown.
                if (loginBean != null && loginBean.getSystemMsg() != null) {
                    TeskDetailActivity.start(ExpertMainActivity.this, loginBean.getSystemMsg().getSourceId());
                } else {
                    ToastUtil.show("暂时无新任务");
                }
                break;

            case R.id.ll_waring: // 预警
                ToastUtil.show("暂时无新预警任务");
                break;

        }

    }

    /*——————————————————————————— onItemClick ————————————————————————————*/

    @Override
    public void onClickCard(int position, Object dataBean) {
        // This cast assumes the card adapter passes LoginBean.ListBean items, as the list built in
        // OrchardCallback does; any other type would throw ClassCastException.
        LoginBean.ListBean lb = (LoginBean.ListBean) dataBean;
        // The chosen orchard is saved before MainActivity starts; that screen only receives the
        // crop name as its title.
        Utils.saveOrchard(lb);
        MainActivity.start(ExpertMainActivity.this, lb.getCrop_name());

    }

    /*——————————————————————————— onRefresh ————————————————————————————*/

    @Override
    public void onRefresh() {
        if (adapter != null) {
            adapter.setDisableLoadMore(false);
        }

        // A swipe gesture has already turned the spinner on. Calls from doBusiness have not, so
        // the spinner is switched on here for them.
        if (!refreshLayout.isRefreshing()) {

            refreshLayout.setRefreshing(true);
        }
        // Every refresh enqueues a new request, and each response rebuilds the list independently.
        loadData();
    }


    /*——————————————————————————— onKeyDown ————————————————————————————*/

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // A second back press within 2000 ms sends the app to the home screen instead of finishing
        // this activity. Other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!backPressed) {
                backPressed = true;
                ToastUtil.show(ExpertMainActivity.this, "再按一次返回键退出程序");

                // The Handler is created on the main thread, so the reset runs there. For example,
                // presses at 0 ms and 1500 ms go home, while presses at 0 ms and 2500 ms show the
                // toast twice.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backPressed = false;

                    }
                }, 2000);
            } else {
                // Launching the launcher's home intent only moves the app to the background; this
                // activity is not finished.
                Intent home = new Intent();
                home.setAction(Intent.ACTION_MAIN);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
            }
        }
        // Returning true for back stops the default handling, which would finish the activity.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /*——————————————————————————— load oData ————————————————————————————*/


    private void loadData() {
        // Retrofit's enqueue runs the request off the main thread and, on Android, delivers the
        // callback on the main thread, so the callback may touch views directly.
        RetrofitManager.getInstance().createReq(TaskApi.class).getExpterIndex(Utils.getRole(), Utils.getAccout()).enqueue(new OrchardCallback(ExpertMainActivity.this));
    }

    /**
     * A static class holding a WeakReference keeps a pending request from holding on to the
     * activity. If the activity has been collected, both callbacks do nothing.
     */
    private static class OrchardCallback implements Callback<WrapperRspEntity<LoginBean>> {
        private WeakReference<ExpertMainActivity> activityRef;

        OrchardCallback(ExpertMainActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onResponse(Call<WrapperRspEntity<LoginBean>> call, Response<WrapperRspEntity<LoginBean>> response) {
            ExpertMainActivity activity = activityRef.get();
            if (activity != null) {
                // The spinner is stopped for every response, including HTTP errors where the body
                // is null.
                activity.refreshLayout.setRefreshing(false);
                WrapperRspEntity<LoginBean> body = response.body();
                LoginBean loginBean = body != null ? body.getData() : null;
                // The field is overwritten even with null, so an empty response also clears the
                // message data that the latest-message click uses.
                activity.loginBean = loginBean;
                if (loginBean != null && loginBean.getList() != null) {
                    // Each response gets a fresh adapter and layout manager. The adapter receives
                    // a copy of the list, while orchards keeps the original.
                    AssemblyRecyclerAdapter newAdapter = new AssemblyRecyclerAdapter(new ArrayList<>(loginBean.getList()));
                    activity.adapter = newAdapter;
                    activity.orchards = loginBean.getList();
                    newAdapter.addItemFactory(new SelectOrchardItemFactory(activity));
                    activity.rv_context.setLayoutManager(new LinearLayoutManager(activity));
                    activity.rv_context.setAdapter(newAdapter);
                    // The count comes from the adapter's data; a list of 3 orchards shows "3".
                    activity.tv_number.setText(String.valueOf(newAdapter.getDataCount()));
                }
                // Without a system message, the previous message text and date stay on screen.
                if (loginBean != null && loginBean.getSystemMsg() != null) {
                    activity.tv_newrecord.setText(loginBean.getSystemMsg().getInformation());
                    activity.tv_newrecord_date.setText(TimeUtil.getDateFormLong(loginBean.getSystemMsg().getCreateDate()));
                }

            }
        }

        @Override
        public void onFailure(Call<WrapperRspEntity<LoginBean>> call, Throwable t) {
            // On failure only the spinner stops; any list and fields from earlier stay as they
            // were.
            ExpertMainActivity activity = activityRef.get();
            if (activity != null) {
                activity.refreshLayout.setRefreshing(false);
            }
        }
    }
}
