/*
 * A lazily created singleton holding two Retrofit instances on the same base URL, both with Gson
 * conversion and RxJava2 call adapters. createReq builds services on a client with a disk cache
 * and the response-check and cache interceptors. createReqNOInte uses a plain client with only
 * timeouts and retry on connection failure.
 */
package com.syronix.mobile.zzj.utils.http;

import com.syronix.mobile.zzj.utils.FileUtil;
import com.syronix.mobile.zzj.utils.Utils;
import com.syronix.mobile.zzj.utils.http.interceptor.CacheInterceptor;
import com.syronix.mobile.zzj.utils.http.interceptor.RspCheckInterceptor;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class RetrofitManager{
    public static final String CACHE_NAME = "caheData";

    private static RetrofitManager mRetrofitManager;
    private Retrofit mRetrofit;
    private Retrofit mRetrofitNoInter;


    private RetrofitManager(){
        initRetrofit();
        initRetrofitNOInte();
    }

    /**
     * synchronized keeps threads from building two instances; the first call builds both clients,
     * so Utils.getApp must already return the app for the cache directory.
     */
    public static synchronized RetrofitManager getInstance() {
        if(mRetrofitManager == null){
            mRetrofitManager = new RetrofitManager();
        }
        return mRetrofitManager;
    }
    /**
     * 初始化retrofit
     */
    private void initRetrofit(){

        //缓存
        File cacheDirFile = FileUtil.getDiskCacheDirFile(Utils.getApp(), CACHE_NAME);
        // Disk cache capped at 10 * 1024 * 1024 = 10485760 bytes, in the directory named by
        // CACHE_NAME.
        Cache cache = new Cache(cacheDirFile, 10 * 1024 * 1024);

        //日志拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);


        //创建okHttpClient对象
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Added first, so among application interceptors it is outermost: it sees the request
        // before CacheInterceptor and the response after it.
        builder.addInterceptor(new RspCheckInterceptor());


        CacheInterceptor mCacheInterceptor = new CacheInterceptor();//缓存处理
        builder.addInterceptor(mCacheInterceptor);
        // Registered both ways, the same instance sees the call before the cache is consulted and
        // also each network response before the cache stores it.
        builder.addNetworkInterceptor(mCacheInterceptor);
        builder.cache(cache);

        //设置超时时间
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);

        builder.retryOnConnectionFailure(true);

        OkHttpClient okHttpClient = builder.build();

        //接口前缀地址
        String baseUrl = "http://api.example/zzjweb/";

        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)//设置baseUrl
                .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(okHttpClient)//设置okhttpcline
        .build();


    }

    private void initRetrofitNOInte(){
        //创建okHttpClient对象
        OkHttpClient.Builder builder = new OkHttpClient.Builder();


        //设置超时时间
        builder.connectTimeout(15, TimeUnit.SECONDS);
        // Connect timeout is 15 seconds here versus 10 for the intercepted client; read and write
        // stay at 20.
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);

        builder.retryOnConnectionFailure(true);

        OkHttpClient okHttpClient = builder.build();

        //接口前缀地址
        String baseUrl = "http://api.example/zzjweb/";

        mRetrofitNoInter = new Retrofit.Builder()
                .baseUrl(baseUrl)//设置baseUrl
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)//设置okhttpcline
                .build();


    }


    /**
     * 获取对应的API
     */
    public <T> T createReq(Class<T> service) {

        T t = mRetrofit.create(service);
        return t;
    }

    /**
     * Services built here bypass the cache and both interceptors.
     */
    public <T> T createReqNOInte(Class<T> service) {

        T t = mRetrofitNoInter.create(service);
        return t;
    }
}
