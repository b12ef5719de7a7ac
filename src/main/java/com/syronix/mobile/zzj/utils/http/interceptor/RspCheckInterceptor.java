/*
 * Turns HTTP and application-level failures into IOExceptions with user-facing messages. A 200
 * response must carry a JSON body whose "status" is "true", "1" or "200"; 3xx, other 2xx and 1xx
 * codes pass through unchanged. On any failure the response is closed before the exception is
 * thrown.
 */
package com.syronix.mobile.zzj.utils.http.interceptor;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.syronix.mobile.zzj.utils.NetWorkUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class RspCheckInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        try {
            int code = response.code();
            if(200 == code) {
                ResponseBody responseBody = response.body();
                String data = InterceptorUtils.getRspData(responseBody);
                JSONObject jsonObject = new JSONObject(data);
                // getString coerces non-string values, so {"status":1} gives "1" and
                // {"status":true} gives "true"; a missing key raises JSONException.
                String status = jsonObject.getString("status");
                if (!("true".equals(status) || "1".equals(status) || "200".equals(status))) {
                    String errorMessage = jsonObject.getString("msg");
                    throw new IOException(errorMessage);
                }
            }else if(code>=300&&code<400){

            }else if(code>=400&&code<500) {
                if(code==404){
                    throw new IOException("404,服务器不存在!");
                }else {
                    throw new IOException("客户端请求参数错误!");
                }
            }else if(code>=500){
                if(code==503){
                    throw new IOException("服务器超载或维护，请稍后访问!");
                }else if (code==502){
                    throw new IOException("服务器无法连接!");
                }else{

                    throw new IOException("服务器错误!");
                }

            }
            // The body was only peeked, so callers can still read it.
            return response;
        } catch (JSONException e) {
            e.printStackTrace();
            // Closing releases the connection, since the response is not returned.
            response.close();
            throw new IOException("解析错误");
        } catch (Exception e) {
            e.printStackTrace();
            response.close();
            throw new IOException(NetWorkUtil.getNetConnect(e));
        }
    }
}
