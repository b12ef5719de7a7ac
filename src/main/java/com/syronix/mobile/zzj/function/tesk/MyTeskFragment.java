/*
 * Hosts two task tabs, expert-assigned tasks and device-warning tasks, in a ViewPager driven by
 * SelectTabLayout, and installs the toolbar as the activity's action bar. initView creates both
 * child fragments, keeps them alive while off-screen, and sends tab taps back to the pager.
 */
package com.syronix.mobile.zzj.function.tesk;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.adapter.TabPagerAdapter;
import com.syronix.mobile.zzj.base.BaseFragment;
import com.syronix.mobile.zzj.utils.BarUtils;
import com.syronix.mobile.zzj.widget.SelectTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyTeskFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_layout)
    SelectTabLayout tab_layout;
    @BindView(R.id.vp_context)
    ViewPager viewPager;

    public MyTeskFragment() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_my_tesk;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        //初始化控件

        List<Fragment> fragmentList = new ArrayList<>();
        // The order here must match tabTitles: index 0 is the expert tab and index 1 the warning
        // tab.
        fragmentList.add(new ExpertTeskFragment());
        fragmentList.add(new WarningTeskFragment());
        String[] tabTitles = {"专家派发任务", "设备预警任务"};

        // Using the child fragment manager ties the pages to this fragment's lifecycle rather than
        // to the activity's.
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragmentList, tabTitles));
        // With a limit of 2, both pages stay created, so switching tabs does not destroy and
        // recreate either one.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        tab_layout.setUpWithViewPager(viewPager);
        tab_layout.setonTabSelecterListener(new SelectTabLayout.OnTabSelectListener() {

            @Override
            public void onTabSelected(int position, View view) {
                viewPager.setCurrentItem(position);
            }
        });

        // The Toolbar returned by BarUtils.setPaddintTop is the one installed as the support
        // action bar.
        activity.setSupportActionBar(BarUtils.setPaddintTop(toolbar));
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void doBusiness() {

    }
}
