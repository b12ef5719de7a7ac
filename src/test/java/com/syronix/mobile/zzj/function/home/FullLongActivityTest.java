/*
 * Tests FullLongActivity, which shows growth-period cards for a garden's devices, each with a
 * description, an inspection note and an optional camera image. The first test opens it from a
 * dashboard tap. It checks the selected period's texts, switches device through the options menu,
 * picks another card and opens an image in PhotoActivity. The second test launches it without
 * garden info and expects only the hint.
 */
package com.syronix.mobile.zzj.function.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.TestSupport;
import com.syronix.mobile.zzj.base.PhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class FullLongActivityTest {

    @Test
    public void periodCardsPhotosAndCameraImages() {
        Intent in = HomeFragmentTest.tap(HomeFragmentTest.openHome(), R.id.cv_full_long);
        FullLongActivity a = Robolectric.buildActivity(FullLongActivity.class, in).setup().get();
        // first device E01 has no camera images; the current period p4 is selected
        TestSupport.waitFor(() -> a.adapter != null && "膨大期".equals(a.tv_full_title.getText().toString()));
        // Four period cards are listed for the device.
        assertEquals(4, a.adapter.getItemCount());
        assertEquals("果实膨大正常", a.tv_full_desc.getText().toString());
        assertEquals("叶片浓绿", a.tv_full_inspect.getText().toString());
        assertEquals(View.GONE, a.iv_full_image_observe.getVisibility());
        // the camera E02 from the options menu
        a.onOptionsItemSelected(new RoboMenuItem(1));
        TestSupport.waitFor(() -> "1/1".equals(a.tv_banner_number.getText().toString()));
        // A wide, short layout box gives the card at adapter position 2 a view holder, so its
        // number view can be clicked.
        a.rv_context.measure(0, 0);
        a.rv_context.layout(0, 0, 4000, 400);
        a.rv_context.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_full_number).performClick();
        // Tapping a card's number selects that period, which replaces the title and description.
        TestSupport.waitFor(() -> "幼果期".equals(a.tv_full_title.getText().toString()));
        assertEquals("坐果率高，果形端正", a.tv_full_desc.getText().toString());
        a.iv_full_image_observe.performClick();
        Intent photo = shadowOf(a).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), photo.getComponent().getClassName());
        // The viewer is opened with start index 1.
        assertEquals(1, photo.getIntExtra("position", -1));
    }

    @Test
    public void noDevicesOrNoCardsShowTheHint() {
        TestSupport.startServer();
        // Only an empty "imglist" extra is passed, with no garden info, so there is nothing to
        // show.
        FullLongActivity a = Robolectric.buildActivity(FullLongActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FullLongActivity.class).putExtra("imglist", new java.util.ArrayList<>())).setup().get();
        assertEquals(View.VISIBLE, a.hintView.getVisibility());
        assertEquals(View.GONE, a.rl_view.getVisibility());
    }
}
