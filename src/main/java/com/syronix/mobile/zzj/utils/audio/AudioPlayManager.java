/*
 * Plays one audio clip at a time through a MediaPlayer held by a singleton, reporting to the
 * listener passed with that clip. startPlay always ends the previous clip first, so the old
 * listener hears onStop before the new one is set. Preparation is asynchronous, so onStart arrives
 * only once the player is ready. Completion, errors and stopPlay all go through release, which
 * clears the player, listener, uri and started flag, leaving the manager idle.
 */
package com.syronix.mobile.zzj.utils.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Plays one clip at a time, from a file path or an http url.
 */
public class AudioPlayManager {
    private static final AudioPlayManager INSTANCE = new AudioPlayManager();
    private MediaPlayer player;
    private IAudioPlayListener listener;
    private Uri uri;
    // onStop is reported only for a clip whose onStart was reported.
    private boolean started;

    public static AudioPlayManager getInstance() {
        return INSTANCE;
    }

    public void startPlay(Context context, String path, IAudioPlayListener playListener) {
        stopPlay();
        listener = playListener;
        // Parsed once and passed back in every callback for this clip.
        uri = Uri.parse(path);
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                started = true;
                // The flag is set before the callback, so a stopPlay made inside onStart still
                // reports onStop.
                listener.onStart(uri);
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Both fields are copied first because release clears them. The player is released
                // before the callback, so the listener can start the next clip from onComplete.
                IAudioPlayListener done = listener;
                Uri doneUri = uri;
                release();
                done.onComplete(doneUri);
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Reports onStop only if the clip had already started.
                stopPlay();
                // Returning true tells MediaPlayer the error is handled, so the completion
                // listener is not called as well.
                return true;
            }
        });
        try {
            // A path without a scheme is read as a file.
            player.setDataSource(context, uri);
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // A clip that cannot be opened never started, so its listener gets no callback at all.
            stopPlay();
        }
    }

    public void stopPlay() {
        if (player == null) {
            return;
        }
        // Copied before release clears them.
        IAudioPlayListener stopped = listener;
        Uri stoppedUri = uri;
        boolean wasStarted = started;
        release();
        if (wasStarted) {
            stopped.onStop(stoppedUri);
        }
    }

    private void release() {
        if (player != null) {
            player.reset();
            player.release();
            player = null;
        }
        listener = null;
        uri = null;
        started = false;
    }
}
