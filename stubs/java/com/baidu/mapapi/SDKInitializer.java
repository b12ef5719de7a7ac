// Stand-in for the Baidu map SDK's SDKInitializer (com.baidu.mapapi, not served): keeps the context
// the map classes load resources with, and the coordinate type.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    static Context context;
    static CoordType coordType = CoordType.BD09LL;

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }

    public static void setCoordType(CoordType coordType) {
        SDKInitializer.coordType = coordType;
    }

    public static Context getContext() {
        return context;
    }
}
