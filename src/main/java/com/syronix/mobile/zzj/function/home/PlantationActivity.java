/*
 * Shows monitoring history for one piece of equipment on a chosen day. The whole day comes back in
 * a single request, and paging is done locally. loadHistory resets the local state and queues a
 * request with the date text, crop id, user id and equipment number. The weakly held callback
 * turns the reply's JSON object into a list of its values, stores it in history, and calls
 * setupAdapter, which hands every entry to a new adapter. onLoadMore can then page further entries
 * out of history, counting them with loadedCount. A pull-to-refresh, the first doBusiness call and
 * a date picked in the dialog all lead to loadHistory.
 */
package com.syronix.mobile.zzj.function.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.adapter.LoadMoreItemFactory;
import com.syronix.mobile.zzj.adapter.PlantactionItemFactory;
import com.syronix.mobile.zzj.base.BaseNoSActivity;
import com.syronix.mobile.zzj.bean.main.EquipmentBean;
import com.syronix.mobile.zzj.bean.main.MonitorDataBean;
import com.syronix.mobile.zzj.utils.BarUtils;
import com.syronix.mobile.zzj.utils.TimeUtil;
import com.syronix.mobile.zzj.utils.Utils;
import com.syronix.mobile.zzj.utils.ViewUtil;
import com.syronix.mobile.zzj.utils.dialog.DialogUtil;
import com.syronix.mobile.zzj.utils.http.RetrofitManager;
import com.syronix.mobile.zzj.utils.http.api.TaskApi;
import com.syronix.mobile.zzj.widget.HintView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;
import me.xiaopan.assemblyadapter.OnRecyclerLoadMoreListener;

import org.json.JSONException;
import org.json.JSONObject;

public class PlantationActivity extends BaseNoSActivity implements SwipeRefreshLayout.OnRefreshListener , OnRecyclerLoadMoreListener {

    @BindView(R.id.rv_plantation)
    RecyclerView rv_context;
    @BindView(R.id.tv_plantation_title)
    TextView tv_plantation_title;
    @BindView(R.id.hintview)
    HintView hintview;
    @BindView(R.id.tv_plantation_date)
    TextView tv_plantation_date;
    @BindView(R.id.tv_plantation_todate_formdate)
    TextView tv_plantation_todate_formdate;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;


    /**
     * Shown as the screen heading; filled in initData from the "title" extra.
     */
    private String title;
    /**
     * Source of equipNo. It may be null if the extra is missing.
     */
    EquipmentBean.ListBean.ParamterBean parameter;
    AssemblyRecyclerAdapter adapter;

    /**
     * The number of history entries already handed to the adapter. loadHistory resets it to 0,
     * setupAdapter raises it to the full size, and onLoadMore pages onward from it.
     */
    int loadedCount = 0;
    /**
     * The local page size for onLoadMore. It is never sent to the server.
     */
    public int rows = 3;

    /**
     * Raw values taken from the reply's JSON object, one per non-empty key. showHistory replaces
     * the whole list on each successful reply.
     */
    private ArrayList<Object> history = new ArrayList<>();
    private String equipNo;

    /**
     * parameter goes into the intent under "parm", so its type must be storable as an intent
     * extra.
     */
    public static void start(Context context, String title, EquipmentBean.ListBean.ParamterBean parameter) {
        Intent intent = new Intent(context, PlantationActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("parm", parameter);
        context.startActivity(intent);
    }

    /**
     * Takes at most rows entries, starting at loadedCount. For example, with 8 entries,
     * loadedCount 3 and rows 3, 5 remain and are capped to 3; indices 3 to 5 are added and
     * loadedCount becomes 6. When nothing remains, the footer is marked finished. After
     * setupAdapter, loadedCount already equals history's size, so the first call takes that path.
     */
    @Override
    public void onLoadMore(AssemblyRecyclerAdapter assemblyAdapter) {
        // append the next page of at most 3 not yet shown history entries
        int historySize =  history.size() - loadedCount;
        if (historySize > rows) {
            historySize = rows;
        } else if (historySize > 0) {
        } else {
           adapter.loadMoreFinished(true);
            return;
        }
        int start = loadedCount;
        List<Object> loadList = new ArrayList<>();
        for (int i = start; i <= start + historySize - 1; i++) {
            loadedCount++;
            loadList.add(history.get(i));
        }
        if (!loadList.isEmpty()) {
            adapter.addAll(loadList);
            adapter.setDisableLoadMore(true);
        } else {
            adapter.loadMoreFinished(false);
        }

    }

    @Override

    public void initData(Bundle savedInstanceState) {
        // Reads the same "title" and "parm" keys that start() writes. If parameter is absent,
        // equipNo stays null and is passed in the request as it is.
        title = savedInstanceState.getString("title");
        parameter = (EquipmentBean.ListBean.ParamterBean) savedInstanceState.get("parm");
        if (parameter!=null){
            equipNo=parameter.getEquipNo();
        }

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_plantation;
    }

    @Override
    public void initView(Bundle savedInstanceState, View viewContext) {
        mToolbar.setBackgroundColor(getResources().getColor(R.color.colorMain));
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorMain),0);
        getToolBar().setHomeAsUpIndicator(R.mipmap.zjsy_fanhui);
        // The toolbar and status bar take the main colour and the divider line is hidden, so the
        // header blends with the screen.
        line.setVisibility(View.GONE);

        tv_plantation_title.setText(title);
        tv_plantation_date.setOnClickListener(this);
        // This text view holds the queried date. loadHistory reads it back, and the date dialog is
        // given it to update.
        tv_plantation_todate_formdate.setText(TimeUtil.getCuountTimedom());
        setTitleName("");
        // Registers this screen as the refresh listener, so a pull gesture calls onRefresh.
        ViewUtil.setRefresh(refreshLayout, this);

    }

    @Override
    public void doBusiness() {
        // An existing adapter only gets load-more switched back on. With no adapter, the first
        // load is posted to the refresh layout's queue, so that onRefresh runs after the current
        // pass and can show the spinner.
        if (adapter != null){
            adapter.setDisableLoadMore(false);
        }else {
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
        switch (view.getId()) {
            case R.id.tv_plantation_date:
                // The dialog receives the date text view. On confirm, the history is reloaded for
                // whatever date that view then shows.
                DialogUtil.ChooseDate(mActivity, tv_plantation_todate_formdate, new DialogUtil.DateConfirmListen() {
                    @Override
                    public void confirm() {
                        loadHistory(1);
                    }
                }, DialogUtil.TIME_TYPE_D);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Re-enables load-more on the old adapter, undoing an earlier disable before the list is
        // reloaded.
        if (adapter!= null){
            adapter.setDisableLoadMore(false);
        }

        // Sets the spinner only when it is not already showing, so a refresh started by the swipe
        // gesture is not set a second time.
        if (!refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(true);
        }
        loadHistory(1);
    }


    /**
     * Clears history and loadedCount before the request, so the counts always describe the coming
     * reply. The request date is the text of the date view with every "." removed.
     */
    private void loadHistory(int page) {
        loadedCount = 0;
        if (history != null)
            history.clear();
        String time = tv_plantation_todate_formdate.getText().toString().replace(".", "");
        showProgress();
        RetrofitManager.getInstance().createReq(TaskApi.class).getHistoryRow(time, Utils.getCrop_id(),
                Utils.getUserId(),equipNo).enqueue(new PlantationDataCallback(this));
    }

    /**
     * Holds the screen through a WeakReference, so a slow reply does not keep a closed screen
     * alive. A reply that arrives after collection is ignored.
     */
    private static class PlantationDataCallback implements Callback<MonitorDataBean> {
        private WeakReference<PlantationActivity> activityRef;

        PlantationDataCallback(PlantationActivity activity) {
            activityRef = new WeakReference<PlantationActivity>(activity);
        }

        @Override
        public void onResponse(Call<MonitorDataBean> call, Response<MonitorDataBean> response) {
            PlantationActivity activity = activityRef.get();
            if (activity != null) {
                showHistory(activity, response);
                activity.refreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onFailure(Call<MonitorDataBean> call, Throwable t) {
            PlantationActivity activity = activityRef.get();
            if (activity != null) {
                // The error message is shown only when no list has been built. If a list exists,
                // the old rows stay and only the progress and spinner are dismissed.
                if (activity.adapter == null) {
                    activity.hintview.showErrorMessage(t);
                }
                activity.dissProgress();
                activity.refreshLayout.setRefreshing(false);
            }
        }

        /**
         * The reply carries the history as a JSON object in a string. An empty string shows the
         * no-records hint and clears any rows on screen. Otherwise each value under a non-empty
         * key becomes one history entry. For example, an object with keys "a", "" and "b" gives
         * two entries. If parsing fails, the stack trace is printed and history keeps its cleared
         * state.
         */
        private void showHistory(PlantationActivity activity, Response<MonitorDataBean> response) {
            String data = response.body().getList();
            if (TextUtils.isEmpty(data)) {
                activity.dissProgress();
                activity.hintview.setMessage("暂无记录");
                activity.hintview.show();
                if (activity.adapter != null) {
                    activity.adapter.clear();
                }

            } else {
                activity.hintview.hide();
                try {
                    JSONObject json = new JSONObject(data);
                    Iterator it = json.keys();
                    ArrayList<Object> values = new ArrayList<>();
                    while (it.hasNext()) {
                        String key = it.next().toString();
                        if (TextUtils.isEmpty(key)){
                            continue;
                        }
                        values.add(json.get(key));
                    }
                    activity.history = values;
                    activity.setupAdapter();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Moves every history entry into a new list and a new adapter, counting each one in
     * loadedCount. A new layout manager is set each time, and a 6000 ms timeout is set on the
     * progress indicator before it is shown. The adapter gets the plantation item factory and a
     * load-more footer that calls back into onLoadMore.
     */
    private void setupAdapter() {
        int size = history.size();
        mProgress.setTimeout(6000L);
        showProgress();
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            loadedCount++;
            list.add(history.get(i));
        }
        adapter = new AssemblyRecyclerAdapter(list);
        adapter.addItemFactory(new PlantactionItemFactory());
        adapter.setLoadMoreItem(new LoadMoreItemFactory(this));
        rv_context.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        rv_context.setAdapter(adapter);
        dissProgress();
    }


}
