/*
 * Shows a past orchard record. start stores the chosen history entry through Utils.setHistory and
 * passes the crop name as the title. Each refresh requests the history variant of the home data
 * for the phone, garden, batch and user that Utils holds, keeps the reply in homeBean and fills
 * the garden header, variety grid, certification list and expert strip from it; it also rebuilds
 * the two task tabs. Click handlers read homeBean to open detail screens. Going back, by key or by
 * the back icon, clears the stored history entry.
 */
package com.syronix.mobile.zzj.function.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.adapter.HomeExpterFactory;
import com.syronix.mobile.zzj.adapter.QualityItemFactory;
import com.syronix.mobile.zzj.adapter.TabPagerAdapter;
import com.syronix.mobile.zzj.adapter.VarietyItemFactory;
import com.syronix.mobile.zzj.base.BaseActivity;
import com.syronix.mobile.zzj.bean.WrapperRspEntity;
import com.syronix.mobile.zzj.bean.main.HomeBean;
import com.syronix.mobile.zzj.bean.me.OrcharHistoryBean;
import com.syronix.mobile.zzj.constant.Constant;
import com.syronix.mobile.zzj.function.home.EnvironmentActivity;
import com.syronix.mobile.zzj.function.home.FullLongActivity;
import com.syronix.mobile.zzj.function.home.LocationActivity;
import com.syronix.mobile.zzj.function.home.ManureActivity;
import com.syronix.mobile.zzj.function.home.MessageActivity;
import com.syronix.mobile.zzj.function.home.PesticideActivity;
import com.syronix.mobile.zzj.function.tesk.ExpertTeskFragment;
import com.syronix.mobile.zzj.function.tesk.TeskDetailActivity;
import com.syronix.mobile.zzj.function.tesk.WarningTeskFragment;
import com.syronix.mobile.zzj.utils.BarUtils;
import com.syronix.mobile.zzj.utils.DrawableUtil;
import com.syronix.mobile.zzj.utils.Utils;
import com.syronix.mobile.zzj.utils.ViewUtil;
import com.syronix.mobile.zzj.utils.http.RetrofitManager;
import com.syronix.mobile.zzj.utils.http.api.TaskApi;
import com.syronix.mobile.app.widget.decoration.ListDividerDecoration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class HistoryMainActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.cv_full_long)
    CardView cv_full_long;
    @BindView(R.id.cv_environment)
    CardView cv_environment;
    @BindView(R.id.cv_manure)
    CardView cv_manure;
    @BindView(R.id.cv_pesticide)
    CardView cv_pesticide;
    @BindView(R.id.iv_message)
    ImageView iv_message;
    @BindView(R.id.tv_plantation)
    TextView tv_plantation;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.ll_2)
    View ll_2;
    @BindView(R.id.ll_3)
    View ll_3;
    @BindView(R.id.Mainrefresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_expert)
    RecyclerView rv_expert;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.abl)
    AppBarLayout appBarLayout;
    @BindView(R.id.rv_quality)
    RecyclerView rv_quality;
    @BindView(R.id.rv_variety)
    RecyclerView rv_variety;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_condition)
    TextView tv_condition;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.layout_view)
    View layout_view;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_end)
    TextView tv_end;

    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.vp_context)
    ViewPager vp_context;

    /**
     * The history entry is stored through the static Utils.setHistory, not on the intent, before
     * the activity starts; only the crop name travels as the "title" extra.
     */
    public static void start(Context context, OrcharHistoryBean.ListBean listBean){
        Utils.setHistory(listBean);
        Intent intent = new Intent(context, HistoryMainActivity.class);
        intent.putExtra("title",listBean.getCropName());
        context.startActivity(intent);
    }

    /**
     * Starts as an empty bean so click handlers can call its getters before the first load
     * finishes. Each load whose reply holds data replaces it.
     */
    HomeBean homeBean = new HomeBean();
    /**
     * Read in initData under the same "title" key that start writes, and shown in tv_title by
     * initView.
     */
    String title;
    @Override
    public void initData(Bundle bundle) {
        title = bundle.getString("title");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_history_main;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        BarUtils.setStatusBarColor(this, DrawableUtil.getColor(R.color.colorMain),0);
        mActivity.setSupportActionBar(BarUtils.setPaddintTop(toolbar));
        tv_title.setText(title);
        // This activity implements OnRefreshListener and is handed to ViewUtil.setRefresh along
        // with the layout.
        ViewUtil.setRefresh(refreshLayout,this);
        tv_plantation.setOnClickListener(this);
        tv_address.setOnClickListener(this);
        iv_message.setOnClickListener(this);
        cv_full_long.setOnClickListener(this);
        cv_environment.setOnClickListener(this);
        cv_manure.setOnClickListener(this);
        cv_pesticide.setOnClickListener(this);
        layout_view.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        // Collapsing the app bar gives negative offsets, for example -120, which disables the
        // swipe so that scrolling back down inside the content does not start a refresh.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //verticalOffset是0，并且没有在刷新，才允许刷新
                if (!refreshLayout.isRefreshing()) {
                    refreshLayout.setEnabled(verticalOffset == 0);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Turns the spinner on for the first load from doBusiness as well; on a pull the layout is
        // already refreshing, so this step is skipped.
        if(!refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(true);
        }
        // loadIndex only starts the request, so setupTabs runs at once, before the reply arrives,
        // and builds fresh tab fragments on every refresh.
        loadIndex();
        setupTabs();
    }

    @Override
    public void doBusiness() {
        // The first load goes through the same path as a pull.
        onRefresh();
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_message:
                MessageActivity.start(this);
                break;
            case R.id.tv_address:
                // The map opens only once a load has supplied garden info; it passes the address
                // text on screen together with the garden's coordinates.
                if(homeBean.getGardenInfo()!=null){
                    LocationActivity.start(this,tv_address.getText().toString(),homeBean.getGardenInfo().getLngLat());
                }
                break;
            case R.id.cv_full_long:
                // Passes whatever homeBean holds; before any load has filled it, these values come
                // from the empty initial bean.
                FullLongActivity.start(this,homeBean.getGardenInfo(),homeBean.getEquipList());
                break;
            case R.id.cv_environment:
                EnvironmentActivity.start(this,homeBean);
                break;
            case R.id.cv_manure:
                ManureActivity.start(this);
                break;
            case R.id.cv_pesticide:
                PesticideActivity.start(this);
                break;
            case R.id.layout_view:
                // Opens the newest task record's detail by its id, but only if such a record
                // exists.
                if(homeBean.getNewestRecord()!=null){
                    TeskDetailActivity.start(this,homeBean.getNewestRecord().getId());
                }
                break;
        }
    }

    /**
     * description: 获取首页信息
     */
    private void loadIndex() {
        // The spinner is turned off on both success and failure, so a refresh always ends.
        RetrofitManager.getInstance().createReq(TaskApi.class).
                getIndexListHistory(Utils.getPhone(), Utils.getGardenId(), Utils.getBatch(), Utils.getUserId(), "1")
                .enqueue(new Callback<WrapperRspEntity<HomeBean>>() {
                    @Override
                    public void onResponse(Call<WrapperRspEntity<HomeBean>> call, Response<WrapperRspEntity<HomeBean>> response) {
                        // A reply with null data keeps the previous homeBean, so the sections
                        // below are redrawn from the last data that arrived, or from the empty
                        // initial bean.
                        if (response.body().getData() != null) homeBean = response.body().getData();
                        showGardenInfo(homeBean.getGardenInfo());
                        showVarieties(homeBean.getFruitQuality());
                        showQualities(homeBean.getAuthentication());
                        showExperts(homeBean.getUserInfo());
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(Call<WrapperRspEntity<HomeBean>> call, Throwable t) {
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * description: 显示专家列表
     */
    private void showExperts(List<HomeBean.UserInfoBean> userInfo) {
        // A null or empty list leaves the expert strip as it was, including any adapter set by an
        // earlier load.
        if(userInfo==null||userInfo.isEmpty()){
            return;
        }
        List<HomeBean.UserInfoBean> experts = new ArrayList<>();
        for (HomeBean.UserInfoBean bean : userInfo) {
            // Only users whose role id equals Constant.ROLE_EXPERT are listed.
            if(bean.getRoleId().equals(Constant.ROLE_EXPERT)){
                experts.add(bean);
            }
        }
        rv_expert.setNestedScrollingEnabled(false);
        // If no entry is an expert, nothing is set and the earlier adapter stays.
        if(!experts.isEmpty()){
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_expert.setLayoutManager(layoutManager);
            // A new adapter is built over the filtered list each time, and HomeExpterFactory makes
            // the item views, laid out in one horizontal row.
            me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter assemblyRecyclerAdapter = new me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter(experts);
            assemblyRecyclerAdapter.addItemFactory(new HomeExpterFactory());
            rv_expert.setAdapter(assemblyRecyclerAdapter);
        }
    }

    /**
     * description: 显示果园认证
     */
    private void showQualities(List<HomeBean.AuthenticationBean> auth) {
        // The whole certification block ll_3 is hidden when the list is null or empty and shown
        // otherwise; the other sections instead keep their old content.
        if(auth!=null&&!auth.isEmpty()){
            ll_3.setVisibility(View.VISIBLE);
            me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter assemblyRecyclerAdapter;
            rv_quality.setNestedScrollingEnabled(false);
            assemblyRecyclerAdapter = new me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter(auth);
            assemblyRecyclerAdapter.addItemFactory(new QualityItemFactory());
            rv_quality.setLayoutManager(new LinearLayoutManager(mActivity));
            if (rv_quality.getItemDecorationCount() == 0) // one divider, however often the list loads
                rv_quality.addItemDecoration(new ListDividerDecoration(mActivity,0));
            rv_quality.setAdapter(assemblyRecyclerAdapter);
        }else {
            ll_3.setVisibility(View.GONE);
        }
    }

    /**
     * description: 显示果树品种
     */
    private void showVarieties(List<HomeBean.FruitQualityBean> fruitQuality) {
        // Only null is skipped; an empty list still installs an adapter and gives an empty grid.
        if(fruitQuality==null)return;
        rv_variety.setNestedScrollingEnabled(false);
        me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter assemblyRecyclerAdapter;
        assemblyRecyclerAdapter = new me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter(fruitQuality);
        assemblyRecyclerAdapter.addItemFactory(new VarietyItemFactory());
        // Three columns, so 7 varieties fill rows of 3, 3 and 1.
        rv_variety.setLayoutManager(new GridLayoutManager(this,3));
        rv_variety.setAdapter(assemblyRecyclerAdapter);
    }

    /**
     * description: 显示果园信息
     */
    private void showGardenInfo(HomeBean.GardenInfoBean gardenInfo) {
        // Without garden info, the name and address keep their current text.
        if(gardenInfo!=null){
            tv_plantation.setText(gardenInfo.getGardenName());
            tv_address.setText(gardenInfo.getAddress());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the normal back handling, both for the system back key and for iv_back, whose
        // case in onWidgetClick calls this method.
        Utils.setHistory(null);         //当退出当前历史界面时
    }

    /**
     * description: 设置viewpager
     */
    private void setupTabs(){
        // setupWithViewPager runs before the new adapter is set; TabLayout's default auto-refresh
        // follows the adapter change and rebuilds its tabs. Titles match fragments by index, so
        // tab 0 is expert tasks and tab 1 is warning tasks.
        tab_layout.setupWithViewPager(vp_context);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ExpertTeskFragment());
        fragments.add(new WarningTeskFragment());
        String[] titles = {"专家派发任务","设备预警任务"};
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),fragments,titles);
        vp_context.setAdapter(tabPagerAdapter);
        ViewUtil.setIndicator(tab_layout);
    }
}
