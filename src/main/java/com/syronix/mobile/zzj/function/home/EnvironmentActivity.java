/*
 * Shows environment data in two tabs, devices and video. start packs the home bean's image and
 * equipment lists into intent extras, and initData reads them back under the same keys. initView
 * then builds a ViewPager holding an equipment fragment and a video fragment that gets both lists
 * as arguments.
 */
package com.syronix.mobile.zzj.function.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.adapter.TabPagerAdapter;
import com.syronix.mobile.zzj.base.BaseNoSActivity;
import com.syronix.mobile.zzj.bean.main.HomeBean;
import com.syronix.mobile.zzj.utils.Utils;
import com.syronix.mobile.zzj.utils.ViewUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EnvironmentActivity extends BaseNoSActivity {


    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.vp_context)
    ViewPager vp_context;

    List<HomeBean.ImgListBean> imgList;
    List<HomeBean.EquipListBean> equipList;

    public static void start(Context context, HomeBean homeBean) { //将bean传过来，在里面集合包含有 传感器 与 视频
        Intent intent = new Intent(context, EnvironmentActivity.class);
        // Both lists must be Serializable at runtime for these casts. The image list goes through
        // Utils.getImgList first, while the equipment list is passed as is.
        intent.putExtra("imgList", (Serializable) Utils.getImgList(homeBean.getImgList()));
        intent.putExtra("equipList", (Serializable) homeBean.getEquipList());
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        imgList = (List<HomeBean.ImgListBean>) savedInstanceState.getSerializable("imgList");
        equipList = (List<HomeBean.EquipListBean>) savedInstanceState.getSerializable("equipList");
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_environment;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        setTitleName("环境数据");

        tab_layout.setupWithViewPager(vp_context);

        String[] titleStrings = new String[]{"设备", "视频"};

        // Fragments are paired with titleStrings by index, so the order matters:
        // EquipmentListFragment sits under "设备" and VideoListFragment under "视频".
        List<Fragment> fragments = new ArrayList<>();
        VideoListFragment fragment = new VideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("imgList", (Serializable) imgList);
        bundle.putSerializable("equipList", (Serializable) equipList);
        fragment.setArguments(bundle);

        // This fragment gets no arguments; only the video fragment receives the lists.
        fragments.add(new EquipmentListFragment());
        fragments.add(fragment);

        vp_context.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, titleStrings));

        ViewUtil.setIndicator(tab_layout);
    }

    @Override
    public void onWidgetClick(View view) {

    }
}
