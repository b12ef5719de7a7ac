/*
 * Runs once at process start: it initializes the utility helpers, multidex, the Baidu map SDK set
 * to BD09LL coordinates, and push, and keeps itself in a static field for global access.
 */
package com.syronix.mobile.zzj.app;

import android.app.Application;
import android.support.multidex.MultiDex;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.syronix.mobile.zzj.utils.PushUtil;
import com.syronix.mobile.zzj.utils.Utils;

public class MyApplication extends Application {

    private static MyApplication app;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        MultiDex.install(this);
        app = this;
        SDKInitializer.initialize(this);
        SDKInitializer.setCoordType(CoordType.BD09LL);
        PushUtil.initPush(this);


    }

    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication getApp() {
        return app;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

    }


}
