/*
 * Loads the expert-assigned task summary for the current batch and crop, shows the doing, delayed
 * and finished counts, and lists growth stages in a RecyclerView. onRefresh fetches the summary
 * and builds a new adapter over stageList. It then expands the first stage with tasks through
 * onToggle, which fetches that stage's task details once and stores them on the stage bean. The
 * fragment registers on RxBus in initData and unregisters in onDestroy, and it reloads when event
 * code 1 arrives. stageList and stageAdapter are shared by all the callbacks and are replaced on
 * each successful refresh.
 */
package com.syronix.mobile.zzj.function.tesk;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.adapter.ExpertTeskFactory;
import com.syronix.mobile.zzj.base.BaseFragment;
import com.syronix.mobile.zzj.bean.WrapperRspEntity;
import com.syronix.mobile.zzj.bean.task.BotanyDetail;
import com.syronix.mobile.zzj.bean.task.BotanyStageBean;
import com.syronix.mobile.zzj.bean.task.ExperTeskBean;
import com.syronix.mobile.zzj.utils.KeyboardUtils;
import com.syronix.mobile.zzj.utils.TimeUtil;
import com.syronix.mobile.zzj.utils.ToastUtil;
import com.syronix.mobile.zzj.utils.Utils;
import com.syronix.mobile.zzj.utils.ViewUtil;
import com.syronix.mobile.zzj.utils.http.RetrofitManager;
import com.syronix.mobile.zzj.utils.http.api.TaskApi;
import com.syronix.mobile.zzj.widget.HintView;
import com.syronix.mobile.zzj.Event.EventBean;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;

public class ExpertTeskFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ExpertTeskFactory.OnToggleListener {

    @BindView(R.id.rv_time)
    RecyclerView recyclerView;
    @BindView(R.id.tv_doing)
    TextView tv_doing;
    @BindView(R.id.tv_delay)
    TextView tv_delay;
    @BindView(R.id.tv_finish)
    TextView tv_finish;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.hintview)
    HintView hintview;
    @BindView(R.id.ll_top)
    View ll_top;
    /**
     * Replaced on each successful refresh, and read by onToggle's callback when the response
     * arrives, so index is resolved against the list current at that moment.
     */
    List<BotanyStageBean> stageList;
    /**
     * Null until the first refresh returns a non-empty list; doBusiness and onFailure take null to
     * mean nothing has been shown yet.
     */
    AssemblyRecyclerAdapter stageAdapter;

    public ExpertTeskFragment() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The guard keeps repeated initData calls from registering the same subscriber twice.
        if (!RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().register(this);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_expert_tesk;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        //初始化控件

        ViewUtil.setRefresh(refreshLayout, this);

    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void doBusiness() {
        // Once an adapter exists, doBusiness only re-enables load-more and starts no request; the
        // first time, the load is posted to refreshLayout's message queue instead of being run
        // inline.
        if (stageAdapter != null) {
            stageAdapter.setDisableLoadMore(false);
        } else {
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    ExpertTeskFragment.this.onRefresh();
                }
            });
        }
    }

    /**
     * Details are fetched only when the bean has none yet and reports tasks, passing 1 and
     * bean.getTaskCount() as the final arguments (for example 1 and 7 for a stage with 7 tasks);
     * otherwise the list is only redrawn.
     */
    @Override
    public void onToggle(final int index, final BotanyStageBean bean) {
        if (bean.getList() == null && bean.getTaskCount() > 0) {
            RetrofitManager.getInstance().createReq(TaskApi.class).getDetail("1", bean.getBatch(), bean.getPeriodId(), Utils.getCrop_id(),
                    1, bean.getTaskCount()).enqueue(new Callback<WrapperRspEntity<BotanyDetail>>() {

                @Override
                public void onResponse(Call<WrapperRspEntity<BotanyDetail>> call, Response<WrapperRspEntity<BotanyDetail>> response) {
                    Log.d("", response.toString());
                    List<BotanyDetail.ListBean> list = response.body().getData().getList();
                    // Stores the result by position in stageList rather than on bean, so it lands
                    // on whichever stage holds index when the response comes back.
                    stageList.get(index).setList(list);
                    stageAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(Call<WrapperRspEntity<BotanyDetail>> call, Throwable t) {

                }


            });
        } else {
            stageAdapter.notifyDataSetChanged();
        }

    }

    //刷新，获取数据
    @Override
    public void onRefresh() {
        // Requests the summary with the batch and crop from Utils and the date from TimeUtil; both
        // callbacks stop the refresh spinner first.
        RetrofitManager.getInstance().createReq(TaskApi.class).getExpertTesk("1", Utils.getBatch(), Utils.getCrop_id(), TimeUtil.getCuountDate()).enqueue(new Callback<WrapperRspEntity<ExperTeskBean>>() {
            @Override
            public void onResponse(Call<WrapperRspEntity<ExperTeskBean>> call, Response<WrapperRspEntity<ExperTeskBean>> response) {
                refreshLayout.setRefreshing(false);
                ExperTeskBean entity = response.body().getData();
                tv_doing.setText(String.valueOf(entity.getDoingTask()));
                tv_delay.setText(String.valueOf(entity.getDelayedTask()));
                tv_finish.setText(String.valueOf(entity.getFinishedTask()));
                stageList = entity.getList();

                // A missing or empty list hides the counters row and shows the hint, and any
                // earlier adapter stays attached to the RecyclerView.
                if (stageList == null || stageList.size() == 0) {
                    hintview.setMessage("暂无记录，待专家派发任务");
                    hintview.show();
                    ll_top.setVisibility(View.GONE);
                } else {
                    hintview.hide();
                    ll_top.setVisibility(View.VISIBLE);
                    // Each refresh builds a new adapter and layout manager, so expansion state and
                    // loaded details go away with the old beans.
                    stageAdapter = new AssemblyRecyclerAdapter(stageList);
                    stageAdapter.addItemFactory(new ExpertTeskFactory(getActivity(), ExpertTeskFragment.this));
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerView.setAdapter(stageAdapter);
                    // Runs after setAdapter because onToggle may call
                    // stageAdapter.notifyDataSetChanged, which needs the new adapter in place.
                    expandFirstStage(stageList);
                }
            }

            @Override
            public void onFailure(Call<WrapperRspEntity<ExperTeskBean>> call, Throwable t) {
                refreshLayout.setRefreshing(false);
                // With nothing loaded yet, the error fills the screen; once data has been shown,
                // only a toast appears and the old list stays visible.
                if (stageAdapter == null) {
                    hintview.show();
                    hintview.showErrorMessage(t);
                    ll_top.setVisibility(View.GONE);
                } else {
                    ToastUtil.show("网络错误");
                }
            }
        });
    }

    /**
     * 展开第一个有任务的生育阶段
     */
    private void expandFirstStage(List<BotanyStageBean> stageList) {
        // Stops at the first stage with taskCount > 0: for counts [0, 3, 5], only index 1 is
        // toggled. Its show flag is flipped right after onToggle returns, while any detail request
        // it started may still be running.
        if (stageList != null) {
            for (int index = 0; index < stageList.size(); index++) {
                BotanyStageBean botanyStageBean = stageList.get(index);
                if (botanyStageBean.getTaskCount() > 0) {
                    onToggle(index, botanyStageBean);
                    botanyStageBean.setShow(!botanyStageBean.isShow());
                    return;
                }
            }
        }
    }


    // Adding or deleting a record or effect posts event 1, so the stage counts are reloaded.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskChanged(EventBean event) {
        // Refreshes only when viewInitialized is set, since onRefresh writes to the bound views.
        if (event.eventCode == 1 && viewInitialized) {
            onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData, so the bus stops delivering events to this
        // fragment once it is destroyed.
        if (RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Hides the soft keyboard through the host activity each time the fragment starts.
        KeyboardUtils.hideSoftInput(activity);
    }
}
