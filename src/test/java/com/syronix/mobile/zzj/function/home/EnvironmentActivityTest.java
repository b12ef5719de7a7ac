/*
 * Tests EnvironmentActivity, which has two tabs: EquipmentListFragment lists a garden's devices
 * with readings, and VideoListFragment lists its cameras. Tests reach it either from the dashboard
 * or through openOn(), which saves a garden and opens the screen with empty image and device
 * extras. addDevice() seeds the devices array in StandInServer.state, and each garden id picks one
 * scenario. Tapping a device row opens PlantationActivity, and tapping a camera row opens
 * VideoPlayActivity.
 */
package com.syronix.mobile.zzj.function.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.TestSupport;
import com.syronix.mobile.zzj.bean.main.LoginBean;
import com.syronix.mobile.zzj.bean.main.EquipmentBean;
import com.syronix.mobile.zzj.function.video.VideoPlayActivity;
import com.syronix.mobile.zzj.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class EnvironmentActivityTest {

    /**
     * Returns the first attached fragment of the class, or null when that tab has not been created
     * yet; VideoListFragment exists only after tab 1 is selected.
     */
    private static <T extends Fragment> T tab(EnvironmentActivity a, Class<T> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (c.isInstance(f))
                return c.cast(f);
        return null;
    }

    /**
     * Robolectric does no layout pass on its own, so the list is measured and laid out in a tall
     * 1000x20000 box to bind holders; a position that is still not laid out gives a null holder
     * here.
     */
    private static View row(RecyclerView rv, int i) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 20000);
        return rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.cv_root);
    }

    /** Opens the screen on a garden the test owns, as the dashboard would for a garden with no cameras. */
    private static EquipmentListFragment openOn(String gardenId) {
        // The orchard is saved after signing in and before launch, because the device request uses
        // the saved garden id.
        TestSupport.signIn("1");
        Utils.saveOrchard(new Gson().fromJson("{\"id\":\"" + gardenId + "\",\"batch\":\"b\",\"crop_id\":\"c1\"}", LoginBean.ListBean.class));
        Intent in = new Intent(RuntimeEnvironment.getApplication(), EnvironmentActivity.class)
                .putExtra("imgList", new ArrayList<>()).putExtra("equipList", new ArrayList<>());
        EnvironmentActivity a = Robolectric.buildActivity(EnvironmentActivity.class, in).setup().get();
        EquipmentListFragment f = tab(a, EquipmentListFragment.class);
        // Waits until the first refresh ends, so the list or hint reflects the server reply before
        // the caller inspects it.
        TestSupport.waitFor(() -> !f.refreshLayout.isRefreshing());
        return f;
    }

    private static void addDevice(String gardenId, String eqNo, int state) {
        JsonObject d = new JsonObject();
        d.addProperty("eqNo", eqNo);
        d.addProperty("eqName", "设备" + eqNo);
        d.addProperty("gardenId", gardenId);
        d.addProperty("state", state);
        d.add("history", new JsonObject());
        // Appends to the shared devices array; giving each scenario its own garden id keeps the
        // seeded devices apart.
        StandInServer.state.getAsJsonArray("devices").add(d);
    }

    @Test
    public void devicesShowReadingsAndCamerasOpenTheLiveView() {
        // Starting from a dashboard tap means the intent carries the extras the dashboard sends,
        // not ones built here.
        Intent in = HomeFragmentTest.tap(HomeFragmentTest.openHome(), R.id.cv_environment);
        EnvironmentActivity a = Robolectric.buildActivity(EnvironmentActivity.class, in).setup().get();
        EquipmentListFragment devices = tab(a, EquipmentListFragment.class);
        TestSupport.waitFor(() -> devices.listAdapter != null);
        String shown = TestSupport.texts(a);
        // The assertion needs the device name, the id in the form " (E01)", a reading label and
        // two values with their units; the full text is the failure message.
        assertTrue(shown, shown.contains("气象站") && shown.contains(" (E01)") && shown.contains("温度") && shown.contains("6.1℃") && shown.contains("45%"));
        row(devices.rv_context, 0).performClick();
        Intent history = shadowOf(a).getNextStartedActivity();
        assertEquals(PlantationActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("气象站", history.getStringExtra("title"));
        // The "parm" extra carries the device's parameter bean, which holds the equipment number.
        assertEquals("E01", ((EquipmentBean.ListBean.ParamterBean) history.getSerializableExtra("parm")).getEquipNo());

        ((android.support.design.widget.TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(1).select();
        VideoListFragment cameras = tab(a, VideoListFragment.class);
        TestSupport.waitFor(() -> cameras.rv_context.getAdapter() != null);
        // Two cameras are listed; row 1 is E02, whose id travels as "deviceId" and whose name
        // travels as "eqName".
        assertEquals(2, cameras.rv_context.getAdapter().getItemCount());
        row(cameras.rv_context, 1).performClick();
        Intent video = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("E02", video.getStringExtra("deviceId"));
        assertEquals("果园摄像机", video.getStringExtra("eqName"));
    }

    @Test
    public void noDevicesOfflineServerErrorAndNoCameraExtras() {
        // Three cases in turn: a garden with no devices shows one hint, a garden whose only device
        // has state 0 shows the offline message, and a failing request shows the network error
        // with its code.
        EquipmentListFragment none = openOn("torchard_g_none");
        assertTrue(TestSupport.texts(none.getActivity()).contains("没有绑定设备"));
        addDevice("torchard_g_off", "TOFF", 0);
        EquipmentListFragment off = openOn("torchard_g_off");
        assertTrue(TestSupport.texts(off.getActivity()).contains("设备离线中，请联系设备管理员"));
        // openOn runs inside the lambda so the screen's first load hits the failing endpoint.
        TestSupport.withServerError("/web-project/userEquip/app/getGardenEquipDatas.do",
                () -> assertTrue(TestSupport.texts(openOn("torchard_g_off").getActivity()).contains("网络连接异常【909】")));

        // Launched with neither image nor device extras, only an unrelated "x", so the camera tab
        // has nothing to list.
        EnvironmentActivity bare = Robolectric.buildActivity(EnvironmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EnvironmentActivity.class).putExtra("x", 1)).setup().get();
        ((android.support.design.widget.TabLayout) bare.findViewById(R.id.tab_layout)).getTabAt(1).select();
        VideoListFragment cameras = tab(bare, VideoListFragment.class);
        TestSupport.waitFor(() -> cameras.hintView.getVisibility() == View.VISIBLE);
        assertTrue(TestSupport.texts(bare).contains("暂无记录"));
    }

    @Test
    public void tenDevicesAreListedOnce() {
        TestSupport.startServer();
        for (int i = 0; i < 10; i++)
            addDevice("torchard_g_ten", "T10_" + i, 1);
        EquipmentListFragment f = openOn("torchard_g_ten");
        TestSupport.waitFor(() -> f.listAdapter != null);
        // Lays out row 0 twenty times, with a wait after each, so any extra load caused by
        // reaching the list end can run; the count must still be 10, meaning rows are never
        // appended twice.
        for (int i = 0; i < 20; i++) {
            row(f.rv_context, 0);
            TestSupport.waitFor(() -> true);
        }
        assertEquals(10, f.listAdapter.getDataList().size());
    }
}
