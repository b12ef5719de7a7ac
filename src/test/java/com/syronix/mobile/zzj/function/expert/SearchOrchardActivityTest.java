/*
 * Tests SearchOrchardActivity, which filters the orchard list passed in the "listbean" extra as
 * the user types. Picking a suggestion opens MainActivity for that orchard, stores its id through
 * Utils and remembers the pick. A second launch with empty input then shows the remembered entries
 * as history with a clear button. Both launches share one intent, so only saved state carries
 * over.
 */
package com.syronix.mobile.zzj.function.expert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syronix.mobile.zzj.MainActivity;
import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.TestSupport;
import com.syronix.mobile.zzj.bean.main.LoginBean;
import com.syronix.mobile.zzj.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SearchOrchardActivityTest {

    /**
     * Builds the bean through Gson from JSON, so only these fields are set; batch is "b" plus the
     * id, e.g. id "g9" gives batch "bg9", while crop_id and status are the same for every orchard.
     */
    private static LoginBean.ListBean orchard(String id, String name, String crop) {
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"garden_name\":\"" + name + "\",\"crop_name\":\"" + crop
                + "\",\"batch\":\"b" + id + "\",\"crop_id\":\"c1\",\"status\":\"1\"}", LoginBean.ListBean.class);
    }

    /**
     * Renders each adapter row with no convertView and reads android.R.id.text1, so the row layout
     * must contain that id; two matches give "A;B;", always with a trailing ';', and an empty
     * adapter gives "".
     */
    private static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            out.append(((TextView) list.getAdapter().getView(i, null, list).findViewById(android.R.id.text1)).getText()).append(';');
        return out.toString();
    }

    @Test
    public void pickingASuggestionOpensThatOrchardAndRemembersTheTerm() {
        TestSupport.signIn("3");
        ArrayList<LoginBean.ListBean> list = new ArrayList<>();
        list.add(orchard("g1", "红富士示范园", "苹果"));
        list.add(orchard("g2", "山地苹果园", "苹果"));
        list.add(orchard("g9", "山地梨园", "梨"));
        Intent in = new Intent(RuntimeEnvironment.getApplication(), SearchOrchardActivity.class).putExtra("listbean", list);
        SearchOrchardActivity a = Robolectric.buildActivity(SearchOrchardActivity.class, in).setup().get();
        EditText et = a.findViewById(R.id.et_search);
        ListView lv = a.findViewById(R.id.listView);
        // Matching is on the garden name: both names containing the typed text appear, in the
        // order of the passed list.
        et.setText("山地");
        assertEquals("山地苹果园;山地梨园;", rows(lv));
        et.setText("示范");
        assertEquals("红富士示范园;", rows(lv));
        // This term matches only g9, whose name and crop both contain it, so row 0 is that
        // orchard.
        et.setText("梨");
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        // The click starts MainActivity with the crop name as "title", saves the garden id and
        // finishes the search screen.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("梨", next.getStringExtra("title"));
        assertEquals("g9", Utils.getGardenId());
        assertTrue(a.isFinishing());

        // with empty input the saved term comes back as history, with the clear button
        SearchOrchardActivity b = Robolectric.buildActivity(SearchOrchardActivity.class, in).setup().get();
        ListView history = b.findViewById(R.id.listView);
        // The history list begins with the picked orchard's name rather than the typed text; the
        // rows are passed as the message so a failure prints them.
        assertTrue(rows(history), rows(history).startsWith("山地梨园;"));
        assertEquals(View.VISIBLE, b.findViewById(R.id.tv_clear).getVisibility());
        b.findViewById(R.id.tv_clear).performClick();
        // The adapter is read again after the click, so the check holds whether the list is
        // emptied in place or given a new adapter.
        assertEquals(0, history.getAdapter().getCount());
        b.findViewById(R.id.search_back).performClick();
        assertTrue(b.isFinishing());
    }
}
