/*
 * Builds a fixed tree of directories under a "syronix" folder on external storage and hands out
 * their paths. Each getter creates its directory with mkdirs on demand, including any missing
 * parents, then returns the constant path. Every path ends in "/", so callers can append a file
 * name directly.
 */
package com.syronix.mobile.zzj.utils;

import android.os.Environment;

import java.io.File;

public class PathUtil {
    /**
     * Evaluated once when the class loads, so a storage path that changes later is not picked up.
     */
    public static final String ROOT = Environment.getExternalStorageDirectory().getPath() + "/syronix/";
    private static final String CACHE = ROOT + "cache/";
    private static final String DOWNLOAD = ROOT + "download/";
    private static final String CACHE_IMG = CACHE + "images/";
    private static final String CACHE_FILE = CACHE + "file/";
    private static final String CACHE_AUDIO = CACHE + "audio/";
    private static final String CACHE_VIDEO = CACHE + "video/";


     /**
      * Creating the video folder also creates ROOT and CACHE if they are absent, because mkdirs
      * builds every missing parent.
      */
     public static String getCacheVideo() {
        File file = new File(CACHE_VIDEO);
        if (!file.exists()) {
            // The path is returned whether or not mkdirs succeeded, so a caller writing here
            // cannot assume the folder exists.
            file.mkdirs();
        }
        return CACHE_VIDEO;
    }

    /**
     * sdcard存储路径
     *
     * @return
     */
    public static String getROOT() {
        File file = new File(ROOT);
        if (!file.exists()) {
            file.mkdirs();
        }
        return ROOT;
    }
    /**
     * sdcard存储路径
     *
     * @return
     */
    public static String getCACHE() {
        File file = new File(CACHE);
        if (!file.exists()) {
            file.mkdirs();
        }
        return CACHE;
    }
    /**
     * sdcard存储路径
     *
     * @return
     */
    public static String getDOWNLOAD() {
        File file = new File(DOWNLOAD);
        if (!file.exists()) {
            file.mkdirs();
        }
        return DOWNLOAD;
    }
    /**
     * 获取音频在SD卡的缓存目录
     *
     * @return
     */
    public static String getCacheAudio() {
        File file = new File(CACHE_AUDIO);
        if (!file.exists()) {
            file.mkdirs();
        }
        return CACHE_AUDIO;
    }
    /**
     * 获取图片在SD卡的缓存目录
     *
     * @return
     */
    public static String getCacheImg() {
        File file = new File(CACHE_IMG);
        if (!file.exists()) {
            file.mkdirs();
        }
        return CACHE_IMG;
    }
    /**
     * Unlike the cache paths, this one sits directly under ROOT rather than under CACHE, and it is
     * not final.
     */
    private static String APP_LOG_PATH = ROOT+"log/";

    public static String getAppLogPath() {
        File file = new File(APP_LOG_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        return APP_LOG_PATH;
    }
    /**
     * 获取文件在SD卡的缓存目录
     *
     * @return
     */
    public static String getCacheFile() {
        File file = new File(CACHE_FILE);
        if (!file.exists()) {
            file.mkdirs();
        }
        return CACHE_FILE;
    }


}
