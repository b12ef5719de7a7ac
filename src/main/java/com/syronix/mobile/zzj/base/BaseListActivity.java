/*
 * List screen that pairs a pull-to-refresh layout with a RecyclerView and keeps paging state. A
 * refresh, whether pulled or started on first load, re-enables load-more, shows the spinner and
 * resets to page 1. Load-more advances by one page. Both go through setPageIndex, the single point
 * where a subclass can react to a page change.
 */
package com.syronix.mobile.zzj.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.adapter.CardClickListener;
import com.syronix.mobile.zzj.utils.ViewUtil;
import com.syronix.mobile.zzj.widget.HintView;

import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;
import me.xiaopan.assemblyadapter.OnRecyclerLoadMoreListener;

public class BaseListActivity extends BaseNoSActivity implements SwipeRefreshLayout.OnRefreshListener, CardClickListener, OnRecyclerLoadMoreListener {

    @BindView(R.id.rv_context)
    public RecyclerView rv_context;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_bottom)
    public TextView tv_bottom;

    @BindView(R.id.hintview)
    public HintView hintView;

    public AssemblyRecyclerAdapter adapter;
    /**
     * Page numbers start at 1; rows is the page size.
     */
    public int pageIndex = 1;
    public int rows = 10;

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_base_list;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        ViewUtil.setRefresh(refreshLayout, this);
         rv_context.setNestedScrollingEnabled(false);
    }

    @Override
    public void doBusiness() {
        if (adapter != null) {
            adapter.setDisableLoadMore(false);
        } else {
            // With no adapter yet, the first refresh is posted to the UI queue, so it runs after
            // onCreate returns rather than during it.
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
        super.onWidgetClick(view);

    }

    @Override
    public void onRefresh() {
        if (adapter != null) {
            adapter.setDisableLoadMore(false);
        }
        if (!refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(true);
        }
        setPageIndex(1);
    }

    @Override
    public void onLoadMore(AssemblyRecyclerAdapter ad) {
        // After a refresh pageIndex is 1, so the next load-more sets page 2.
        setPageIndex(pageIndex + 1);
    }

    protected void setPageIndex(int page) {
        pageIndex = page;
    }

    @Override
    public void onClickCard(int i, Object o) {

    }
}
