/*
 * Plays a device's HLS stream and sends camera control codes to it. doBusiness asks the server to
 * start a push for deviceId. That callback builds the play address, stores its host and starts the
 * JzvdStd player, while a second request only warns when the device is offline. A two-row grid of
 * control buttons leads to controlCamera, which posts a button's code for the same deviceId. Jzvd
 * keeps its orientation settings and media interface in static state, so every exit path releases
 * all players and reinstalls ijkplayer before leaving.
 */
package com.syronix.mobile.zzj.function.video;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.adapter.CardClickListener;
import com.syronix.mobile.zzj.adapter.VideoCotrolFactory;
import com.syronix.mobile.zzj.base.BaseBackActivity;
import com.syronix.mobile.zzj.bean.video.GropDeviceBean;
import com.syronix.mobile.zzj.bean.video.PushDeviceRtmpBean;
import com.syronix.mobile.zzj.utils.DrawableUtil;
import com.syronix.mobile.zzj.utils.MD5Utils;
import com.syronix.mobile.zzj.utils.ToastUtil;
import com.syronix.mobile.zzj.utils.Utils;
import com.syronix.mobile.zzj.utils.WindowUtil;
import com.syronix.mobile.zzj.utils.http.RetrofitManager;
import com.syronix.mobile.zzj.utils.http.api.VideoApi;

import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 视频播放
 */
public class VideoPlayActivity extends BaseBackActivity implements CardClickListener {
    @BindView(R.id.videoplayer)
    JzvdStd videoplayer;
    /**
     * Installed into Jzvd's static media interface in doBusiness, and installed again after every
     * releaseAllVideos on the exit paths.
     */
    JZMediaIjkplayer ijkplayer = new JZMediaIjkplayer();
    String state = UUID.randomUUID().toString();
    @BindView(R.id.rv_context)
    RecyclerView rv_context;
    String username = "YOUR_USERNAME";
    String password = MD5Utils.encodeMD5(username);
    /**
     * Both are filled from the launch extras in initData. deviceId keys every request and names
     * the stream file, and eqName titles the page and the player.
     */
    String deviceId = "";
    String eqName = "";
    String url = "http://%s:8091/hls/%s.m3u8";
    String playUrl = "";


    /**
     * The extra keys must match the ones initData reads back.
     */
    public static void start(Context context, String deviceId, String eqName) {
        Intent starter = new Intent(context, VideoPlayActivity.class);
        starter.putExtra("deviceId", deviceId);
        starter.putExtra("eqName", eqName);
        context.startActivity(starter);
    }

    /**
     * The third argument is the play host saved by the last successful response below, so each
     * push reports where the previous one played from.
     */
    public void PushDeviceRtmpActionNoAuth() {

        RetrofitManager.getInstance().createReq(VideoApi.class)
                .PushDeviceRtmpActionNoAuth(deviceId, "0", Utils.getPushIp())
                .enqueue(new Callback<PushDeviceRtmpBean>() {
                    @Override
                    public void onResponse(Call<PushDeviceRtmpBean> call, Response<PushDeviceRtmpBean> response) {
                        PushDeviceRtmpBean bean = response.body();
                        // A null body (Retrofit gives one for a non-2xx status) and a failed call
                        // both leave the player unset, and nothing is shown.
                        if (bean != null) {
                            playUrl = String.format(url, bean.getPlayip(), deviceId);
                            Utils.savePushIp(bean.getPlayip());
                            // Replaces the setup made in doBusiness with the real address and
                            // starts playback. Retrofit delivers this on the main thread, so it
                            // always runs after doBusiness has returned.
                            videoplayer.setUp(playUrl, eqName, Jzvd.SCREEN_WINDOW_NORMAL);
                            videoplayer.startVideo();
                        }
                    }

                    @Override
                    public void onFailure(Call<PushDeviceRtmpBean> call, Throwable t) {

                    }
                });
    }

    public void CheckRtmpActionNoAuth() {

        RetrofitManager.getInstance().createReqNOInte(VideoApi.class)
                .CheckRtmpActionNoAuth(deviceId)
                .enqueue(new Callback<GropDeviceBean>() {
                    @Override
                    public void onResponse(Call<GropDeviceBean> call, Response<GropDeviceBean> response) {
                        GropDeviceBean bean = response.body();
                        if (bean != null) {

                            // Only a body whose status is not the string "200" warns. A null body
                            // or a failed call stays silent, and playback is untouched either way.
                            if (!"200".equals(bean.getStatus())) {
                                ToastUtil.show("设备已离线");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GropDeviceBean> call, Throwable t) {

                    }
                });
    }


    @Override
    public void initData(Bundle bundle) {
        // A key absent from the bundle yields null.
        deviceId = bundle.getString("deviceId");
        eqName = bundle.getString("eqName");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_video_play;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Relies on initData having already filled eqName.
        setTitleName(eqName);
    }

    @Override
    public void doBusiness() {
        // These are static Jzvd settings: fullscreen locks to landscape while this page is open,
        // and onPause sets it back to follow the sensor.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        // Both requests are asynchronous, so the lines below run before either answer arrives.
        PushDeviceRtmpActionNoAuth();
        CheckRtmpActionNoAuth();
        initRecycView();
        // Clears any player left running elsewhere before ijkplayer is installed as the media
        // interface.
        Jzvd.releaseAllVideos();
        Jzvd.setMediaInterface(ijkplayer);

        // playUrl is still its initial value here because the push callback cannot have run yet.
        // This only prepares the view, and the callback calls setUp again with the resolved
        // address.
        videoplayer.setUp(playUrl, eqName, Jzvd.SCREEN_WINDOW_NORMAL);


    }

    /**
     * 初始化控制按钮
     */
    private void initRecycView() {
        // Each VideoBean carries a label, the code that controlCamera sends, and a two-image state
        // drawable. The codes go 1 to 10, then 15 to 18.
        List<VideoBean> cellBean_list = new ArrayList<>();
        cellBean_list.add(new VideoBean("向左", "1", DrawableUtil.createStateDrawable(R.drawable.zuo_61, R.drawable.zuo)));
        cellBean_list.add(new VideoBean("向右", "2", DrawableUtil.createStateDrawable(R.drawable.you_19, R.drawable.you)));
        cellBean_list.add(new VideoBean("向上", "3", DrawableUtil.createStateDrawable(R.drawable.shang, R.drawable.shang_24)));
        cellBean_list.add(new VideoBean("向下", "4", DrawableUtil.createStateDrawable(R.drawable.xia, R.drawable.xia_43)));
        cellBean_list.add(new VideoBean("拉近", "5", DrawableUtil.createStateDrawable(R.drawable.lajin, R.drawable.lajin_24)));
        cellBean_list.add(new VideoBean("拉远", "6", DrawableUtil.createStateDrawable(R.drawable.layuan, R.drawable.layuan_92)));
        cellBean_list.add(new VideoBean("水平扫描", "7", DrawableUtil.createStateDrawable(R.drawable.saomiaosp_70, R.drawable.saomiaosp)));
        cellBean_list.add(new VideoBean("垂直扫描", "8", DrawableUtil.createStateDrawable(R.drawable.saomiaocz_83, R.drawable.saomiaocz)));
        cellBean_list.add(new VideoBean("自动扫描", "9", DrawableUtil.createStateDrawable(R.drawable.saomiaozidong_31, R.drawable.saomiaozidong)));
        cellBean_list.add(new VideoBean("停止扫描", "10", DrawableUtil.createStateDrawable(R.drawable.saomiaotz_60, R.drawable.saomiaotz)));
        cellBean_list.add(new VideoBean("镜像", "15", DrawableUtil.createStateDrawable(R.drawable.jingxiang, R.drawable.jingxiang_66)));
        cellBean_list.add(new VideoBean("翻转", "16", DrawableUtil.createStateDrawable(R.drawable.fanzhuan, R.drawable.fanzhuan_61)));
        cellBean_list.add(new VideoBean("聚焦+", "17", DrawableUtil.createStateDrawable(R.drawable.jujiaojia, R.drawable.jujiaojia_35)));
        cellBean_list.add(new VideoBean("聚焦-", "18", DrawableUtil.createStateDrawable(R.drawable.jujiaojian, R.drawable.jujiaojian_3)));


        // 创建布局管理器
        GridLayoutManager manager = new GridLayoutManager(this, 2);

        // With horizontal orientation the span count of 2 means two rows, so the 14 buttons form 7
        // columns that scroll sideways.
        manager.setOrientation(GridLayoutManager.HORIZONTAL);

        // 设置布局管理器
        rv_context.setLayoutManager(manager);
        rv_context.setNestedScrollingEnabled(false);

        // Passed to the factory: a quarter of the screen width, e.g. 270 px on a 1080 px wide
        // screen.
        int w = WindowUtil.getInstance().getScreenWidth(this) / 4;

        // 创建一套适配器，再关联到已创建的RecyclerView
        AssemblyRecyclerAdapter controlAdapter = new AssemblyRecyclerAdapter(cellBean_list);
        VideoCotrolFactory factory = new VideoCotrolFactory(this, w);
        controlAdapter.addItemFactory(factory);

        rv_context.setAdapter(controlAdapter);
    }


    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void onBackPressed() {
        // A true result means Jzvd consumed the press, and the activity stays open.
        if (Jzvd.backPress()) {


        } else {

            // Releases playback and reinstalls ijkplayer before finishing, matching the home-arrow
            // path.
            Jzvd.releaseAllVideos();
            Jzvd.setMediaInterface(ijkplayer);

            super.onBackPressed();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops all playback whenever the page leaves the foreground, and undoes the landscape
        // lock set in doBusiness.
        Jzvd.releaseAllVideos();
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;


    }

    @Override
    public void onClickCard(int position, Object dataBean) {

        // dataBean has to be a VideoBean; any other type fails this cast with ClassCastException.
        VideoBean bean = (VideoBean) dataBean;
        controlCamera(deviceId, bean.getCode());

    }


    /**
     * Neither the response nor a failure is reported to the user.
     */
    private void controlCamera(final String deviceId, final String code) {
        RetrofitManager.getInstance().createReq(VideoApi.class)
                .ControlActionNoAuth(deviceId, code)
                .enqueue(new Callback<GropDeviceBean>() {
                    @Override
                    public void onResponse(Call<GropDeviceBean> call, Response<GropDeviceBean> response) {

                    }

                    @Override
                    public void onFailure(Call<GropDeviceBean> call, Throwable t) {

                    }
                });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag;
        // The home arrow releases playback like the back button, then finishes and reports the
        // item handled whatever super returned.
        if (item.getItemId() == android.R.id.home) {
            super.onOptionsItemSelected(item);

            Jzvd.releaseAllVideos();
            Jzvd.setMediaInterface(ijkplayer);
            finish();
            flag = true;
        } else {
            flag = super.onOptionsItemSelected(item);
        }
        return flag;
    }
}
