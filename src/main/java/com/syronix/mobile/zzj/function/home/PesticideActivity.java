/*
 * Shows a paged list of usage records for the current garden and batch, in the same way as the
 * fertiliser screen but with the type argument "2". setPageIndex queues a request whose static
 * callback holds the screen weakly. Page 1 replaces the adapter and layout manager, while later
 * pages append to the adapter already on screen. Each reply stops the refresh spinner. The shared
 * fields rows, pageIndex, adapter, hintView and rv_context come from the base list screen.
 */
package com.syronix.mobile.zzj.function.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.syronix.mobile.zzj.adapter.LoadMoreItemFactory;
import com.syronix.mobile.zzj.adapter.ManureItemFactory;
import com.syronix.mobile.zzj.base.BaseListActivity;
import com.syronix.mobile.zzj.bean.WrapperRspEntity;
import com.syronix.mobile.zzj.bean.main.MakeRecorBean;
import com.syronix.mobile.zzj.utils.Utils;
import com.syronix.mobile.zzj.utils.http.RetrofitManager;
import com.syronix.mobile.zzj.utils.http.api.TaskApi;
import com.syronix.mobile.app.widget.decoration.SpacingItemDecoration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.lang.ref.WeakReference;
import java.util.List;

import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;

public class PesticideActivity extends BaseListActivity {
    public static void start(Context context) {
        // Opened with no extras; the garden id and batch are read from Utils when each request is
        // built.
        context.startActivity(new Intent(context, PesticideActivity.class));
    }

    @Override
    public void initView(Bundle savedInstanceState, View mContentview) {
        super.initView(savedInstanceState, mContentview);
        // Added once to the RecyclerView, so the spacing survives each adapter replacement in
        // replaceList.
        rv_context.addItemDecoration(new SpacingItemDecoration(10));
        setTitleName("农药使用");
    }
    @Override
    protected void setPageIndex(int pageIndex) {
        super.setPageIndex(pageIndex);
        // The "2" type argument is what separates this list from ManureActivity's request, which
        // uses "1". All other arguments are the same.
        RetrofitManager.getInstance().createReq(TaskApi.class).getMakeRecordList(Utils.getGardenId(),
                Utils.getBatch(),"2", pageIndex, rows).enqueue(new PesticideListCallback(this, pageIndex));
    }

    /**
     * Uses a WeakReference so that a pending request does not hold a finished screen. Once the
     * screen is gone, the reply has no effect.
     */
    private static class PesticideListCallback implements Callback<WrapperRspEntity<MakeRecorBean>> {
        private WeakReference<BaseListActivity> activityRef;
        /**
         * The page that was requested, frozen at enqueue time so that a reply is applied by the
         * page it answers.
         */
        private int pageIndex;

        PesticideListCallback(BaseListActivity activity, int pageIndex) {
            activityRef = new WeakReference<BaseListActivity>(activity);
            this.pageIndex = pageIndex;
        }

        @Override
        public void onResponse(Call<WrapperRspEntity<MakeRecorBean>> call, Response<WrapperRspEntity<MakeRecorBean>> response) {
            BaseListActivity activity = activityRef.get();
            if (activity != null) {
                // Page 1 always rebuilds the list; any other page appends.
                if (pageIndex == 1) {
                    replaceList(activity, response);
                } else {
                    appendList(activity, response);
                }
                activity.refreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onFailure(Call<WrapperRspEntity<MakeRecorBean>> call, Throwable t) {
            BaseListActivity activity = activityRef.get();
            if (activity != null) {
                if (activity.adapter == null) {
                    activity.hintView.showErrorMessage(t);
                }
                // For a failed later page, the page counter goes back by one and the footer shows
                // the load-more failure, so the same page can be requested again.
                if (pageIndex != 1) {
                    activity.pageIndex = pageIndex - 1; // the failed page is asked for again on the next load-more
                    activity.adapter.loadMoreFailed();
                }
                activity.refreshLayout.setRefreshing(false);
            }
        }

        /**
         * An empty or null reply shows the no-records hint and keeps any earlier adapter.
         * Otherwise a fresh adapter replaces it, reusing ManureItemFactory for the rows. The end
         * test compares the count with rows: 6 items with rows at 10 ends paging.
         */
        private void replaceList(BaseListActivity activity, Response<WrapperRspEntity<MakeRecorBean>> response) {
            List<MakeRecorBean.ListBean> beans = response.body().getData().getList();
            if (beans == null || beans.size() == 0) {
                activity.hintView.setMessage("没有查询到农药使用记录，待添加");
                activity.hintView.show();
            } else {
                activity.hintView.hide();
                AssemblyRecyclerAdapter adapter = new AssemblyRecyclerAdapter(beans);
                adapter.addItemFactory(new ManureItemFactory(activity));
                adapter.setLoadMoreItem(new LoadMoreItemFactory(activity));
                activity.rv_context.setLayoutManager(new LinearLayoutManager(activity.getBaseContext()));
                activity.rv_context.setAdapter(adapter);
                activity.adapter = adapter;
                activity.adapter.loadMoreFinished(beans.size() < activity.rows);
            }

        }

        /**
         * An empty later page disables load-more. A full or partial page is appended, and a
         * partial page ends paging.
         */
        private void appendList(BaseListActivity activity, Response<WrapperRspEntity<MakeRecorBean>> response) {
            List<MakeRecorBean.ListBean> beans = response.body().getData().getList();
            if (beans == null || beans.size() == 0) {
                activity.adapter.setDisableLoadMore(true);
            } else {
                activity.adapter.addAll(beans);
                activity.adapter.loadMoreFinished(beans.size() < activity.rows);
            }
        }
    }

}
