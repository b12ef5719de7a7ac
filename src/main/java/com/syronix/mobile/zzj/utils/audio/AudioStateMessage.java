/*
 * A plain holder for a message code and an optional payload; obtain makes a new message on every
 * call and leaves obj null.
 */
package com.syronix.mobile.zzj.utils.audio;

/**
 * A message handed to the recorder's current IAudioState.
 */
public class AudioStateMessage {
    public int what;
    public Object obj;

    public static AudioStateMessage obtain(int what) {
        AudioStateMessage message = new AudioStateMessage();
        message.what = what;
        return message;
    }
}
