/*
 * Static helpers that read and replace HTTP bodies inside interceptors. Response bodies are peeked
 * through the buffer, so the response can still be read further down the chain. Request bodies are
 * read from a copy written into a new buffer.
 */
package com.syronix.mobile.zzj.utils.http.interceptor;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import org.json.JSONObject;

public class InterceptorUtils {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String getRspData(ResponseBody responseBody) throws Exception {
        long contentLength = responseBody.contentLength();
        BufferedSource source = responseBody.source();
        // Loads the whole body into the source's buffer; the clone read below leaves that buffer
        // intact for later consumers.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            try {
                // Falls back to UTF-8 when the content type names no charset.
                charset = contentType.charset(UTF8);
            } catch (UnsupportedCharsetException e) {
                return null;
            }
        }
        // Returns null for a zero length but parses when the length is unknown (-1). The body must
        // be a JSON object or JSONException is thrown, and it comes back re-serialized rather than
        // byte-for-byte.
        return contentLength != 0 ? new JSONObject(buffer.clone().readString(charset)).toString() : null;
    }

    public static String getReqData(RequestBody requestBody) throws IOException {
        Buffer buffer = new Buffer();
        requestBody.writeTo(buffer);
        // Always decodes as UTF-8, whatever the body's content type says.
        return buffer.readString(UTF8);
    }

    public static Response changeRspData(Response response, String data) {
        // Keeps the original content type; the old body must be non-null.
        ResponseBody responseBody = ResponseBody.create(response.body().contentType(), data);
        return response.newBuilder().body(responseBody).build();
    }
}
