/*
 * A relay activity with no screen of its own: start() launches it for a result, onCreate
 * immediately hands off to the system video capture intent, and onActivityResult copies the
 * returned content stream into a new .mp4 in PathUtil's video cache before finishing. The path
 * reaches the caller only through setResult. On a cancel, an empty reply or a failed copy, no
 * result is set, so the caller sees the default cancel result.
 */
package com.syronix.mobile.zzj.function.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;

import com.syronix.mobile.zzj.utils.PathUtil;
import com.syronix.mobile.zzj.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍摄视频：records a clip of at most 10 s with the device's camera, copies it into the video cache
 * and returns result code 101 with the file's path under "path". Cancelling returns nothing.
 */
public class CameraActivity extends AppCompatActivity {
    /**
     * One request code serves both hops: start() uses it to launch this activity, and onCreate
     * uses it for the camera intent; onActivityResult only checks it against the camera's reply.
     */
    private static final int RECORD_VIDEO = 100;
    // The callers read the video for this result code, whatever their request code.
    private static final int VIDEO_CODE = 101;

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, CameraActivity.class), RECORD_VIDEO);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation: after a recreate the camera's result is still on its way.
        if (savedInstanceState == null) {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // EXTRA_DURATION_LIMIT is in seconds, so this asks the camera app to stop at 10 s; the
            // limit is enforced by that app, not here.
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
            startActivityForResult(intent, RECORD_VIDEO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four checks must hold; a cancelled capture, or a camera that returns no Uri, falls
        // straight through to finish() with no result set.
        if (requestCode == RECORD_VIDEO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The millisecond timestamp gives each recording its own name, so an earlier copy in
            // the cache is not overwritten by the next one.
            File file = new File(PathUtil.getCacheVideo(), System.currentTimeMillis() + ".mp4");
            // try-with-resources closes both streams whether the copy completes or throws.
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                // The result is set only after the whole stream has been copied, so the caller is
                // never handed a path while the copy is still incomplete.
                setResult(VIDEO_CODE, new Intent().putExtra("path", file.getAbsolutePath()));
            } catch (IOException e) {
                ToastUtil.show("视频保存失败");
            }
        }
        // Runs on every path, so this activity never stays open once the camera has answered.
        finish();
    }
}
