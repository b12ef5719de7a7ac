/*
 * Wraps HintView's connectivity check and turns a failed request's exception into a message for
 * the user. Exception types are tested in a fixed order. Only UnknownHostException consults the
 * live network state, using Utils.getApp() as the context.
 */
package com.syronix.mobile.zzj.utils;

import android.content.Context;

import com.syronix.mobile.zzj.widget.HintView;

import java.io.FileNotFoundException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Network state, and the user message for a failed request.
 */
public final class NetWorkUtil {

    private NetWorkUtil() {
    }

    public static boolean isNetworkConnected(Context context) {
        return HintView.isNetworkConnected(context);
    }

    /**
     * The same texts as HintView.showErrorMessage; any other exception keeps its own message,
     * which is how the interceptor's messages reach the screens.
     */
    public static String getNetConnect(Exception e) {
        if (e instanceof SecurityException) {
            return "网络连接异常【101】";
        } else if (e instanceof UnknownHostException) {
            return isNetworkConnected(Utils.getApp()) ? "网络连接异常【202】" : "没有网络连接";
        } else if (e instanceof SocketTimeoutException) {
            return "网络连接超时";
        } else if (e instanceof FileNotFoundException) {
            return "网络连接异常【404】";
        } else if (e.getMessage() != null) {
            return e.getMessage();
        }
        return "网络连接异常【909】";
    }
}
