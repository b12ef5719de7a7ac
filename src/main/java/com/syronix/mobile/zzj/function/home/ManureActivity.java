/*
 * Shows a paged list of usage records for the current garden and batch, fetched from TaskApi. Each
 * time the base list screen calls setPageIndex, a request is queued with a callback that holds the
 * screen weakly. Page 1 builds a new adapter and layout manager; later pages append to the adapter
 * already on screen. Either way the refresh spinner is stopped. The callback reads and writes the
 * base class's adapter, hintView, rv_context, rows, pageIndex and refreshLayout fields, so those
 * must exist before the first reply arrives.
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

public class ManureActivity extends BaseListActivity {
    /**
     * Needs no extras, because the garden id and batch are read from Utils each time a request is
     * built.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ManureActivity.class));
    }

    @Override
    public void initView(Bundle savedInstanceState, View mContentview) {
        super.initView(savedInstanceState, mContentview);
        // The spacing decoration is added once here, on the RecyclerView itself, so it still
        // applies to every adapter that replaceList installs later.
        rv_context.addItemDecoration(new SpacingItemDecoration(10));
        setTitleName("肥料使用");
    }

    @Override
    protected void setPageIndex(int pageIndex) {
        super.setPageIndex(pageIndex);
        // The "1" argument is the only difference from the request in PesticideActivity, which
        // passes "2". rows is sent as the page size and is later compared with the reply's length
        // to detect the last page.
        RetrofitManager.getInstance().createReq(TaskApi.class).getMakeRecordList(Utils.getGardenId(),
                Utils.getBatch(),"1", pageIndex, rows).enqueue(new ManureListCallback(this, pageIndex));
    }

    /**
     * Static, and holding the screen only through a WeakReference, so a pending request does not
     * keep a closed screen reachable. If the screen has been collected, the reply is dropped
     * without touching any view.
     */
    private static class ManureListCallback implements Callback<WrapperRspEntity<MakeRecorBean>> {
        private WeakReference<BaseListActivity> activityRef;
        /**
         * The page this request asked for, captured when the request was queued. The reply is
         * applied by this value, not by the screen's current page.
         */
        private int pageIndex;

        ManureListCallback(BaseListActivity activity, int pageIndex) {
            activityRef = new WeakReference<BaseListActivity>(activity);
            this.pageIndex = pageIndex;
        }

        @Override
        public void onResponse(Call<WrapperRspEntity<MakeRecorBean>> call, Response<WrapperRspEntity<MakeRecorBean>> response) {
            BaseListActivity activity = activityRef.get();
            if (activity != null) {
                // Page 1 is a fresh load, so the list is rebuilt rather than appended to.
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
                // With no adapter there are no rows on screen, so the error goes to the hint view.
                // When a list already exists, a failed page 1 only stops the spinner and keeps the
                // old rows.
                if (activity.adapter == null) {
                    activity.hintView.showErrorMessage(t);
                } else {
                    if (pageIndex != 1) {
                        activity.pageIndex = pageIndex - 1; // the failed page is asked for again on the next load-more
                        activity.adapter.loadMoreFailed();
                    }
                }
                activity.refreshLayout.setRefreshing(false);
            }
        }

        /**
         * An empty or null list shows the hint message and leaves any earlier adapter in place.
         * Otherwise a new adapter, with the record item factory and a load-more footer, replaces
         * the old one. For the end flag: if rows is 10 and 7 records come back, 7 < 10 marks
         * loading finished, while exactly 10 leaves load-more active.
         */
        private void replaceList(BaseListActivity activity, Response<WrapperRspEntity<MakeRecorBean>> response) {
            List<MakeRecorBean.ListBean> beans = response.body().getData().getList();
            if (beans == null || beans.size() == 0) {
                activity.hintView.setMessage("没有施肥记录，待添加");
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
         * An empty later page switches load-more off. A non-empty page is added to the end of the
         * existing rows and uses the same short-page test as replaceList.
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
