/*
 * Audio state base: enter is an optional no-op hook, and subclasses must handle each message.
 */
package com.syronix.mobile.zzj.utils.audio;

public abstract class IAudioState {
    void enter(){
    }

    abstract void handleMessage(AudioStateMessage message);
}
