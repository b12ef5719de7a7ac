/*
 * Drives SearchOrchardActivity as a user would, over two sample orchards. Typing and pressing
 * Enter searches and records the term, and an empty box shows the saved history. A history row
 * refills the box and lists matching orchards, and a hint view appears when nothing matches. The
 * last test checks the clear icon of EditText_Clear and that a SearchView built in code shows its
 * text.
 */
package com.syronix.mobile.widget.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.TestSupport;
import com.syronix.mobile.zzj.bean.main.LoginBean;
import com.syronix.mobile.zzj.function.expert.SearchOrchardActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The search box of SearchOrchardActivity, its SQLite history and its suggestions. */
@RunWith(RobolectricTestRunner.class)
public class SearchViewTest {

    private SearchOrchardActivity open() {
        // TestSupport sets up a signed-in user before the activity is built.
        TestSupport.signIn("3");
        ArrayList<LoginBean.ListBean> list = new ArrayList<>();
        // Two orchards, built with Gson from JSON and passed in as the "listbean" extra.
        list.add(new Gson().fromJson("{\"id\":\"g7\",\"garden_name\":\"东山苹果园\",\"crop_name\":\"苹果\",\"batch\":\"b7\",\"crop_id\":\"c7\"}", LoginBean.ListBean.class));
        list.add(new Gson().fromJson("{\"id\":\"g8\",\"garden_name\":\"西山梨园\",\"crop_name\":\"梨\",\"batch\":\"b8\",\"crop_id\":\"c8\"}", LoginBean.ListBean.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchOrchardActivity.class).putExtra("listbean", list);
        return Robolectric.buildActivity(SearchOrchardActivity.class, intent).setup().get();
    }

    private static String[] rows(ListView list) {
        String[] out = new String[list.getAdapter().getCount()];
        for (int i = 0; i < out.length; i++) {
            // Reads each row's text1 label, whether the list is showing history or suggestions.
            out[i] = ((TextView) list.getAdapter().getView(i, null, list).findViewById(android.R.id.text1)).getText().toString();
        }
        return out;
    }

    private static void search(EditText et, String text) {
        et.setText(text);
        // A full Enter press, key down then key up, as a keyboard would send it.
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void enterSavesTrimmedHistoryNewestFirstOnceAndClearEmptiesIt() {
        SearchOrchardActivity a = open();
        EditText et = a.findViewById(R.id.et_search);
        ListView list = a.findViewById(R.id.listView);
        View clear = a.findViewById(R.id.tv_clear);
        assertEquals("搜索果园", et.getHint().toString());
        // There is no history yet, so the clear action is hidden.
        assertEquals(View.INVISIBLE, clear.getVisibility());
        // The padded term is stored trimmed, so the third search repeats it.
        search(et, " 梨 ");
        search(et, "苹果");
        search(et, "梨");
        et.setText("");
        // Newest first; the repeated term is stored once and keeps its place below the newer one.
        assertEquals(Arrays.asList("苹果", "梨"), Arrays.asList(rows(list)));
        assertEquals(View.VISIBLE, clear.getVisibility());
        // Clearing empties the stored history and hides the clear action again.
        clear.performClick();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.INVISIBLE, clear.getVisibility());
    }

    @Test
    public void historyPickRefillsBoxAndHintShowsWhenNothingMatches() {
        SearchOrchardActivity a = open();
        EditText et = a.findViewById(R.id.et_search);
        ListView list = a.findViewById(R.id.listView);
        View hint = a.findViewById(R.id.hintview);
        search(et, "桃");
        // No orchard matches the first term, so the hint shows.
        assertEquals(View.VISIBLE, hint.getVisibility());
        search(et, "苹果");
        et.setText("");
        // An empty box lists the history, two rows with the newest first, and hides the hint.
        assertEquals(View.GONE, hint.getVisibility());
        // Row 0 is the newest term; picking it puts the term in the box and lists the matching
        // orchards.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("苹果", et.getText().toString());
        // Only the first sample orchard contains the term.
        assertEquals(Arrays.asList("东山苹果园"), Arrays.asList(rows(list)));
        assertEquals(View.GONE, hint.getVisibility());
        et.setText("");
        // Row 1 is the older, unmatched term: it refills the box, the list comes up empty and the
        // hint is back.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals("桃", et.getText().toString());
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, hint.getVisibility());
    }

    @Test
    public void clearIconClearsOnlyWhileShownAndABoxBuiltInCodeShowsItsText() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        EditText_Clear field = new EditText_Clear(a);
        EditText other = new EditText(a);
        LinearLayout box = new LinearLayout(a);
        box.addView(other);
        box.addView(field);
        a.setContentView(box);
        field.layout(0, 0, 400, 60);
        field.requestFocus();
        field.setText("苹果");
        // A point a few px left of the right padding edge, which the test treats as the clear
        // icon; y 30 is the middle of the 60 px box.
        float onIcon = field.getWidth() - field.getPaddingRight() - 5;
        // the icon hides with the focus: a tap where it stood leaves the text
        other.requestFocus();
        // Only ACTION_UP is sent; the second tap shows that clearing needs no preceding down
        // event.
        field.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, onIcon, 30, 0));
        assertEquals("苹果", field.getText().toString());
        field.requestFocus();
        field.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, onIcon, 30, 0));
        assertEquals("", field.getText().toString());

        EditText typed = new SearchView(a).findViewById(R.id.et_search);
        // A text colour of 0 is fully transparent, so a nonzero value means typed text can be
        // seen.
        assertNotEquals(0, typed.getCurrentTextColor());
    }
}
