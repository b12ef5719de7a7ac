/*
 * Runs the app's Retrofit setup against the server from TestSupport.startServer and against canned
 * in-process replies. RspCheckInterceptor turns HTTP error codes and failing envelope statuses
 * into IOExceptions whose message is the text shown to users, and error() extracts that text. A
 * bare JSON array fails the envelope check with 解析错误, while updateApp through createReqNOInte is
 * expected to parse into a list. The last test relies on CacheInterceptor making online replies
 * cacheable for five seconds and letting offline requests read old cache entries.
 */
package com.syronix.mobile.zzj.utils.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.syronix.mobile.zzj.TestSupport;
import com.syronix.mobile.zzj.bean.UpAppBean;
import com.syronix.mobile.zzj.utils.http.api.TaskApi;
import com.syronix.mobile.zzj.utils.http.interceptor.RspCheckInterceptor;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** RetrofitManager's two clients, RspCheckInterceptor and CacheInterceptor, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitManagerTest {

    /**
     * Extra endpoints on the same base URL: one the server lacks, one with a nonce query so each
     * test gets its own cache key, and one whose reply is a bare array.
     */
    interface Probe {
        @GET("app/noSuchEndpoint")
        Call<ResponseBody> missing();

        @GET("hyGardenTask/app/getTaskTypes")
        Call<ResponseBody> types(@Query("nonce") String nonce);

        @GET("updateVersion/app/update_info")
        Call<ResponseBody> bareArray();
    }

    /**
     * Runs the call synchronously and returns the IOException message; a call that succeeds fails
     * the test, so only calls expected to fail belong here.
     */
    private static String error(Call<?> call) {
        try {
            call.execute();
        } catch (IOException e) {
            return e.getMessage();
        }
        throw new AssertionError("no error");
    }

    @Test
    public void envelopeStatusAndHttpCodesBecomeMessages() throws IOException {
        TestSupport.startServer();
        RetrofitManager rm = RetrofitManager.getInstance();
        TaskApi api = rm.createReq(TaskApi.class);
        // A good login parses the envelope into the typed body, and a wrong password surfaces the
        // server's own message.
        assertEquals("yuanzhang", api.validateLogin("yuanzhang", "123456").execute().body().getData().getUserInfo().getAccount());
        assertEquals("账号或密码错误", error(api.validateLogin("yuanzhang", "wrong")));
        // HTTP 404 maps to a fixed message, whatever the body holds.
        assertEquals("404,服务器不存在!", error(rm.createReq(Probe.class).missing()));
        assertEquals("解析错误", error(rm.createReq(Probe.class).bareArray()));
        List<UpAppBean> versions = rm.createReqNOInte(TaskApi.class).updateApp().execute().body();
        assertFalse(versions.isEmpty());
        // passwords travel in the body, not in the address that servers and proxies log
        for (Call<?> c : new Call<?>[]{api.login("1", "yuanzhang", "123456"), api.updatePassWord("13800000001", "123456", "yuanzhang")}) {
            // request() builds the request without sending it, so only the method and URL are
            // checked.
            assertEquals("POST", c.request().method());
            assertFalse(c.request().url().toString(), c.request().url().toString().contains("123456"));
        }
    }

    @Test
    public void otherHttpCodesAndAcceptedStatuses() throws IOException {
        // Each row holds an HTTP code, a body and the expected exception message, where null means
        // the reply must pass. Status "true" and 200 pass, "0" fails with its msg, and a body with
        // no status gives 解析错误. An HTTP error code wins over the body, as the 400 row with "{}"
        // shows, while 304 passes with an empty body.
        String[][] cases = {{"400", "{}", "客户端请求参数错误!"}, {"502", "", "服务器无法连接!"}, {"503", "", "服务器超载或维护，请稍后访问!"},
                {"500", "", "服务器错误!"}, {"200", "{\"status\":\"true\"}", null}, {"200", "{\"status\":200}", null},
                {"200", "{\"status\":\"0\",\"msg\":\"不行\"}", "不行"}, {"200", "{\"msg\":\"x\"}", "解析错误"}, {"304", "", null}};
        for (String[] c : cases) {
            boolean[] closed = {false};
            // The body wraps a source whose close() sets a flag, so the test can tell whether the
            // interceptor closed a refused reply.
            BufferedSource body = Okio.buffer(new ForwardingSource(new Buffer().writeUtf8(c[1])) {
                @Override
                public void close() {
                    closed[0] = true;
                }
            });
            // Application interceptors run in the order added, so RspCheckInterceptor sees the
            // canned reply of the second one as the server's answer, and no network is touched.
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new RspCheckInterceptor())
                    .addInterceptor(chain -> new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(Integer.parseInt(c[0])).message("m")
                            .body(ResponseBody.create(MediaType.parse("application/json"), c[1].length(), body)).build()).build();
            try {
                client.newCall(new Request.Builder().url("http://api.example/zzjweb/x").build()).execute().close();
                // This line runs only when the reply passed, so the row must expect null.
                assertEquals(c[0], null, c[2]);
            } catch (IOException e) {
                assertEquals(c[0], c[2], e.getMessage());
                // the refused reply is closed, so its connection goes back to the pool
                assertTrue(c[0], closed[0]);
            }
        }
    }

    @Test
    public void onlineResponsesLiveFiveSecondsAndOfflineReadsServeTheCache() throws IOException {
        TestSupport.startServer();
        Probe probe = RetrofitManager.getInstance().createReq(Probe.class);
        // A fresh nonce makes the URL unique, so no earlier run's cached copy can answer the first
        // request.
        String nonce = String.valueOf(System.nanoTime());
        retrofit2.Response<ResponseBody> online = probe.types(nonce).execute();
        // The online reply's Cache-Control is rewritten to allow reuse for 5 seconds.
        assertEquals("public, max-age=5", online.headers().get("Cache-Control"));
        String body = online.body().string();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app considers itself offline. The same URL is then served
        // from cache, with a request allowing up to 604800 s (7 × 24 × 3600, seven days) of
        // staleness.
        shadowOf(cm).setActiveNetworkInfo(null);
        retrofit2.Response<ResponseBody> offline = probe.types(nonce).execute();
        assertEquals(body, offline.body().string());
        assertTrue(offline.headers().get("Cache-Control").contains("max-stale=604800"));
        // A URL never fetched has no cached copy, so offline it is expected to fail with this
        // message.
        assertEquals("服务器错误!", error(probe.types(nonce + "new")));
    }
}
