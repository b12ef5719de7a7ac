/*
 * Reads an audio file's length from its metadata.
 */
package com.syronix.mobile.zzj.utils.audio;

import android.media.MediaMetadataRetriever;

public class AudioUtil {

    /**
     * The clip's length in whole seconds as text, "0" when it cannot be read.
     */
    public static String getAudiotime(String filePath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration key gives milliseconds as text, rounded to the nearest second: 1,499 ms
            // gives 1 and 1,500 ms gives 2.
            return ms == null ? "0" : String.valueOf(Math.round(Long.parseLong(ms) / 1000.0));
        } catch (RuntimeException e) {
            return "0";
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
