/*
 * Shows one paged list picked by the type extra: variety records, garden plans or problems,
 * filtered by crop and growth period, and plans also by garden. startProblemActivity puts the
 * extras, initData reads them, and initView posts the first onRefresh. onRefresh and onLoadMore
 * both go through loadPage, which records the requested page and sends one Retrofit request per
 * call. Each of the three static callbacks holds the activity weakly and writes back into its
 * fields: page 1 builds a fresh adapter, later pages append to it, and a failed later page moves
 * page back by one.
 */
package com.syronix.mobile.zzj.function.tesk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.syronix.mobile.app.widget.decoration.SpacingItemDecoration;
import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.adapter.KnowledgePlanFAFactory;
import com.syronix.mobile.zzj.adapter.KnowledgeProblemFactory;
import com.syronix.mobile.zzj.adapter.KnowledgeVarietyRecordFactory;
import com.syronix.mobile.zzj.adapter.LoadMoreItemFactory;
import com.syronix.mobile.zzj.adapter.WarningTeskFactory;
import com.syronix.mobile.zzj.base.BaseNoSActivity;
import com.syronix.mobile.zzj.bean.WrapperRspEntity;
import com.syronix.mobile.zzj.bean.task.PlanFABean;
import com.syronix.mobile.zzj.bean.task.ProblemBean;
import com.syronix.mobile.zzj.bean.task.VarietyRepositoryBean;
import com.syronix.mobile.zzj.utils.Utils;
import com.syronix.mobile.zzj.utils.ViewUtil;
import com.syronix.mobile.zzj.utils.http.RetrofitManager;
import com.syronix.mobile.zzj.utils.http.api.TaskApi;
import com.syronix.mobile.zzj.widget.HintView;

import retrofit2.Call;
import retrofit2.Response;

import java.lang.ref.WeakReference;
import java.util.List;

import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;
import me.xiaopan.assemblyadapter.OnRecyclerLoadMoreListener;

/**
 * 知识列表：按类型分页加载品种、方案或病虫草害
 */

public class ProblemActivity extends BaseNoSActivity implements SwipeRefreshLayout.OnRefreshListener, WarningTeskFactory.WarningListener, OnRecyclerLoadMoreListener {
    /**
     * Values for type that choose the request in loadPage; callers of startProblemActivity pass
     * one of these.
     */
    public static final int KNOWLEDGE_VARIETY = 0;// 品种
    public static final int KNOWLEDGE_PLAN = 1;// 方案
    public static final int KNOWLEDGE_PROBLEM = 2;// 病虫草害

    /**
     * Filled by ProblemActivity_ViewBinding; the three callbacks read these fields directly.
     */
    @BindView(R.id.recycler_recyclerFragment_content)//recyclerview
            RecyclerView recyclerView;
    @BindView(R.id.refresh_recyclerFragment)//刷新控件
            SwipeRefreshLayout refreshLayout;
    @BindView(R.id.hintview)
    HintView hintview;

    /**
     * This is the last page requested. It is set when the request goes out, not when the response
     * arrives, and onLoadMore asks for the page after it. A failed later page sets it back.
     */
    private int page = 1; //当前页数

    /**
     * Sent with every request and compared with each response, so a page with fewer than 10 rows
     * marks the list finished.
     */
    private int pageSize = 10; //每页数量

    /**
     * Null until the first non-empty page 1 arrives. onFailure uses null to decide whether to show
     * the error, and showFirstPage replaces it on every refresh that returns rows.
     */
    private AssemblyRecyclerAdapter adapter; //适配器

    /**
     * Read by loadPage on every call; only the three KNOWLEDGE_ values send a request.
     */
    private int type = 0;
    public String title;//标题
    public String periodId;
    String periodName;

    /**
     * Starts the screen with its four extras; the key "titel" is spelled the same way in initData,
     * so both sides must change together.
     */
    public static void startProblemActivity(Context context, String title, int type, String periodId, String periodName) {
        Intent intent = new Intent(context, ProblemActivity.class);
        intent.putExtra("titel", title);
        intent.putExtra("type", type);
        intent.putExtra("periodId", periodId);
        intent.putExtra("periodName", periodName);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing key gives null for the strings and 0 for type, and 0 loads variety records.
        title = savedInstanceState.getString("titel");
        type = savedInstanceState.getInt("type");
        periodId = savedInstanceState.getString("periodId");
        periodName = savedInstanceState.getString("periodName");
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_warning_task;
    }

    @Override
    public void initView(Bundle savedInstanceState, View mRootView) {
        ViewUtil.setRefresh(refreshLayout, this);
        // adapter is null on first creation, so the first load is started. An existing adapter
        // gets the same setDisableLoadMore(false) call that onRefresh makes.
        if (adapter != null) {
            adapter.setDisableLoadMore(false);
        } else {
            // post runs onRefresh on the UI thread after initView returns, so the title and
            // decoration below are set before the first request goes out.
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    onRefresh();
                }
            });
        }
        // The title is the period name directly followed by the list title, with no separator.
        setTitleName(periodName+title);
        recyclerView.addItemDecoration(new SpacingItemDecoration(5));
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    /**
     * Re-enables load-more that an empty later page may have disabled, turns on the spinner if the
     * swipe gesture did not already, and reloads page 1, whose callback replaces the whole
     * adapter.
     */
    @Override
    public void onRefresh() {
        if (adapter != null) {
            adapter.setDisableLoadMore(false);
        }
        if (!refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(true);
        }
        loadPage(1);
    }

    @Override
    public void onLoadMore(AssemblyRecyclerAdapter assemblyAdapter) {
        loadPage(page + 1);
        Log.e("onLoadMore", (page + 1) + "");
    }

    /**
     * The same number goes to the callback, which uses it to choose first-page or append handling
     * and to roll back on failure. The parameter shadows the field, so only this.page changes
     * state.
     */
    private void loadPage(int page) {
        this.page = page;
        switch (type) {
            case KNOWLEDGE_VARIETY:
                // The crop id is read from Utils on each call, not taken from the extras.
                RetrofitManager.getInstance().createReq(TaskApi.class)
                        .getVarietyRepository(Utils.getCrop_id(), periodId, page, pageSize) //品种记录
                        .enqueue(new VarietyListCallback(this, page));
                break;
            case KNOWLEDGE_PLAN:
                RetrofitManager.getInstance().createReq(TaskApi.class)
                        .gardenPlanList(Utils.getCrop_id(), periodId, Utils.getGardenId(), page, pageSize)
                        .enqueue(new PlanListCallback(this, page));
                break;
            case KNOWLEDGE_PROBLEM:
                RetrofitManager.getInstance().createReq(TaskApi.class)
                        .getHyProblem(Utils.getCrop_id(), periodId, page, pageSize) //病虫草害
                        .enqueue(new ProblemListCallback(this, page));
                break;
        }

    }

    @Override
    public void onClickCard(int position, Object obj) {

    }

    /**
     * Handles the plan list for one page number fixed at construction. The WeakReference lets a
     * closed activity be collected; if it has been, the response is dropped with no UI change.
     */
    private static class PlanListCallback implements retrofit2.Callback<WrapperRspEntity<PlanFABean>> {
        private WeakReference<ProblemActivity> activityRef;
        private int page;

        PlanListCallback(ProblemActivity activity, int page) {
            this.activityRef = new WeakReference<>(activity);
            this.page = page;
        }

        @Override
        public void onResponse(Call<WrapperRspEntity<PlanFABean>> call, Response<WrapperRspEntity<PlanFABean>> response) {
            ProblemActivity activity = activityRef.get();
            if (activity != null) {
                // Page 1 covers both the first load and every pull-to-refresh.
                if (page == 1) {
                    showFirstPage(activity, response);
                } else {
                    appendPage(activity, response);
                }
                // Runs after either branch, so the spinner is also cleared after load-more
                // responses.
                activity.refreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onFailure(Call<WrapperRspEntity<PlanFABean>> call, Throwable t) {
            ProblemActivity activity = activityRef.get();
            if (activity != null) {
                // Only a failure before any list is shown reaches hintview; a failed refresh over
                // an existing list keeps the old rows and shows no error.
                if (activity.adapter == null) {
                    activity.hintview.showErrorMessage(t);
                }
                // A failed later page is not counted, so the next load-more asks for it again.
                if (page != 1) {
                    activity.page = page - 1;
                    activity.adapter.loadMoreFailed();
                }
                activity.refreshLayout.setRefreshing(false);
            }
        }

        /**
         * Builds a new adapter with the plan item factory and the load-more item and installs it
         * with a new LinearLayoutManager, so all earlier appended pages are dropped. Example: 10
         * rows gives loadMoreFinished(false) and load-more stays live; 4 rows gives
         * loadMoreFinished(true).
         */
        private void showFirstPage(ProblemActivity activity, Response<WrapperRspEntity<PlanFABean>> response) {
            List<PlanFABean.ListBean> beanList = response.body().getData().getList();

            if (beanList != null && beanList.size() != 0) {
                activity.hintview.hide();
                AssemblyRecyclerAdapter newAdapter = new AssemblyRecyclerAdapter(beanList);
                newAdapter.addItemFactory(new KnowledgePlanFAFactory());
                newAdapter.setLoadMoreItem(new LoadMoreItemFactory(activity));

                activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity.getBaseContext()));
                activity.recyclerView.setAdapter(newAdapter);
                activity.adapter = newAdapter;
                activity.adapter.loadMoreFinished(beanList.size() < activity.pageSize);
            } else {
                // On a null or empty list the hint is shown while the RecyclerView and the adapter
                // field keep what they held before.
                activity.hintview.setMessage("此物侯期待推送方案");
                activity.hintview.show();
            }
        }

        /**
         * Adds the rows to the adapter built by showFirstPage, using the same short-page rule.
         */
        private void appendPage(ProblemActivity activity, Response<WrapperRspEntity<PlanFABean>> response) {
            List<PlanFABean.ListBean> beanList = response.body().getData().getList();

            if (beanList != null && beanList.size() != 0) {
                activity.adapter.addAll(beanList);
                activity.adapter.loadMoreFinished(beanList.size() < activity.pageSize);
            } else {
                // An empty later page takes a different path from a short one: setDisableLoadMore(true)
                // here, not loadMoreFinished(true).
                activity.adapter.setDisableLoadMore(true);
            }
        }

    }


    /**
     * Same flow as PlanListCallback for the problem list, with KnowledgeProblemFactory rows and
     * its own empty-state message.
     */
    private static class ProblemListCallback implements retrofit2.Callback<WrapperRspEntity<ProblemBean>> {
        private WeakReference<ProblemActivity> activityRef;
        private int page;

        ProblemListCallback(ProblemActivity activity, int page) {
            this.activityRef = new WeakReference<>(activity);
            this.page = page;
        }

        @Override
        public void onResponse(Call<WrapperRspEntity<ProblemBean>> call, Response<WrapperRspEntity<ProblemBean>> response) {
            ProblemActivity activity = activityRef.get();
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
        public void onFailure(Call<WrapperRspEntity<ProblemBean>> call, Throwable t) {
            ProblemActivity activity = activityRef.get();
            if (activity != null) {
                if (activity.adapter == null) {
                    activity.hintview.showErrorMessage(t);
                }
                // A failed later page is not counted, so the next load-more asks for it again.
                if (page != 1) {
                    activity.page = page - 1;
                    activity.adapter.loadMoreFailed();
                }
                activity.refreshLayout.setRefreshing(false);
            }
        }

        /**
         * Page 1 replaces the adapter here too; the message differs from the plan one.
         */
        private void showFirstPage(ProblemActivity activity, Response<WrapperRspEntity<ProblemBean>> response) {
            List<ProblemBean.ListBean> beanList = response.body().getData().getList();

            if (beanList != null && beanList.size() != 0) {
                activity.hintview.hide();
                AssemblyRecyclerAdapter newAdapter = new AssemblyRecyclerAdapter(beanList);
                newAdapter.addItemFactory(new KnowledgeProblemFactory());
                newAdapter.setLoadMoreItem(new LoadMoreItemFactory(activity));

                activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity.getBaseContext()));
                activity.recyclerView.setAdapter(newAdapter);
                activity.adapter = newAdapter;
                activity.adapter.loadMoreFinished(beanList.size() < activity.pageSize);
            } else {
                activity.hintview.setMessage("此物侯期待推送");
                activity.hintview.show();
            }
        }

        private void appendPage(ProblemActivity activity, Response<WrapperRspEntity<ProblemBean>> response) {
            List<ProblemBean.ListBean> beanList = response.body().getData().getList();

            if (beanList != null && beanList.size() != 0) {
                activity.adapter.addAll(beanList);
                activity.adapter.loadMoreFinished(beanList.size() < activity.pageSize);
            } else {
                // An empty later page disables load-more until onRefresh turns it back on.
                activity.adapter.setDisableLoadMore(true);
            }
        }

    }

    /**
     * Same flow again for variety records with KnowledgeVarietyRecordFactory; its empty-state
     * message is the same string ProblemListCallback uses.
     */
    private static class VarietyListCallback implements retrofit2.Callback<WrapperRspEntity<VarietyRepositoryBean>> {
        private WeakReference<ProblemActivity> activityRef;
        private int page;

        VarietyListCallback(ProblemActivity activity, int page) {
            this.activityRef = new WeakReference<>(activity);
            this.page = page;
        }

        @Override
        public void onResponse(Call<WrapperRspEntity<VarietyRepositoryBean>> call, Response<WrapperRspEntity<VarietyRepositoryBean>> response) {
            ProblemActivity activity = activityRef.get();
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
        public void onFailure(Call<WrapperRspEntity<VarietyRepositoryBean>> call, Throwable t) {
            ProblemActivity activity = activityRef.get();
            if (activity != null) {
                if (activity.adapter == null) {
                    activity.hintview.showErrorMessage(t);
                }
                // A failed later page is not counted, so the next load-more asks for it again.
                if (page != 1) {
                    activity.page = page - 1;
                    activity.adapter.loadMoreFailed();
                }
                activity.refreshLayout.setRefreshing(false);
            }
        }

        private void showFirstPage(ProblemActivity activity, Response<WrapperRspEntity<VarietyRepositoryBean>> response) {
            List<VarietyRepositoryBean.ListBean> beanList = response.body().getData().getList();

            if (beanList != null && beanList.size() != 0) {
                activity.hintview.hide();

                AssemblyRecyclerAdapter newAdapter = new AssemblyRecyclerAdapter(beanList);
                newAdapter.addItemFactory(new KnowledgeVarietyRecordFactory());
                newAdapter.setLoadMoreItem(new LoadMoreItemFactory(activity));

                activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity.getBaseContext()));
                activity.recyclerView.setAdapter(newAdapter);
                activity.adapter = newAdapter;
                // With pageSize 10, a first page of 10 rows keeps load-more on, so the next scroll
                // to the end asks for page 2.
                activity.adapter.loadMoreFinished(beanList.size() < activity.pageSize);
            } else {
                activity.hintview.setMessage("此物侯期待推送");
                activity.hintview.show();
            }
        }

        private void appendPage(ProblemActivity activity, Response<WrapperRspEntity<VarietyRepositoryBean>> response) {
            List<VarietyRepositoryBean.ListBean> beanList = response.body().getData().getList();

            if (beanList != null && beanList.size() != 0) {
                activity.adapter.addAll(beanList);
                activity.adapter.loadMoreFinished(beanList.size() < activity.pageSize);
            } else {
                // As in the other callbacks, only onRefresh re-enables load-more after this.
                activity.adapter.setDisableLoadMore(true);
            }
        }

    }
}
