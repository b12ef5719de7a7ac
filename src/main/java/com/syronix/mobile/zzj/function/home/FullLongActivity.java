/*
 * Shows the growth periods of one garden crop for a chosen piece of equipment. It has a horizontal
 * card list, the selected period's texts and two pictures, and a banner of captured images. start
 * packs the garden info and equipment list into the intent, initData reads them back, and
 * doBusiness requests the growth cycle of the first equipment. FullLongResponseCallback fills the
 * cards and picks one; showCard then fills the text and pictures while loadImage requests the
 * banner images, whose callback updates the banner and that card's picture count. The options menu
 * lists the equipment and reloads the cycle for the one picked; equip is shared by every later
 * request.
 */
package com.syronix.mobile.zzj.function.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.adapter.FullLongItemFactory;
import com.syronix.mobile.zzj.base.BaseBackActivity;
import com.syronix.mobile.zzj.base.PhotoActivity;
import com.syronix.mobile.zzj.bean.WrapperRspEntity;
import com.syronix.mobile.zzj.bean.main.FullImageBean;
import com.syronix.mobile.zzj.bean.main.FullLongBean;
import com.syronix.mobile.zzj.bean.main.HomeBean;
import com.syronix.mobile.zzj.bean.main.MediaBean;
import com.syronix.mobile.zzj.constant.Constant;
import com.syronix.mobile.zzj.utils.ImageLoader;
import com.syronix.mobile.zzj.utils.Utils;
import com.syronix.mobile.zzj.utils.http.RetrofitManager;
import com.syronix.mobile.zzj.utils.http.api.TaskApi;
import com.syronix.mobile.zzj.widget.HintView;
import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;

public class FullLongActivity extends BaseBackActivity implements FullLongItemFactory.OnCardClickListener, OnBannerListener {

    @BindView(R.id.hintview)
    HintView hintView;

    @BindView(R.id.rl_view)
    View rl_view;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_full_desc)
    TextView tv_full_desc;
    @BindView(R.id.tv_full_title)
    TextView tv_full_title;
    @BindView(R.id.tv_full_inspect)
    TextView tv_full_inspect;

    @BindView(R.id.rv_context)
    RecyclerView rv_context;

    @BindView(R.id.iv_full_image_inspect)
    ImageView iv_full_image_inspect;
    @BindView(R.id.iv_full_image_observe)
    ImageView iv_full_image_observe;

    @BindView(R.id.tv_banner_number)
    TextView tv_banner_number;

    /**
     * Card adapter, replaced on each growth cycle response; the image callback reads a card from
     * it by position to store that card's picture count.
     */
    AssemblyRecyclerAdapter adapter;

    /**
     * gardenInfo and equipList come from the intent extras; mediaList holds the shown card's two
     * pictures and stays null until a card is shown; equip is the equipment of the latest growth
     * cycle request.
     */
    HomeBean.GardenInfoBean gardenInfo;
    ArrayList<MediaBean> mediaList;
    List<HomeBean.EquipListBean> equipList;
    HomeBean.EquipListBean equip;

    /**
     * The cast to Serializable throws ClassCastException if the list's runtime class is not
     * Serializable, so callers must pass a serializable list such as an ArrayList.
     */
    public static void start(Context context, HomeBean.GardenInfoBean gardenInfo, List<HomeBean.EquipListBean> equipList) {
        Intent intent = new Intent(context, FullLongActivity.class);
        intent.putExtra("info", gardenInfo);
        intent.putExtra("imglist", (Serializable) equipList);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle bundle) {
        // The keys match those written in start; a missing extra leaves the field null, which
        // doBusiness turns into the empty hint.
        gardenInfo = (HomeBean.GardenInfoBean) bundle.get("info");
        equipList = (List<HomeBean.EquipListBean>) bundle.get("imglist");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_full_long;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        setTitleName("全生长期图片");
        // The banner is configured here with no images yet; handleImages fills it later through
        // update.
        initBanner();
        nsv.setBackgroundResource(R.color.color_efeff4);
        rv_context.setNestedScrollingEnabled(false);

        // The activity itself listens for clicks on both pictures; their ids are the two cases
        // handled in onWidgetClick.
        iv_full_image_inspect.setOnClickListener(this);
        iv_full_image_observe.setOnClickListener(this);

    }

    @Override
    public void doBusiness() {
        // Without garden info or at least one equipment there is nothing to request, so the hint
        // is shown and the content area hidden.
        if (gardenInfo == null || equipList == null || equipList.size() == 0) {
            hintView.show();
            rl_view.setVisibility(View.GONE);
            return;
        }
        tv_full_title.setText(gardenInfo.getPeroidName());
        // The first equipment is loaded by default; the others are reached through the options
        // menu.
        loadGrowthCycle(equipList.get(0),gardenInfo);
    }

    /**
     *  调用生长周期接口
     */
    private void loadGrowthCycle(HomeBean.EquipListBean equipItem, HomeBean.GardenInfoBean gardenInfo) {
        // equip is stored before the request so that loadImage and getFullPicUrl later use this
        // equipment's number. The progress shown next is dismissed by the callback on both success
        // and failure, provided the activity is still reachable.
        this.equip = equipItem;
        showProgress();
        RetrofitManager.getInstance().createReq(TaskApi.class)
                .getCropGrowthCycleList(equip.getEqNo(),
                        gardenInfo.getCropId(),
                        gardenInfo.getCropName(),
                        gardenInfo.getPeroidName(),
                        gardenInfo.getGardenName(),
                        gardenInfo.getGardenId(),
                        Utils.getBatch(),
                        gardenInfo.getPeroidId())
                .enqueue(new FullLongResponseCallback(this));
    }

    /**
     * 调用图片接口
     */
    private void loadImage(FullLongBean.DataBean itemsDataBean, int position) {
        // The equipment comes from the last loadGrowthCycle. position goes to the callback so it
        // updates the picture count of the card that made the request.
        showProgress();
        RetrofitManager.getInstance().createReq(TaskApi.class)
                .getImage(equip.getEqNo(),
                        itemsDataBean.getCropId(),
                        gardenInfo.getGardenId(),
                        Utils.getBatch(),
                        itemsDataBean.getPeroidId())
                .enqueue(new FullImageResponseCallback(this,position));
    }

    @Override
    public void onWidgetClick(View view) {
        // Both cases need mediaList, which showCard builds, so taps before any card is shown do
        // nothing. Index 0 is the inspect picture and 1 the observe picture, as ordered in
        // buildMediaList; the observe case falls back to index 0 when the list holds one entry.
        switch (view.getId()) {
            case R.id.iv_full_image_inspect:
                if (mediaList == null || mediaList.isEmpty()) return;
                PhotoActivity.start(this, mediaList, 0);
                break;
            case R.id.iv_full_image_observe:
                if (mediaList == null || mediaList.isEmpty()) return;
                if (mediaList.size() > 1)
                    PhotoActivity.start(this, mediaList, 1);
                else
                    PhotoActivity.start(this, mediaList, 0);
                break;

        }
    }

    /**
     * A non-null card always gives exactly two entries, inspect first and observe second, even
     * when a path is empty; a null card gives null, which onWidgetClick treats as no pictures.
     */
    private ArrayList<MediaBean> buildMediaList(FullLongBean.DataBean dataBean) {
        if (dataBean == null) return null;
        ArrayList<MediaBean> mediaList = new ArrayList<>();
        mediaList.add(new MediaBean(dataBean.getInspectJpg(), MediaBean.MediaType.PIC));
        mediaList.add(new MediaBean(dataBean.getObservaJpg(), MediaBean.MediaType.PIC));

        return mediaList;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Each equipment becomes a menu item whose item id is its index in equipList, e.g. the
        // third equipment gets id 2; onOptionsItemSelected maps the id back to the equipment.
        if (equipList != null && !equipList.isEmpty()) {
            for (int i = 0;i<equipList.size();i++) {
                menu.add(0, i, 0, equipList.get(i).getEqName());
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Ids at or above the list size fall through to the base handling only; the super call
        // runs in both cases.
        if (equipList != null && equipList.size() > item.getItemId()) {
            equip = equipList.get(item.getItemId());
            loadGrowthCycle(equip,gardenInfo);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCardClick(int position, FullLongBean.DataBean itemsDataBean) {
        // The card is shown at once and its banner images fetched afterwards; position is both the
        // scroll target and the card whose picture count the image callback updates.
        showCard(itemsDataBean, position);
        loadImage(itemsDataBean, position);

    }

    /**
     * Replaces mediaList and scrolls the list to the card. The title changes from the garden's
     * period name set in doBusiness to the card's period name. Each picture is shown only when its
     * path is non-empty, and an empty path hides it.
     */
    public void showCard(FullLongBean.DataBean itemsDataBean, int position) {
        mediaList = buildMediaList(itemsDataBean);

        tv_full_title.setText(itemsDataBean.getPeriodName());

        rv_context.smoothScrollToPosition(position);

        tv_full_desc.setText(itemsDataBean.getInspect());
        tv_full_inspect.setText(itemsDataBean.getObserva());

        if (!TextUtils.isEmpty(itemsDataBean.getInspectJpg())) {
            iv_full_image_inspect.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(Utils.getPicUrlString(itemsDataBean.getInspectJpg()), iv_full_image_inspect);
        } else {
            iv_full_image_inspect.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(itemsDataBean.getObservaJpg())) {
            iv_full_image_observe.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(Utils.getPicUrlString(itemsDataBean.getObservaJpg()), iv_full_image_observe);
        } else {
            iv_full_image_observe.setVisibility(View.GONE);
        }
    }

    @Override
    public void OnBannerClick(int position) {

    }

    /**
     * Total image count of the current card, used as the denominator of the banner counter;
     * handleImages writes it and the page listener reads it.
     */
    int bannerCount = 0;

    private void initBanner() {
        //设置样式，里面有很多种样式可以自己都看看效果
        banner.setBannerStyle(0);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置是否自动轮播
        banner.isAutoPlay(true);
        //启动轮播
        banner.setOnBannerListener(this).start();

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the first page reads "1/N"; e.g. position 4 with 12
                // images shows "5/12".
                tv_banner_number.setText((position + 1) + "/" + bannerCount);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Bridges the banner's loader to Glide. The banner passes each entry given to update as path;
     * here these are the URL strings from getFullPicUrl. Any exception, including a failed cast,
     * is swallowed and the view is left as it was.
     */
    private class GlideImageLoader extends com.youth.banner.loader.ImageLoader {

        @Override
        public void displayImage(Context context, Object path, View imageView) {
            loadInto(context, path, (ImageView) imageView);
        }

        public void loadInto(Context context, Object path, ImageView imageView) {
            try {
                Glide.with(context).load((String) path).into(imageView);
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Builds each URL from the banner prefix constant, the current equip's number and the image
     * name, so equip must already be set, as loadGrowthCycle does before any image request. Lists
     * above 10000 entries are thinned: n = listSize / 10000, then n items are skipped and one is
     * kept. For example, 25000 images give n = 2, count reaching 2 keeps indices 2, 5, 8 and so
     * on, for 8333 URLs. With 10000 or fewer, n = 0 and every image is kept.
     */
    public List<String> getFullPicUrl(List<FullImageBean.DataBean.ImgListBean> imgList) {
        List<String> picUrl = new ArrayList<>();
        if (imgList == null || imgList.isEmpty()) return picUrl;

        int listSize = imgList.size();
        int count = 0;
        // 图片过多时按间隔抽取
        int n = listSize > 10000 ? listSize / 10000 : 0;
        for (int i = 0; i < listSize; i++) {
            if (count == n) {
                count = 0;
                String subUrl = Constant.BANNAR_PIC + equip.getEqNo() + File.separator + imgList.get(i).getImgName();
                picUrl.add(subUrl);
            } else count++;
        }

        return picUrl;
    }


    /**
     *  生长周期回调
     */
    private static class FullLongResponseCallback implements Callback<WrapperRspEntity<FullLongBean>> {
        /**
         * The pending call holds the activity only weakly; once the activity is collected, the
         * result is dropped.
         */
        private WeakReference<FullLongActivity> activityRef;

        FullLongResponseCallback(FullLongActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onResponse(Call<WrapperRspEntity<FullLongBean>> call, Response<WrapperRspEntity<FullLongBean>> response) {
            FullLongActivity activity = activityRef.get();
            if (activity != null) {
                activity.dissProgress();
                handleResponse(activity, response);
            }
        }

        @Override
        public void onFailure(Call<WrapperRspEntity<FullLongBean>> call, Throwable t) {
            FullLongActivity activity = activityRef.get();
            if (activity != null) {
                activity.dissProgress();
                // A failed request replaces the whole content area with the error hint.
                activity.hintView.showErrorMessage(t);
                activity.rl_view.setVisibility(View.GONE);
            }
        }

        /**
         * An empty period list shows the hint and hides the content. Otherwise a new adapter and a
         * horizontal layout manager replace the previous ones, which is how picking another
         * equipment from the menu refreshes the cards.
         */
        private void handleResponse(FullLongActivity activity, Response<WrapperRspEntity<FullLongBean>> response) {
            FullLongBean fullLong = response.body().getData();
            List<FullLongBean.DataBean> list = fullLong.getData();
            if (list == null || list.size() == 0) {
                activity.hintView.setMessage("待推送查看");
                activity.rl_view.setVisibility(View.GONE);
                activity.hintView.show();
                return;
            }
            activity.hintView.hide();
            activity.rl_view.setVisibility(View.VISIBLE);


            AssemblyRecyclerAdapter adapter = new AssemblyRecyclerAdapter(list);
            FullLongItemFactory factory = new FullLongItemFactory(activity);
            adapter.addItemFactory(factory);

            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            activity.adapter = adapter;
            activity.rv_context.setLayoutManager(layoutManager);
            activity.rv_context.setAdapter(adapter);

            // Selects the card whose period id equals the garden's current period id, marks it in
            // the factory, shows it, loads its images and stops. If no card matches, the branch at
            // the last index shows and loads the first card instead, without marking it. For
            // example, with 4 cards and no match, the fallback runs at i = 3.
            for (int i = 0;i<list.size();i++){
                FullLongBean.DataBean itemsDataBean = list.get(i);
                if (itemsDataBean.getPeroidId().equals(activity.gardenInfo.getPeroidId())) {
                    factory.setSelectedPosition(i);
                    activity.showCard(itemsDataBean, i);
                    activity.loadImage(itemsDataBean, i);
                    return;
                } else if (list.size() > 0 && list.size() == i + 1) {
                    FullLongBean.DataBean firstCard = list.get(0);
                    activity.showCard(firstCard, 0);
                    activity.loadImage(firstCard, 0);
                }
            }
        }
    }

    /**
     * 轮播图片回调
     */
    private static class FullImageResponseCallback implements Callback<WrapperRspEntity<FullImageBean>> {
        private WeakReference<FullLongActivity> activityRef;
        /**
         * Index of the card that made the image request; its picture count is updated when the
         * reply arrives.
         */
        private int position = 0;

        FullImageResponseCallback(FullLongActivity activity,int position) {
            activityRef = new WeakReference<>(activity);
            this.position = position;
        }

        @Override
        public void onResponse(Call<WrapperRspEntity<FullImageBean>> call, Response<WrapperRspEntity<FullImageBean>> response) {
            FullLongActivity activity = activityRef.get();
            if(activity != null){
                activity.dissProgress();
                handleImages(activity, response);
            }
        }

        @Override
        public void onFailure(Call<WrapperRspEntity<FullImageBean>> call, Throwable t) {
            // On failure only the progress is dismissed; the banner and counter keep the previous
            // card's values.
            FullLongActivity activity = activityRef.get();
            if(activity != null){
                activity.dissProgress();
            }
        }

        /**
         * An empty image list clears the banner, counter text and bannerCount. Otherwise the
         * banner gets the URL list from getFullPicUrl, bannerCount takes the size of the full
         * image list, and the counter starts at "1/N".
         */
        private void handleImages(FullLongActivity activity, Response<WrapperRspEntity<FullImageBean>> response) {
            FullImageBean.DataBean dataBean = response.body().getData().getData();
            List<FullImageBean.DataBean.ImgListBean> list = dataBean.getImgList();

            if (list == null || list.isEmpty()) {
                activity.banner.update(new ArrayList<String>());
                activity.bannerCount = 0;
                activity.tv_banner_number.setText("");
            } else {

                List<String> picUrls = activity.getFullPicUrl(list);
                activity.banner.update(picUrls);
                activity.bannerCount = list.size();
                activity.tv_banner_number.setText(1 + "/" + activity.bannerCount);
            }

            // Uses the adapter from the latest growth cycle response; only the card at the
            // requested position is redrawn, with its picture count set to bannerCount.
            FullLongBean.DataBean card = (FullLongBean.DataBean) activity.adapter.getItem(position);
            card.setPicNumber(""+activity.bannerCount);
            activity.adapter.notifyItemChanged(position);
        }
    }

}
