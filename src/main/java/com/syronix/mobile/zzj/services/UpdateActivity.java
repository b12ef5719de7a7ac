/*
 * Hosts the new-version dialog for an UpAppBean passed in the launch intent. start adds
 * FLAG_ACTIVITY_NEW_TASK so that non-Activity contexts, such as the update service, can launch it.
 * onCreate reads the bean and shows a non-cancelable dialog whose confirm button starts
 * UpdateService and finishes this activity.
 */
package com.syronix.mobile.zzj.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.bean.UpAppBean;
import com.syronix.mobile.zzj.utils.ToastUtil;
import com.syronix.mobile.zzj.utils.dialog.MessageDialog;

/**
 * 显示有升级内容对话框
 */
public class UpdateActivity extends AppCompatActivity {
    UpAppBean bean;
    Activity activity;

    // 启动方法
    public static void start(Context context, UpAppBean bean) {
        Intent intent = new Intent(context, UpdateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("upAppBean", bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_update);
        activity = this;
        // The key must match the one start writes. getExtras() is null when the intent carries no
        // extras at all.
        bean = (UpAppBean) getIntent().getExtras().get("upAppBean");
        showUpdateDialog(this, bean);
    }

    public void showUpdateDialog(final Activity activity, final UpAppBean bean) {
        // Only the shop button acts: the pay button is hidden and the return callback does
        // nothing.
        MessageDialog dialog = new MessageDialog(activity).setContent(bean.getNotice()).setShowshop(true).setTitel("发现新版本,是否立即更新？").setListion(new MessageDialog.MessageListion() {
            @Override
            public void onclickReturn() {

            }

            @Override
            public void onclickPay() {

            }

            @Override
            public void onclickShop() {
                // Downloading needs mounted external storage; otherwise a toast is shown and the
                // activity is not finished.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    UpdateService.start2(activity, bean);
                    // Same object as the activity parameter, since onCreate passes this.
                    UpdateActivity.this.activity.finish();
                } else {
                    ToastUtil.show("sd卡不可用");
                }

            }
        }).setpayShow(false);
        dialog.setcanable(false).show();
    }
}
