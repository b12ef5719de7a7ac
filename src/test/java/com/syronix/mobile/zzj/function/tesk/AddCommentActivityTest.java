/*
 * Tests the record detail screen AddCommentActivity: liking, commenting (including on a row with
 * no comment list) and deleting a record. Each action is checked against StandInServer through
 * TeskDetailActivityTest.record. The open helpers build a TaskDetailBean.ListBean from JSON and
 * pass it as an extra, along with the task id, batch and delete flag.
 * TeskDetailActivityTest.addTask must create the task and record on the server first, so the
 * activity's requests find them.
 */
package com.syronix.mobile.zzj.function.tesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.TestSupport;
import com.syronix.mobile.zzj.bean.task.TaskDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddCommentActivityTest {

    /** Opens the record detail as TeskDetailActivity.addComment does, for a record row as the list carries it. */
    private static AddCommentActivity open(String id, String creator, boolean deletable) {
        // The default row carries an empty plList, the shape of a record with no comments yet.
        return open(id, creator, deletable, ",plList:[]");
    }

    /** comments: the row's plList field, or "" for a row that carries none. */
    private static AddCommentActivity open(String id, String creator, boolean deletable, String comments) {
        // Gson's lenient parsing accepts the unquoted keys and values; id and creator are spliced
        // in raw, so they must be plain tokens without spaces or quotes.
        TaskDetailBean.ListBean row = new Gson().fromJson("{id:" + id + ",record_type:'1',create_user_id:" + creator
                + ",user_name:'李植保',content:'内容" + id + "',create_date:'2026-10-05 15:00:00',point:0,pointStatus:0" + comments + "}", TaskDetailBean.ListBean.class);
        // The taskId extra is t- plus the record id, for example t-acm1.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AddCommentActivity.class)
                .putExtra("pllist", row).putExtra("taskId", "t-" + id).putExtra("batch", "20990301").putExtra("isdelete", deletable);
        return Robolectric.buildActivity(AddCommentActivity.class, i).setup().get();
    }

    @Test
    public void likeAndComment() {
        TestSupport.signIn("2");
        TeskDetailActivityTest.addTask("acm", new String[]{"acm1", "1", "u92"});
        // Creator u92 differs from the signed-in user, so the delete icon stays hidden even though
        // isdelete is true.
        AddCommentActivity a = open("acm1", "u92", true);
        assertTrue(TestSupport.texts(a).contains("记录详情") && TestSupport.texts(a).contains("内容acm1"));
        assertEquals(View.GONE, a.findViewById(R.id.iv_del).getVisibility());

        TestSupport.press(a.findViewById(R.id.ll_zan));
        // The like count updates only after the server replies, so the test waits for it instead
        // of reading it at once.
        TestSupport.waitFor(() -> "1".equals(((TextView) a.findViewById(R.id.tv_zan_number)).getText().toString()));
        // The server records the liker's account, zhibao for this session.
        assertEquals("zhibao", TeskDetailActivityTest.record("acm1").getAsJsonArray("likes").get(0).getAsString());

        TestSupport.press(a.findViewById(R.id.ll_pl));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_bottom).getVisibility());
        TestSupport.press(a.findViewById(R.id.tv_addcomment));
        // An empty comment is refused on the screen with a toast.
        assertTrue(ShadowToast.showedToast("不能发空数据"));
        ((EditText) a.findViewById(R.id.et_content)).setText("效果不错");
        TestSupport.press(a.findViewById(R.id.tv_addcomment));
        TestSupport.waitFor(() -> ShadowToast.showedToast("评论成功"));
        assertEquals("1", ((TextView) a.findViewById(R.id.tv_pl_number)).getText().toString());
        assertEquals("效果不错", TeskDetailActivityTest.record("acm1").getAsJsonArray("comments").get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void commentOnRecordWithoutCommentList() {
        TestSupport.signIn("2");
        TeskDetailActivityTest.addTask("acn", new String[]{"acn1", "1", "u92"});
        // Passing "" leaves plList out of the row entirely, so the screen must start its comment
        // list from none; the count reaching 1 shows that path works.
        AddCommentActivity a = open("acn1", "u92", true, "");
        TestSupport.press(a.findViewById(R.id.ll_pl));
        ((EditText) a.findViewById(R.id.et_content)).setText("第一条");
        TestSupport.press(a.findViewById(R.id.tv_addcomment));
        TestSupport.waitFor(() -> ShadowToast.showedToast("评论成功"));
        assertEquals("1", ((TextView) a.findViewById(R.id.tv_pl_number)).getText().toString());
        assertTrue(TestSupport.texts(a).contains("第一条"));
    }

    @Test
    public void deleteOwnRecordOnlyWhenAllowed() {
        TestSupport.signIn("2");
        TeskDetailActivityTest.addTask("acd", new String[]{"acd1", "1", "u2"});
        // Not deletable (the only record while effects exist): no delete icon.
        assertEquals(View.GONE, open("acd1", "u2", false).findViewById(R.id.iv_del).getVisibility());

        // Creator u2 matches the signed-in user and isdelete is true, so the icon is shown and can
        // be pressed.
        AddCommentActivity a = open("acd1", "u2", true);
        TestSupport.press(a.findViewById(R.id.iv_del));
        Dialog d = ShadowDialog.getLatestDialog();
        // Confirming the dialog deletes the record on the server; the screen finishes once the
        // reply arrives.
        TestSupport.press(d.findViewById(R.id.btn_dialog_shop));
        TestSupport.waitFor(a::isFinishing);
        assertTrue(ShadowToast.showedToast("删除成功"));
        assertEquals(null, TeskDetailActivityTest.record("acd1"));
        // Commenting on a record that is gone is refused.
        AddCommentActivity gone = open("acd1", "u2", true);
        TestSupport.press(gone.findViewById(R.id.ll_pl));
        ((EditText) gone.findViewById(R.id.et_content)).setText("还在吗");
        TestSupport.press(gone.findViewById(R.id.tv_addcomment));
        TestSupport.waitFor(() -> ShadowToast.showedToast("失败"));
    }
}
