/*
 * Static holder for the Application set by init, which must run first because every preference
 * read and write goes through it. The save methods write user, account, push and orchard values in
 * groups to the "zzj_user" preferences with apply, and the getters read them one key at a time. An
 * in-memory past-season bean overrides the stored garden, batch and crop values until
 * setHistory(null) or clearInfo. The remaining statics parse phone numbers, picture lists and
 * picture URLs.
 */
package com.syronix.mobile.zzj.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.syronix.mobile.zzj.bean.main.HomeBean;
import com.syronix.mobile.zzj.bean.main.LoginBean;
import com.syronix.mobile.zzj.bean.main.MediaBean;
import com.syronix.mobile.zzj.bean.me.OrcharHistoryBean;
import com.syronix.mobile.zzj.bean.task.TaskDetailBean;
import com.syronix.mobile.zzj.constant.Constant;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds the application and the login state. The state lives in SharedPreferences: the role under
 * Constant.ROLE, the user name under Constant.USER_NAME and every other value under the key named
 * for its getter. Getters give "" when nothing is stored.
 */
public final class Utils {
    /**
     * Null until init runs; until then, getApp returns null and any preference access throws a
     * NullPointerException.
     */
    private static Application sApp;
    // The past season being viewed; kept in memory only, null when the current orchard is shown.
    private static OrcharHistoryBean.ListBean history;

    private Utils() {
    }

    public static void init(Application app) {
        sApp = app;
    }

    public static Application getApp() {
        return sApp;
    }

    private static SharedPreferences sp() {
        return sApp.getSharedPreferences("zzj_user", Context.MODE_PRIVATE);
    }

    private static String get(String key) {
        // With "" as the default, a missing key cannot be told apart from an empty stored value.
        return sp().getString(key, "");
    }

    public static void saveUserId(String userId, String userName, String password, String headJpg) {
        // All four keys go in one edit; apply writes to disk in the background, but later reads
        // through these preferences see the new values at once.
        sp().edit().putString("userId", userId).putString(Constant.USER_NAME, userName)
                .putString("password", password).putString("headJpg", headJpg).apply();
    }

    public static void saveAccout(String account, String role, String tel) {
        sp().edit().putString("accout", account).putString(Constant.ROLE, role).putString("phone", tel).apply();
    }

    public static void saveHeadJpg(String headJpg) {
        sp().edit().putString("headJpg", headJpg).apply();
    }

    public static void savePushIp(String ip) {
        sp().edit().putString("pushIp", ip).apply();
    }

    public static void saveOrchard(LoginBean.ListBean orchard) {
        // These three stored ids are what the garden, batch and crop getters return whenever no
        // past season is set.
        sp().edit().putString("gardenId", orchard.getId()).putString("batch", orchard.getBatch())
                .putString("crop_id", orchard.getCrop_id()).apply();
    }

    /**
     * Logout: wipes every stored value and the past season.
     */
    public static void clearInfo() {
        // history is cleared as well, because it is not in preferences and would otherwise keep
        // overriding the garden getters after logout.
        history = null;
        sp().edit().clear().apply();
    }

    public static String getRole() {
        return get(Constant.ROLE);
    }

    public static String getAccout() {
        return get("accout");
    }

    public static String getPhone() {
        return get("phone");
    }

    public static String getUserId() {
        return get("userId");
    }

    public static String getUserName() {
        return get(Constant.USER_NAME);
    }

    public static String getHeadJpg() {
        return get("headJpg");
    }

    public static String getPushIp() {
        return get("pushIp");
    }

    // While a past season is set, the garden, batch and crop getters give that season's values.
    public static String getGardenId() {
        // setHistory never touches preferences, so setting history back to null restores the
        // stored orchard values exactly.
        return history != null ? history.getGardenId() : get("gardenId");
    }

    public static String getBatch() {
        return history != null ? history.getBatch() : get("batch");
    }

    public static String getCrop_id() {
        return history != null ? history.getCropId() : get("crop_id");
    }

    public static boolean isOrchaed() {
        // Both role checks read only the stored role written by saveAccout; the past season has no
        // effect on them.
        return Constant.ROLE_ORCHARD.equals(getRole());
    }

    public static boolean isExpert() {
        return Constant.ROLE_EXPERT.equals(getRole());
    }

    public static void setHistory(OrcharHistoryBean.ListBean bean) {
        history = bean;
    }

    public static OrcharHistoryBean.ListBean getHistory() {
        return history;
    }

    public static String getVersion(Context context) {
        try {
            // Reads versionName from the installed package; gives "0" if the package lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }

    public static boolean isPhoneNumber(String phone) {
        // matches tests the whole string: a 1 followed by exactly ten digits, so 12345678901
        // passes but a 10-digit number or one starting with 0 fails; null gives false.
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * Flattens the server's map entries into one list.
     */
    public static List<HomeBean.ImgListBean> getImgList(List<? extends Map<String, List<HomeBean.ImgListBean>>> maps) {
        ArrayList<HomeBean.ImgListBean> list = new ArrayList<>();
        if (maps == null) {
            return list;
        }
        for (Map<String, List<HomeBean.ImgListBean>> map : maps) {
            // Map keys are ignored; the lists are joined in the maps' iteration order, and null
            // lists are skipped.
            for (List<HomeBean.ImgListBean> imgs : map.values()) {
                if (imgs != null) {
                    list.addAll(imgs);
                }
            }
        }
        return list;
    }

    /**
     * The first entry whose equip_no equals eqNo wins; the result is null when the list is null,
     * nothing matches, or eqNo is null.
     */
    public static HomeBean.ImgListBean getImg(List<HomeBean.ImgListBean> list, String eqNo) {
        if (list == null) {
            return null;
        }
        for (HomeBean.ImgListBean img : list) {
            if (img.getEquip_no() != null && img.getEquip_no().equals(eqNo)) {
                return img;
            }
        }
        return null;
    }

    public static List<MediaBean> getUriList(TaskDetailBean.ListBean record) {
        // record must not be null; its jpg_path goes through the same splitting as
        // getUriListString.
        return getUriListString(record.getJpg_path());
    }

    /**
     * Splits a comma separated list of picture names into full picture URLs.
     */
    public static List<MediaBean> getUriListString(String jpgPath) {
        ArrayList<MediaBean> list = new ArrayList<>();
        if (TextUtils.isEmpty(jpgPath)) {
            return list;
        }
        // Example: " a.jpg, ,b.png" gives two PIC entries, for a.jpg and b.png; blank pieces from
        // doubled or trailing commas are dropped.
        for (String name : jpgPath.split(",")) {
            if (!TextUtils.isEmpty(name.trim())) {
                list.add(new MediaBean(getPicUrlString(name.trim()), MediaBean.MediaType.PIC));
            }
        }
        return list;
    }

    public static String getPicUrlString(String fileName) {
        // Plain concatenation with no separator added, so fileName is appended exactly as given.
        return Constant.PICPATH + fileName;
    }
}
