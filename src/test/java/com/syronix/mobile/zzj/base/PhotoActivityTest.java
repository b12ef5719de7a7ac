/*
 * Robolectric tests for PhotoActivity, the swipeable viewer for a list of pictures and videos.
 * open() launches it with a three-item media list and a start index. The tests check the pager
 * position and the counter that counter() reads. They also check that the video page shows its
 * player, and that both the delete button and a tap on a photo finish the activity.
 */
package com.syronix.mobile.zzj.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.TestSupport;
import com.syronix.mobile.zzj.bean.main.MediaBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/** The full-screen media viewer. */
@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {

    /**
     * Signs in as user "1" before building, and setup() runs the full launch so the views exist on
     * return. Item order matters: index 2 is the only VIDEO entry, which the first test relies on
     * when it pages to the end.
     */
    private static ActivityController<PhotoActivity> open(int position) {
        TestSupport.signIn("1");
        ArrayList<MediaBean> media = new ArrayList<>();
        media.add(new MediaBean("http://files.example/attachment/cert_g1.jpg", MediaBean.MediaType.PIC));
        media.add(new MediaBean("rec_r1.jpg", MediaBean.MediaType.PIC));
        media.add(new MediaBean("http://media.example/clip.mp4", MediaBean.MediaType.VIDEO));
        Intent intent = new Intent().putExtra("uriList", media).putExtra("position", position);
        return Robolectric.buildActivity(PhotoActivity.class, intent).setup();
    }

    /**
     * Joins the current-item and count TextViews with "/"; because the current item is shown
     * one-based, pager index 1 of 3 items reads "2/3".
     */
    private static String counter(PhotoActivity a) {
        return ((TextView) a.findViewById(R.id.text_detail_currentItem)).getText() + "/"
                + ((TextView) a.findViewById(R.id.text_detail_countItem)).getText();
    }

    @Test
    public void pagesCountAndVideoPageShowsPlayer() {
        PhotoActivity a = open(1).get();
        ViewPager vp = a.findViewById(R.id.vp_image);
        assertEquals(1, vp.getCurrentItem());
        assertEquals("2/3", counter(a));
        vp.setCurrentItem(2);
        // The counter may change only after setCurrentItem returns, so the test polls instead of
        // asserting at once.
        TestSupport.waitFor(() -> "3/3".equals(counter(a)));
        View video = null;
        // The ViewPager keeps neighbouring pages as children, so every child is scanned and any
        // visible player is kept; every page layout must contain R.id.videoplayer, or player is
        // null here.
        for (int i = 0; i < vp.getChildCount(); i++) {
            View player = vp.getChildAt(i).findViewById(R.id.videoplayer);
            if (player.getVisibility() == View.VISIBLE) {
                video = player;
            }
        }
        assertTrue("the video page shows its player", video != null);
        // Only finishing is asserted; the media list itself is not inspected after delete.
        a.findViewById(R.id.iv_delete).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void tappingPhotoClosesViewer() {
        PhotoActivity a = open(0).get();
        ViewPager vp = a.findViewById(R.id.vp_image);
        // Pages are attached after setup, so the test waits for at least one child before clicking
        // into page 0.
        TestSupport.waitFor(() -> vp.getChildCount() > 0);
        vp.getChildAt(0).findViewById(R.id.iv_image).performClick();
        assertTrue(a.isFinishing());
    }
}
