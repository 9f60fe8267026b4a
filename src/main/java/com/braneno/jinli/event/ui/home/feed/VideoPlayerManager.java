/*
 * A process-wide singleton that owns one AliyunVodPlayer and plays one feed video at a time,
 * identified by videoId, the holder's position. play records the holder, source and container,
 * then calls detach. detach builds a fresh player, prepares the source and adds a TextureView to
 * the container; PreparedListener then starts playback. The listener classes and PlayerHandler
 * read and write the package-visible flags and views here to keep the inline controller and an
 * optional match view in step.
 */
package com.braneno.jinli.event.ui.home.feed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.braneno.jinli.event.ui.home.AbstractVideoFragment;
import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;

public class VideoPlayerManager {
    /**
     * Created lazily by getInstance, so every caller shares the same player, flags and views.
     */
    private static VideoPlayerManager instance;
    private Context context;
    private ViewGroup container;
    private ViewGroup parentContainer;
    private AliyunLocalSource localSource;
    private TextureView textureView;
    /**
     * snapshot locks a canvas on this surface, so it must be set before snapshot is called.
     */
    Surface surface;

    /**
     * Replaced by initPlayer and set to null by stop; the position and duration getters return 0
     * while it is null.
     */
    AliyunVodPlayer player;

    /**
     * Runs the progress loop; message 0 is the only message posted or removed.
     */
    Handler handler;
    VideoViewHolder controller;

    AbstractVideoFragment matchView;

    /**
     * Position of the holder that owns playback, or -1 when nothing is playing. stop,
     * stopPlayback, pause, replay and resumePlayback return at once while it is -1.
     */
    private int videoId = -1;
    boolean seeking = false;
    boolean completed = false;
    boolean paused = false;
    private boolean muted = false;
    boolean hasMatchView = false;
    boolean stopped = false;
    private boolean ready = false;
    private boolean wifiConfirmed = false;
    private boolean sourceReady = false;
    private boolean started = false;
    private StopCallback stopCallback;
    Activity activity;

    private VideoPlayerManager() {
        // PlayerHandler uses the no-argument Handler constructor, so it binds to the looper of the
        // thread that first calls getInstance.
        handler = new PlayerHandler(this);
    }


    //移除TextureView
    private void removeTextureView(ViewGroup container) {
        // Only the first child is checked, which matches attachSurface inserting the TextureView
        // at index 0.
        View view = container.getChildAt(0);
        if (view instanceof TextureView) {
            container.removeView(view);
        }
    }

    public static VideoPlayerManager getInstance() {
        if (instance == null) {
            instance = new VideoPlayerManager();
        }
        return instance;
    }

    /**
     * Starts playback of the stored source. It resets the stopped, paused and sourceReady flags,
     * builds a new player in place of any old one and prepares localSource asynchronously. It then
     * keeps the screen on and places a new TextureView in parentContainer. context, activity,
     * localSource and parentContainer must already be set, as play does.
     */
    public void detach() {
        stopped = false;
        paused = false;
        sourceReady = false;
        initPlayer(context);
        // initPlayer has already bound listeners, so this call replaces them with new instances of
        // the same classes.
        bindListeners();
        player.prepareAsync(localSource);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        attachSurface(parentContainer);
        if (controller != null) {
            controller.release();
            controller.showPauseButton();
        }
        if (hasMatchView && matchView != null) {
            matchView.showPauseIcon();
        }
    }

    public void scheduleProgress() {
        // Removing first leaves at most one pending tick, so repeated calls from the listeners and
        // PlayerHandler do not start parallel loops.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 1000L);
    }

    /**
     * Stops the player but keeps it. videoId -1 then makes pause, replay, resumePlayback and stop return
     * early.
     */
    public void stopPlayback() {
        if (videoId < 0) return;
        videoId = -1;
        // Unlike stop, the player is neither reset nor released, and seeking, muted, paused and
        // started keep their values.
        player.stop();
        stopped = true;
        if (controller != null) controller.resetState();
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void cancelProgress() {
        // Removes the pending tick; the loop restarts only when scheduleProgress is called again.
        handler.removeMessages(0);
    }

    public void notifyStop() {
        // Clears the match-view flag before notifying. stopCallback is set only by play, so play
        // must have run first.
        hasMatchView = false;
        stopCallback.onStop();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void initPlayer(Context context) {
        // Releases any previous player before making a new one, so only one instance is held at a
        // time.
        if (player != null) player.release();
        player = new AliyunVodPlayer(context);
        player.setReferer("http://video.example");
        player.setVideoScalingMode(IAliyunVodPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        // Every new player gets its listeners here, before detach calls prepareAsync.
        bindListeners();
    }

    public void attachSurface(ViewGroup container) {
        // Uses the stored context, so play must have set it first.
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new PlayerSurfaceListener(this));
        // Removes a TextureView left at index 0 in both the new and the previous container, so
        // moving between containers leaves a single view.
        removeTextureView(container);
        if (this.container != null) removeTextureView(this.container);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Index 0 draws the video beneath the container's other children and is the slot that
        // removeTextureView checks.
        container.addView(textureView, 0, params);
        this.container = container;
    }

    public void seekTo(SeekBar seekBar) {
        if (player != null) {
            player.seekTo(seekBar.getProgress());
            // seeking stays true until SeekCompleteListener, FirstFrameListener or RePlayListener
            // clears it.
            seeking = !completed;
        }
    }

    public void play(VideoViewHolder holder, Context context, final StopCallback callback,
                     AliyunLocalSource localSource, String fm, ViewGroup parentContainer) {
        // A repeat call for the row that is already playing is ignored unless fm is NOTWIFI. For
        // example, with videoId 3, holder position 3 and any other fm, the method returns at once.
        if (holder.getVideoPosition() == videoId && !"NOTWIFI".equals(fm)) return;
        // Tears down any previous video first; stop does nothing when videoId is -1.
        stop();
        controller = holder;
        stopCallback = callback;
        videoId = holder.getVideoPosition();
        this.localSource = localSource;
        this.parentContainer = parentContainer;
        this.context = context;
        // started is set to true even when the not-wifi check below returns before playback
        // begins.
        started = true;
        // 非wifi且未确认时只记录参数,不开始播放
        if ("NOTWIFI".equals(fm) && !wifiConfirmed) return;
        detach();
    }

    public void attachMatchView(AbstractVideoFragment view) {
        // The flag stays set until notifyStop or setHasMatchView clears it; every UI call checks
        // both the flag and a non-null view.
        hasMatchView = true;
        matchView = view;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }


    public Activity getActivity() {
        return activity;
    }

    public void setWifiConfirmed(boolean wifiConfirmed) {
        this.wifiConfirmed = wifiConfirmed;
    }

    /**
     * Returns 0 when there is no player, for example after stop; the position and duration getters
     * below behave the same way.
     */
    public int getBufferingPosition() {
        return player == null ? 0 : player.getBufferingPosition();
    }

    public void setSourceReady(boolean ready) {
        sourceReady = ready;
    }

    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    public void setHasMatchView(boolean hasMatchView) {
        this.hasMatchView = hasMatchView;
    }

    public long getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    public void setSeeking(boolean seeking) {
        this.seeking = seeking;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    /**
     * Each call creates new listener objects that share this manager, and it needs a non-null
     * player.
     */
    public void bindListeners() {
        player.setOnInfoListener(new InfoListener(this));
        player.setOnErrorListener(new ErrorListener(this));
        player.setOnSeekCompleteListener(new SeekCompleteListener(this));
        player.setOnCompletionListener(new CompletionListener(this));
        player.setOnFirstFrameStartListener(new FirstFrameListener(this));
        player.setOnRePlayListener(new RePlayListener(this));
        player.setOnLoadingListener(new LoadingListener(this));
        player.setOnStoppedListner(new StoppedListener(this));
        player.setOnPreparedListener(new PreparedListener(this));

    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setStarted(boolean b) {
        started = b;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setStopped(boolean b) {
        stopped = b;
    }

    public boolean isWifiConfirmed() {
        return wifiConfirmed;
    }

    public boolean isSourceReady() {
        return sourceReady;
    }

    public boolean hasMatchView() {
        return hasMatchView;
    }

    public boolean isSeeking() {
        return seeking;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isStopped() {
        return stopped;
    }

    public void mute() {
        // Without a player this returns before changing the flag or the views; otherwise it keeps
        // muted and both views in step with the player's mute mode.
        if (player == null) return;
        player.setMuteMode(true);
        muted = true;
        if (controller != null) controller.showMuted();
        if (hasMatchView && matchView != null) matchView.showMuted();
    }

    public void pauseOnMobileNetwork() {
        // Returns at once after mobile playback has been confirmed through setWifiConfirmed(true).
        if (wifiConfirmed) return;
        // pause returns early when videoId is -1, yet the not-wifi views below are still shown.
        pause();
        // 如果是移动网络没有进行确认,就不能播放了
        if (controller != null) controller.showNotWifi();
        if (hasMatchView && matchView != null) matchView.showNetworkMobile();
    }

    /**
     * Shows the same UI state that CompletionListener sets and clears keep-screen-on; activity
     * must be set.
     */
    public void pause() {
        if (videoId < 0) return;
        if (player == null) return;
        player.pause();
        paused = true;
        if (controller != null) {
            controller.showPlayButton();
            controller.showPlaying();
            controller.cancelHide();
        }
        if (hasMatchView && matchView != null) {
            matchView.showPlayIcon();
            matchView.showControls();
            matchView.cancelHide();
        }
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public interface StopCallback {
        void onStop();
    }


    /**
     * Full teardown: it stops, resets and releases the player and drops the reference, then clears
     * seeking, muted, paused and started. completed, hasMatchView, sourceReady and ready keep
     * their values.
     */
    public void stop() {
        if (videoId < 0) return;
        // videoId is cleared first, so a re-entry from StoppedListener or ErrorListener returns at
        // once.
        videoId = -1;
        if (player != null) {
            player.stop();
            player.reset();
            player.release();
            player = null;
        }
        stopped = true;
        seeking = false;
        muted = false;
        paused = false;
        started = false;
        if (controller != null) controller.resetState();
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    /**
     * Restarts the video through player.replay and clears paused and completed; RePlayListener
     * then refreshes progress and restarts the loop.
     */
    public void replay() {
        if (videoId < 0) return;
        if (player == null) return;
        player.replay();
        paused = false;
        // Clearing completed lets later seekTo calls set seeking to true again.
        completed = false;
        if (controller != null) {
            controller.showPlaying();
            controller.showPauseButton();
        }
        if (hasMatchView && matchView != null) {
            matchView.showControls();
            matchView.showPauseIcon();
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    /**
     * Continues a paused video via player.resume().
     */
    public void resumePlayback() {
        if (videoId < 0) return;
        if (player == null) return;
        player.resume();
        paused = false;
        // Also clears sourceReady, as detach does; only setSourceReady can set it back to true.
        sourceReady = false;
        if (controller != null) {
            controller.showPauseButton();
            controller.showPlaying();
        }
        if (hasMatchView && matchView != null) {
            matchView.showPauseIcon();
            matchView.showControls();
        }

        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 截取当前显示画面并绘制到Surface上
     */
    public void snapshot() {
        // textureView, surface and player must all be set; any failure, including a null one, is
        // caught and only logged.
        try {
            RectF rfs = new RectF(0, 0, textureView.getWidth(), textureView.getHeight());
            // Locks the full view area and scales the player's snapshot bitmap into it; a null
            // source rect draws the whole bitmap.
            Canvas canvas = surface.lockCanvas(new Rect(0, 0, textureView.getWidth(), textureView
                    .getHeight()));
            if (canvas != null) {
                canvas.drawBitmap(player.snapShot(), null, rfs, null);
                // Posting happens only after a successful lock, so each lock is paired with
                // exactly one unlock.
                surface.unlockCanvasAndPost(canvas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void unmute() {
        // Mirrors mute: without a player it returns before touching the flag or the views.
        if (player == null) return;
        player.setMuteMode(false);
        muted = false;
        if (controller != null) controller.showSoundOn();
        if (hasMatchView && matchView != null) matchView.showSoundIcon();
    }
}
