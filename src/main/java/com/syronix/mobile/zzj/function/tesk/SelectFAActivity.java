/*
 * Lets the user pick a plan for the current growth period and returns its measure text to the
 * caller. BaseListActivity drives paging and calls setPageIndex with a page number; this override
 * sends the garden plan request with the base class's rows as page size. PlanListCallback writes
 * results back into the base class's adapter, rv_context, hintView, pageIndex and refreshLayout,
 * and a tapped row ends the activity with RESULT_OK.
 */
package com.syronix.mobile.zzj.function.tesk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.syronix.mobile.zzj.adapter.LoadMoreItemFactory;
import com.syronix.mobile.zzj.adapter.SelectFAFactory;
import com.syronix.mobile.zzj.base.BaseListActivity;
import com.syronix.mobile.zzj.bean.WrapperRspEntity;
import com.syronix.mobile.zzj.bean.task.PlanFABean;
import com.syronix.mobile.zzj.utils.Utils;
import com.syronix.mobile.zzj.utils.http.RetrofitManager;
import com.syronix.mobile.zzj.utils.http.api.TaskApi;

import retrofit2.Call;
import retrofit2.Response;

import java.lang.ref.WeakReference;
import java.util.List;

import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;

public class SelectFAActivity extends BaseListActivity {
    String periodId;

    /**
     * Opened for a result with request code ExpertAddTaskActivity.GET_FA, so the chosen measure
     * reaches the caller's onActivityResult under that code.
     */
    public static void start(Activity context, String periodId) {
        Intent intent = new Intent(context, SelectFAActivity.class);
        intent.putExtra("periodId", periodId);
        context.startActivityForResult(intent, ExpertAddTaskActivity.GET_FA);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // super runs first, so the base class's setup happens before periodId is read.
        super.initData(savedInstanceState);
        periodId = savedInstanceState.getString("periodId");
    }

    @Override
    public void initView(Bundle savedInstanceState, View mRootView) {
        super.initView(savedInstanceState, mRootView);
        setTitleName("选方案");
    }

    @Override
    protected void setPageIndex(int i) {
        // super runs before the request is sent; the callback may later set pageIndex back by one
        // if a page after the first fails.
        super.setPageIndex(i);
        RetrofitManager.getInstance().createReq(TaskApi.class)
                .gardenPlanList(Utils.getCrop_id(), periodId, Utils.getGardenId(), i, rows)
                .enqueue(new PlanListCallback(this, i));
    }

    @Override
    public void onClickCard(int position, Object obj) {
        // obj is cast to PlanFABean.ListBean, the only row type this adapter is built with; the
        // measure text goes back under the key "result".
        super.onClickCard(position, obj);
        Intent data = new Intent();
        data.putExtra("result", ((PlanFABean.ListBean) obj).getMeasure());
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Same flow as the callbacks in ProblemActivity: page 1 replaces the adapter, later pages
     * append, and a failed later page rolls pageIndex back. It is typed to BaseListActivity so it
     * reads the base class's fields.
     */
    private static class PlanListCallback implements retrofit2.Callback<WrapperRspEntity<PlanFABean>> {
        private WeakReference<BaseListActivity> activityRef;
        private int page;

        PlanListCallback(BaseListActivity activity, int page) {
            this.activityRef = new WeakReference<>(activity);
            this.page = page;
        }

        @Override
        public void onResponse(Call<WrapperRspEntity<PlanFABean>> call, Response<WrapperRspEntity<PlanFABean>> response) {
            BaseListActivity activity = activityRef.get();
            if (activity != null) {
                if (page == 1) {
                    showFirstPage(activity, response);
                } else {
                    appendPage(activity, response);
                }
                activity.refreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onFailure(Call<WrapperRspEntity<PlanFABean>> call, Throwable t) {
            BaseListActivity activity = activityRef.get();
            if (activity != null) {
                if (activity.adapter == null) {
                    activity.hintView.showErrorMessage(t);
                }
                // A failed later page is not counted, so the next load-more asks for it again.
                if (page != 1) {
                    activity.pageIndex = page - 1;
                    activity.adapter.loadMoreFailed();
                }
                activity.refreshLayout.setRefreshing(false);
            }
        }

        private void showFirstPage(BaseListActivity activity, Response<WrapperRspEntity<PlanFABean>> response) {
            List<PlanFABean.ListBean> beanList = response.body().getData().getList();

            if (beanList != null && beanList.size() != 0) {
                activity.hintView.hide();
                AssemblyRecyclerAdapter newAdapter = new AssemblyRecyclerAdapter(beanList);
                // SelectFAFactory is given the activity, unlike the item factories in
                // ProblemActivity.
                newAdapter.addItemFactory(new SelectFAFactory(activity));
                newAdapter.setLoadMoreItem(new LoadMoreItemFactory(activity));

                activity.rv_context.setLayoutManager(new LinearLayoutManager(activity.getBaseContext()));
                activity.rv_context.setAdapter(newAdapter);
                activity.adapter = newAdapter;
                // A page with fewer rows than rows ends load-more; for example, if rows is 10 and
                // 3 arrive, no further page is requested.
                activity.adapter.loadMoreFinished(beanList.size() < activity.rows);
            } else {
                activity.hintView.setMessage("此物侯期待推送方案");
                activity.hintView.show();
            }
        }

        private void appendPage(BaseListActivity activity, Response<WrapperRspEntity<PlanFABean>> response) {
            List<PlanFABean.ListBean> beanList = response.body().getData().getList();

            if (beanList != null && beanList.size() != 0) {
                activity.adapter.addAll(beanList);
                activity.adapter.loadMoreFinished(beanList.size() < activity.rows);
            } else {
                // An empty later page disables load-more instead of calling loadMoreFinished.
                activity.adapter.setDisableLoadMore(true);
            }
        }

    }
}
