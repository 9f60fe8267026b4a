/*
 * Keeps one shared VOD player and drives it for whichever list row is playing. play switches rows:
 * it releases the previous player and stores the new holder, source, container and context.
 * prepareAndStart then builds a fresh player, registers listener objects that call back into this
 * instance's package-private fields, prepares asynchronously and attaches a new TextureView. Each
 * state change goes to the controller and, only when hasListener is set and listener is non-null,
 * to the fragment listener. setActivity must run before playback, because starting, pausing,
 * resuming, replaying and releasing all change the activity's keep-screen-on flag.
 */
package com.braneno.jinli.event.ui.home.player;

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

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.braneno.jinli.event.ui.home.VodPlayerFragment;

public class VideoPlayerManager {

    /**
     * Created on the first getInstance call and kept in this static field afterwards.
     */
    private static VideoPlayerManager instance;

    public interface PlaybackCallback {
        void onPlayerReleased();
    }

    AliyunVodPlayer player;
    private Context context;
    private AliyunLocalSource localSource;
    /**
     * -1 means no row is active; pause, resumePlayback, stopPlayer, release and replay each return
     * early in that state.
     */
    private int currentVideoId = -1;

    private ViewGroup container;

    Surface surface;

    /**
     * seek状态
     */
    boolean seeking = false;

    /**
     * 是否在加载
     */
    boolean loading = false;

    /**
     * 是否暂停
     */
    boolean paused = false;

    /**
     * 非WIFI播放继续
     */
    private boolean wifiAllowed = false;

    /**
     * Cleared by prepareAndStart and resumePlayback; only setRestarting sets it to true.
     */
    private boolean restarting = false;

    /**
     * 是否开始播放
     */
    private boolean started = false;

    /**
     * 是否静音
     */
    private boolean muted = false;
    private PlaybackCallback callback;
    VideoViewHolder controller;
    VodPlayerFragment listener;
    /**
     * Guards every call on listener; setPlayerEventListener sets it and clearCallback clears it.
     */
    boolean hasListener = false;
    private TextureView textureView;

    Handler handler;

    /**
     * 是否停止
     */
    boolean stopped = false;

    /**
     * 是否第一帧已经显示
     */
    private boolean firstFrameShown = false;

    private ViewGroup displayContainer;
    Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    private VideoPlayerManager() {
        // The handler is created once per instance and serves startProgressUpdates and
        // stopProgressUpdates.
        handler = new PlayerHandler(this);
    }

    private void removeTextureView(ViewGroup containerFromID) {
        // Only child 0 is checked, because attachTextureView always inserts its view at index 0.
        View view = containerFromID.getChildAt(0);
        if (view instanceof TextureView) {
            containerFromID.removeView(view);
        }
    }

    public static VideoPlayerManager getInstance() {
        if (instance == null) {
            instance = new VideoPlayerManager();
        }
        return instance;
    }

    public void initPlayer(Context context) {
        // Each call creates a new player with fit-to-view scaling and registers the listener
        // objects on it.
        player = new AliyunVodPlayer(context);
        player.setReferer("http://video.example");
        player.setVideoScalingMode(IAliyunVodPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        bindPlayerListeners();
    }

    public void attachTextureView(ViewGroup containerFromID) {
        // Uses the context that play stored, so play must have run first.
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new SurfaceListener(this));
        // Removing the old view from both the new container and the previous container keeps only
        // one manager-created texture view on screen when playback moves to another row.
        removeTextureView(containerFromID);
        if (displayContainer != null) {
            removeTextureView(displayContainer);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Index 0 places the video beneath the container's other children, which are drawn after
        // it, so overlays stay visible.
        containerFromID.addView(textureView, 0, params);
        displayContainer = containerFromID;
    }

    /**
     * This getter and the two after it return 0 while no player exists.
     */
    public int getBufferedPosition() {
        return player == null ? 0 : player.getBufferingPosition();
    }

    public long getCurrentPosition() {
        return player == null ? 0L : player.getCurrentPosition();
    }

    public long getDuration() {
        return player == null ? 0L : player.getDuration();
    }

    public int getCurrentVideoId() {
        return currentVideoId;
    }


    public void seekTo(SeekBar seekBar) {
        if (player != null) {
            player.seekTo(seekBar.getProgress());
            // seeking is set only when the player is not loading: for example, loading true gives
            // seeking false.
            seeking = !loading;
        }
    }

    public void setPlayerEventListener(VodPlayerFragment listener) {
        hasListener = true;
        this.listener = listener;
    }

    public void play(VideoViewHolder holder, Context context, PlaybackCallback callback, AliyunLocalSource localSource, String netWatchdogType, ViewGroup containerFromID) {
        // Work happens only for a new row or a "NOTWIFI" network type. Example: with
        // currentVideoId 3, a play for the row at 3 on another network does nothing, while a play
        // for the row at 5 releases the old player and starts row 5.
        if (holder.getPosition() != currentVideoId || "NOTWIFI".equals(netWatchdogType)) {
            release();   // 释放上一个播放
            controller = holder;
            this.callback = callback;
            currentVideoId = holder.getPosition();
            this.localSource = localSource;
            this.container = containerFromID;
            this.context = context;
            // Set before the network check, so started is true even when playback waits for
            // permission on a mobile network.
            started = true;

            if ("NOTWIFI".equals(netWatchdogType) && !wifiAllowed) {
                // 非WIFI且未允许继续播放时不开始播放
                return;
            }
            prepareAndStart();
        }
    }

    public void prepareAndStart() {
        // The flags are reset first so that callbacks from the new player, such as onLoadEnd's
        // stopped check, see a fresh state.
        stopped = false;
        paused = false;
        restarting = false;
        initPlayer(context);
        bindPlayerListeners();
        // Preparation is asynchronous; PlayerPreparedListener calls start when it completes.
        player.prepareAsync(localSource);
        // Keeps the screen on during playback; pause and release clear this flag again.
        activity.getWindow().
                addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        attachTextureView(container);

        if (controller != null) {
            controller.showLoading();
            controller.showPlaying();
        }

        if (hasListener&&listener!=null) {
            listener.showControls();
        }

    }


    /**
     * Installs new listener instances on the current player, which must be non-null.
     */
    public void bindPlayerListeners() {
        player.setOnInfoListener(new PlayerInfoListener(this));
        player.setOnErrorListener(new PlayerErrorListener(this));
        player.setOnSeekCompleteListener(new SeekCompleteListener(this));
        player.setOnCompletionListener(new CompletionListener(this));
        player.setOnFirstFrameStartListener(new FirstFrameListener(this));
        player.setOnRePlayListener(new ReplayListener(this));
        player.setOnLoadingListener(new PlayerLoadingListener(this));
        player.setOnStoppedListner(new PlayerStoppedListener(this));
        player.setOnPreparedListener(new PlayerPreparedListener(this));
    }


    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    public boolean isWifiAllowed() {
        return wifiAllowed;
    }

    public boolean isRestarting() {
        return restarting;
    }

    public boolean hasListener() {
        return hasListener;
    }

    public void setHasListener(boolean hasListener) {
        this.hasListener = hasListener;
    }

    public boolean isSeeking() {
        return seeking;
    }

    public void setSeeking(boolean seeking) {
        this.seeking = seeking;
    }

    public boolean isFirstFrameShown() {
        return firstFrameShown;
    }

    public void setFirstFrameShown(boolean firstFrameShown) {
        this.firstFrameShown = firstFrameShown;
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

    public void setWifiAllowed(boolean wifiAllowed) {
        this.wifiAllowed = wifiAllowed;
    }

    public void setRestarting(boolean restarting) {
        this.restarting = restarting;
    }

    /**
     * Removing pending messages with what 0 before queuing one keeps repeated calls from stacking
     * ticks. The next tick arrives after 1000 ms.
     */
    public void startProgressUpdates() {
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    public void stopProgressUpdates() {
        handler.removeMessages(0);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * After the guards, this pauses the player, shows the paused state on the controller, hides
     * the listener's controls, loading indicator and cover, and lets the screen sleep.
     */
    public void pause() {
        if (currentVideoId < 0) {
            return;
        }
        if (player == null) {
            return;
        }


        player.pause();
        paused = true;
        if (controller != null) {
            controller.showPaused();
            controller.hideLoading();
            controller.hideCover();
        }
        if (hasListener&&listener!=null) {
            listener.hideControls();
            listener.hideLoading();
            listener.hideCover();
        }
        activity.getWindow().
                clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Mirrors pause: it resumes the player, clears paused and restarting, shows the playing state
     * and keeps the screen on.
     */
    public void resumePlayback() {
        if (currentVideoId < 0) {
            return;
        }
        if (player == null) {
            return;
        }


        player.resume();
        paused = false;
        restarting = false;
        if (controller != null) {
            controller.showPlaying();
            controller.hideLoading();
        }

        if (hasListener&&listener!=null) {
            listener.showControls();
            listener.hideLoading();
        }
        activity.getWindow().
                addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Unlike release, this stops the player but keeps the player object, so the getters still read
     * from it.
     */
    public void stopPlayer() {
        if (currentVideoId < 0) {
            return;
        }
        // Cleared before stop() so that a release reached from PlayerStoppedListener returns at
        // its first check.
        currentVideoId = -1;
        if (this.player != null) {
            this.player.stop();
        }
        stopped = true;
        if (controller != null) {
            controller.reset();
        }
    }

    /**
     * callback is set only by play, so play must have run before this is called.
     */
    public void clearCallback() {
        hasListener = false;
        callback.onPlayerReleased();
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }


    /**
     * mute and unmute return early without a player; otherwise they set the mute mode, the muted
     * flag and the matching icon.
     */
    public void mute() {
        if (player == null) {
            return;
        }
        player.setMuteMode(true);
        muted = true;
        if (controller != null) {
            controller.showMuteIcon();
        }
        if (hasListener&&listener!=null) {
            listener.showMuteIcon();
        }
    }

    public void unmute() {
        if (player == null) {
            return;
        }
        player.setMuteMode(false);
        muted = false;
        if (controller != null) {
            controller.showSoundIcon();
        }
        if (hasListener&&listener!=null) {
            listener.showSoundIcon();
        }
    }

    /**
     * 非WIFI且未允许继续播放时暂停并提示
     */
    public void pauseOnMobileNetwork() {
        // The prompt is shown even when pause returned early because no row was active.
        if (wifiAllowed) {
            return;
        }
        pause();
        if (controller != null) {
            controller.showNotWifi();
        }
        if (hasListener&&listener!=null) {
            listener.showMobileNetworkPrompt();
        }
    }

    public void release() {
        if (currentVideoId < 0) {
            return;
        }
        // Clearing the id before stop() makes the release triggered by the stopped listener return
        // at once, so teardown runs only once.
        currentVideoId = -1;
        if (player != null) {
            // Stop, reset and release run in that order, then the field is nulled, so the getters
            // return 0 and the next prepareAndStart builds a new player.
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
        if (controller != null) {
            controller.reset();
        }
        // release reaches this line only while a row is active, so activity must be set by then.
        activity.getWindow().
                clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Restarts the current video from its beginning through the player, clears paused and loading,
     * and shows the playing state.
     */
    public void replay() {
        if (currentVideoId < 0) {
            return;
        }
        if (player == null) {
            return;
        }
        player.replay();
        paused = false;
        loading = false;
        if (controller != null) {
            controller.hideLoading();
            controller.showPlaying();
        }
        if (hasListener&&listener!=null) {
            listener.hideLoading();
            listener.showControls();
        }
        activity.getWindow().
                addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 截屏
     */
    public void snapshot() {
        // Draws the player's current frame, scaled to the view's full size, onto the display
        // surface; textureView, surface and player must all be set. Any exception, including one
        // from a null field, is printed and dropped.
        try {
            //绘制区域
            RectF rect = new RectF(0, 0, textureView.getWidth(), textureView.getHeight());
            //拿到画布
            Canvas canvas = surface.lockCanvas(new Rect(0, 0, textureView.getWidth(), textureView.getHeight()));
            // A null canvas skips drawing. Once a canvas is locked, the finally block always posts
            // it back, even when drawing throws.
            if (canvas != null) {
                try {
                    canvas.drawBitmap(player.snapShot(), null, rect, null);
                } finally {
                    surface.unlockCanvasAndPost(canvas);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
