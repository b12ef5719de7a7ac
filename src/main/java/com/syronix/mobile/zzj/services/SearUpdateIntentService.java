/*
 * Runs the update check on the IntentService worker thread when started with the SEAR action.
 * start() only ever sends that action. onHandleIntent dispatches on exact action strings, and
 * checkUpdate hands the service itself to UpdateChecker as the Context.
 */
package com.syronix.mobile.zzj.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class SearUpdateIntentService extends IntentService {
    public SearUpdateIntentService() {
        super("SearUpdateIntentService");
    }

    // Helper start method
    public static void start(Context context) {
        Intent intent = new Intent(context, SearUpdateIntentService.class);
        intent.setAction("com.syronix.mobile.hcloud.services.action.SEAR");
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // IntentService may pass a null intent; it is ignored.
        if (intent != null) {
            final String action = intent.getAction();
            // The action must equal the string start() sets, character for character.
            if ("com.syronix.mobile.hcloud.services.action.SEAR".equals(action)) {
                checkUpdate();
            } else if ("com.syronix.mobile.hcloud.services.action.DOWN".equals(action)) {
                final String param1 = intent.getStringExtra("com.syronix.mobile.hcloud.services.extra.PARAM1");
                final String param2 = intent.getStringExtra("com.syronix.mobile.hcloud.services.extra.PARAM2");
                handleDownload(param1, param2);
            }
        }
    }

    /**
     * 检查是否存在新版本
     */
    private void checkUpdate() {
        // checkVersion only enqueues a request, so this returns at once. The answer later arrives
        // on the main thread and starts UpdateActivity from this service's context, which is why
        // UpdateActivity.start adds FLAG_ACTIVITY_NEW_TASK.
        UpdateChecker.getInstance().checkVersion(this);
    }


    /**
     * Handle action Download; not yet implemented.
     */
    private void handleDownload(String param1, String param2) {
        throw new UnsupportedOperationException("Not yet implemented");
    }


}
