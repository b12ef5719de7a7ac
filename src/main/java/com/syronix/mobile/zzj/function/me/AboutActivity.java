/*
 * Shows the app's installed version on an about screen and lets the user check for an update.
 * Tapping the update button asks the server for its list of releases and takes the first entry. It
 * then either shows a toast that the app is current or hands that entry to UpdateChecker's update
 * dialog.
 */
package com.syronix.mobile.zzj.function.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.base.BaseNoSActivity;
import com.syronix.mobile.zzj.bean.UpAppBean;
import com.syronix.mobile.zzj.services.UpdateChecker;
import com.syronix.mobile.zzj.utils.ToastUtil;
import com.syronix.mobile.zzj.utils.Utils;
import com.syronix.mobile.zzj.utils.http.RetrofitManager;
import com.syronix.mobile.zzj.utils.http.api.TaskApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class AboutActivity extends BaseNoSActivity{

    @BindView(R.id.bt_appup)
    Button bt_appup;            //更新
    @BindView(R.id.tv_verison)
    TextView tv_verison;

    /**
     * No extras are put on the intent, which is why initData has nothing to read.
     */
    public static void start(Context context){
        Intent intent=new Intent(context,AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_about;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        setTitleName("关于我们");
        // The activity is its own click listener; taps reach onWidgetClick, which dispatches on
        // the view id.
        bt_appup.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        tv_verison.setText("Version:"+Utils.getVersion(this));
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()){
            case R.id.bt_appup:
                checkUpdate();
                break;
        }
    }

    /**
     * description: 版本更新
     */
    private void checkUpdate() {
        // Retrofit's enqueue runs the request in the background and, on Android, delivers the
        // callbacks on the main thread, so the toast and dialog can be shown straight from them.
        RetrofitManager.getInstance().
        createReqNOInte(TaskApi.class).
        updateApp().
        enqueue(new Callback<List<UpAppBean>>() {
            @Override
            public void onResponse(Call<List<UpAppBean>> call, Response<List<UpAppBean>> response) {
                List<UpAppBean> list=response.body();
                // A null body (Retrofit returns one for a non-2xx reply) or an empty list leaves
                // the screen unchanged, with no message.
                if(list!=null&&!list.isEmpty()){

                    // Only the first entry is treated as the latest release.
                    UpAppBean up=list.get(0);

                    // If the comparison throws for any reason, the catch still shows the dialog,
                    // so a failed comparison ends in offering the update rather than in silence.
                    try {
                        // Versions are compared number by number; for example "1.10" is after "1.9".
                        if(UpdateChecker.compareVersion(up.getVersion(),Utils.getVersion(mActivity))<=0){
                            // Reached when the server version is not newer; for example, server
                            // "1.9" against installed "1.10" lands here.
                            ToastUtil.show("已经是最新版本了");
                            return;
                        }else{
                            UpdateChecker.getInstance().showUpdateDialog(AboutActivity.this,up);
                        }
                    }catch (Exception e){
                        UpdateChecker.getInstance().showUpdateDialog(AboutActivity.this,up);
                    }
                }
            }

            // Network failures are ignored: there is no toast and no retry.
            @Override
            public void onFailure(Call<List<UpAppBean>> call, Throwable t) {

            }
        });
    }
}
