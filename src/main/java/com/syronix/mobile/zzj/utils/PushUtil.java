/*
 * Sets up push messaging through the Umeng push library and reacts to incoming notifications.
 * initPush configures the SDK for the Application, registers the device, and installs a custom
 * notification layout and a click handler. Clicking a notification whose extra "target" is "0"
 * opens TeskDetailActivity and then reports the message to the server through update. install
 * returns a lazily created singleton that shares a static PushAgent with the alias methods, so
 * install must run before addAlias or deleteAlias.
 */
package com.syronix.mobile.zzj.utils;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.bean.WrapperRspEntity;
import com.syronix.mobile.zzj.function.tesk.TeskDetailActivity;
import com.syronix.mobile.zzj.utils.http.RetrofitManager;
import com.syronix.mobile.zzj.utils.http.api.TaskApi;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.MsgConstant;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Map;

public class PushUtil {
    private static final String TAG = PushUtil.class.getName();
    /**
     * Both static fields are filled together by install and never reset, so they stay null until
     * the first install call.
     */
    static PushUtil pushUtil;
    static PushAgent mPushAgent;

    public static PushUtil install() {
        if (pushUtil == null) {
            mPushAgent = PushAgent.getInstance(Utils.getApp());
            pushUtil = new PushUtil();
        }
        return pushUtil;
    }

    public void deleteAlias(String alias) {
        // Removes the alias under the fixed alias type "syronix_zzj". The callback only logs the
        // success flag, so a failure is never reported to the caller.
        mPushAgent.deleteAlias(alias, "syronix_zzj", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {
                Log.e("删除分组", b + "");

            }
        });
    }

    public void addAlias(String alias) {
        // Uses the same fixed alias type as deleteAlias, so the two calls pair up. The result is
        // only logged.
        mPushAgent.addAlias(alias, "syronix_zzj", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {
                Log.e("添加分组", b + "");
            }
        });
    }

    public static void initPush(Application context) {
        UMConfigure.init(context, "YOUR_UMENG_APPKEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");

        // This local PushAgent shadows the static field, so initPush works without install having
        // been called.
        PushAgent mPushAgent = PushAgent.getInstance(context);
        //sdk开启通知声音
        mPushAgent.setNotificationPlaySound(MsgConstant.NOTIFICATION_PLAY_SDK_ENABLE);
        mPushAgent.setDisplayNotificationNumber(0);
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                // A custom action only shows the message's custom payload as a long toast and
                // navigates nowhere.
                Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
            }

            @Override
            public void launchApp(Context context, UMessage uMessage) {
                // The default launch runs first. Afterwards the extras decide whether a further
                // screen is opened.
                super.launchApp(context, uMessage);
                Map<String, String> map = uMessage.extra;
                Log.i("消息", uMessage.toString());
                String target = map.get("target");
                // Target "0" opens the task detail with the extras' taskId and gardenId, then
                // calls update with the same taskId. Target "1", and any other value, does nothing
                // beyond the default launch.
                if ("0".equals(target)) {
                    TeskDetailActivity.startNew(context, map.get("taskId"), map.get("gardenId"));
                    update(map.get("taskId"));
                } else if ("1".equals(target)) {
                }
            }
        };
        // Registration is asynchronous, and the device token is only logged here, not stored or
        // sent.
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token

                Log.i(TAG, "device token: " + deviceToken);
                Log.i(TAG, "注册成功: " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.i(TAG, "register failed: " + s + " " + s1);
                Log.i(TAG, "注册失败: " + s + " " + s1);

            }
        });

        UmengMessageHandler messageHanduer=new UmengMessageHandler() {
            @Override
            public Notification getNotification(Context context, UMessage uMessage) {
                NotificationCompat.Builder builder=new NotificationCompat.Builder(context);
              RemoteViews myNotificationView=new RemoteViews(context.getPackageName(), R.layout.notification_view);
               myNotificationView.setTextViewText(R.id.notification_title,uMessage.title);
               myNotificationView.setTextViewText(R.id.notification_text, uMessage.text);
               // The time shown is the device clock when the notification is built, formatted
               // HH:mm, not a time carried by the message.
               myNotificationView.setTextViewText(R.id.notification_date, TimeUtil.getCuountTimes());
               myNotificationView.setImageViewResource(R.id.notification_small_icon,
                                     getSmallIconId(context, uMessage));
                builder.setContent(myNotificationView)
                       .setSmallIcon(getSmallIconId(context, uMessage))
                       .setTicker(uMessage.ticker)
                      .setAutoCancel(true);

               Notification mNotification = builder.build();
               // contentView is assigned again after build, so the custom layout is set on the
               // Notification itself as well as through the builder.
               mNotification.contentView = myNotificationView;
              return mNotification;
            }
        };
       mPushAgent.setNotificationClickHandler(notificationClickHandler);
        mPushAgent.setMessageHandler(messageHanduer);
    }
    /**
     * Calls TaskApi.updateMessage asynchronously with the task id and the fixed value "1". Both
     * callbacks are empty, so the outcome is never checked.
     */
    private static void update(String id){

        RetrofitManager.getInstance().createReq(TaskApi.class).updateMessage(id,"1")
                .enqueue(new Callback<WrapperRspEntity<Object>>() {
                    @Override
                    public void onResponse(Call<WrapperRspEntity<Object>> call, Response<WrapperRspEntity<Object>> response) {

                    }

                    @Override
                    public void onFailure(Call<WrapperRspEntity<Object>> call, Throwable t) {

                    }
                });
    }
}
