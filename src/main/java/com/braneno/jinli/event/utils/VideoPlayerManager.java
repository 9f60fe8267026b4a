/*
 * Process-wide wrapper around one AliyunVodPlayer that plays a local source inside
 * CompetitionDetailsActivity. The package's Player listener classes and PlayerHandler each receive
 * this manager and write its package-private fields, so player callbacks and public methods share
 * one set of state. The expected call order is setActivity, initPlayer, attachSurface, setSource,
 * then prepare. With autoplay on, playback starts once the source is prepared, and the first frame
 * starts the one-second progress loop. release stops that loop and drops the player, after which
 * initPlayer must run again.
 */
package com.braneno.jinli.event.utils;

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
import com.braneno.jinli.event.ui.competition.CompetitionDetailsActivity;

public class VideoPlayerManager {

    /**
     * Null before initPlayer and after release. Getters return defaults and control methods return
     * early while it is null; setLowDefinition, seekTo and getPlayerState are the exceptions and
     * need a player.
     */
    AliyunVodPlayer player;
    private AliyunLocalSource localSource;
    private TextureView textureView;
    private ViewGroup container;
    /**
     * Set by PlayerSurfaceListener when the texture is ready, then handed to the player.
     */
    Surface surface;
    /**
     * mute, unmute and replay check this for null. pause, resume, prepare, release and the error
     * and first-frame callbacks use it directly once a player exists, so set it before initPlayer.
     */
    CompetitionDetailsActivity activity;
    /**
     * Set false by PlayerPreparedListener and true by PlayerErrorListener.
     */
    boolean loading = false;
    /**
     * setMuted changes only this flag; mute and unmute also switch the player.
     */
    private boolean muted = false;
    /**
     * Set by seekToProgress and cleared by PlayerSeekListener and by release.
     */
    boolean seeking = false;
    /**
     * Set by PlayerCompletionListener and cleared by replay; resume refuses to run while it is
     * true.
     */
    boolean completed = false;
    boolean paused = false;

    /**
     * Created on the first getInstance call and kept afterwards, so this state carries over when
     * setActivity swaps the activity.
     */
    private static VideoPlayerManager instance;

    public static VideoPlayerManager getInstance() {
        if (instance == null) {
            instance = new VideoPlayerManager();
        }
        return instance;
    }

    /**
     * Drives the progress loop with messages whose what is 0. The no-looper Handler constructor
     * binds it to the Looper of the thread that first calls getInstance.
     */
    Handler handler = new PlayerHandler(this);

    private VideoPlayerManager() {}

    private void setPlayerListeners() {
        // Each listener receives this manager, which is how callbacks reach its fields and
        // activity.
        player.setOnInfoListener(new PlayerInfoListener(this));
        player.setOnErrorListener(new PlayerErrorListener(this));
        player.setOnSeekCompleteListener(new PlayerSeekListener(this));
        player.setOnCompletionListener(new PlayerCompletionListener(this));
        player.setOnFirstFrameStartListener(new PlayerFirstFrameListener(this));
        player.setOnRePlayListener(new PlayerReplayListener(this));
        player.setOnLoadingListener(new PlayerLoadingListener(this));
        player.setOnStoppedListner(new PlayerStoppedListener(this));
        player.setOnPreparedListener(new PlayerPreparedListener(this));
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isSeeking() {
        return seeking;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public boolean isMuted() {
        return muted;
    }

    public long getDuration() {
        return player == null? 0: player.getDuration();
    }

    public long getCurrentPosition() {
        return player == null? 0: player.getCurrentPosition();
    }

    public void setLowDefinition() {
        player.changeQuality("LD");
    }

    public void initPlayer() {
        // The activity serves as the player's context, so setActivity must be called first.
        player = new AliyunVodPlayer(activity);
        // Autoplay makes prepare start playback on its own, which leads to the first-frame
        // callback.
        player.setAutoPlay(true);
        player.setReferer("http://video.example");
        player.setVideoScalingMode(IAliyunVodPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        setPlayerListeners();
    }

    public void seekTo(long position) {
        // The position is narrowed to int, so values above Integer.MAX_VALUE wrap.
        player.seekTo((int)position);
    }

    private void removeTextureView(ViewGroup vg) {
        // Only index 0 is checked, because attachSurface always inserts its TextureView there.
        View child = vg.getChildAt(0);
        if (child instanceof TextureView) {
            vg.removeView(child);
        }
    }

    public TextureView getTextureView() {
        return textureView;
    }

    public void attachSurface(ViewGroup container) {
        // Each call creates a new TextureView and listener. The old view at index 0 is removed
        // from both the new and the previous container, so only one remains.
        this.textureView = new TextureView(activity);
        this.textureView.setSurfaceTextureListener(new PlayerSurfaceListener(this));
        removeTextureView(container);
        if (this.container != null) {
            removeTextureView(this.container);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Index 0 places the view below the container's other children in drawing order; the
        // RelativeLayout params make it fill the container.
        container.addView(this.textureView, 0, params);
        // Remembered so that the next attachSurface call can remove this view.
        this.container = container;
    }

    public void setActivity(CompetitionDetailsActivity activity) {
        this.activity = activity;
    }

    public CompetitionDetailsActivity getActivity() {
        return activity;
    }

    public void setSeeking(boolean seeking) {
        this.seeking = seeking;
    }

    public void seekToProgress(SeekBar seekBar) {
        if (player != null) {
            // The bar's progress is used directly as the seek position, so the bar's scale must
            // match the player's position unit.
            player.seekTo(seekBar.getProgress());
            // After completion, the seek is not marked as in progress.
            this.seeking = ! completed;
        }
    }

    public long getCurrentTime() {
        // Returns -1 rather than 0 when there is no player, unlike the other position getters.
        return player == null? -1: player.getCurrentTime();
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setSource(String source) {
        AliyunLocalSource.AliyunLocalSourceBuilder asb = new AliyunLocalSource.AliyunLocalSourceBuilder();
        asb.setSource(source);
        this.localSource = asb.build();
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public int getBufferedPosition() {
        return player == null? 0: player.getBufferingPosition();
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isLoading() {
        return loading;
    }

    public void mute() {
        if (player == null) {
            return;
        }
        // The player mode changes first, then the flag and the icon follow.
        player.setMuteMode(true);
        this.muted = true;
        if (activity != null) {
            activity.showMuteIcon();
        }
    }

    public void pause() {
        if (player != null) {
            this.paused = true;
            player.pause();
            activity.showPauseState();
            activity.showLivePauseState();
            // Lets the screen sleep while paused; prepare, resume and replay add the flag back.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public IAliyunVodPlayer.PlayerState getPlayerState() {
        return player.getPlayerState();
    }

    public void prepare() {
        if (player != null) {
            // Prepares the source built by setSource, so setSource must come first.
            player.prepareAsync(localSource);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public void release() {
        // Pending progress messages are removed first, so PlayerHandler stops refreshing the
        // views.
        this.stopProgressUpdates();
        if (player != null) {
            player.stop();
            player.reset();
            player.release();
            // Nulling the field turns later calls into the null-guarded no-ops or defaults until
            // initPlayer runs again.
            player = null;
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Cleared even when there was no player.
        this.seeking = false;
    }

    public void replay() {
        if (player == null) {
            return;
        }
        // Clearing completed below is what lets resume work again after playback has ended.
        player.replay();
        this.paused = false;
        this.completed = false;
        if (activity != null) {
            activity.showLiveOptions();
            activity.showPlayState();
            activity.showLivePlayState();
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public void resume() {
        // After completion, only replay restarts playback.
        if (this.completed) {
            return;
        }
        if (player != null) {
            this.paused = false;
            player.resume();
            activity.showPlayState();
            activity.showLivePlayState();
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public void unmute() {
        if (player == null) {
            return;
        }
        player.setMuteMode(false);
        this.muted = false;
        if (activity != null) {
            activity.showSoundIcon();
        }
    }

    public void startProgressUpdates() {
        // Removing the pending message first keeps at most one tick queued, so the first-frame
        // callback and PlayerHandler can both call this without doubling the rate.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    public void stopProgressUpdates() {
        handler.removeMessages(0);
    }
}
