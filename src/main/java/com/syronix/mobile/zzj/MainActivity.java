/*
 * Shows the tabbed main screen for one orchard, with a title that comes from the starting intent.
 * initView builds three bottom tabs, whose labels depend on the stored role, and sets a selection
 * listener. Each time a tab is selected, the listener hides every fragment created so far, then
 * adds or shows the fragment for that position in a single transaction. The third tab shows
 * MeFragment for the orchard role and HistoryOrchardFragment for every other role. doBusiness
 * places the home fragment, which tab 0 later reuses.
 */
package com.syronix.mobile.zzj;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.syronix.mobile.zzj.base.BaseActivity;
import com.syronix.mobile.zzj.constant.Constant;
import com.syronix.mobile.zzj.function.home.HistoryOrchardFragment;
import com.syronix.mobile.zzj.function.home.HomeFragment;
import com.syronix.mobile.zzj.function.me.MeFragment;
import com.syronix.mobile.zzj.function.tesk.MyTeskFragment;
import com.syronix.mobile.zzj.utils.BarUtils;
import com.syronix.mobile.zzj.utils.Utils;

public class MainActivity extends BaseActivity {

    /*——————————————————————————— widget ————————————————————————————*/
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottom_navigation_bar;


    /*——————————————————————————— variable ————————————————————————————*/
    private HomeFragment homeFragment;
    /**
     * These fragments are created lazily on first selection and kept, so later selections show the
     * same instance.
     */
    private MeFragment meFragment;
    private HistoryOrchardFragment historyFragment;
    private MyTeskFragment taskFragment;
    /**
     * Stays "" until initData reads the intent extra. It is then copied into HomeFragment's
     * arguments wherever a HomeFragment is created.
     */
    String title = "";

    /*——————————————————————————— base ————————————————————————————*/
    private boolean selectionReady = false;

    /**
     * The title is put in the "title" extra, which initData reads back.
     */
    public static void start(Context context, String title) {

        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle extras) {
        title = extras.getString("title");
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent), 0);

        // Roles are compared against constants. If the role matches none of them, no tabs are
        // added. The expert and farmer branches build identical tabs.
        if (Utils.getRole().equals(Constant.ROLE_ORCHARD)) {
            bottom_navigation_bar.addItem(new BottomNavigationItem(R.mipmap.sy_sy_1, "首页"))
                    .addItem(new BottomNavigationItem(R.mipmap.sy_rw_1, "任务"))
                    .addItem(new BottomNavigationItem(R.mipmap.sy_wd_1, "我的"))
                    .setFirstSelectedPosition(0).initialise();
        } else if (Utils.getRole().equals(Constant.ROLE_EXPERT)) {
            bottom_navigation_bar.addItem(new BottomNavigationItem(R.mipmap.sy_sy_1, "首页"))
                    .addItem(new BottomNavigationItem(R.mipmap.sy_rw_1, "他的任务"))
                    .addItem(new BottomNavigationItem(R.mipmap.sy_xx_ls, "历史信息"))
                    .setFirstSelectedPosition(0).initialise();

        } else if (Utils.getRole().equals(Constant.ROLE_FARMERS)) {
            bottom_navigation_bar.addItem(new BottomNavigationItem(R.mipmap.sy_sy_1, "首页"))
                    .addItem(new BottomNavigationItem(R.mipmap.sy_rw_1, "他的任务"))
                    .addItem(new BottomNavigationItem(R.mipmap.sy_xx_ls, "历史信息"))
                    .setFirstSelectedPosition(0).initialise();

        }
        bottom_navigation_bar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
                // Hiding everything first leaves only the selected fragment visible. Switching
                // from tab 0 to tab 1 the first time hides home and adds the task fragment.
                hideFragments(transaction);
                switch (position) {
                    case 0:
                        // setDefaultFragment normally creates homeFragment already, so tab 0
                        // usually takes the show branch.
                        if (homeFragment == null) {
                            homeFragment = new HomeFragment();
                            Bundle b = new Bundle();
                            b.putString("title", title);
                            homeFragment.setArguments(b);
                            transaction.add(R.id.tb, homeFragment, HomeFragment.class.getName());
                        } else {
                            transaction.show(homeFragment);
                        }
                        break;
                    case 1:
                        if (taskFragment == null) {
                            taskFragment = new MyTeskFragment();
                            transaction.add(R.id.tb, taskFragment, MyTeskFragment.class.getName());
                        } else {
                            transaction.show(taskFragment);
                        }
                        break;

                    case 2:
                        if (Utils.getRole().equals(Constant.ROLE_ORCHARD)) {
                            if (meFragment == null) {
                                meFragment = new MeFragment();
                                // The visibility hint is set before the fragment is added and
                                // again each time it is shown.
                                meFragment.setUserVisibleHint(true);
                                transaction.add(R.id.tb, meFragment, MeFragment.class.getName());
                            } else {
                                meFragment.setUserVisibleHint(true);
                                // Only a re-shown MeFragment is flagged to refresh; a new one
                                // loads on its own start.
                                meFragment.setNeedRefresh(true);
                                transaction.show(meFragment);
                            }
                        } else {
                            if (historyFragment == null) {
                                historyFragment = new HistoryOrchardFragment();
                                historyFragment.setUserVisibleHint(true);
                                transaction.add(R.id.tb, historyFragment, HistoryOrchardFragment.class.getName());
                            } else {
                                historyFragment.setUserVisibleHint(true);
                                transaction.show(historyFragment);
                            }
                        }

                        break;
                }
                // One commit applies the hides and the add or show together.
                transaction.commit();
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }

    @Override
    public void doBusiness() {

        setDefaultFragment();
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key goes through onBackPressed. Other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
        }
        // Back is reported as handled so the default handling does not run a second time after
        // onBackPressed.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * Each fragment is checked for null because it exists only once its tab has been selected.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (taskFragment != null) {
            transaction.hide(taskFragment);
        }
        if (meFragment != null) {
            transaction.hide(meFragment);
        }
        if (historyFragment != null) {
            transaction.hide(historyFragment);
        }
    }

    /**
     * Always creates a new HomeFragment and assigns it to homeFragment. In the same transaction it
     * adds the fragment and then calls replace, which removes every other fragment in R.id.tb.
     */
    public void setDefaultFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        homeFragment = new HomeFragment();
        Bundle b = new Bundle();
        b.putString("title", title);
        homeFragment.setArguments(b);
        transaction.add(R.id.tb, homeFragment, HomeFragment.class.getName());
        transaction.replace(R.id.tb, homeFragment);
        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                // The up button finishes the screen, and the call still falls through to super.
                finish();
                break;
            }
            default: {
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Switching tabs from code goes through the bar, so the selection listener above still does
     * the fragment swap.
     */
    public void setSelect(int id) {
        bottom_navigation_bar.selectTab(id);
    }
}
