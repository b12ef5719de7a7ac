/*
 * Loads warning tasks and shows them as one flat list. doBusiness starts the spinner and calls
 * onRefresh, which is also the pull-down listener handed to ViewUtil.setRefresh. onRefresh
 * requests TaskApi.getWarningTesk, joins every stage's task list and shows it through an
 * AssemblyRecyclerAdapter with WarningTeskFactory, or a hint when nothing is found.
 */
package com.syronix.mobile.zzj.function.tesk;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.adapter.WarningTeskFactory;
import com.syronix.mobile.zzj.base.BaseFragment;
import com.syronix.mobile.zzj.bean.WrapperRspEntity;
import com.syronix.mobile.zzj.bean.task.BotanyDetail;
import com.syronix.mobile.zzj.bean.task.BotanyStageBean;
import com.syronix.mobile.zzj.bean.task.TaskRecordBean;
import com.syronix.mobile.zzj.utils.TimeUtil;
import com.syronix.mobile.zzj.utils.ToastUtil;
import com.syronix.mobile.zzj.utils.Utils;
import com.syronix.mobile.zzj.utils.ViewUtil;
import com.syronix.mobile.zzj.utils.http.RetrofitManager;
import com.syronix.mobile.zzj.utils.http.api.TaskApi;
import com.syronix.mobile.zzj.widget.HintView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;

/**
 * Tab page for device-warning tasks (source "2") of the current batch and crop. The task rows of
 * every growth stage in the reply are listed together; a tap opens the task's detail.
 */
public class WarningTeskFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, WarningTeskFactory.WarningListener {

    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    HintView hintview;
    /**
     * Null while nothing is listed; onFailure reads it to choose between the error hint and a
     * toast.
     */
    AssemblyRecyclerAdapter adapter;

    public WarningTeskFragment() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_warning_task;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        // There is no binding class for this page, so the views are looked up here.
        recyclerView = v.findViewById(R.id.recycler_recyclerFragment_content);
        refreshLayout = v.findViewById(R.id.refresh_recyclerFragment);
        hintview = v.findViewById(R.id.hintview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ViewUtil.setRefresh(refreshLayout, this);
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void doBusiness() {
        // Posted to the view's queue, so the spinner and the request start after the current
        // lifecycle call returns.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                // Takes the same path as a pull-down, so both share one request and one result
                // handler.
                WarningTeskFragment.this.onRefresh();
            }
        });
    }

    @Override
    public void onClickCard(int position, Object obj) {

    }

    @Override
    public void onRefresh() {
        // The batch and crop id come from the saved values in Utils; Retrofit runs the call in the
        // background and delivers the callback on the main thread, so the views can be touched
        // there.
        RetrofitManager.getInstance().createReq(TaskApi.class).getWarningTesk("2", Utils.getBatch(), Utils.getCrop_id(), TimeUtil.getCuountDate()).enqueue(new Callback<WrapperRspEntity<TaskRecordBean>>() {
            @Override
            public void onResponse(Call<WrapperRspEntity<TaskRecordBean>> call, Response<WrapperRspEntity<TaskRecordBean>> response) {
                refreshLayout.setRefreshing(false);
                // Each BotanyStageBean carries its own list of BotanyDetail.ListBean, and stages
                // with a null list are skipped. Example: stages holding 2, null and 3 tasks give a
                // list of 5 in stage order.
                List<BotanyDetail.ListBean> taskList = new ArrayList<>();
                List<BotanyStageBean> stageList = response.body().getData().getList();
                if (stageList != null) {
                    for (BotanyStageBean stage : stageList) {
                        if (stage.getList() != null) {
                            taskList.addAll(stage.getList());
                        }
                    }
                }
                if (taskList.size() == 0) {
                    hintview.setMessage("暂无设备预警任务");
                    hintview.show();
                    // Cleared so that a later failure shows the error hint rather than a toast
                    // over an empty page.
                    adapter = null;
                    recyclerView.setAdapter(null);
                } else {
                    hintview.hide();
                    // A new adapter each time replaces the old list entirely rather than adding to
                    // it.
                    adapter = new AssemblyRecyclerAdapter(taskList);
                    adapter.addItemFactory(new WarningTeskFactory(WarningTeskFragment.this));
                    recyclerView.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<WrapperRspEntity<TaskRecordBean>> call, Throwable t) {
                // The spinner is also stopped on failure; otherwise it would keep turning.
                refreshLayout.setRefreshing(false);
                // As on the expert page: the error hint only while nothing is listed, else a toast.
                if (adapter == null) {
                    hintview.show();
                    hintview.showErrorMessage(t);
                } else {
                    ToastUtil.show("网络错误");
                }
            }
        });
    }
}
