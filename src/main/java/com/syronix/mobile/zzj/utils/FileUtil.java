/*
 * Finds and sizes the app's cache files. getDiskCacheDirFile chooses the external or internal
 * cache, downFile stores voice recordings there under an MD5 name and shows their duration, and
 * getCaChe and clearCaChe walk both cache directories recursively. The remaining helpers format
 * byte counts and classify file names. Size and clear need Utils.init to have run. downFile works
 * on a plain Thread and posts only the final text back to the view.
 */
package com.syronix.mobile.zzj.utils;

import android.content.Context;
import android.os.Environment;
import android.widget.TextView;

import com.syronix.mobile.zzj.utils.audio.AudioUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/**
 * Cache files and sizes.
 */
public final class FileUtil {

    private FileUtil() {
    }

    /**
     * A file in the external cache directory, or the internal one when there is no external one.
     */
    public static File getDiskCacheDirFile(Context context, String name) {
        File dir = null;
        // The external cache is tried only while storage is mounted; getExternalCacheDir can still
        // return null, and the next check covers that.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return new File(dir, name);
    }

    /**
     * Downloads a voice file in the background to the cache file named by the MD5 of its url,
     * then shows its length in seconds in durationView.
     */
    public static void downFile(Context context, final String url, final TextView durationView) {
        // The same url always maps to the same file name, so a later call reuses the file on disk
        // instead of downloading it again.
        final File file = getDiskCacheDirFile(context, MD5Utils.encodeMD5(url) + ".amr");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A zero-length file counts as missing and is downloaded again.
                if (!file.exists() || file.length() == 0) {
                    // Writing into a .tmp sibling and renaming it at the end keeps a partly
                    // written download from ever having the final name that the existence check
                    // relies on.
                    File tmp = new File(file.getPath() + ".tmp");
                    try {
                        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                        InputStream in = conn.getInputStream();
                        OutputStream out = new FileOutputStream(tmp);
                        byte[] buf = new byte[8192];
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                        }
                        out.close();
                        in.close();
                        conn.disconnect();
                        tmp.renameTo(file);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // On any failure the partial .tmp file is removed and the method returns,
                        // so the duration view is left untouched.
                        tmp.delete();
                        return;
                    }
                }
                // The duration is read on the background thread; only setText is posted to the
                // view's UI thread.
                final String time = AudioUtil.getAudiotime(file.getAbsolutePath());
                durationView.post(new Runnable() {
                    @Override
                    public void run() {
                        durationView.setText(time);
                    }
                });
            }
        }).start();
    }

    private static File[] cacheDirs() {
        Context context = Utils.getApp();
        // getExternalCacheDir may return null; size() and deleteContents() both accept null and
        // treat it as empty.
        return new File[]{context.getCacheDir(), context.getExternalCacheDir()};
    }

    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        // A directory's size is the recursive sum of its children; if listFiles returns null, the
        // directory counts as 0.
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += size(child);
            }
        }
        return size;
    }

    // Bytes held by the app's cache directories.
    public static long getCaChe() {
        long size = 0;
        for (File dir : cacheDirs()) {
            size += size(dir);
        }
        return size;
    }

    // For example "0.0B", "12.5KB", "3.0MB".
    public static String formatSize(long size) {
        // The thresholds are binary: 1536 bytes gives "1.5KB" and 1048576 gives "1.0MB"; Locale.US
        // keeps the decimal point a dot.
        if (size < 1024) {
            return String.format(Locale.US, "%.1fB", (double) size);
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", size / 1024.0);
        } else if (size < 1024 * 1024 * 1024) {
            return String.format(Locale.US, "%.1fMB", size / 1024.0 / 1024.0);
        }
        return String.format(Locale.US, "%.1fGB", size / 1024.0 / 1024.0 / 1024.0);
    }

    private static boolean deleteContents(File dir) {
        boolean ok = true;
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are emptied before their directory is deleted, because File.delete
                // fails on a directory that is not empty.
                if (child.isDirectory()) {
                    ok &= deleteContents(child);
                }
                // &= keeps deleting after a failure, so as much as possible is removed while the
                // result still reports that something was left.
                ok &= child.delete();
            }
        }
        return ok;
    }

    // Empties the cache directories; true when everything was deleted.
    public static boolean clearCaChe() {
        // The cache directories themselves stay; only their contents are removed.
        boolean ok = true;
        for (File dir : cacheDirs()) {
            ok &= deleteContents(dir);
        }
        return ok;
    }

    // The extension after the last ".", or "" when there is none.
    public static String getFileType(String name) {
        // Examples: "a.b.jpg" gives "jpg", "file." gives "", and ".nomedia" gives "nomedia".
        int index = name.lastIndexOf('.');
        return index < 0 ? "" : name.substring(index + 1);
    }

    public static boolean isPic(String ext) {
        // Case-insensitive, so "JPG" and "Png" pass; it expects the extension from getFileType,
        // not the full file name.
        String type = ext.toLowerCase(Locale.US);
        return "jpg".equals(type) || "jpeg".equals(type) || "png".equals(type) || "gif".equals(type) || "bmp".equals(type);
    }
}
