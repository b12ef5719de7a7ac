/*
 * Receives the recorder's tip changes, the start of a recording, and the file and length of each
 * clip that is kept.
 */
package com.syronix.mobile.zzj.utils.audio;

import android.net.Uri;

/**
 * Callbacks of AudioRecordManager, all on the main thread. The tip methods are called between
 * initTipView and destroyTipView.
 */
public interface IAudioRecordListener {
    /**
     * Called when a recording has just started, right before onStartRecord.
     */
    void initTipView();

    // counter: seconds left before the recording stops by itself.
    void setTimeoutTipView(int counter);

    void setRecordingTipView();

    /**
     * Removed by destroyTipView one second later, unless a new recording starts first.
     */
    void setAudioShortTipView();

    void setCancelTipView();

    void destroyTipView();

    void onStartRecord();

    // duration in seconds; only for a recording that is kept.
    void onFinish(Uri audioPath, int duration);

    // Roughly 0 to 30.
    void onAudioDBChanged(int db);
}
