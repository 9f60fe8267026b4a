// Stand-in for Aliyun's VOD player (library not served): nothing is decoded; every source plays as a silent
// clip of CLIP_MS through the player's states and callbacks, timed on the main looper.
package com.aliyun.vodplayer.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

public class AliyunVodPlayer implements IAliyunVodPlayer {
    private static final long CLIP_MS = 60_000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnErrorListener errorListener;
    private OnSeekCompleteListener seekCompleteListener;
    private OnCompletionListener completionListener;
    private OnFirstFrameStartListener firstFrameListener;
    private OnRePlayListener rePlayListener;
    private OnLoadingListener loadingListener;
    private OnPreparedListener preparedListener;
    private OnStoppedListener stoppedListener;
    private PlayerState state = PlayerState.Idle;
    private AliyunLocalSource source;
    private boolean autoPlay;
    private boolean firstFrameShown;
    private long position;
    private long startedAt;
    private final Runnable completion = () -> {
        position = CLIP_MS;
        state = PlayerState.Completed;
        if (completionListener != null) completionListener.onCompletion();
    };

    public AliyunVodPlayer(Context context) {
    }

    public void prepareAsync(AliyunLocalSource source) {
        this.source = source;
        position = 0;
        firstFrameShown = false;
        handler.post(() -> {
            if (source == null || source.getSource() == null || source.getSource().isEmpty()) {
                if (errorListener != null) errorListener.onError(-1, 0, "no source");
                return;
            }
            if (loadingListener != null) {
                loadingListener.onLoadStart();
                loadingListener.onLoadEnd();
            }
            state = PlayerState.Prepared;
            if (preparedListener != null) preparedListener.onPrepared();
            if (autoPlay) start();
        });
    }

    public void start() {
        if (state != PlayerState.Prepared && state != PlayerState.Paused) return;
        state = PlayerState.Started;
        startedAt = SystemClock.uptimeMillis();
        handler.postDelayed(completion, CLIP_MS - position);
        if (!firstFrameShown) {
            firstFrameShown = true;
            handler.post(() -> {
                if (firstFrameListener != null) firstFrameListener.onFirstFrameStart();
            });
        }
    }

    public void pause() {
        if (state == PlayerState.Started) {
            position = getCurrentPosition();
            handler.removeCallbacks(completion);
            state = PlayerState.Paused;
        }
    }

    public void resume() {
        start();
    }

    public void stop() {
        pause();
        state = PlayerState.Stopped;
        handler.post(() -> {
            if (stoppedListener != null) stoppedListener.onStopped();
        });
    }

    public void reset() {
        pause();
        state = PlayerState.Idle;
        position = 0;
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        state = PlayerState.Released;
    }

    public void replay() {
        pause();
        position = 0;
        state = PlayerState.Prepared;
        start();
        handler.post(() -> {
            if (rePlayListener != null) rePlayListener.onReplaySuccess();
        });
    }

    public void seekTo(int ms) {
        boolean playing = state == PlayerState.Started;
        pause();
        position = Math.max(0, Math.min(ms, CLIP_MS));
        if (playing) start();
        handler.post(() -> {
            if (seekCompleteListener != null) seekCompleteListener.onSeekComplete();
        });
    }

    public long getDuration() {
        return source == null ? 0 : CLIP_MS;
    }

    public long getCurrentPosition() {
        return state == PlayerState.Started ? Math.min(CLIP_MS, position + SystemClock.uptimeMillis() - startedAt) : position;
    }

    public long getCurrentTime() {
        return getCurrentPosition();
    }

    /**
     * Always reports the whole clip as buffered, unlike the Aliyun player, which reports how much
     * has actually been loaded.
     */
    public int getBufferingPosition() {
        return (int) getDuration();
    }

    public PlayerState getPlayerState() {
        return state;
    }

    /** The current frame: black, since nothing is decoded. */
    public Bitmap snapShot() {
        Bitmap frame = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLACK);
        return frame;
    }

    /**
     * Muting is ignored here, unlike the Aliyun player, which silences its audio output.
     */
    public void setMuteMode(boolean muted) {
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setReferer(String referer) {
    }

    public void setVideoScalingMode(VideoScalingMode mode) {
    }

    public void changeQuality(String quality) {
    }

    /**
     * The surface is ignored here, unlike the Aliyun player, which renders video frames into it.
     */
    public void setSurface(Surface surface) {
    }

    public void surfaceChanged() {
    }

    public void setOnInfoListener(OnInfoListener listener) {
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnFirstFrameStartListener(OnFirstFrameStartListener listener) {
        firstFrameListener = listener;
    }

    public void setOnRePlayListener(OnRePlayListener listener) {
        rePlayListener = listener;
    }

    public void setOnLoadingListener(OnLoadingListener listener) {
        loadingListener = listener;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnStoppedListner(OnStoppedListener listener) {
        stoppedListener = listener;
    }
}
