/*
 * Opens TeskDetailActivity for tasks written straight into StandInServer.state, and checks what
 * the screen shows and what its controls start or change on the server. addTask seeds a task of
 * garden g1 with its records, and record reads one record back so likes and deletions can be seen
 * on the server. open builds the activity for a task id, and row lays out a list so its first
 * record row exists. Each test uses its own task id because seeded entries stay in the shared
 * state. Writes and reads hold the StandInServer class lock, as the other suites here do.
 */
package com.syronix.mobile.zzj.function.tesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.TestSupport;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import com.syronix.mobile.zzj.function.video.VideoOnlyPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TeskDetailActivityTest {

    /** Adds a task of garden g1 and the given records ({id, record_type, creator}) to the stand-in's state. */
    static void addTask(String id, String[]... records) {
        TestSupport.startServer();
        synchronized (StandInServer.class) {
            // The JSON uses lenient syntax and inserts the id without quotes, so ids must be plain
            // tokens such as td1. Every task gets the same batch, garden g1 and source "1".
            StandInServer.state.getAsJsonArray("tasks").add(new JsonParser().parse("{id:" + id + ",gardenId:g1,batch:'20990301',peroidId:p4,"
                    + "typeCode:'2',type:'打药',content:'任务" + id + "',essentials:'要点" + id + "',datafrom:'2026-10-01',datato:'2026-10-20',"
                    + "createUserId:u3,userName:'张专家',createDate:'2026-09-30 09:00:00',video:'',voice:'',source:'1',auditStatus:0}"));
            // record_type "1" rows appear under 记录 and type "2" rows under 效果, as
            // showsTaskRecordsAndEffectsAndOpensAddRecord asserts. The creator field decides whose
            // record it is: u2 belongs to sign-in "2", and u3 belongs to someone else.
            for (String[] r : records)
                StandInServer.state.getAsJsonArray("records").add(new JsonParser().parse("{id:" + r[0] + ",task_id:" + id + ",gardenId:g1,"
                        + "batch:'20990301',type:'2',record_type:'" + r[1] + "',content:'内容" + r[0] + "',role:'2',create_user_id:" + r[2]
                        + ",user_name:'李植保',create_date:'2026-10-05 15:00:00',jpg_path:'',video:'',voice:'',likes:[],comments:[]}"));
        }
    }

    static JsonObject record(String id) {
        synchronized (StandInServer.class) {
            for (JsonElement e : StandInServer.state.getAsJsonArray("records"))
                if (e.getAsJsonObject().get("id").getAsString().equals(id))
                    return e.getAsJsonObject();
        }
        // Returns null when no record has the id. likeCommentAndDeleteOwnRecord uses this to
        // confirm that the deletion reached the server.
        return null;
    }

    static TeskDetailActivity open(String taskId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TeskDetailActivity.class)
                .putExtra("taskId", taskId).putExtra("gardenId", "g1");
        return Robolectric.buildActivity(TeskDetailActivity.class, i).setup().get();
    }

    /** The first record row (index 1 after the "记录" header) of a list, laid out. */
    static View row(TeskDetailActivity a, int list) {
        RecyclerView rv = a.findViewById(list);
        TestSupport.waitFor(() -> rv.getAdapter() != null);
        // Robolectric does not lay out views on its own, so the list is measured at 1080 wide and
        // at most 4000 high, then laid out. Without this, findViewByPosition finds no bound row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.getLayoutManager().findViewByPosition(1);
    }

    @Test
    public void taskVideoPlaysInThePlayerScreen() {
        TestSupport.signIn("2");
        addTask("td9");
        // The video name is set after addTask, because addTask always writes an empty video.
        synchronized (StandInServer.class) {
            for (JsonElement e : StandInServer.state.getAsJsonArray("tasks"))
                if (e.getAsJsonObject().get("id").getAsString().equals("td9"))
                    e.getAsJsonObject().addProperty("video", "td9.mp4");
        }
        TeskDetailActivity a = open("td9");
        // iv_video is shown only for a task with a video, so this wait also proves the detail
        // reply was read.
        TestSupport.waitFor(() -> a.findViewById(R.id.iv_video).isShown());
        a.findViewById(R.id.iv_video).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoOnlyPlayActivity.class.getName(), next.getComponent().getClassName());
        VideoOnlyPlayActivity player = Robolectric.buildActivity(VideoOnlyPlayActivity.class, next).setup().get();
        JzvdStd video = player.findViewById(R.id.videoplayer);
        // The player builds the full address from a media base and the task's file name. The
        // preparing state shows that playback started.
        assertEquals("http://media.example/files/video/td9.mp4", video.jzDataSource.getCurrentUrl());
        assertEquals(Jzvd.CURRENT_STATE_PREPARING, video.currentState);
    }

    @Test
    public void showsTaskRecordsAndEffectsAndOpensAddRecord() {
        TestSupport.signIn("2");
        addTask("td1", new String[]{"td1r", "1", "u3"}, new String[]{"td1e", "2", "u3"});
        TeskDetailActivity a = open("td1");
        // The test waits for rv_effor's adapter, the effects list, before reading the screen text.
        TestSupport.waitFor(() -> ((RecyclerView) a.findViewById(R.id.rv_effor)).getAdapter() != null);
        String shown = TestSupport.texts(a);
        assertTrue(shown, shown.contains("张专家") && shown.contains("2026-10-01~2026-10-20"));
        assertTrue(shown, shown.contains("任务内容：任务td1") && shown.contains("要点提醒：要点td1"));
        assertTrue(shown, shown.contains("记录") && shown.contains("内容td1r") && shown.contains("效果") && shown.contains("内容td1e"));
        // The effect button is visible here because the task has records. td5, which has none,
        // keeps it gone.
        assertEquals(View.VISIBLE, a.findViewById(R.id.fab_effect).getVisibility());

        // Tapping the effect button passes type "2" and recordType "2", together with the task id,
        // content and garden, to AddDetailRecordActivity.
        a.findViewById(R.id.fab_effect).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AddDetailRecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("td1", next.getStringExtra("taskId"));
        assertEquals("2", next.getStringExtra("type"));
        assertEquals("任务td1", next.getStringExtra("contitle"));
        assertEquals("g1", next.getStringExtra("gardenId"));
        assertEquals("2", next.getStringExtra("recordType"));
    }

    @Test
    public void likeCommentAndDeleteOwnRecord() {
        TestSupport.signIn("2");
        addTask("td2", new String[]{"td2r", "1", "u2"});
        TeskDetailActivity a = open("td2");
        View r = row(a, R.id.rv_context);
        // A like goes to the server, which adds the signed-in user's name to the record's likes.
        // For sign-in "2" that name is zhibao.
        r.findViewById(R.id.ll_zan).performClick();
        TestSupport.waitFor(() -> record("td2r").getAsJsonArray("likes").size() == 1);
        assertEquals("zhibao", record("td2r").getAsJsonArray("likes").get(0).getAsString());

        r.findViewById(R.id.ll_pl).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AddCommentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("td2", next.getStringExtra("taskId"));
        assertEquals("20990301", next.getStringExtra("batch"));
        // isdelete is true because the record was created by the signed-in user.
        assertTrue(next.getBooleanExtra("isdelete", false));

        r.findViewById(R.id.iv_del).performClick();
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.texts(a) + d, ((android.widget.TextView) d.findViewById(R.id.tv_dialog_content)).getText().toString().equals("确认删除该条记录"));
        // btn_dialog_shop is the confirm button. Only after the success toast is the record
        // expected to be gone from the server.
        d.findViewById(R.id.btn_dialog_shop).performClick();
        TestSupport.waitFor(() -> ShadowToast.showedToast("删除成功"));
        assertEquals(null, record("td2r"));
    }

    @Test
    public void effectsShowWhenRecordsTakeTwoPages() {
        TestSupport.signIn("2");
        // The test seeds 101 records of type "1" followed by one effect. The effect text must turn
        // up only after onLoadMore(null) has requested the following page.
        String[][] rows = new String[102][];
        for (int n = 0; n < 101; n++)
            rows[n] = new String[]{"td6r" + n, "1", "u3"};
        rows[101] = new String[]{"td6e", "2", "u3"};
        addTask("td6", rows);
        TeskDetailActivity a = open("td6");
        TestSupport.waitFor(() -> ((RecyclerView) a.findViewById(R.id.rv_context)).getAdapter() != null);
        a.onLoadMore(null);
        TestSupport.waitFor(() -> TestSupport.texts(a).contains("内容td6e"));
    }

    @Test
    public void refusalsAndEmptyTask() {
        TestSupport.signIn("2");
        // The only record cannot go while an effect exists.
        addTask("td3", new String[]{"td3r", "1", "u2"}, new String[]{"td3e", "2", "u2"});
        TeskDetailActivity a = open("td3");
        TestSupport.waitFor(() -> ((RecyclerView) a.findViewById(R.id.rv_effor)).getAdapter() != null);
        row(a, R.id.rv_context).findViewById(R.id.iv_del).performClick();
        // The refusal leaves the server untouched, as the next check on td3r confirms.
        assertTrue(ShadowToast.showedToast("该条记录无法删除"));
        assertTrue(record("td3r") != null);
        // Another user's record has no delete icon.
        addTask("td4", new String[]{"td4r", "1", "u3"});
        assertEquals(View.GONE, row(open("td4"), R.id.rv_context).findViewById(R.id.iv_del).getVisibility());
        // A task with neither records nor effects.
        addTask("td5");
        TeskDetailActivity empty = open("td5");
        TestSupport.waitFor(() -> TestSupport.texts(empty).contains("没有查询到对应详情!"));
        // A task with no records also hides the effect button.
        assertEquals(View.GONE, empty.findViewById(R.id.fab_effect).getVisibility());
        // The server refuses an unknown task: nothing loaded, so adding asks for a refresh.
        TeskDetailActivity unknown = open("nosuch");
        // The test waits until the refresh spinner stops, which means the failed load has
        // finished, before tapping add. Otherwise the tap could land while loading is still in
        // progress.
        TestSupport.waitFor(() -> !((android.support.v4.widget.SwipeRefreshLayout) unknown.findViewById(R.id.refreshLayout)).isRefreshing());
        unknown.findViewById(R.id.fab_record).performClick();
        assertTrue(ShadowToast.showedToast("请刷新，再添加记录"));
        // A null intent means the refused tap started no screen.
        assertEquals(null, shadowOf(unknown).getNextStartedActivity());
    }
}
