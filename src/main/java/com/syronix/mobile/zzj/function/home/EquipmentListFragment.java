/*
 * Loads the garden equipment list for the current garden id and shows it in the base list
 * fragment's RecyclerView. Each setPageIndex call fires one asynchronous request, and its callback
 * holds the fragment only weakly, so a reply that arrives after the fragment is gone is skipped.
 * Page 1 either fills a new adapter or, when the list is empty, shows a hint chosen by the reply's
 * status; later pages append to the existing adapter. Both reply paths end by stopping the
 * pull-to-refresh spinner. The callback reads and writes the fragment's refreshLayout, hintView,
 * rv_context, listAdapter and rows fields directly.
 */
package com.syronix.mobile.zzj.function.home;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.adapter.EquipmentItemFactory;
import com.syronix.mobile.zzj.adapter.LoadMoreItemFactory;
import com.syronix.mobile.zzj.base.BaseListFragment;
import com.syronix.mobile.zzj.bean.main.EquipmentBean;
import com.syronix.mobile.zzj.utils.DrawableUtil;
import com.syronix.mobile.zzj.utils.Utils;
import com.syronix.mobile.zzj.utils.http.RetrofitManager;
import com.syronix.mobile.zzj.utils.http.api.TaskApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import java.lang.ref.WeakReference;
import java.util.List;

import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;

/**
 * 园区设备
 */

public class EquipmentListFragment extends BaseListFragment {

    @Override
    protected void setPageIndex(int pageIndex) {
        super.setPageIndex(pageIndex);
        // The request always asks for the whole equipment list of the garden; pageIndex is not
        // sent to the server, only kept for the reply.
        RetrofitManager.getInstance()
                .createReqNOInte(TaskApi.class)
                .getGardenEquipDatas(Utils.getGardenId())//园区设备列表
                .enqueue(new EquipmentCallback(this, pageIndex));

    }

    /**
     * A static nested class keeps no implicit link to the fragment, so the pending call holds it
     * only through the weak reference.
     */
    private static class EquipmentCallback implements Callback<EquipmentBean> {

        private WeakReference<BaseListFragment> fragmentRef;

        /**
         * The page number captured at request time; 1 selects the first-page path in both
         * onResponse and onFailure.
         */
        private int pageIndex;

        EquipmentCallback(BaseListFragment fragment, int pageIndex) {
            fragmentRef = new WeakReference<>(fragment);
            this.pageIndex = pageIndex;
        }

        @Override
        public void onResponse(Call<EquipmentBean> call, Response<EquipmentBean> response) {
            if (response.body() == null) { // an HTTP error status: this client has no RspCheckInterceptor
                onFailure(call, new HttpException(response));
                return;
            }
            // A null here means the fragment was already collected, and the reply is then dropped
            // without touching any view.
            BaseListFragment fragment = fragmentRef.get();
            if (fragment != null) {
                if (pageIndex == 1) {
                    handleFirstPage(fragment, response);
                } else {
                    handleNextPage(fragment, response);
                }
                fragment.refreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onFailure(Call<EquipmentBean> call, Throwable t) {
            BaseListFragment fragment = fragmentRef.get();
            if (fragment != null) {
                // The error hint is shown only when no list has been displayed yet, so an existing
                // list stays visible after a failed refresh.
                if (fragment.listAdapter == null) {
                    fragment.hintView.showErrorMessage(t);
                }
                // From page 2 onward the load-more footer is switched to its failed state.
                if (pageIndex != 1) {
                    fragment.listAdapter.loadMoreFailed();
                }
                fragment.refreshLayout.setRefreshing(false);
            }
        }

        /**
         * A first page either rebuilds the list or, when it holds no items, explains why through
         * the status field.
         */
        private void handleFirstPage(BaseListFragment fragment, Response<EquipmentBean> response) {
            List<EquipmentBean.ListBean> list = response.body().getList();
            if (list == null || list.size() == 0) {

                EquipmentBean bean = response.body();
                // Only status "2" and "3" get their own styling; any other status, including null,
                // falls through to the generic message.
                if ("2".equals(bean.getStatus())) {//未绑定设备
                    TextView tv_message = fragment.hintView.getTv_message();
                    tv_message.setTextSize(14f);
                    int color = DrawableUtil.getColor(R.color.color_666666);
                    tv_message.setTextColor(color);
                    fragment.hintView.setMessage("没有绑定设备");
                } else if ("3".equals(bean.getStatus())) {//设备离线
                    TextView tv_message = fragment.hintView.getTv_message();
                    tv_message.setTextSize(22f);
                    int color = DrawableUtil.getColor(R.color.colorMain);
                    tv_message.setTextColor(color);
                    // Only the offline case sets a picture and the larger main-colour text.
                    fragment.hintView.setPic(R.mipmap.yj);
                    fragment.hintView.setMessage("设备离线中，请联系设备管理员");
                } else {
                    TextView tv_message = fragment.hintView.getTv_message();
                    tv_message.setTextSize(14f);
                    int color = DrawableUtil.getColor(R.color.color_666666);
                    tv_message.setTextColor(color);
                    fragment.hintView.setMessage("未知的状态");
                }
                fragment.hintView.show();
                // Clearing the old adapter keeps stale devices from showing behind the hint after
                // a refresh returns nothing.
                if (fragment.listAdapter != null) fragment.listAdapter.clear();
                return;
            }
            // A new adapter is built on every first page instead of reusing the old one, so a
            // refresh fully replaces the list.
            AssemblyRecyclerAdapter listAdapter = new AssemblyRecyclerAdapter(list);
            listAdapter.addItemFactory(new EquipmentItemFactory());
            listAdapter.setLoadMoreItem(new LoadMoreItemFactory(fragment));
            fragment.rv_context.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
            fragment.rv_context.setAdapter(listAdapter);
            // Stored on the fragment so that later pages and failures can reach the same adapter.
            fragment.listAdapter = listAdapter;
            fragment.hintView.hide();
            fragment.listAdapter.loadMoreFinished(true); // the device list is unpaged: the first reply holds every device
        }

        /**
         * An empty page turns load-more off entirely; otherwise a page shorter than rows marks the
         * end. For example, with rows 10 a 7-item page passes true, while a full 10-item page
         * passes false and keeps loading.
         */
        private void handleNextPage(BaseListFragment fragment, Response<EquipmentBean> response) {
            List<EquipmentBean.ListBean> list = response.body().getList();
            if (list == null || list.size() == 0) {
                fragment.listAdapter.setDisableLoadMore(true);
                return;
            }
            fragment.listAdapter.addAll(list);
            fragment.listAdapter.loadMoreFinished(list.size() < fragment.rows);
        }
    }

}
