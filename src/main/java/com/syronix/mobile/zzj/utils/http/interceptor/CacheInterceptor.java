/*
 * OkHttp interceptor that chooses between network and cache according to connectivity. The
 * connectivity flag is read once per call, before proceeding. When offline, it forces the request
 * to be served from cache. The same flag then decides which Cache-Control header the response is
 * given.
 */
package com.syronix.mobile.zzj.utils.http.interceptor;

import android.text.TextUtils;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import com.syronix.mobile.zzj.utils.NetWorkUtil;
import com.syronix.mobile.zzj.utils.Utils;

import java.io.IOException;

public class CacheInterceptor implements Interceptor {

    //1周
    static final int NET_NO_OUTTIME = 60 * 60 * 24 * 7;

    /**
     * Freshness in seconds for responses fetched online, used as max-age in the fallback header.
     */
    static final int NET_OUTTIME = 5;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        boolean isNet = NetWorkUtil.isNetworkConnected(Utils.getApp());
        if (!isNet) {
            //强制使用缓存
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }

        Response response = chain.proceed(request);

        Response newResponse;
        if (isNet) {
            // A request without its own cache directives gives an empty string here, which selects
            // the 5-second fallback; otherwise the request's directives are copied onto the
            // response.
            String cacheControl = request.cacheControl().toString();
            if (TextUtils.isEmpty(cacheControl)) {
                cacheControl = "public, max-age=" + NET_OUTTIME;
            }

            newResponse = response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", cacheControl)
                    .build();
        } else {
            // A max-stale of 604800 seconds lets a cached copy up to one week old still be used.
            newResponse = response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + NET_NO_OUTTIME)
                    .build();
        }
        return newResponse;
    }
}
