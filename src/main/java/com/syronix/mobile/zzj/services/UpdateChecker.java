/*
 * Checks the server's newest app version against the installed one and opens UpdateActivity when
 * the server's is higher. A lazily created singleton enqueues the request, and its callback takes
 * the first list entry and compares the two with compareVersion. showUpdateDialog offers the same
 * dialog as UpdateActivity to a caller that already holds an Activity.
 */
package com.syronix.mobile.zzj.services;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import com.syronix.mobile.zzj.bean.UpAppBean;
import com.syronix.mobile.zzj.utils.ToastUtil;
import com.syronix.mobile.zzj.utils.Utils;
import com.syronix.mobile.zzj.utils.dialog.MessageDialog;
import com.syronix.mobile.zzj.utils.http.RetrofitManager;
import com.syronix.mobile.zzj.utils.http.api.TaskApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class UpdateChecker {
    private static UpdateChecker instance;

    /**
     * synchronized keeps two first calls from building two instances.
     */
    public static synchronized UpdateChecker getInstance() {
        if ( instance == null )
            instance = new UpdateChecker();

        return instance;
    }

    private UpdateChecker() {
    }

    public void checkVersion(final Context context ) {
        RetrofitManager.getInstance().createReqNOInte(TaskApi.class)
                .updateApp()
                .enqueue(new Callback<List<UpAppBean>>() {
                    @Override
                    public void onResponse(Call<List<UpAppBean>> call, Response<List<UpAppBean>> response) {
                        final List<UpAppBean> result = response.body();
                        // A null or empty list, or a failed call, ends the check with nothing
                        // shown.
                        if (result == null || result.isEmpty()) {

                            return;
                        }
                        // Only the first entry counts. Its version must be strictly higher to
                        // prompt, so "1.0" against an installed "1" compares equal and does
                        // nothing.
                        UpAppBean bean = result.get(0);
                        // Any exception here, such as NumberFormatException from a non-numeric
                        // version part, ends the check silently.
                        try {
                            if (compareVersion(bean.getVersion(), Utils.getVersion(context)) > 0) {
                                UpdateActivity.start(context, bean);
                            }

                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(Call<List<UpAppBean>> call, Throwable t) {

                    }
                });


    }

    /** Compares dot-separated versions number by number, a missing part counting as 0: "1.10" is after "1.9", "2" after "1.2.3". */
    public static int compareVersion(String a, String b) {
        // split takes a regex, so the dot is escaped; an unescaped "." would match every
        // character.
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // The first nonzero Integer.compare result decides. For "1.2" against "1.2.1", indexes
            // 0 and 1 are equal and index 2 compares 0 with 1, giving -1.
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    public  void showUpdateDialog(final Activity activity, final UpAppBean bean) {
        MessageDialog dialog = new MessageDialog(activity).setContent(bean.getNotice()).setShowshop(true).setTitel("发现新版本,是否立即更新？").setListion(new MessageDialog.MessageListion() {
            @Override
            public void onclickReturn() {

            }

            @Override
            public void onclickPay() {

            }

            @Override
            public void onclickShop() {
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    UpdateService.start2(activity, bean);
                    // Finishes the caller's activity, not an UpdateActivity.
                    activity.finish();
                } else {
                    ToastUtil.show("sd卡不可用");
                }

            }
        }).setpayShow(false);
        dialog.setcanable(false).show();
    }
}
