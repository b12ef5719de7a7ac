/*
 * Downloads the update APK on a background thread, shows progress in a custom notification, then
 * opens the system installer. onStartCommand reads the URL, posts the notification and starts
 * DownloadThread. The thread writes the file and sends numbered messages to handler. Message 1
 * updates the notification, 2 installs and stops the service, and any other code, sent as 3 on
 * errors, just stops it. progress is written by the thread and read by the handler.
 */
package com.syronix.mobile.zzj.services;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.widget.RemoteViews;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.bean.UpAppBean;
import com.syronix.mobile.zzj.utils.PathUtil;
import com.syronix.mobile.zzj.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class UpdateService extends Service {
    /**
     * Every notify and cancel uses this one id, so progress updates replace a single notification.
     */
    private final int notificationId = 123456;
    private NotificationManager notificationManager;
    private Notification notification;
    private RemoteViews remoteViews;
    private String url = "";
    private boolean cancelled = false;
    private int progress = 0;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    remoteViews.setTextViewText(R.id.tvProcess, "已下载" + progress + "%");
                    remoteViews.setProgressBar(R.id.pbDownload, 100, progress, false);
                    notification.contentView = remoteViews;
                    notificationManager.notify(notificationId, notification);
                    break;
                case 2:
                    notificationManager.cancel(notificationId);
                    installApk();
                    stopSelf();
                    break;
                default:
                    stopSelf();
                    break;
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Appends the bean's address to a fixed download base; onStartCommand reads it back under the
     * same key.
     */
    public static void start2(Context context, UpAppBean bean) {
        Intent starter = new Intent(context, UpdateService.class);
        starter.putExtra("url", "http://downloads.example/app/" + bean.getAddress());
        context.startService(starter);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ToastUtil.show(this, "后台下载中...");
        // With START_REDELIVER_INTENT a restart passes the original intent again, so this extra is
        // present then too.
        url = intent.getStringExtra("url");

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notification = new Notification();
        remoteViews = new RemoteViews(getPackageName(), R.layout.service_update_app);
        notification.icon = android.R.drawable.stat_sys_download;
        notification.when = System.currentTimeMillis();
        notification.defaults = Notification.DEFAULT_LIGHTS;
        notification.contentView = remoteViews;
        notificationManager.notify(notificationId, notification);
        // Each start command starts its own DownloadThread.
        new DownloadThread().start();

        // A restart after the process was killed gets this intent again, so the download starts over.
        return START_REDELIVER_INTENT;
    }

    private void installApk() {
        Intent intent = new Intent();
        intent.setAction(android.content.Intent.ACTION_VIEW);
        // The same concatenated path that DownloadThread writes to.
        File file = new File(PathUtil.getCacheFile() + "ZZJ.apk");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
            // setFlags replaces all flags, so NEW_TASK has to be added after it.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // 从Service启动Activity需要新任务
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri apkUri = FileProvider.getUriForFile(this, "com.syronix.mobile.zzj.fileProvider", file);//在AndroidManifest中的android:authorities值
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private class DownloadThread extends Thread {
        @Override
        public void run() {
            try {
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    URL url2 = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) url2.openConnection();
                    conn.connect();
                    // getContentLength returns -1 when the server sends no length. The computed
                    // percentage is then never positive, so no progress message is sent and only
                    // the end message arrives.
                    int length = conn.getContentLength();
                    InputStream is = conn.getInputStream();
                    File file = new File(PathUtil.getCacheFile() + "ZZJ.apk");
                    if (file.exists()) {
                        file.delete();
                    }
                    FileOutputStream fos = new FileOutputStream(file);
                    int count = 0;
                    byte[] buf = new byte[1024];
                    while (true) {
                        int numRead = is.read(buf);
                        count += numRead;
                        // Whole-number percentage of bytes so far, e.g. 100,000 of 2,000,000 bytes
                        // gives 5.
                        int newProgress = (int) (((float) count / length) * 100);
                        // Only a rise of 5 points or more posts an update, which keeps
                        // notification refreshes to about twenty.
                        if ((newProgress - progress) >= 5) {// 更新进度
                            progress = newProgress;
                            handler.sendEmptyMessage(1);
                        }
                        // read returns -1 at end of stream, which sends the install message and
                        // leaves the loop.
                        if (numRead <= 0) {
                            handler.sendEmptyMessage(2);
                            break;
                        }

                        fos.write(buf, 0, numRead);

                        if (cancelled) {
                            break;
                        }

                    }
                    fos.close();
                    is.close();
                }
            } catch (MalformedURLException e) {
                // Code 3 falls to the handler's default case, which only stops the service.
                handler.sendEmptyMessage(3);
                e.printStackTrace();
            } catch (IOException e) {
                handler.sendEmptyMessage(3);
                e.printStackTrace();
            }
        }
    }
}
