/*
 * Checks three custom widgets on a plain activity. HintView stays hidden until showErrorMessage
 * picks a message from the exception's type, puts it in its text view, shows itself and returns
 * the text. NetWorkUtil.getNetConnect instead returns the exception's own message for a type it
 * does not map. With no active network, both report no connection ahead of any type.
 * MyNestedScrollView reports the steps of gestures that begin on a target view, and SettingView
 * takes its title and arrow visibility from attributes.
 */
package com.syronix.mobile.zzj.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.utils.NetWorkUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** HintView, MyNestedScrollView, SettingView. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    @Test
    public void hintViewMapsFailuresToMessagesAndShowsThem() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        HintView hint = new HintView(a);
        assertEquals(View.GONE, hint.getVisibility());
        // SecurityException gives code 101, UnknownHostException 202, a timeout a text without a
        // code, and FileNotFoundException 404. Any other IOException, and null, falls through to
        // 909.
        assertEquals("网络连接异常【101】", hint.showErrorMessage(new SecurityException()));
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("网络连接异常【101】", hint.getTv_message().getText().toString());
        assertEquals("网络连接异常【202】", hint.showErrorMessage(new UnknownHostException()));
        assertEquals("网络连接超时", hint.showErrorMessage(new SocketTimeoutException()));
        assertEquals("网络连接异常【404】", hint.showErrorMessage(new FileNotFoundException()));
        assertEquals("网络连接异常【909】", hint.showErrorMessage(new IOException("x")));
        assertEquals("网络连接异常【909】", hint.showErrorMessage(null));
        // Unlike HintView, an unrecognised exception here yields its own message, "x".
        assertEquals("x", NetWorkUtil.getNetConnect(new IOException("x")));
        // Once the active network is cleared, the no-connection text replaces the type-based
        // message in both helpers.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("没有网络连接", hint.showErrorMessage(new UnknownHostException()));
        assertEquals("没有网络连接", NetWorkUtil.getNetConnect(new UnknownHostException()));
    }

    @Test
    public void nestedScrollViewHandsGesturesStartingOnTargetToListener() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // A 200 px target sits on top of 3000 px of filler, so the content is taller than the
        // screen and the view can scroll.
        MyNestedScrollView scroll = new MyNestedScrollView(a);
        LinearLayout column = new LinearLayout(a);
        column.setOrientation(LinearLayout.VERTICAL);
        View target = new View(a);
        column.addView(target, new LinearLayout.LayoutParams(200, 200));
        column.addView(new View(a), new LinearLayout.LayoutParams(200, 3000));
        scroll.addView(column);
        a.setContentView(scroll);
        // Idling the main looper runs layout, so getLocationOnScreen returns real coordinates.
        shadowOf(a.getMainLooper()).idle();
        StringBuilder log = new StringBuilder();
        scroll.setScrollTouchEvent(new MyNestedScrollView.TouchEventListener() {
            public void onTouchDown(MotionEvent e) {
                log.append('D');
            }

            public void onTouchUp(MotionEvent e) {
                log.append('U');
            }

            public void onTouchMove(MotionEvent e) {
                log.append('M');
            }
        }, target);
        // 100 px down falls inside the 200 px target; 900 px down lands in the filler below it.
        int[] at = new int[2];
        target.getLocationOnScreen(at);
        float x = at[0] + 100;
        float inside = at[1] + 100;
        float outside = at[1] + 900;
        // Expected trace: the first gesture starts inside and gives D, M and U even though it
        // moves outside. The second starts inside and its cancel is reported as U. The third
        // starts outside and reports nothing, giving DMUDU.
        touch(scroll, MotionEvent.ACTION_DOWN, x, inside);
        touch(scroll, MotionEvent.ACTION_MOVE, x, outside);
        touch(scroll, MotionEvent.ACTION_UP, x, outside);
        touch(scroll, MotionEvent.ACTION_DOWN, x, inside);
        touch(scroll, MotionEvent.ACTION_CANCEL, x, outside);
        touch(scroll, MotionEvent.ACTION_DOWN, x, outside);
        touch(scroll, MotionEvent.ACTION_UP, x, outside);
        assertEquals("DMUDU", log.toString());
    }

    /**
     * Down time equals event time with meta state 0. The event goes through the view's normal
     * dispatch, then is recycled back to the pool.
     */
    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void settingViewHidesArrowOnlyWhenGoneAndTakesAllTouches() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // set_arrow holds a visibility value: 8 is View.GONE and 4 is View.INVISIBLE. Only GONE
        // hides tv_in; 4 leaves it visible.
        SettingView gone = new SettingView(a, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.set_title, "关于").addAttribute(R.attr.set_arrow, "8").build());
        SettingView invisible = new SettingView(a, Robolectric.buildAttributeSet().addAttribute(R.attr.set_arrow, "4").build());
        assertEquals("关于", ((TextView) gone.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, gone.findViewById(R.id.tv_in).getVisibility());
        assertEquals(View.VISIBLE, invisible.findViewById(R.id.tv_in).getVisibility());
        long t = SystemClock.uptimeMillis();
        // Claiming ACTION_DOWN in onInterceptTouchEvent keeps the whole gesture for the
        // SettingView, so its children never get touches.
        assertTrue(gone.onInterceptTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0)));
    }
}
