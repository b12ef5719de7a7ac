/*
 * Shows one task's details: header text, an optional video and voice note, a weather line chart,
 * and two lists, records and effects, both fetched with the same task API call using record type
 * "1" or "2". onRefresh requests the first record page, and RecordLoadCallback fills the header
 * from the returned task and builds the record list. Effects load only once the records run out,
 * through a short page or an empty later page. currentTask, recordAdapter and effortAdapter are
 * shared state that the click, delete, like and comment handlers read, and a null adapter means
 * that list is absent. Weather is fetched separately and drawn by updateChart.
 */
package com.syronix.mobile.zzj.function.tesk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syronix.mobile.zzj.Event.EventBean;
import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.adapter.CardClickListener;
import com.syronix.mobile.zzj.adapter.HeadRecyclerItem;
import com.syronix.mobile.zzj.adapter.TaskDetailFactory;
import com.syronix.mobile.zzj.base.BaseNoSActivity;
import com.syronix.mobile.zzj.bean.WrapperRspEntity;
import com.syronix.mobile.zzj.bean.task.ExperTeskBean;
import com.syronix.mobile.zzj.bean.task.TaskDetailBean;
import com.syronix.mobile.zzj.function.video.VideoOnlyPlayActivity;
import com.syronix.mobile.zzj.utils.FileUtil;
import com.syronix.mobile.zzj.utils.ImageLoader;
import com.syronix.mobile.zzj.utils.MD5Utils;
import com.syronix.mobile.zzj.utils.SpanUtils;
import com.syronix.mobile.zzj.utils.ToastUtil;
import com.syronix.mobile.zzj.utils.Utils;
import com.syronix.mobile.zzj.utils.ViewUtil;
import com.syronix.mobile.zzj.utils.audio.AudioPlayManager;
import com.syronix.mobile.zzj.utils.audio.AudioUtil;
import com.syronix.mobile.zzj.utils.audio.IAudioPlayListener;
import com.syronix.mobile.zzj.utils.dialog.MessageDialog;
import com.syronix.mobile.zzj.utils.http.RetrofitManager;
import com.syronix.mobile.zzj.utils.http.api.TaskApi;
import com.syronix.mobile.zzj.widget.HintView;
import com.syronix.mobile.zzj.widget.line.LineView;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.luck.picture.lib.rxbus2.RxBus;

import retrofit2.Response;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;
import me.xiaopan.assemblyadapter.OnRecyclerLoadMoreListener;

/**
 * Acts as the refresh listener, the load-more listener and the item callback target that
 * TaskDetailFactory is given for both lists, so delete, pointRecord and addComment arrive here for
 * records and effects alike.
 */
public class TeskDetailActivity extends BaseNoSActivity implements SwipeRefreshLayout.OnRefreshListener,
        TaskDetailFactory.TaskDetailListener, CardClickListener, OnRecyclerLoadMoreListener {
    @BindView(R.id.iv_video)
    ImageView iv_video;
    @BindView(R.id.weather)
    LineView weather;
    @BindView(R.id.line_chart)
    LineChart mChart;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_speak)
    ImageView iv_speak;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_essentials)
    TextView tv_essentials;
    @BindView(R.id.tv_speak)
    TextView tv_speak;
    @BindView(R.id.rv_effor)
    RecyclerView rv_effor;
    @BindView(R.id.rv_context)
    RecyclerView rv_context;
    @BindView(R.id.fab_menu)
    FloatingActionsMenu fab_menu;
    @BindView(R.id.fab_record)
    FloatingActionButton fab_record;
    @BindView(R.id.fab_effect)
    FloatingActionButton fab_effect;
    @BindView(R.id.hintview)
    HintView hintView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.ll_video)
    View ll_video;
    @BindView(R.id.rl_top)
    View rl_top;
    @BindView(R.id.ll_speak)
    View ll_speak;
    @BindView(R.id.nsv_top)
    NestedScrollView nsv_top;
    @BindView(R.id.tv_finish_time)
    TextView tv_finish_time;
    @BindView(R.id.tv_auto)
    TextView tv_auto;
    /**
     * Replaced by every first-page response, possibly with null; the voice, video, record, effect
     * and comment handlers read it.
     */
    TaskDetailBean.TaskBean currentTask;
    /**
     * The last record page requested; loadRecords sets it before the response arrives, and a
     * failed later page steps it back by one.
     */
    private int pageIndex = 1;
    /**
     * A page with fewer items than this counts as the last one. For example, 100 items leave
     * paging open, while 37 end it and start the effects load.
     */
    private int pageSize = 100;
    /**
     * Null until a non-empty effects response arrives, and set back to null when its last item is
     * deleted.
     */
    private AssemblyRecyclerAdapter effortAdapter;
    /**
     * Null until a first page with items arrives, and set back to null when its last item is
     * deleted; doBusiness and the failure handler treat null as no record list shown.
     */
    private AssemblyRecyclerAdapter recordAdapter;
    private String taskId;
    private String gardenId;
    /**
     * Set when another screen is opened that can change the lists, then consumed by onRestart.
     */
    private boolean needRefresh = false;
    private int scrollOffset = 0;//当前滚动距离值
    private boolean headerVisible = true;//当前展示状态面板（展开/收起）
    /**
     * Returns false so the touch still reaches the list or scroll view and scrolling works; the
     * only side effect is collapsing an open action menu.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            hideFabMenu();
            return false;
        }
    };

    /**
     * The garden id is read from Utils when the launch happens, whereas startNew lets the caller
     * supply it.
     */
    public static void start(Context context, String taskId) {
        Intent i = new Intent(context, TeskDetailActivity.class);
        i.putExtra("taskId", taskId);
        i.putExtra("gardenId", Utils.getGardenId());
        context.startActivity(i);
    }

    public static void startNew(Context context, String taskId, String gardenId) {
        Intent i = new Intent(context, TeskDetailActivity.class);
        i.putExtra("taskId", taskId);
        i.putExtra("gardenId", gardenId);
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context that
        // is not an Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    @Override
    public void initData(Bundle bundle) {
        // The check avoids a second registration if initData runs again, and onDestroy removes the
        // registration.
        if (!RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().register(this);
        }
        // Both extras are expected from start or startNew, and taskId is sent with every record,
        // delete and comment request.
        taskId = bundle.getString("taskId");
        gardenId = bundle.getString("gardenId");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_tesk_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        ViewUtil.setViewGone(fab_menu);
        ViewUtil.setRefresh(refreshLayout, this);
        rv_context.setNestedScrollingEnabled(false);
        rv_effor.setNestedScrollingEnabled(false);
        setTitleName("任务详情");
        // The effects button stays hidden until a first page with records arrives, because
        // handleFirstPage shows it only then.
        fab_effect.setVisibility(View.GONE);
        // These views pass their clicks to this activity, and onWidgetClick switches on these same
        // ids.
        fab_record.setOnClickListener(this);
        fab_effect.setOnClickListener(this);
        iv_video.setOnClickListener(this);
        ll_speak.setOnClickListener(this);
        rv_context.setOnTouchListener(touchListener);
        nsv_top.setOnTouchListener(touchListener);
        fab_record.setBackgroundResource(R.mipmap.jl);
        fab_effect.setBackgroundResource(R.mipmap.xg);
        //滚动时根据累计偏移收起或展开图表
        nsv_top.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //根据累计的滚动值判断是否切换
                if (scrollOffset > 20 && headerVisible) {
                    //大于当前偏移值时，隐藏面板
                    scrollOffset = 0;
                    // The threshold is checked before the current delta is added, so the toggle
                    // happens on the event after the total passes 20. For example, downward steps
                    // of 8, 8 and 8 reach 24, and the fourth event hides the chart and resets the
                    // total to 0.
                    headerVisible = false;
                    hideChart();
                } else if (scrollOffset < -20 && !headerVisible) {
                    //小于当前偏移值时，展开面板
                    scrollOffset = 0;
                    headerVisible = true;
                    showChart();
                }
                //不断地标记偏移的距离
                if ((headerVisible && scrollY - oldScrollY > 0) || (!headerVisible && scrollY - oldScrollY < 0)) {
                    scrollOffset += (scrollY - oldScrollY);
                }
                Log.e("task", headerVisible + "--" + scrollOffset);
            }
        });
    }

    private void hideChart() {
        // Slides the chart down by its own height, and showChart moves it back to zero; both use
        // the same accelerate factor of 3.
        mChart.animate().translationY(mChart.getHeight()).setInterpolator(new AccelerateInterpolator(3));
    }

    private void showChart() {
        mChart.animate().translationY(0).setInterpolator(new AccelerateInterpolator(3));
    }

    /**
     * weatherInfo holds parallel rows: index 0 is dates, 1 is daily lows and 2 is daily highs. The
     * entry at position i in each row becomes x = i, so label i lines up with both points.
     */
    private void updateChart(List<List<String>> weatherInfo) {
        // Only the date row is checked, and an empty date row hides the chart entirely.
        if (weatherInfo == null || weatherInfo.get(0) == null || weatherInfo.get(0).size() <= 0) {
            mChart.setVisibility(View.GONE);
            return;
        }
        //展示数据
        mChart.setVisibility(View.VISIBLE);
        //不显示描述
        mChart.getDescription().setText("");
        mChart.setNoDataText("没有查询到数据");
        mChart.invalidate();
        XAxis xAxis = mChart.getXAxis();
        xAxis.setDrawGridLines(false);//不绘制网格
        xAxis.setDrawAxisLine(true);//绘制x轴线条
        xAxis.setDrawLabels(true);//绘制x轴显示资料线条
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴显示在下方
        //x轴刻度值最小为1
        xAxis.setGranularity(1.0F);
        //x轴标签取日期中的"月-日"部分
        List<String> listx = new ArrayList<>();
        // Each date is split on "-" and keeps its second and third parts, so a year-month-day
        // value becomes month-day. A date with fewer than three parts throws, and loadWeather's
        // catch swallows it.
        for (int i = 0; i < weatherInfo.get(0).size(); i++) {
            String t = weatherInfo.get(0).get(i);
            //按日期
            listx.add(t.split("-")[1] + "-" + t.split("-")[2]);
        }
        xAxis.setValueFormatter(new IndexAxisValueFormatter(listx));
        //y轴设置
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setEnabled(false);
        leftAxis.setDrawGridLines(false);
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawGridLines(false);
        ArrayList<Entry> lowData = new ArrayList<>();
        for (int i = 0; i < weatherInfo.get(1).size(); i++) {
            // Float.parseFloat throws on a non-numeric value, which also ends up in loadWeather's
            // catch and leaves the chart as it was.
            float t = Float.parseFloat(weatherInfo.get(1).get(i));
            lowData.add(new Entry(i, t));
        }
        ArrayList<Entry> highData = new ArrayList<>();
        for (int i = 0; i < weatherInfo.get(2).size(); i++) {
            float t = Float.parseFloat(weatherInfo.get(2).get(i));
            highData.add(new Entry(i, t));
        }
        //显示数据
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            //如果已经有数据,先获取原始对象
            LineDataSet lowSet = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            LineDataSet highSet = (LineDataSet) mChart.getData().getDataSetByIndex(1);
            lowSet.setValues(lowData);
            highSet.setValues(highData);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            //显示数据
            LineDataSet lineLow = new LineDataSet(lowData, "日最低温");
            lineLow.setAxisDependency(YAxis.AxisDependency.LEFT);
            lineLow.setColor(ColorTemplate.getHoloBlue());
            lineLow.setCircleColor(ColorTemplate.getHoloBlue());
            lineLow.setLineWidth(2.0f);//线条宽度
            lineLow.setCircleRadius(3.0f);
            lineLow.setFillAlpha(65);
            lineLow.setFillColor(ColorTemplate.getHoloBlue());
            lineLow.setHighLightColor(Color.rgb(244, 117, 117));
            lineLow.setDrawFilled(false);//隐藏区域的颜色
            lineLow.setValueTextColor(ColorTemplate.getHoloBlue());
            lineLow.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // The pattern always gives one decimal place: 12.34 becomes "12.3℃", 5 becomes
                    // "5.0℃", and 0.5 becomes ".5℃" because the pattern has no integer digit.
                    DecimalFormat decimalFormat = new DecimalFormat(".0℃");//构造方法的字符格式这里如果小数不足1位,会以0补足
                    return decimalFormat.format(value);
                }
            });//改变y轴折线的值
            LineDataSet lineHigh = new LineDataSet(highData, "日最高温");
            lineHigh.setAxisDependency(YAxis.AxisDependency.LEFT);
            lineHigh.setColor(Color.RED);
            lineHigh.setCircleColor(Color.RED);
            lineHigh.setLineWidth(2.0f);//线条宽度
            lineHigh.setCircleRadius(3.0f);
            lineHigh.setFillAlpha(65);
            lineHigh.setFillColor(Color.RED);
            lineHigh.setFillColor(ColorTemplate.getHoloBlue());
            lineHigh.setHighLightColor(Color.rgb(244, 117, 117));
            lineHigh.setDrawFilled(false);//隐藏区域的颜色
            lineHigh.setValueTextColor(Color.RED);
            lineHigh.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    DecimalFormat decimalFormat = new DecimalFormat(".0℃");//构造方法的字符格式这里如果小数不足1位,会以0补足
                    return decimalFormat.format(value);
                }
            });//改变y轴折线的值
            LineData lineData = new LineData(lineLow, lineHigh);
            lineData.setValueTextSize(9.0F);
            mChart.setData(lineData);
        }
        // At most six dates are visible at once, and the view is moved so the last six show. With
        // 10 dates it starts at x = 4; with 4 dates the value passed is -2.
        mChart.setVisibleXRangeMaximum(6);//设置x轴最大可见范围
        int maxMove = weatherInfo.get(0).size() - 6;//可移动的时间节点范围
        mChart.moveViewToX(maxMove);
        //刷新数据
        mChart.invalidate();
    }

    private void hideFabMenu() {
        if (fab_menu.isExpanded())
            fab_menu.collapse();
    }

    @Override
    public void doBusiness() {
        if (recordAdapter != null) {
            recordAdapter.setDisableLoadMore(false);
        } else {
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    onRefresh();
                }
            });
        }
        loadWeather();
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.ll_speak:
                // Playback uses a cached file named from the MD5 of the full voice URL plus
                // ".amr". It plays only if that file exists and is not empty; otherwise a toast is
                // shown. The duration label is refreshed from the file before each play.
                File record = FileUtil.getDiskCacheDirFile(mActivity, MD5Utils.encodeMD5("http://media.example/files/voice/" + currentTask.getVoice()) + ".amr");
                if (record.exists() && record.length() > 0) {
                    tv_speak.setText(AudioUtil.getAudiotime(record.getAbsolutePath()));
                    AudioPlayManager.getInstance().startPlay(mActivity, "http://media.example/files/voice/" + currentTask.getVoice(), new IAudioPlayListener() {
                        @Override
                        public void onStart(Uri uri) {
                            // onStart swaps in the animation drawable, and onStop and onComplete
                            // cast whatever drawable is current to AnimationDrawable, so they rely
                            // on onStart having set it first.
                            iv_speak.setImageResource(R.drawable.audio_play_list);
                            AnimationDrawable frameAnim = (AnimationDrawable) iv_speak.getDrawable();
                            frameAnim.start();
                        }

                        @Override
                        public void onStop(Uri uri) {
                            AnimationDrawable frameAnim = (AnimationDrawable) iv_speak.getDrawable();
                            frameAnim.stop();
                            iv_speak.setImageResource(R.drawable.yuyin_3);
                        }

                        @Override
                        public void onComplete(Uri uri) {
                            AnimationDrawable frameAnim = (AnimationDrawable) iv_speak.getDrawable();
                            frameAnim.stop();
                            iv_speak.setImageResource(R.drawable.yuyin_3);
                        }
                    });
                } else {
                    ToastUtil.show("文件无法播放");
                }
                break;
            case R.id.iv_video:
                // ll_video is visible only when the loaded task has a video name, which is
                // appended to the video base URL.
                VideoOnlyPlayActivity.start(mActivity, "http://media.example/files/video/" + currentTask.getVideo());
                break;
            // The last argument picks the record type for the new entry: "2" for an effect and "1"
            // for a record, matching the type codes used by getTaskRecord. needRefresh makes
            // onRestart reload the lists afterwards.
            case R.id.fab_effect:
                if (currentTask != null) {
                    needRefresh = true;
                    AddDetailRecordActivity.start(this, taskId, currentTask.getTypeCode(), currentTask.getContent(), gardenId, "2");
                    fab_menu.toggle();
                } else {
                    ToastUtil.show("请刷新，再添加效果");
                }
                break;
            case R.id.fab_record:
                if (currentTask != null) {
                    needRefresh = true;
                    AddDetailRecordActivity.start(this, taskId, currentTask.getTypeCode(), currentTask.getContent(), gardenId, "1");
                    fab_menu.toggle();
                } else {
                    ToastUtil.show("请刷新，再添加记录");
                }
                break;
        }
    }

    @Override
    public void onRefresh() {

        if (recordAdapter != null) {
            recordAdapter.setDisableLoadMore(false);
        }
        if (!refreshLayout.isRefreshing())
            refreshLayout.setRefreshing(true);
        loadRecords(1);
    }

    @Override
    public void onLoadMore(AssemblyRecyclerAdapter adapter) {
        // Requests the page after the last one requested; a failure rolls pageIndex back so the
        // same page is requested next time.
        loadRecords(pageIndex + 1);
    }

    private void loadRecords(final int page) {
        // Set before the request so onLoadMore can count from it; the page number is also stored
        // in the callback, which decides whether the response replaces or extends the list.
        this.pageIndex = page;
        RetrofitManager.getInstance().createReq(TaskApi.class).getTaskRecord(taskId, Utils.getAccout(),
                "1", page, pageSize).enqueue(new RecordLoadCallback(this, page));
    }

    @Override
    public void onClickCard(int position, Object o) {

    }

    @Override
    public void delete(TaskDetailBean.ListBean item) {
        String s = "确认删除该条记录";
        if ("1".equals(item.getRecord_type())) {
            // A record cannot be deleted while recordAdapter.getDataCount() is 1 and the effect list reports
            // more than zero. addComment passes false under the same condition.
            if (recordAdapter != null && effortAdapter != null && recordAdapter.getDataCount() == 1 && effortAdapter.getDataCount() > 0) {
                ToastUtil.show("该条记录无法删除");
                return;
            }
        } else {
            s = "确认删除该条效果";
        }
        new MessageDialog(mActivity).setContent(s).setListion(new MessageDialog.MessageListion() {
            @Override
            public void onclickReturn() {

            }

            @Override
            public void onclickPay() {

            }

            @Override
            public void onclickShop() {
                RetrofitManager.getInstance().createReq(TaskApi.class).deleteRecord(item.getId()).enqueue(new retrofit2.Callback<WrapperRspEntity<ExperTeskBean>>() {
                    @Override
                    public void onResponse(retrofit2.Call<WrapperRspEntity<ExperTeskBean>> call, Response<WrapperRspEntity<ExperTeskBean>> response) {
                        // The deleted item is removed from whichever adapter holds it. When that
                        // adapter's getDataCount() falls to 0 and it has a header, the header at index 0
                        // is passed to removeHeaderItem and the field is set to null. Later code reads a null
                        // field as that list being absent.
                        if (recordAdapter != null && recordAdapter.getDataList().contains(item)) {
                            recordAdapter.remove(item);
                            if (recordAdapter.getDataCount() == 0 && recordAdapter.getHeaderItemList() != null && recordAdapter.getHeaderItemList().size() > 0) {
                                recordAdapter.removeHeaderItem(recordAdapter.getHeaderItemList().get(0));
                                recordAdapter = null;
                            }
                        }
                        if (effortAdapter != null && effortAdapter.getDataList().contains(item)) {
                            effortAdapter.remove(item);
                            if (effortAdapter.getDataCount() == 0 && effortAdapter.getHeaderItemList() != null && effortAdapter.getHeaderItemList().size() > 0) {
                                effortAdapter.removeHeaderItem(effortAdapter.getHeaderItemList().get(0));
                                effortAdapter = null;
                            }
                        }
                        // Posted after any response, with this task id, so RxBus subscribers
                        // elsewhere can react to the deletion.
                        RxBus.getDefault().post(new EventBean(1, -1, taskId));
                        ToastUtil.show("删除成功");
                    }

                    @Override
                    public void onFailure(retrofit2.Call<WrapperRspEntity<ExperTeskBean>> call, Throwable t) {
                        ToastUtil.show(TeskDetailActivity.this, "失败");
                    }
                });
            }
        }).show();

    }

    @Override
    public void pointRecord(TaskDetailBean.ListBean item, int position) {
        // Items already marked 1 send no request. On a response the item is updated locally:
        // status becomes 1 and the count goes up by one, for example from 4 to 5. There is no
        // refetch.
        if (item.getPointStatus() != 1) {
            showProgress();
            RetrofitManager.getInstance().createReq(TaskApi.class).pointRecord(item.getId(), Utils.getAccout()).enqueue(new retrofit2.Callback<WrapperRspEntity<ExperTeskBean>>() {
                @Override
                public void onResponse(retrofit2.Call<WrapperRspEntity<ExperTeskBean>> call, Response<WrapperRspEntity<ExperTeskBean>> response) {
                    // The item is the same object held in the adapter's list, so changing its
                    // fields and notifying the position the factory passed in redraws that row.
                    if (recordAdapter != null && recordAdapter.getDataList().contains(item)) {
                        item.setPointStatus(1);
                        item.setPoint(item.getPoint() + 1);
                        recordAdapter.notifyItemChanged(position);
                    }
                    if (effortAdapter != null && effortAdapter.getDataList().contains(item)) {
                        item.setPointStatus(1);
                        item.setPoint(item.getPoint() + 1);
                        effortAdapter.notifyItemChanged(position);
                    }
                    dissProgress();
                }

                @Override
                public void onFailure(retrofit2.Call<WrapperRspEntity<ExperTeskBean>> call, Throwable t) {
                    dissProgress();
                    ToastUtil.show("失败");
                }
            });
        }
    }

    @Override
    public void addComment(TaskDetailBean.ListBean item) {
        // Without a task there is no batch to pass, so, as for records and effects, a refresh is
        // asked for first.
        if (currentTask == null) {
            ToastUtil.show("请刷新，再评论");
            return;
        }
        needRefresh = true;
        // The boolean passed on is false exactly when delete would refuse this record: it is the
        // only record left and effects exist. Effects always pass true.
        if ("1".equals(item.getRecord_type())) {
            if (recordAdapter != null && effortAdapter != null && recordAdapter.getDataCount() == 1 && effortAdapter.getDataCount() > 0) {
                AddCommentActivity.start(this, item, taskId, currentTask.getBatch(), false);
            } else {
                AddCommentActivity.start(this, item, taskId, currentTask.getBatch(), true);
            }
        } else {
            AddCommentActivity.start(this, item, taskId, currentTask.getBatch(), true);
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (needRefresh) {
            onRefresh();
            needRefresh = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration made in initData.
        if (RxBus.getDefault().isRegistered(this))
            RxBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Each non-empty response builds a new effects adapter with its own "效果" header and replaces
     * the previous one. An empty response clears the existing effects adapter, and shows the empty
     * hint only when no record list exists either.
     */
    private void loadEffortRecords() {
        // Effects are always loaded from their first page, whichever page of records is shown.
        RetrofitManager.getInstance().createReq(TaskApi.class).getTaskRecord(taskId, Utils.getAccout(), "2", 1, pageSize).enqueue(new retrofit2.Callback<WrapperRspEntity<TaskDetailBean>>() {
            @Override
            public void onResponse(retrofit2.Call<WrapperRspEntity<TaskDetailBean>> call,
                                   Response<WrapperRspEntity<TaskDetailBean>> response) {
                List<TaskDetailBean.ListBean> list = response.body().getData().getList();

                if (list == null || list.size() == 0) {
                    if (recordAdapter == null) {
                        hintView.setMessage("没有查询到对应详情!");
                        hintView.show();
                    }
                    if (effortAdapter != null)
                        effortAdapter.clear();
                    return;
                }
                hintView.hide();
                AssemblyRecyclerAdapter adapter = new AssemblyRecyclerAdapter(list);
                adapter.addItemFactory(new TaskDetailFactory(TeskDetailActivity.this, TeskDetailActivity.this, TeskDetailActivity.this));
                adapter.addHeaderItem(new HeadRecyclerItem(), "效果");
                effortAdapter = adapter;
                rv_effor.setLayoutManager(new LinearLayoutManager(TeskDetailActivity.this));
                rv_effor.setAdapter(adapter);
            }

            @Override
            public void onFailure(retrofit2.Call<WrapperRspEntity<TaskDetailBean>> call, Throwable t) {
            }
        });
    }

    private void loadWeather() {
        // Uses the garden id from Utils rather than the gardenId extra. Any exception while
        // reading the body or drawing is caught and ignored, and a failed request leaves the chart
        // unchanged.
        RetrofitManager.getInstance().createReq(TaskApi.class).getWeatherInfosByGardenId(Utils.getGardenId()).enqueue(new retrofit2.Callback<WrapperRspEntity<List<List<String>>>>() {
            @Override
            public void onResponse(retrofit2.Call<WrapperRspEntity<List<List<String>>>> call,
                                   Response<WrapperRspEntity<List<List<String>>>> response) {
                try {
                    updateChart(response.body().getData());
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(retrofit2.Call<WrapperRspEntity<List<List<String>>>> call, Throwable t) {
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops any voice playback when the screen is no longer visible, which also ends the
        // speaker animation through onStop.
        AudioPlayManager.getInstance().stopPlay();
    }

    /**
     * Static and holding the activity weakly, so a pending request does not keep a closed activity
     * alive; responses that arrive after it is collected are dropped. The page number captured at
     * request time decides whether the response replaces the list or extends it.
     */
    private static class RecordLoadCallback implements retrofit2.Callback<WrapperRspEntity<TaskDetailBean>> {

        private WeakReference<TeskDetailActivity> activityRef;
        private int page;

        RecordLoadCallback(TeskDetailActivity activity, int page) {
            activityRef = new WeakReference<>(activity);
            this.page = page;
        }

        @Override
        public void onResponse(retrofit2.Call<WrapperRspEntity<TaskDetailBean>> call,
                               Response<WrapperRspEntity<TaskDetailBean>> response) {
            TeskDetailActivity activity = activityRef.get();
            if (activity != null) {
                if (page == 1)
                    handleFirstPage(activity, response);
                else
                    handleNextPage(activity, response);
                // The spinner is turned off on every response and failure, whichever page was
                // requested.
                activity.refreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onFailure(retrofit2.Call<WrapperRspEntity<TaskDetailBean>> call, Throwable t) {
            TeskDetailActivity activity = activityRef.get();
            if (activity != null) {
                if (page != 1) {
                    // Not counted, so the next load-more asks for this page again.
                    activity.pageIndex = page - 1;
                    activity.recordAdapter.loadMoreFailed();
                }
                // The error hint is shown only when no record list is on screen, so a failed
                // refresh keeps the records already displayed.
                if (activity.recordAdapter == null) {
                    activity.hintView.showErrorMessage(t);
                }
                activity.refreshLayout.setRefreshing(false);
            }
        }

        private void handleFirstPage(TeskDetailActivity activity,
                                     Response<WrapperRspEntity<TaskDetailBean>> response) {

            List<TaskDetailBean.ListBean> list = response.body().getData().getList();
            TaskDetailBean.TaskBean task = response.body().getData().getTask();
            activity.currentTask = task;
            if (task != null) {
                // Shows the user name, or the creator id when the name is empty.
                activity.tv_auto.setText(!TextUtils.isEmpty(task.getUserName()) ? task.getUserName() : task.getCreateUserId());
                activity.tv_time.setText(task.getCreateDate());
                activity.tv_finish_time.setText(task.getDatafrom() + "~" + task.getDatato());

                if (!TextUtils.isEmpty(task.getVideo())) {
                    activity.ll_video.setVisibility(View.VISIBLE);

                    // The video URL is passed to ImageLoader for the rounded thumbnail, with
                    // R.mipmap.backg as the placeholder; tapping it opens the player with the same
                    // URL.
                    ImageLoader.getRoundImage(R.mipmap.backg, "http://media.example/files/video/" + task.getVideo(), activity.iv_video, 2);


                } else {
                    activity.ll_video.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(task.getVoice())) {
                    activity.ll_speak.setVisibility(View.VISIBLE);

                    // FileUtil.downFile is given the voice URL and tv_speak; ll_speak's click
                    // plays the note only once a non-empty cached copy exists.
                    FileUtil.downFile(activity, "http://media.example/files/voice/" + activity.currentTask.getVoice(), activity.tv_speak);

                } else {
                    activity.ll_speak.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(task.getEssentials())) {
                    activity.tv_essentials.setVisibility(View.VISIBLE);
                    activity.tv_essentials.setText(
                            new SpanUtils().append("要点提醒：")
                                    .setForegroundColor(activity.getResources().getColor(R.color.color_242424))
                                    .append(task.getEssentials())
                                    .create());
                } else {
                    activity.tv_essentials.setVisibility(View.GONE);
                }
                activity.tv_type.setText(new SpanUtils().append("任务内容：")
                        .setForegroundColor(activity.getResources().getColor(R.color.color_242424))
                        .append(task.getContent())
                        .create());
            } else {
                // No task: the video and voice views of an earlier load are hidden, as their
                // clicks read currentTask.
                activity.ll_video.setVisibility(View.GONE);
                activity.ll_speak.setVisibility(View.GONE);
            }
            activity.fab_effect.setVisibility(View.GONE);
            // An empty first page still starts the effects load, and an existing record adapter is
            // emptied rather than discarded, so its header stays.
            if (list == null || list.size() == 0) {
                activity.loadEffortRecords();
                if (activity.recordAdapter != null) {
                    activity.recordAdapter.clear();
                    activity.recordAdapter.loadMoreFinished(true);
                }
                return;
            }
            activity.hintView.hide();
            activity.fab_effect.setVisibility(View.VISIBLE);
            // A new adapter with a "记录" header replaces any earlier one on each first-page load,
            // so a refresh drops pages loaded before it.
            AssemblyRecyclerAdapter adapter = new AssemblyRecyclerAdapter(list);
            adapter.addItemFactory(new TaskDetailFactory(activity, activity, activity));
            adapter.addHeaderItem(new HeadRecyclerItem(), "记录");
            activity.rv_context.setLayoutManager(new LinearLayoutManager(activity));
            activity.rv_context.setAdapter(adapter);
            activity.recordAdapter = adapter;
            boolean needMore;
            // needMore is true when the page came back short, for example 60 of 100. The records
            // are then exhausted, so the effects load and true is passed to loadMoreFinished. A
            // full page of 100 leaves the effects until a later page ends the records.
            if (list.size() < activity.pageSize) {
                needMore = true;
            } else {
                needMore = false;
            }
            if (needMore)
                activity.loadEffortRecords();
            activity.recordAdapter.loadMoreFinished(needMore);

        }

        private void handleNextPage(TeskDetailActivity activity,
                                    Response<WrapperRspEntity<TaskDetailBean>> response) {

            List<TaskDetailBean.ListBean> list = response.body().getData().getList();
            // An empty later page ends paging, and the records are exhausted, so the effects load.
            if (list == null || list.size() == 0) {
                activity.recordAdapter.setDisableLoadMore(true);
                activity.loadEffortRecords();
                return;
            }
            // Appends to the existing list; the failure path also reads recordAdapter for later
            // pages, so later pages are only requested after a first page has built it.
            activity.recordAdapter.addAll(list);
            boolean needMore;
            // Uses the same rule as the first page: 100 items keep paging open, while 12 end it
            // and load the effects.
            if (list.size() < activity.pageSize) {
                needMore = true;
            } else {
                needMore = false;
            }
            if (needMore)
                activity.loadEffortRecords();
            activity.recordAdapter.loadMoreFinished(needMore);
        }
    }
}
