/*
 * Callbacks of AudioPlayManager, each carrying the uri of the clip it concerns.
 */
package com.syronix.mobile.zzj.utils.audio;

import android.net.Uri;

public interface IAudioPlayListener {
    void onStart(Uri uri);

    // Playback was interrupted by stopPlay, a new startPlay or an error.
    void onStop(Uri uri);

    void onComplete(Uri uri);
}
