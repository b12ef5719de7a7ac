/*
 * Tests LocationActivity, opened by tapping the dashboard address. The address travels as the
 * "title" extra while the screen's own header stays fixed. The map must be centred on the garden's
 * coordinates at zoom 13. The map state is read through ReflectionHelpers from a field named
 * "status".
 */
package com.syronix.mobile.zzj.function.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatus;
import com.syronix.mobile.zzj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LocationActivityTest {

    @Test
    public void addressTapCentresTheMapOnTheOrchard() {
        HomeFragment home = HomeFragmentTest.openHome();
        Intent in = HomeFragmentTest.tap(home, R.id.tv_address);
        assertEquals(LocationActivity.class.getName(), in.getComponent().getClassName());
        assertEquals("陕西省咸阳市礼泉县东庄村", in.getStringExtra("title"));
        LocationActivity a = Robolectric.buildActivity(LocationActivity.class, in).setup().get();
        assertEquals("地址", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // The status field is read directly, so the test depends on that field name in the map
        // object.
        MapStatus status = ReflectionHelpers.getField(a.mMapView.getMap(), "status");
        // the garden's lngLat is "108.43,34.48": longitude first
        assertEquals(34.48, status.target.latitude, 1e-9);
        assertEquals(108.43, status.target.longitude, 1e-9);
        // A zero tolerance requires the zoom to be exactly 13.
        assertEquals(13f, status.zoom, 0f);
    }
}
