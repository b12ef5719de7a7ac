/*
 * Shows the current user's messages as a paged list and marks a message read when its card is
 * tapped. Paging follows the same pattern as the record screens: setPageIndex queues a request
 * whose weakly held callback rebuilds the adapter for page 1 or appends for later pages. A tap on
 * an unread card sends an update request. When that request succeeds, the callback changes the
 * item's state to 1 inside the shared adapter's data list and redraws only that row.
 */
package com.syronix.mobile.zzj.function.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.adapter.LoadMoreItemFactory;
import com.syronix.mobile.zzj.adapter.MessageItemFactory;
import com.syronix.mobile.zzj.base.BaseListActivity;
import com.syronix.mobile.zzj.bean.WrapperRspEntity;
import com.syronix.mobile.zzj.bean.main.MessageBean;
import com.syronix.mobile.zzj.utils.Utils;
import com.syronix.mobile.zzj.utils.http.RetrofitManager;
import com.syronix.mobile.zzj.utils.http.api.TaskApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.lang.ref.WeakReference;
import java.util.List;

import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;

public class MessageActivity extends BaseListActivity {
    /**
     * Takes an Activity rather than a Context, because the push enter and exit animations can only
     * be set through overridePendingTransition on an Activity.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MessageActivity.class));
        activity.overridePendingTransition(R.anim.window_push_enter, R.anim.window_push_exit);
    }


    @Override
    public void initView(Bundle savedInstanceState, View mContentview) {
        super.initView(savedInstanceState, mContentview);
        setTitleName("消息");
    }

    @Override
    protected void setPageIndex(int pageIndex) {
        super.setPageIndex(pageIndex);
        // Messages are keyed by the user id and batch, not by the garden id that the record
        // screens use. The page index and rows also decide in the callback whether the list is
        // finished.
        RetrofitManager.getInstance().createReq(TaskApi.class).getMessageList(Utils.getUserId(),
                Utils.getBatch(), pageIndex, rows).enqueue(new MessageListCallback(this, pageIndex));
    }

    /**
     * Holds the screen through a WeakReference so that a slow request cannot keep a closed screen
     * alive. A reply that arrives after the screen is collected is ignored.
     */
    private static class MessageListCallback implements Callback<WrapperRspEntity<MessageBean>> {
        private WeakReference<BaseListActivity> activityRef;
        /**
         * The page requested, fixed when the request was queued. It decides between replaceList
         * and appendList.
         */
        private int pageIndex;

        MessageListCallback(BaseListActivity activity, int pageIndex) {
            activityRef = new WeakReference<BaseListActivity>(activity);
            this.pageIndex = pageIndex;
        }

        @Override
        public void onResponse(Call<WrapperRspEntity<MessageBean>> call, Response<WrapperRspEntity<MessageBean>> response) {
            BaseListActivity activity = activityRef.get();
            if (activity != null) {
                // Page 1 is a first load or a pull-to-refresh, so the adapter is rebuilt from
                // scratch.
                if (pageIndex == 1) {
                    replaceList(activity, response);
                } else {
                    appendList(activity, response);
                }
                activity.refreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onFailure(Call<WrapperRspEntity<MessageBean>> call, Throwable t) {
            BaseListActivity activity = activityRef.get();
            if (activity != null) {
                if (activity.adapter == null) {
                    activity.hintView.showErrorMessage(t);
                }

                // For a failed later page, the screen's page counter is stepped back and the
                // load-more footer is switched to its failed state, so the user can retry from the
                // footer.
                if (pageIndex != 1) {
                    activity.pageIndex = pageIndex - 1; // the failed page is asked for again on the next load-more
                    activity.adapter.loadMoreFailed();
                }
                activity.refreshLayout.setRefreshing(false);
            }
        }

        /**
         * An empty reply shows the no-messages hint. A non-empty one replaces the adapter and
         * layout manager. The end flag is true when fewer than rows items arrive: with rows at 10,
         * a reply of 4 ends paging.
         */
        private void replaceList(BaseListActivity activity, Response<WrapperRspEntity<MessageBean>> response) {
            List<MessageBean.ListBean> beans = response.body().getData().getList();
            if (beans == null || beans.size() == 0) {
                activity.hintView.setMessage("没有消息");
                activity.hintView.show();
            } else {
                activity.hintView.hide();
                AssemblyRecyclerAdapter adapter = new AssemblyRecyclerAdapter(beans);
                adapter.addItemFactory(new MessageItemFactory(activity));
                adapter.setLoadMoreItem(new LoadMoreItemFactory(activity));
                activity.rv_context.setLayoutManager(new LinearLayoutManager(activity.getBaseContext()));
                activity.rv_context.setAdapter(adapter);
                activity.adapter = adapter;
                activity.adapter.loadMoreFinished(beans.size() < activity.rows);
            }

        }

        /**
         * An empty later page disables load-more. Otherwise the messages are appended and the same
         * short-page test decides whether paging ends.
         */
        private void appendList(BaseListActivity activity, Response<WrapperRspEntity<MessageBean>> response) {
            List<MessageBean.ListBean> beans = response.body().getData().getList();
            if (beans == null || beans.size() == 0) {
                activity.adapter.setDisableLoadMore(true);
            } else {
                activity.adapter.addAll(beans);
                activity.adapter.loadMoreFinished(beans.size() < activity.rows);
            }
        }
    }

    /**
     * position is the adapter index at tap time. The update request sends the message id with "1",
     * and only a successful reply changes local state.
     */
    private void markRead(String id, final int position) {
        RetrofitManager.getInstance().createReq(TaskApi.class).updateMessage(id, "1").
                enqueue(new Callback<WrapperRspEntity<Object>>() {
                    @Override
                    public void onResponse(Call<WrapperRspEntity<Object>> call, Response<WrapperRspEntity<Object>> response) {
                        // The item at position is set to state 1 and only that row is redrawn.
                        // This keeps a second tap from sending the request again, since
                        // onClickCard checks for state 0.
                        if (adapter != null) {
                            ((MessageBean.ListBean) adapter.getDataList().get(position)).setState(1);
                            adapter.notifyItemChanged(position);
                        }
                    }

                    // A failed update leaves the item at state 0, so the next tap tries again.
                    @Override
                    public void onFailure(Call<WrapperRspEntity<Object>> call, Throwable t) {

                    }
                });
    }

    /**
     * The base handling runs first. Only a message whose state is 0 triggers markRead, so cards
     * that are already read send no request.
     */
    @Override
    public void onClickCard(int position, Object object) {
        super.onClickCard(position, object);
        MessageBean.ListBean listBean = (MessageBean.ListBean) object;
        if (listBean.getState() == 0) {
            markRead(listBean.getId(), position);
        }
    }
}
