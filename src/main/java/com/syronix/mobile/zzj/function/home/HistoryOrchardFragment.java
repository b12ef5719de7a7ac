/*
 * Shows the garden's orchard history as a paged vertical list with pull-to-refresh and load-more.
 * onRefresh and onLoadMore both go through loadPage, which records the page and sends the request
 * with the garden id and page size. The callback holds the fragment weakly; it builds a new
 * adapter for page 1 and appends to the existing one for later pages. The adapter field is shared
 * state: it stays null until the first page with items arrives. Its presence decides whether
 * doBusiness starts a load and whether a failure shows the error hint.
 */
package com.syronix.mobile.zzj.function.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.adapter.CardClickListener;
import com.syronix.mobile.zzj.adapter.HistoryOrchardFactory;
import com.syronix.mobile.zzj.adapter.LoadMoreItemFactory;
import com.syronix.mobile.zzj.base.BaseFragment;
import com.syronix.mobile.zzj.bean.WrapperRspEntity;
import com.syronix.mobile.zzj.bean.me.OrcharHistoryBean;
import com.syronix.mobile.zzj.utils.BarUtils;
import com.syronix.mobile.zzj.utils.Utils;
import com.syronix.mobile.zzj.utils.ViewUtil;
import com.syronix.mobile.zzj.utils.http.RetrofitManager;
import com.syronix.mobile.zzj.utils.http.api.TaskApi;
import com.syronix.mobile.zzj.widget.HintView;
import com.syronix.mobile.app.widget.decoration.SpacingItemDecoration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.lang.ref.WeakReference;
import java.util.List;

import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;
import me.xiaopan.assemblyadapter.OnRecyclerLoadMoreListener;

public class HistoryOrchardFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, CardClickListener, OnRecyclerLoadMoreListener {
    @BindView(R.id.rv_context)
    public RecyclerView rv_context;

    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;

    @BindView(R.id.hintview)
    public HintView hintView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * page is the page most recently requested, starting at 1; a failed later page sets it back by
     * one. pageSize is also the threshold for spotting the last page.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Set by showList on each page 1 reply with items; a refresh that returns no items leaves the
     * previous adapter in place behind the hint.
     */
    public AssemblyRecyclerAdapter adapter;

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_history_orchard;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        ViewUtil.setRefresh(refreshLayout, this);
        rv_context.setNestedScrollingEnabled(false);
        rv_context.addItemDecoration(new SpacingItemDecoration(10));
        activity.setSupportActionBar(BarUtils.setPaddintTop(toolbar));
    }

    @Override
    public void doBusiness() {
        // Once a list exists, only load-more is re-enabled. On the first call, onRefresh is posted
        // to the refresh layout's queue, so the spinner and first load start after doBusiness
        // returns.
        if (adapter != null) {
            adapter.setDisableLoadMore(false);
        } else {
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    onRefresh();
                }
            });
        }
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void onRefresh() {
        // Re-enables load-more that an empty later page disabled, so a refreshed list can page
        // again.
        if (adapter != null) {
            adapter.setDisableLoadMore(false);
        }

        // After a swipe gesture the layout is already refreshing, so the spinner is only turned on
        // for programmatic refreshes.
        if (!refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(true);
        }

        loadPage(1);
    }

    @Override
    public void onClickCard(int position, Object itemData) {

    }

    @Override
    public void onLoadMore(AssemblyRecyclerAdapter adapter) {
        // Asks for the page after the last requested one; e.g. once pages 1 and 2 are loaded, this
        // requests page 3.
        loadPage(page + 1);
    }

    protected void loadPage(int page) {
        // page is set when the request is sent, not when it succeeds, so onLoadMore counts from
        // the requested page.
        this.page = page;
        RetrofitManager.getInstance()
                .createReq(TaskApi.class)
                .getOrchardHistory(Utils.getGardenId(), page, pageSize)
                .enqueue(new HistoryOrchardResponseCallback(this, page));
    }

    /**
     * Keeps its own page so the reply decides between replace and append by the page it asked for,
     * whatever fragment.page has become since.
     */
    private static class HistoryOrchardResponseCallback implements Callback<WrapperRspEntity<OrcharHistoryBean>> {
        private WeakReference<HistoryOrchardFragment> fragmentRef;
        private int page;

        HistoryOrchardResponseCallback(HistoryOrchardFragment fragment, int page) {
            fragmentRef = new WeakReference<>(fragment);
            this.page = page;
        }

        @Override
        public void onResponse(Call<WrapperRspEntity<OrcharHistoryBean>> call, Response<WrapperRspEntity<OrcharHistoryBean>> response) {
            HistoryOrchardFragment fragment = fragmentRef.get();
            if (fragment != null) {
                if (page == 1) {
                    showList(fragment, response);
                } else {
                    appendList(fragment, response);
                }
                fragment.refreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onFailure(Call<WrapperRspEntity<OrcharHistoryBean>> call, Throwable t) {
            HistoryOrchardFragment fragment = fragmentRef.get();
            if (fragment != null) {
                // The error hint appears only while no list has been shown; with a list present, a
                // failed refresh just stops the spinner and keeps the old items.
                if (fragment.adapter == null) {
                    fragment.hintView.showErrorMessage(t);
                }
                // A later page is only requested through load-more, which an adapter from showList
                // provides, so adapter is set here.
                if (page != 1) {
                    fragment.page = page - 1; // the failed page is asked for again on the next load-more
                    fragment.adapter.loadMoreFailed();// 上拉加载更多失败
                }
                fragment.refreshLayout.setRefreshing(false);
            }
        }

        /**
         * Builds a fresh adapter with the history item factory and a load-more item whose listener
         * is the fragment. A first page shorter than pageSize marks loading as finished: 7 items
         * with pageSize 10 ends paging, while exactly 10 keeps load-more active.
         */
        private void showList(HistoryOrchardFragment fragment, Response<WrapperRspEntity<OrcharHistoryBean>> response) {
            OrcharHistoryBean dataBean = response.body().getData();
            List<OrcharHistoryBean.ListBean> list = dataBean.getList();
            if (list == null || list.size() == 0) {
                fragment.hintView.setMessage("暂无历史信息");
                fragment.hintView.show();
                return;
            }
            fragment.hintView.hide();
            AssemblyRecyclerAdapter adapter = new AssemblyRecyclerAdapter(list);
            adapter.addItemFactory(new HistoryOrchardFactory());
            adapter.setLoadMoreItem(new LoadMoreItemFactory(fragment));

            LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getContext());
            fragment.rv_context.setLayoutManager(layoutManager);
            fragment.rv_context.setAdapter(adapter);
            fragment.adapter = adapter;
            fragment.adapter.loadMoreFinished(list.size() < fragment.pageSize);
        }

        private void appendList(HistoryOrchardFragment fragment, Response<WrapperRspEntity<OrcharHistoryBean>> response) {
            OrcharHistoryBean dataBean = response.body().getData();
            List<OrcharHistoryBean.ListBean> list = dataBean.getList();
            // An empty later page happens when the previous page held exactly pageSize items and
            // nothing remains.
            if (list == null || list.size() == 0) {
                // 加载更多完成(没有更多页面)
                fragment.adapter.setDisableLoadMore(true);
                return;
            }
            // New items go after the existing ones; the same rule as in showList decides whether
            // more pages are offered.
            fragment.adapter.addAll(list);
            fragment.adapter.loadMoreFinished(list.size() < fragment.pageSize);
        }
    }
}
