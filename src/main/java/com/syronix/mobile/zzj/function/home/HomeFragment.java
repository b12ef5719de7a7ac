/*
 * Builds the home screen from one index request: a banner of equipment images, task counts, garden
 * name and address, the newest farm record, fruit varieties, certifications and experts.
 * doBusiness sets up the banner and then calls onRefresh, which shows the spinner and calls
 * loadHome. The response callback stores the reply in homeBean, hands each part to its own show
 * method and then hides the spinner. Click handlers and the banner listener read homeBean later,
 * so what they open depends on the last response that carried data. The toolbar title is read from
 * the "title" argument in initData and shown in initView.
 */
package com.syronix.mobile.zzj.function.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syronix.mobile.zzj.MainActivity;
import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.adapter.HomeExpterFactory;
import com.syronix.mobile.zzj.adapter.QualityItemFactory;
import com.syronix.mobile.zzj.adapter.VarietyItemFactory;
import com.syronix.mobile.zzj.base.BaseFragment;
import com.syronix.mobile.zzj.bean.WrapperRspEntity;
import com.syronix.mobile.zzj.bean.main.HomeBean;
import com.syronix.mobile.zzj.bean.task.BotanyDetail;
import com.syronix.mobile.zzj.constant.Constant;
import com.syronix.mobile.zzj.function.tesk.TeskDetailActivity;
import com.syronix.mobile.zzj.function.video.VideoPlayActivity;
import com.syronix.mobile.zzj.utils.BarUtils;
import com.syronix.mobile.zzj.utils.DrawableUtil;
import com.syronix.mobile.zzj.utils.ImageLoader;
import com.syronix.mobile.zzj.utils.Utils;
import com.syronix.mobile.zzj.utils.ViewUtil;
import com.syronix.mobile.zzj.utils.dialog.DialogUtil;
import com.syronix.mobile.zzj.utils.http.RetrofitManager;
import com.syronix.mobile.zzj.utils.http.api.TaskApi;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own swipe-refresh and banner-click listener. initView passes the fragment itself as
 * the click listener for the tappable views, and onWidgetClick switches on the clicked view's id.
 */
public class HomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnBannerListener {
    @BindView(R.id.banner)
    Banner banner;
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
    /**
     * Box for the newest farm record; showBotanyDetail hides it when there is no record or the
     * record has no type.
     */
    @BindView(R.id.ll_2)
    View ll_2;
    /**
     * Certification section; showAuthentication hides it whenever the reply has no certification
     * entries.
     */
    @BindView(R.id.ll_3)
    View ll_3;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_expert)
    RecyclerView rv_expert;
    @BindView(R.id.ll_doing)
    View ll_doing;
    @BindView(R.id.ll_finish)
    View ll_finish;
    @BindView(R.id.ll_delay)
    View ll_delay;
    /**
     * Unread-message dot; loadHome shows it only when the unread count is above zero.
     */
    @BindView(R.id.v_red)
    View v_red;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_doing)
    TextView tv_doing;
    @BindView(R.id.tv_finish)
    TextView tv_finish;
    @BindView(R.id.tv_delay)
    TextView tv_delay;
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
    @BindView(R.id.ll_multimedia)
    View ll_multimedia;
    @BindView(R.id.tv_yuyin)
    TextView tv_yuyin;
    @BindView(R.id.tv_shipin)
    TextView tv_shipin;

    /**
     * Starts as an empty bean rather than null, so the null checks in onWidgetClick can call its
     * getters before the first response. Each response that holds data replaces it.
     */
    HomeBean homeBean = new HomeBean();
    /**
     * Set once from the arguments and used only to fill tv_title in initView.
     */
    String title;

    @Override
    public void initData(Bundle bundle) {
        // If the key is absent, title is null and the toolbar text shows empty.
        title = bundle.getString("title");
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(Bundle bundle, View parentView) {

        tv_title.setText(title);

        viewInitialized = true;
        ViewUtil.setRefresh(refreshLayout, this);

        tv_plantation.setOnClickListener(this);
        tv_address.setOnClickListener(this);
        iv_message.setOnClickListener(this);
        cv_full_long.setOnClickListener(this);
        cv_environment.setOnClickListener(this);
        cv_manure.setOnClickListener(this);
        cv_pesticide.setOnClickListener(this);
        layout_view.setOnClickListener(this);

        ll_doing.setOnClickListener(this);
        ll_finish.setOnClickListener(this);
        ll_delay.setOnClickListener(this);
        iv_back.setOnClickListener(this);

        // The toolbar is passed through BarUtils.setPaddintTop, and the toolbar it returns becomes
        // the host activity's action bar.
        mActivity.setSupportActionBar(BarUtils.setPaddintTop(toolbar));
    }


    /**
     * Runs for a swipe and from doBusiness. The spinner is switched on here because a call from
     * code does not start it. Every call sends a new request, and each response that holds data
     * overwrites homeBean when it arrives.
     */
    @Override
    public void onRefresh() {
        if (!refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(true);
        }
        loadHome();
    }

    @Override
    public void doBusiness() {
        // The banner is configured and started first, so that the update call in showEquipList,
        // made from the first response, lands on a banner that is already running.
        initBanner();
        onRefresh();
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().onBackPressed();
                break;
            case R.id.iv_message:
                MessageActivity.start(getActivity());
                break;
            case R.id.tv_address:
                // Needs garden info from a reply. LocationActivity.start also does nothing when
                // the coordinate string is empty or does not split into two parts.
                if (homeBean.getGardenInfo() != null) {
                    LocationActivity.start(getContext(), tv_address.getText().toString(), homeBean.getGardenInfo().getLngLat());
                }
                break;
            case R.id.cv_full_long://全程溯源
                // Before the first reply with data, both arguments can be null, because homeBean
                // starts as an empty bean.
                FullLongActivity.start(getContext(), homeBean.getGardenInfo(), homeBean.getEquipList());
                break;
            case R.id.cv_environment://环境
                EnvironmentActivity.start(getContext(),homeBean);
                break;
            case R.id.cv_manure:
                ManureActivity.start(getContext());
                break;
            case R.id.cv_pesticide:
                PesticideActivity.start(getActivity());
                break;
            case R.id.ll_doing:
            case R.id.ll_finish:
            case R.id.ll_delay://任务
                ((MainActivity) getActivity()).setSelect(1);
                break;
            case R.id.layout_view:
                if (homeBean.getNewestRecord() != null) {
                    // Opens the detail screen for the newest record by its id, and only after a
                    // reply has supplied that record.
                    TeskDetailActivity.start(getContext(), homeBean.getNewestRecord().getId());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 加载主页数据
     */
    private void loadHome() {
        // Sends the index request with the phone, garden id, batch and user id kept by Utils. On
        // Android, Retrofit delivers both callbacks on the main thread, so they can change views
        // directly.
        RetrofitManager.getInstance().createReq(TaskApi.class).getIndexList(Utils.getPhone(), Utils.getGardenId(), Utils.getBatch(), Utils.getUserId(), "0").enqueue(new Callback<WrapperRspEntity<HomeBean>>() {
            @Override
            public void onResponse(Call<WrapperRspEntity<HomeBean>> call, Response<WrapperRspEntity<HomeBean>> response) {
                // The whole bean is replaced when the reply holds one. Each show method below handles
                // its own null or empty part, and most leave the previous display as it was.
                if (response.body().getData() != null) homeBean = response.body().getData();

                //全程溯源
                showEquipList(homeBean.getEquipList());
                //任务情况
                showPeriodTasks(homeBean.getPeriodTaskList());
                //种植园
                showGardenInfo(homeBean.getGardenInfo());
                //最新的农事活动
                showBotanyDetail(homeBean.getNewestRecord());
                //展示水果的种类
                showFruitQualities(homeBean.getFruitQuality());
                //展示认证信息
                showAuthentication(homeBean.getAuthentication());
                //展示专家信息
                showExperts(homeBean.getUserInfo());

                // The spinner stops only after every section has been redrawn from the reply.
                refreshLayout.setRefreshing(false);


                // The dot is hidden both when the reply has no message count and when getWeidu()
                // is zero or less.
                if (homeBean.getMsgCount() != null && homeBean.getMsgCount().getWeidu() > 0) {
                    v_red.setVisibility(View.VISIBLE);
                    v_red.setBackground(DrawableUtil.getBackgroundRed4());
                } else {
                    v_red.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<WrapperRspEntity<HomeBean>> call, Throwable throwable) {
                // A failed request only stops the spinner, so homeBean and every section keep the
                // data from the last successful reply.
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 显示专家信息
     */
    private void showExperts(List<HomeBean.UserInfoBean> userInfo) {

        // With no users, the previous expert list stays on screen.
        if (userInfo == null || userInfo.isEmpty()) {
            return;
        }

        List<HomeBean.UserInfoBean> data = new ArrayList<>();
        for (HomeBean.UserInfoBean userInfoBean : userInfo) {
            // Keeps only users whose role id equals Constant.ROLE_EXPERT. getRoleId() is called on
            // every entry, so each entry must have a role id.
            if (userInfoBean.getRoleId().equals(Constant.ROLE_EXPERT)) {
                data.add(userInfoBean);
            }
        }

        rv_expert.setNestedScrollingEnabled(false);

        // When no user is an expert, the old adapter is left in place. Otherwise a new adapter and
        // layout manager replace it on every reply.
        if (!data.isEmpty()) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_expert.setLayoutManager(layoutManager);

            AssemblyRecyclerAdapter assemblyAdapter = new AssemblyRecyclerAdapter(data);
            assemblyAdapter.addItemFactory(new HomeExpterFactory());
            rv_expert.setAdapter(assemblyAdapter);
        }
    }

    /**
     * 展示认证信息
     */
    private void showAuthentication(List<HomeBean.AuthenticationBean> authentication) {

        // Unlike most sections, this one is cleared when the reply has nothing: ll_3 is hidden
        // rather than left as it was.
        if (null != authentication && !authentication.isEmpty()) {
            ll_3.setVisibility(View.VISIBLE);

            rv_quality.setNestedScrollingEnabled(false);

            AssemblyRecyclerAdapter assemblyAdapter = new AssemblyRecyclerAdapter(authentication);
            assemblyAdapter.addItemFactory(new QualityItemFactory());
            rv_quality.setLayoutManager(new LinearLayoutManager(getContext()));
            rv_quality.setAdapter(assemblyAdapter);

        } else {
            ll_3.setVisibility(View.GONE);
        }
    }

    /**
     * 全程溯源的轮播图
     */
    private void showEquipList(List<HomeBean.EquipListBean> equipList) {
        // A null or empty list leaves the banner showing its earlier images.
        if (equipList == null || equipList.isEmpty()) {
            return;
        }
        List<Object> images = new ArrayList<>();

        // The image list is taken from the current homeBean rather than passed in, so it must
        // already hold the reply being shown.
        List<HomeBean.ImgListBean> imgList = Utils.getImgList(homeBean.getImgList());

        //遍历配置的数据
        for (HomeBean.EquipListBean bean : equipList) {
            // Looks up the image whose equipment number matches this entry's eqNo.
            HomeBean.ImgListBean img = Utils.getImg(imgList, bean.getEqNo());
            if (img != null) {
                // The image path is BANNAR_PIC, then the equip_no, a separator and the file name.
                // For example, equip_no "E1" and file "a.jpg" give BANNAR_PIC + "E1/a.jpg", since
                // File.separator is "/" on Android.
                images.add(Constant.BANNAR_PIC + img.getEquip_no() + File.separator + img.getFile_name());
            } else {
                // One image is added for every equipment entry, even without a match. This keeps
                // banner positions equal to equipList indexes, which OnBannerClick relies on.
                images.add(Constant.BANNAR_PIC);
            }
        }

        banner.update(images);
    }

    /**
     * 轮播图
     */
    private void initBanner() {
        // Sets up the banner once: the Glide loader, the default animation, 3000 ms between pages,
        // autoplay, and this fragment as click listener. setOnBannerListener returns the banner,
        // so start is chained onto it. Images arrive later through update.
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置动画
        banner.setBannerAnimation(Transformer.Default);
        //设置间隔时间
        banner.setDelayTime(3000);
        //是否允许自动轮播
        banner.isAutoPlay(true);
        //设置轮播的listener
        banner.setOnBannerListener(this).start();
    }

    /**
     * 显示任务情况
     */
    private void showPeriodTasks(List<HomeBean.PeriodTaskListBean> periodTaskList) {
        // With no entries, the three counters keep their previous values.
        if (periodTaskList == null || periodTaskList.isEmpty()) {
            return;
        }
        // Only the first period entry feeds the counters, and any further entries are ignored.
        tv_doing.setText(String.valueOf(periodTaskList.get(0).getDoingTask()));
        tv_finish.setText(String.valueOf(periodTaskList.get(0).getFinishedTask()));
        tv_delay.setText(String.valueOf(periodTaskList.get(0).getDelayedTask()));
    }

    @Override
    public void OnBannerClick(int position) {
        //播放视频
        try {
            // Position indexes equipList directly, because showEquipList adds exactly one image
            // per entry. A null list or an out-of-range position throws, the exception is caught,
            // and the click does nothing.
            HomeBean.EquipListBean equipListBean = homeBean.getEquipList().get(position);
            VideoPlayActivity.start(getContext(), equipListBean.getEqNo(), equipListBean.getEqName());
        } catch (Exception e) {
        }
    }

    /**
     * 适配水果的种类
     */
    private void showFruitQualities(List<HomeBean.FruitQualityBean> fruitQuality) {
        // Only null is skipped. An empty list still installs an empty adapter, which clears the
        // grid.
        if (fruitQuality == null) {
            return;
        }

        rv_variety.setNestedScrollingEnabled(false);

        AssemblyRecyclerAdapter assemblyAdapter = new AssemblyRecyclerAdapter(fruitQuality);
        assemblyAdapter.addItemFactory(new VarietyItemFactory());
        // Varieties are laid out three per row.
        rv_variety.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rv_variety.setAdapter(assemblyAdapter);
    }

    /**
     * 种植园信息
     */
    private void showGardenInfo(final HomeBean.GardenInfoBean gardenInfo) {
        // Without garden info, the name, address and banner default image keep what they showed
        // before.
        if (gardenInfo == null) {
            return;
        }

        tv_plantation.setText(gardenInfo.getGardenName());
        tv_address.setText(gardenInfo.getAddress());

        try {
            // Reads Banner's private field "bannerDefaultImage" through reflection. If the field
            // is missing or is not an ImageView, the exception is caught and both the tree image
            // and its click handler are skipped.
            Field field = banner.getClass().getDeclaredField("bannerDefaultImage");
            field.setAccessible(true);
            ImageView bannerDefaultImage = (ImageView) field.get(banner);
            // The tree image path is a fixed images base followed by getTreeJpg().
            ImageLoader.loadImage("http://files.example/files/images/" + gardenInfo.getTreeJpg(), bannerDefaultImage);

            // Tapping the default image shows a dialog saying that no device is bound yet.
            bannerDefaultImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil.showMessage(mActivity, "暂无绑定设备");
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * 最新的一条记录
     */
    private void showBotanyDetail(BotanyDetail.ListBean listBean) {

        // A record without a type counts as no record: the box is hidden and none of its text is
        // touched.
        if (listBean == null || listBean.getType() == null) {
            ll_2.setVisibility(View.GONE);
            return;
        }
        ll_2.setVisibility(View.VISIBLE);

        tv_name.setText(listBean.getType());
        tv_name.setBackground(DrawableUtil.getBackgroundGrean2());

        tv_desc.setText(listBean.getContent());
        tv_start.setText(listBean.getDatafrom());
        tv_end.setText(listBean.getDatato());

        // Builds one line such as "记录:3    效果:1" from the record count and the effect count.
        tv_number.setText("记录:" + listBean.getRecordCount() + "    效果:" + listBean.getEffectCount());
        // Only state 1 shows as done, in green. Every other value shows as not done, in the main
        // colour.
        if (1 == listBean.getState()) {
            tv_condition.setText("已完成");
            tv_condition.setTextColor(Utils.getApp().getResources().getColor(R.color.color_green));
        } else {
            tv_condition.setText("未完成");
            tv_condition.setTextColor(Utils.getApp().getResources().getColor(R.color.colorMain));
        }
        // The multimedia row is hidden when both voice and video are empty. Otherwise each label
        // is shown only if its own field is non-empty.
        if (TextUtils.isEmpty(listBean.getVoice()) && TextUtils.isEmpty(listBean.getVideo())) {
            ll_multimedia.setVisibility(View.GONE);
        } else {
            ll_multimedia.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(listBean.getVoice())) {
                tv_yuyin.setVisibility(View.VISIBLE);
            } else {
                tv_yuyin.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(listBean.getVideo())) {
                tv_shipin.setVisibility(View.VISIBLE);
            } else {
                tv_shipin.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Lets the banner library draw its pages with Glide, loading each page from the path given to
     * update.
     */
    private class GlideImageLoader extends com.youth.banner.loader.ImageLoader {
        @Override
        public void displayImage(Context context, Object path, View imageView) {
            loadImage(context, path, (ImageView) imageView);
        }

        /**
         * The path object is cast to String. Any exception, including a failed cast, is caught and
         * leaves the view unchanged. While loading, the view shows the backg placeholder, and
         * Glide caches images on disk under DiskCacheStrategy.ALL.
         */
        public void loadImage(Context context, Object obj, ImageView imageView) {
            try {
                RequestOptions options = new RequestOptions().placeholder(R.mipmap.backg).diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(context).load((String) obj).apply(options).into(imageView);
            } catch (Exception e) {

            }
        }
    }
}
