/*
 * Plays a single video URL through the BaseActivity hooks: initData reads the URL that start() put
 * in the extras, initView finds the JzvdStd player, and doBusiness sets it up and starts playback.
 * doBusiness relies on both earlier hooks having filled videoplayer and videoUrl. Playback is torn
 * down with Jzvd.releaseAllVideos on pause and on the final back press.
 */
package com.syronix.mobile.zzj.function.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.base.BaseActivity;

/**
 * Plays one video from its URL and starts at once.
 */
public class VideoOnlyPlayActivity extends BaseActivity {
    JzvdStd videoplayer;
    String videoUrl;

    public static void start(Context context, String videoUrl) {
        Intent starter = new Intent(context, VideoOnlyPlayActivity.class);
        starter.putExtra("videoUrl", videoUrl);
        context.startActivity(starter);
    }

    @Override
    public void initData(Bundle bundle) {
        // The key must match the extra written in start(); if the extra is missing, getString
        // leaves videoUrl null.
        videoUrl = bundle.getString("videoUrl");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_video_only_play;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        videoplayer = contentView.findViewById(R.id.videoplayer);
    }

    @Override
    public void doBusiness() {
        // The title is empty, and SCREEN_WINDOW_NORMAL opens the player inline rather than in full
        // screen.
        videoplayer.setUp(videoUrl, "", Jzvd.SCREEN_WINDOW_NORMAL);
        videoplayer.startVideo();
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void onBackPressed() {
        // While Jzvd.backPress() is true (leaving full screen), back is consumed.
        if (!Jzvd.backPress()) {
            // Release before leaving so no player keeps running after the activity closes.
            Jzvd.releaseAllVideos();
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here stops and frees the player whenever the screen leaves the foreground, not
        // only when it closes.
        Jzvd.releaseAllVideos();
    }
}
