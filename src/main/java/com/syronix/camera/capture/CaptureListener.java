/*
 * Defines the callbacks a capture component reports through: touch hit-testing, progress, saved or
 * per-frame bitmaps, and errors given as resource ids.
 */
package com.syronix.camera.capture;

import android.graphics.Bitmap;

public interface CaptureListener {

    boolean isTouchInside(float touchX, float touchY);

    void onProgress(int progress);

    void onSaved(final Bitmap bitmap, String path);

    void onFrame(final Bitmap bitmap,boolean superFrames);

    void onError(int resourceId);
}
