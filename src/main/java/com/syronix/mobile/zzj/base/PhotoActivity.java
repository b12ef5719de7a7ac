/*
 * Full-screen viewer for a list of media items passed in by start. It shows them in a ViewPager
 * built by MediaFactory, with a current/total counter. Jzvd video playback is released and its
 * orientation settings reset whenever pages scroll and when the screen pauses. Back first offers
 * the press to Jzvd, then releases videos and closes. MediaFactory calls onActivityBackPressed,
 * which takes the same back path.
 */
package com.syronix.mobile.zzj.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.adapter.MediaFactory;
import com.syronix.mobile.zzj.bean.main.MediaBean;
import com.syronix.mobile.zzj.utils.BarUtils;
import com.bm.library.PhotoView;

import java.util.ArrayList;
import java.util.List;

import me.xiaopan.assemblyadapter.AssemblyPagerAdapter;

public class PhotoActivity extends BaseActivity implements MediaFactory.ActivityCallback {

    @BindView(R.id.vp_image)
    ViewPager vp_image;
    @BindView(R.id.text_detail_currentItem)
    TextView text_detail_currentItem;
    @BindView(R.id.text_detail_countItem)
    TextView text_detail_countItem;
    @BindView(R.id.pv_backgroup)
    PhotoView pv_backgroup;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;


    List<MediaBean> mediaList;
    int position;

    /**
     * The list goes in as a Serializable extra under uriList and the start index under position;
     * initData reads both keys back.
     */
    public static void start(Context context, ArrayList<MediaBean> uris, int position) {
        Intent starter = new Intent(context, PhotoActivity.class);
        starter.putExtra("uriList", uris);
        starter.putExtra("position", position);
        context.startActivity(starter);
    }

    @Override
    public void initData(Bundle bundle) {
        mediaList = (List<MediaBean>) bundle.getSerializable("uriList");
        position = bundle.getInt("position");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_photo;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Replaces the primary status bar color set in BaseActivity.onCreate with a transparent
        // one in light mode.
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.transparent), 0);
        BarUtils.setStatusBarLightMode(this, true);
        // Sizes the background PhotoView to the display's width and height in pixels.
        ViewGroup.LayoutParams layoutParams = pv_backgroup.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = getResources().getDisplayMetrics().heightPixels;
        pv_backgroup.setLayoutParams(layoutParams);
    }

    @Override
    public void doBusiness() {
        AssemblyPagerAdapter adapter = new AssemblyPagerAdapter(mediaList);
        adapter.addItemFactory(new MediaFactory(this));
        vp_image.setAdapter(adapter);
        // The display is 1-based: a start position of 0 shows 1 of the total.
        text_detail_currentItem.setText(position + 1 + "");
        text_detail_countItem.setText(String.valueOf(mediaList.size()));
        vp_image.setCurrentItem(position);
        vp_image.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                Jzvd.releaseAllVideos();
                Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
                Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the counter 1-based, so page index 2 shows 3.
                text_detail_currentItem.setText(String.valueOf(i + 1));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void onActivityBackPressed() {
        onBackPressed();
    }


    @Override
    public void onBackPressed() {
        // While Jzvd.backPress() is true, back is consumed and the screen stays open.
        if (Jzvd.backPress()) {
        } else {
            // Videos are released only on the path where the screen actually closes.
            Jzvd.releaseAllVideos();
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        // Stops playback when the screen leaves the foreground and restores the same orientation
        // settings as a page scroll.
        super.onPause();
        Jzvd.releaseAllVideos();
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }
}
