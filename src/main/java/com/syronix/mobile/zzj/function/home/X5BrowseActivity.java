/*
 * Opens a document in a SuperFileView2 after downloading it from the attachment server into
 * external storage. start passes the file name and title as extras, and initView runs init, which
 * reads them back, builds fileUrl and calls show on the view. When the view invokes the registered
 * OnGetFilePathListener, loadFile leads to downloadAndShow, where a one-off Retrofit client
 * fetches the file, writes it to a hashed local path and hands the local File to displayFile.
 * initData sets up the X5 environment, and onDestroy stops the view's display.
 */
package com.syronix.mobile.zzj.function.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import butterknife.BindView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.base.BaseNoSActivity;
import com.syronix.mobile.zzj.utils.FileUtil;
import com.syronix.mobile.zzj.utils.MD5Utils;
import com.syronix.mobile.zzj.utils.http.api.TaskApi;
import com.syronix.mobile.zzj.widget.SuperFileView2;
import com.tencent.smtt.sdk.QbSdk;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

/**
 * @PackageName: com.syronix.mobile.zzj.function.home
 * @ClassName: X5BrowseActivity
 * @Description: 文档浏览(腾讯X5)
 */

public class X5BrowseActivity extends BaseNoSActivity{


    @BindView(R.id.mSuperFileView)
    SuperFileView2 mSuperFileView;

    /**
     * Both values travel as serializable extras under the keys that init reads back, filename and
     * title.
     */
    public static void start(Context context,String title,String fileName) {
        Intent intent = new Intent(context, X5BrowseActivity.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable("filename",fileName);
        bundle.putSerializable("title",title);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Stays empty until init runs; the full url is also the key for the local cache path.
     */
    String fileUrl = "";
    String fileName;
    /**
     * mSuperFileView must already be bound when this runs, since it is used first.
     */
    public void init() {
        mSuperFileView.setOnGetFilePathListener(new SuperFileView2.OnGetFilePathListener() {
            @Override
            public void onGetFilePath(SuperFileView2 mSuperFileView2) {
                X5BrowseActivity.this.loadFile(mSuperFileView2);
            }
        });
        Intent intent =getIntent();
        fileName=(String)intent.getSerializableExtra("filename");
        setTitleName((String)intent.getSerializableExtra("title"));
        // Only fileName is appended, unencoded, so it must already be usable as a URL path
        // segment.
        fileUrl = "http://files.example/attachment/"+fileName;
        mSuperFileView.show();
    }

    private void loadFile(SuperFileView2 mSuperFileView2){
        String url = "http://files.example/attachment/";
        // The checked prefix is a fixed http address, so the network download path is taken.
        if (url.contains("http")) {
            downloadAndShow(fileUrl, mSuperFileView2);
        } else {
            mSuperFileView2.displayFile(new File(fileUrl));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that comes before the view was bound.
        if (mSuperFileView != null) {
            mSuperFileView.onStopDisplay();
        }
    }

    /**
     * 加载url地址数据
     *
     * @param url
     */
    private void downloadAndShow(final String url, final SuperFileView2 mSuperFileView2) {
        showProgress();
        File file = getLocalFile(url);
        // A non-empty cached copy is not reused either: the download always runs and overwrites
        // it.
        if (file.exists() && file.length() <= 0) {
            file.delete();
        }
        { // the download follows, also after an empty cached copy was deleted
            //创建一个Builder
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            //设置连接超时时间
            builder.connectTimeout(15, TimeUnit.SECONDS);
            //设置读取超时时间
            builder.readTimeout(20, TimeUnit.SECONDS);
            //设置写的超时时间
            builder.writeTimeout(20, TimeUnit.SECONDS);
            // A separate client with these timeouts and connection retry is built on every call.
            builder.retryOnConnectionFailure(true);
            //创建OkHttpClient对象
            OkHttpClient mOkHttpClient = builder.build();

            // The base URL is the same prefix used for fileUrl, so loadPdfFile gets only the bare
            // file name.
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl("http://files.example/attachment/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(mOkHttpClient)
                    .build();

            retrofit.create( TaskApi.class).loadPdfFile(fileName).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    InputStream is = null;
                    byte[] buf = new byte[2048];
                    int len = 0;
                    FileOutputStream fos = null;
                    try {
                        // A null body throws at the next step and lands in the catch below, which
                        // only logs it, so no file is shown.
                        ResponseBody responseBody = response.body();
                        is = responseBody.byteStream();
                        long total = responseBody.contentLength();
                        // The directory is created before the file because createNewFile fails
                        // when its parent is missing.
                        File downloadDir = getDownloadDir(url);
                        if (!downloadDir.exists()) {
                            downloadDir.mkdirs();
                        }
                        File localFile = getLocalFile(url);
                        if (!localFile.exists()) {
                            localFile.createNewFile();
                        }
                        fos = new FileOutputStream(localFile);
                        long sum = 0;
                        // The body is copied in 2048-byte chunks until read returns -1 at the end
                        // of the stream.
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            int progress = (int) (sum * 1.0f / total * 100);
                        }
                        fos.flush();
                        //下载完成
                        Log.d("文件下载", "文件下载成功,准备展示文件。");
                        // displayFile is called only after the flush, so the view reads the
                        // complete file.
                        mSuperFileView2.displayFile(localFile);
                    } catch (Exception e) {
                        Log.d("文件下载", "文件下载异常 = " + e.toString());
                    } finally {
                        // Each stream is closed in its own try, so a failure closing one still
                        // lets the other close.
                        try {
                            if (is != null)
                                is.close();
                        } catch (IOException e) {
                        }
                        try {
                            if (fos != null)
                                fos.close();
                        } catch (IOException e) {
                        }
                    }
                    // The progress indicator is hidden whether the copy succeeded or failed.
                    dissProgress();
                }
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // On a network failure any existing local file for this url is removed, so no
                    // stale copy is left behind.
                    dissProgress();
                    File file=getLocalFile(url);
                    if(file.exists()){
                        file.delete();
                    }
                }
            });
        }
    }

    /**
     * All downloads share this one directory under external storage.
     */
    private File getDownloadDir(String url) {
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/007/");

    }

    private File getLocalFile(String url) {
        // One url always maps to the same file: the name is MD5Utils.hashKey of the full url plus
        // the type FileUtil.getFileType reports for it.
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/007/" + getHashedFileName(url));
    }

    private String getHashedFileName(String url) {
        return MD5Utils.hashKey(url) + "." + FileUtil.getFileType(url);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Sets up the X5 environment with no completion callback.
        QbSdk.initX5Environment(this, null);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_x5_browse;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        init();
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View view) {

    }

}
