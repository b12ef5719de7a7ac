// Stand-in for PictureSelector 2.x's rxbus2 ThreadMode (com.luck.picture.lib, not served).
package com.luck.picture.lib.rxbus2;

/**
 * The library's enum also has CURRENT_THREAD and NEW_THREAD.
 */
public enum ThreadMode {
    /** Deliver on the UI thread. */
    MAIN
}
