/*
 * Records press-to-talk voice clips as AMR files in the audio cache folder and reports progress to
 * one IAudioRecordListener. Public calls and a 150 ms tick all become messages for the current
 * state object. IdleState starts a MediaRecorder, RecordState updates the countdown or level, and
 * CancelState waits for the finger to come back or lift. Every path back to idle goes through
 * finishRecord or cancelRecord, and setState runs the new state's enter, which picks the tip view.
 * The tick and tip-hiding runnables run on the main looper and the state has no locking, so calls
 * are expected on the main thread.
 */
package com.syronix.mobile.zzj.utils.audio;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.syronix.mobile.zzj.utils.PathUtil;

import java.io.File;

/**
 * Press-to-talk AMR recorder. Touch events become messages for the current state (idle,
 * recording, will-cancel), which drives the listener's tip views.
 */
public class AudioRecordManager {
    /**
     * Message codes the states understand; a state ignores any code it does not handle.
     */
    private static final int MSG_START = 1;
    private static final int MSG_STOP = 2;
    private static final int MSG_WILL_CANCEL = 3;
    private static final int MSG_CONTINUE = 4;
    private static final int MSG_TICK = 5;
    private static final int MSG_DESTROY = 6;
    /**
     * Interval between ticks; each tick reads the clock again, so a late tick does not skew the
     * time.
     */
    private static final long TICK_MS = 150;
    /**
     * Clips shorter than this are dropped, and the too-short tip stays up this long.
     */
    private static final long SHORT_MS = 1000;
    // The countdown shows in the last seconds before the limit.
    private static final int COUNTDOWN_SECONDS = 10;

    private static AudioRecordManager instance;
    private final Context context;
    /**
     * Bound to the main looper, so tick and hideTip always run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IAudioRecordListener listener;
    /**
     * In seconds, and read again on every tick, so a change takes effect during a recording.
     */
    private int maxVoiceDuration = 60;
    private MediaRecorder recorder;
    private File file;
    private long startTime;
    /**
     * Starts as idleState; only setState changes it.
     */
    private IAudioState currentState;
    private final IAudioState idleState = new IdleState();
    private final IAudioState recordState = new RecordState();
    private final IAudioState cancelState = new CancelState();

    /**
     * Each tick is a message for the current state, which decides whether to post the next one.
     * Ticking stops when a state stops reposting or releaseRecorder removes it.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            sendMessage(MSG_TICK);
        }
    };

    /**
     * Posted one second after a too-short clip to remove its tip. It is removed if a new recording
     * starts first, so it cannot close the new recording's tip.
     */
    private final Runnable hideTip = new Runnable() {
        @Override
        public void run() {
            listener.destroyTipView();
        }
    };

    private AudioRecordManager(Context context) {
        // The application context is kept so the singleton never holds an Activity.
        this.context = context.getApplicationContext();
        currentState = idleState;
    }

    /**
     * Synchronized so two first calls cannot build two instances; the context from the first call
     * is the one kept.
     */
    public static synchronized AudioRecordManager getInstance(Context context) {
        if (instance == null) {
            instance = new AudioRecordManager(context);
        }
        return instance;
    }

    /**
     * Opens the microphone once, so the system asks for the permission; true when it could record.
     */
    public static boolean hasRecordPermission() {
        AudioRecord record = null;
        try {
            // 8000 Hz mono 16-bit PCM with the smallest buffer the device allows; only whether
            // recording starts matters, not the data.
            int size = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, size);
            record.startRecording();
            // True only when the device actually entered the recording state; an exception
            // anywhere gives false.
            boolean recording = record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING;
            record.stop();
            return recording;
        } catch (Exception e) {
            return false;
        } finally {
            // Released on every path so the microphone is free for the real recorder.
            if (record != null) {
                record.release();
            }
        }
    }

    public void setAudioRecordListener(IAudioRecordListener listener) {
        this.listener = listener;
    }

    public void setMaxVoiceDuration(int seconds) {
        maxVoiceDuration = seconds;
    }

    public void startRecord() {
        sendMessage(MSG_START);
    }

    public void stopRecord() {
        sendMessage(MSG_STOP);
    }

    public void destroyRecord() {
        sendMessage(MSG_DESTROY);
    }

    public void willCancelRecord() {
        sendMessage(MSG_WILL_CANCEL);
    }

    public void continueRecord() {
        sendMessage(MSG_CONTINUE);
    }

    /**
     * Handled at once, on the caller's thread, by whichever state is current at that moment.
     */
    private void sendMessage(int what) {
        currentState.handleMessage(AudioStateMessage.obtain(what));
    }

    /**
     * The state is switched before enter runs, so a message sent from enter already goes to the
     * new state.
     */
    private void setState(IAudioState state) {
        currentState = state;
        state.enter();
    }

    private long elapsed() {
        return System.currentTimeMillis() - startTime;
    }

    /**
     * Whole seconds left, rounded toward more time: with a 60 s limit and 50,200 ms elapsed, 60 -
     * 50 = 10. It reaches 0 or less once the limit has passed.
     */
    private int secondsLeft() {
        return maxVoiceDuration - (int) (elapsed() / 1000);
    }

    private boolean startRecorder() {
        // Named after the current time in ms, so each recording gets its own file.
        file = new File(PathUtil.getCacheAudio(), System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            // prepare must follow the source, format, encoder and output file. Any failure
            // releases the recorder, deletes the file and returns false, which leaves the manager
            // idle.
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            releaseRecorder();
            file.delete();
            return false;
        }
        // Set only after start succeeds, so elapsed measures the real recording.
        startTime = System.currentTimeMillis();
        return true;
    }

    // false when the recorder had nothing to save.
    private boolean releaseRecorder() {
        // Pending ticks are removed first, so no tick reaches a state after the recorder is gone.
        handler.removeCallbacks(tick);
        boolean saved = true;
        if (recorder != null) {
            try {
                // stop throws when no audio was captured, for example after a very quick release;
                // that marks the clip as not saved.
                recorder.stop();
            } catch (RuntimeException e) {
                saved = false;
            }
            recorder.release();
            recorder = null;
        }
        return saved;
    }

    private int getDb() {
        if (recorder == null) {
            return 0;
        }
        // Takes the highest amplitude since the last call, scales it and turns it into decibels.
        // An amplitude of 6000 gives ratio 10 and 20 dB; anything under 1200 gives 0.
        int ratio = recorder.getMaxAmplitude() / 600;
        return ratio > 1 ? (int) (20 * Math.log10(ratio)) : 0;
    }

    /**
     * Ends the recording: a clip under a second is dropped with the "too short" tip, otherwise it
     * is delivered.
     */
    private void finishRecord() {
        // Measured before the release, so the time spent stopping is not counted.
        long duration = elapsed();
        boolean saved = releaseRecorder();
        // Either failure deletes the file, and the listener never gets onFinish for it.
        if (!saved || duration < SHORT_MS) {
            file.delete();
            listener.setAudioShortTipView();
            handler.postDelayed(hideTip, SHORT_MS);
        } else {
            listener.destroyTipView();
            // Duration in whole seconds, at least 1 and at most the limit: 2,500 ms gives 2, and
            // 61,200 ms with a 60 s limit gives 60.
            listener.onFinish(Uri.fromFile(file), (int) Math.min(maxVoiceDuration, Math.max(1, duration / 1000)));
        }
        // Back to idle in every case, ready for the next startRecord.
        setState(idleState);
    }

    /**
     * Discards the clip whatever its length, with no onFinish and no too-short tip.
     */
    private void cancelRecord() {
        releaseRecorder();
        file.delete();
        listener.destroyTipView();
        setState(idleState);
    }

    private class IdleState extends IAudioState {
        @Override
        void handleMessage(AudioStateMessage message) {
            // Any other message is ignored while idle. A start whose recorder fails to open stays
            // idle and shows no tip.
            if (message.what == MSG_START && startRecorder()) {
                handler.removeCallbacks(hideTip);
                listener.initTipView();
                listener.onStartRecord();
                // The state switch runs RecordState.enter, which shows the first tip, before the
                // first tick is posted.
                setState(recordState);
                handler.postDelayed(tick, TICK_MS);
            }
        }
    }

    private class RecordState extends IAudioState {
        @Override
        void enter() {
            // Runs on start and when the finger comes back from the cancel zone, so a return in
            // the last ten seconds shows the countdown rather than the plain recording tip.
            if (secondsLeft() <= COUNTDOWN_SECONDS) {
                listener.setTimeoutTipView(secondsLeft());
            } else {
                listener.setRecordingTipView();
            }
        }

        @Override
        void handleMessage(AudioStateMessage message) {
            switch (message.what) {
                case MSG_TICK:
                    // The limit has been reached, so the clip is kept through the same path as a
                    // normal stop.
                    if (secondsLeft() <= 0) {
                        finishRecord();
                        return;
                    }
                    if (secondsLeft() <= COUNTDOWN_SECONDS) {
                        listener.setTimeoutTipView(secondsLeft());
                    } else {
                        // Level updates are sent only before the countdown; during the countdown
                        // the tip shows seconds instead.
                        listener.onAudioDBChanged(getDb());
                    }
                    // Reposted only while recording goes on; finishRecord and cancelRecord do not
                    // repost.
                    handler.postDelayed(tick, TICK_MS);
                    break;
                case MSG_WILL_CANCEL:
                    // The recorder keeps running; only the tip changes.
                    setState(cancelState);
                    break;
                case MSG_STOP:
                    finishRecord();
                    break;
                case MSG_DESTROY:
                    // Destroy discards the recording even when it is long enough to keep.
                    cancelRecord();
                    break;
                default:
                    break;
            }
        }
    }

    private class CancelState extends IAudioState {
        @Override
        void enter() {
            listener.setCancelTipView();
        }

        @Override
        void handleMessage(AudioStateMessage message) {
            switch (message.what) {
                case MSG_TICK:
                    // The limit still ends the recording, and keeps it.
                    if (secondsLeft() <= 0) {
                        finishRecord();
                    } else {
                        // Ticking continues without tip updates, so the limit is still noticed.
                        handler.postDelayed(tick, TICK_MS);
                    }
                    break;
                case MSG_CONTINUE:
                    setState(recordState);
                    break;
                // Lifting the finger in the cancel zone discards the clip.
                case MSG_STOP:
                case MSG_DESTROY:
                    cancelRecord();
                    break;
                default:
                    break;
            }
        }
    }
}
