/*
 * One row of the video list and the on-screen face of the single shared VideoPlayerManager. It
 * binds a source's title, cover and play count. Clicks become play, pause, resume, replay, mute,
 * share, expand and not-on-wifi decisions made against the manager. The row moves between idle,
 * loading, buffering, playing, paused and not-wifi looks by toggling the cover, stop overlay,
 * control bar, spinner, prompt and bottom progress. Optional panels sit in ViewStubs whose inflate
 * listeners set flags, so each is inflated at most once and its views are null-checked before use.
 */
package com.braneno.jinli.event.ui.home.player;

import android.app.Activity;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.braneno.jinli.event.R;
import com.braneno.jinli.event.listener.RefreshCallback;
import com.braneno.jinli.event.listener.TextSelectListener;
import com.braneno.jinli.event.utils.TimeUtils;
import com.dalmenex.mvp.bean.CategoryBean;
import com.dalmenex.utils.NetworkUtil;
import com.dalmenex.utils.NumberUtils;
import com.dalmenex.utils.T;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.util.HashMap;
import java.util.Map;

public class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, VideoPlayerManager.PlaybackCallback {
    Activity activity;
    private ViewStub optionStub;
    private View optionView;
    /**
     * Handler() binds to the looper of the constructing thread, so hideTask runs on that thread;
     * it is used only for the hide timer.
     */
    private Handler handler = new Handler();
    private Map<String, Object> extras;
    private ImageView shareButton;
    /**
     * One shared instance, so cancelHide removes exactly the task that scheduleHide posted.
     */
    private Runnable hideTask = new HideControlsTask(this);
    private ImageView loadingIcon;
    AliyunLocalSource source;
    private ImageView muteButton;
    private RelativeLayout notWifiButton;
    private ViewStub notWifiStub;
    /**
     * Set by NotWifiInflateListener and checked by showNotWifi to keep the stub from inflating
     * twice.
     */
    boolean notWifiInflated = false;
    private ImageView fullscreenButton;
    private ViewStub loadingStub;
    /**
     * Package-visible so ProgressSeekListener can show the dragged time while the user seeks.
     */
    TextView currentTimeView;
    private RelativeLayout stopView;
    private TextView titleView;
    RefreshCallback playbackController;
    boolean loadingInflated = false;
    private SeekBar seekBar;
    boolean viewMoreInflated = false;
    private TextView totalTimeView;
    /**
     * Whether the row currently shows its playing look; a tap on playView uses it to toggle
     * between showPlaying and showPaused.
     */
    private boolean playing;
    private ProgressBar bottomProgress;
    /**
     * Adapter position, compared with the manager's getCurrentVideoId to tell whether this row
     * owns the player.
     */
    private int position;
    boolean optionInflated = false;
    private ViewStub viewMoreStub;
    private TextView playCountView;
    private VideoCallback callback;
    private ImageView playButton;
    private RelativeLayout playView;
    /**
     * Leaves every view null; only the six-argument constructor calls initViews.
     */
    public VideoViewHolder(View view) {
        super(view);
    }
    private CategoryBean category;
    private TextSelectListener videoLoader;
    private View notWifiView;
    private View loadingView;

    private View viewMoreView;
    private ImageView coverView;
    /**
     * Receives the outcome of shares started from ShareBoardClickListener.
     */
    UMShareListener shareCallback = new ShareResultListener(this);

    private void resetProgress() {
        // seekBar and both time labels come from the option panel, so nothing is reset until that
        // panel exists.
        if (this.optionView == null) {
            return;
        }
        this.seekBar.setMax(0);
        this.seekBar.setProgress(0);
        this.seekBar.setSecondaryProgress(0);
        this.currentTimeView.setText("00:00");
        this.totalTimeView.setText("00:00");
    }

    /**
     * Returns the row to its idle look. The hide timer stops, the cover and stop overlay show, and
     * the control bar, prompt and spinner hide. Icons go back to play and sound, and progress is
     * zeroed.
     */
    private void resetUi() {
        cancelHide();
        this.coverView.setVisibility(View.VISIBLE);
        this.stopView.setVisibility(View.VISIBLE);
        this.playView.setClickable(true);
        this.bottomProgress.setVisibility(View.GONE);
        if (this.optionView != null) {
            this.muteButton.setImageResource(R.mipmap.sound);
            this.playButton.setImageResource(R.mipmap.play);
            this.optionView.setVisibility(View.GONE);
            this.resetProgress();
        }
        if (this.notWifiView != null) {
            this.notWifiView.setVisibility(View.GONE);
        }
        if (this.loadingView != null) {
            this.loadingIcon.clearColorFilter();
            this.loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPlayerReleased() {
        // Hands this row's playView back to the manager once the player is released.
        VideoPlayerManager.getInstance().attachTextureView(this.playView);
    }

    public void setPosition(int position) {
        this.position = position;
        // A recycled holder may still show another video's state, so it is reset unless this
        // position is the current video. For example, with current video 2, rebinding to 2 keeps
        // its state while rebinding to 3 resets it.
        if (VideoPlayerManager.getInstance().getCurrentVideoId() != position) {
            this.resetUi();
        }
    }

    /**
     * Binds title, play count and cover. A missing or non-numeric "playViews" throws and is
     * caught. The title and cover are already set, and the play count is left empty.
     */
    public void bindData(AliyunLocalSource aliyunLocalSource, Map<String, Object> map) {
        try {
            this.source = aliyunLocalSource;
            this.extras = map;
            this.titleView.setText(aliyunLocalSource.getTitle());
            // Cleared first so a failed parse leaves it blank rather than showing the previous
            // row's count.
            this.playCountView.setText("");
            // With no activity the cover is not loaded; otherwise the default cover shows while
            // loading and on failure.
            if (this.activity != null) {
                com.bumptech.glide.Glide.with(this.activity).load(aliyunLocalSource.getCoverPath()).placeholder(R.mipmap.video_default_cover).error(R.mipmap.video_default_cover).into(new com.bumptech.glide.request.target.GlideDrawableImageViewTarget(this.coverView));
            }
            String playViews = (String) map.get("playViews");
            // For example, "12345" parses to 12345, NumberUtils.wanSeeNum formats it, and the
            // suffix is appended.
            this.playCountView.setText(NumberUtils.wanSeeNum(Long.parseLong(playViews)) + "次播放");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public VideoViewHolder(View view, Activity activity, VideoCallback videoCallback, RefreshCallback controller, CategoryBean type, TextSelectListener listener) {
        super(view);
        this.activity = activity;
        this.callback = videoCallback;
        this.playbackController = controller;
        // initViews reads neither category nor videoLoader, so setting them afterwards is
        // harmless.
        initViews();
        this.category = type;
        this.videoLoader = listener;
    }


    /**
     * Opens a bottom share board with circular icons, limited to the given platforms; the chosen
     * platform is handled by ShareBoardClickListener.
     */
    public void showShareBoard(SHARE_MEDIA... men) {
        ShareAction shareboardclickCallback = new ShareAction(this.activity).setDisplayList(men).setShareboardclickCallback(new ShareBoardClickListener(this));
        ShareBoardConfig shareBoardConfig = new ShareBoardConfig();
        shareBoardConfig.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM);
        shareBoardConfig.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        shareboardclickCallback.open(shareBoardConfig);
    }

    public void loadVideoDetail() {
        // String.valueOf turns a missing "id" into the text "null" rather than throwing.
        this.videoLoader.onTextSelected(String.valueOf(this.extras.get("id")));
    }

    public int getVideoPosition() {
        return this.position;
    }

    /**
     * Looks up the fixed views and registers every stub listener before any inflate, so the flags
     * are set when later show methods check them. The option panel is inflated eagerly here, so
     * optionView, seekBar, both labels and both buttons exist from construction on. This row is
     * the click handler for the play view, share, mute, expand and play buttons.
     */
    public void initViews() {
        this.playView = this.itemView.findViewById(R.id.playView);
        this.stopView = itemView.findViewById(R.id.item_stop);
        this.shareButton = itemView.findViewById(R.id.ivShare);
        this.playView.setOnClickListener(this);
        this.shareButton.setOnClickListener(this);
        this.playCountView = itemView.findViewById(R.id.playViews);
        this.bottomProgress = this.itemView.findViewById(R.id.progressBar);
        this.coverView = this.itemView.findViewById(R.id.cover);
        this.titleView = this.itemView.findViewById(R.id.item_title);
        this.viewMoreStub = this.itemView.findViewById(R.id.vs_viewMore);
        this.viewMoreStub.setOnInflateListener(new ViewMoreInflateListener(this));
        this.notWifiStub = this.itemView.findViewById(R.id.vs_not_wifi);
        this.notWifiStub.setOnInflateListener(new NotWifiInflateListener(this));
        this.loadingStub = this.itemView.findViewById(R.id.vs_loading);
        this.loadingStub.setOnInflateListener(new LoadingInflateListener(this));
        this.optionStub = this.itemView.findViewById(R.id.vs_option);
        this.optionStub.setOnInflateListener(new OptionInflateListener(this));
        if (!(this.optionStub == null || this.optionInflated)) {
            this.optionView = this.optionStub.inflate();
            this.playButton = this.optionView.findViewById(R.id.item_play);
            this.muteButton = this.optionView.findViewById(R.id.mute_mode);
            this.optionView.findViewById(R.id.ll_mute_mode).setOnClickListener(this);
            this.optionView.findViewById(R.id.video_expand).setOnClickListener(this);
            this.currentTimeView = this.optionView.findViewById(R.id.currentPosition);
            this.totalTimeView = this.optionView.findViewById(R.id.totalDuration);
            this.seekBar = this.optionView.findViewById(R.id.progress);
            this.fullscreenButton = this.optionView.findViewById(R.id.ivToFull);
            this.fullscreenButton.setImageResource(R.mipmap.vod_expand);
            this.playButton.setOnClickListener(this);
            this.seekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
            this.playButton.setOnTouchListener(new PlayTouchListener(this));
            this.muteButton.setOnTouchListener(new MuteTouchListener(this));
        }
    }

    public void showViewMore() {
        // Inflates the stub on first use only; later calls just make the existing view visible.
        if (this.viewMoreStub != null && !this.viewMoreInflated) {
            this.viewMoreView = this.viewMoreStub.inflate();
        }
        if (this.viewMoreView != null) {
            this.viewMoreView.setVisibility(View.VISIBLE);
        }
    }

    public void scheduleHide() {
        // After 3000 ms hideTask calls showPaused, which hides the control bar and shows the
        // bottom progress.
        this.handler.postDelayed(this.hideTask, 3000);
    }

    public void cancelHide() {
        if (this.handler != null) {
            this.handler.removeCallbacks(this.hideTask);
        }
    }

    /**
     * Look for a fresh start: the overlay, bottom progress, control bar and prompt hide, and row
     * taps are disabled. The spinner is inflated if needed, then shown and rotated; the cover is
     * left untouched.
     */
    public void showLoading() {
        this.playing = false;
        this.stopView.setVisibility(View.GONE);
        this.bottomProgress.setVisibility(View.GONE);
        this.playView.setClickable(false);
        if (this.optionView != null) {
            this.optionView.setVisibility(View.GONE);
        }
        if (this.notWifiView != null) {
            this.notWifiView.setVisibility(View.GONE);
        }
        if (this.loadingStub != null && !this.loadingInflated) {
            this.loadingView = this.loadingStub.inflate();
            this.loadingIcon = this.loadingView.findViewById(R.id.loading);
        }
        if (this.loadingView != null) {
            this.loadingView.setVisibility(View.VISIBLE);
            this.loadingIcon.startAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.rotate_loading));
        }
    }

    /**
     * Unlike showLoading, keeps the control bar up with only its play button hidden. It never
     * inflates the spinner and shows it only if showLoading already has.
     */
    public void showBuffering() {
        this.playing = false;
        this.bottomProgress.setVisibility(View.GONE);
        this.playView.setClickable(false);
        if (this.notWifiView != null) {
            this.notWifiView.setVisibility(View.GONE);
        }
        if (this.optionView != null) {
            this.optionView.setVisibility(View.VISIBLE);
            this.playButton.setVisibility(View.GONE);
        }
        if (this.loadingView != null) {
            this.loadingView.setVisibility(View.VISIBLE);
            this.loadingIcon.startAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.rotate_loading));
        }
    }

    public void showMuteIcon() {
        this.muteButton.setImageResource(R.mipmap.mute_mode);
    }

    public void hideLoading() {
        if (this.loadingView != null) {
            // The rotation is stopped before hiding so it does not keep running on a gone view.
            this.loadingIcon.clearAnimation();
            this.loadingView.setVisibility(View.GONE);
        }
    }

    public void hideCover() {
        this.coverView.setVisibility(View.INVISIBLE);
    }

    /**
     * Calls setRestarting(true) on the manager and hides the controls, spinner and bottom
     * progress. It then shows the not-on-wifi prompt, inflating it and wiring its button to
     * onClick on first use. Row taps stay disabled until the prompt's button is used.
     */
    public void showNotWifi() {
        this.playing = false;
        VideoPlayerManager.getInstance().setRestarting(true);
        if (this.optionView != null) {
            this.optionView.setVisibility(View.GONE);
        }
        if (this.loadingView != null) {
            this.loadingIcon.clearColorFilter();
            this.loadingView.setVisibility(View.GONE);
        }
        this.bottomProgress.setVisibility(View.INVISIBLE);
        this.stopView.setVisibility(View.INVISIBLE);
        this.playView.setClickable(false);
        if (this.notWifiStub != null && !this.notWifiInflated) {
            this.notWifiView = this.notWifiStub.inflate();
            this.notWifiButton = this.notWifiView.findViewById(R.id.not_wifi);
            this.notWifiButton.setOnClickListener(this);
        }
        if (this.notWifiView != null) {
            this.notWifiView.setVisibility(View.VISIBLE);
        }
    }

    public void showPlayIcon() {
        this.playButton.setImageResource(R.drawable.ic_play_video);
        if (this.notWifiView != null) {
            this.notWifiView.setVisibility(View.GONE);
        }
    }

    public void showPauseIcon() {
        this.playButton.setImageResource(R.drawable.ic_video_pause);
    }

    /**
     * cancelHide before scheduleHide leaves one pending hide, so every call restarts the full
     * 3-second timer.
     */
    public void showPlaying() {
        this.playing = true;
        cancelHide();
        scheduleHide();
        this.stopView.setVisibility(View.INVISIBLE);
        if (this.notWifiView != null) {
            this.notWifiView.setVisibility(View.GONE);
        }
        this.bottomProgress.setVisibility(View.INVISIBLE);
        if (this.loadingView != null) {
            this.loadingIcon.clearColorFilter();
            this.loadingView.setVisibility(View.GONE);
        }
        this.coverView.setVisibility(View.INVISIBLE);
        this.playView.setClickable(true);
        if (this.optionView != null) {
            this.optionView.setVisibility(View.VISIBLE);
            this.playButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Target of the auto-hide timer: hides the control bar, prompt and spinner, keeps the video
     * area tappable and shows the thin bottom progress. The cover and stop overlay are left as
     * they are.
     */
    public void showPaused() {
        this.playing = false;
        if (this.notWifiView != null) {
            this.notWifiView.setVisibility(View.GONE);
        }
        if (this.optionView != null) {
            this.optionView.setVisibility(View.GONE);
        }
        if (this.loadingView != null) {
            this.loadingIcon.clearColorFilter();
            this.loadingView.setVisibility(View.GONE);
        }
        this.playView.setClickable(true);
        this.bottomProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_play:
                // Paused and loading together leads to replay; paused alone resumes; otherwise the
                // tap pauses.
                if (VideoPlayerManager.getInstance().isPaused()) {
                    if (VideoPlayerManager.getInstance().isLoading()) {
                        VideoPlayerManager.getInstance().replay();
                        return;
                    } else {
                        VideoPlayerManager.getInstance().resumePlayback();
                        return;
                    }
                } else {
                    VideoPlayerManager.getInstance().pause();
                    return;
                }
            case R.id.ivShare: {
                this.showShareBoard(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE);
                return;
            }
            case R.id.ll_mute_mode:
                if (VideoPlayerManager.getInstance().isMuted()) {
                    VideoPlayerManager.getInstance().unmute();
                    return;
                } else {
                    VideoPlayerManager.getInstance().mute();
                    return;
                }

            case R.id.not_wifi: {
                // Without any network the row only reports the failure. With a network, the tap
                // sets setWifiAllowed(true), then resumes if paused or starts playback tagged
                // "NOTWIFI".
                if (!NetworkUtil.isNetworkAvailable(this.activity)) {
                    T.ToastShowContent("视频加载失败，请检查您的网络连接");
                    return;
                }
                VideoPlayerManager.getInstance().setWifiAllowed(true);
                if (VideoPlayerManager.getInstance().isPaused()) {
                    VideoPlayerManager.getInstance().resumePlayback();
                    return;
                } else {
                    VideoPlayerManager.getInstance().play(this, this.activity, this, this.source, "NOTWIFI", this.playView);
                    break;
                }
            }
            case R.id.playView: {
                // Every row tap is reported to analytics first, including taps that only toggle
                // the controls.
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("tab", "视频播放");
                MobclickAgent.onEventObject(this.activity, "num_video_play", hashMap);
                // Tapping the row that already owns the player only toggles the controls. Playing
                // goes to showPaused. Not playing goes to showPlaying, and if the manager is
                // paused the new hide timer is cancelled so the controls stay up.
                if (VideoPlayerManager.getInstance().getCurrentVideoId() == this.position) {
                    if (this.playing) {
                        this.showPaused();
                    } else {
                        this.showPlaying();
                        if (!VideoPlayerManager.getInstance().isPaused()) {
                            return;
                        }
                    }
                    cancelHide();
                    return;
                } else if (!NetworkUtil.isNetworkAvailable(this.activity)) {
                    T.ToastShowContent("视频加载失败，请检查您的网络连接");
                    return;
                } else if (VideoPlayerManager.getInstance().isWifiAllowed() || NetworkUtil.getNetWorkState(this.activity) != 0) {
                    VideoPlayerManager.getInstance().play(this, this.activity, this, this.source, "WIFI", this.playView);
                    break;
                } else {
                    VideoPlayerManager.getInstance().play(this, this.activity, this, this.source, "NOTWIFI", this.playView);
                    this.showNotWifi();
                    return;
                }
            }
            case R.id.video_expand: {
                this.callback.onExpand(this.position);
                return;
            }
            default: {
                return;
            }
        }
        this.showLoading();
    }

    public void showSoundIcon() {
        this.muteButton.setImageResource(R.mipmap.sound);
    }

    public void updateProgress() {
        // Skipped while the manager reports a seek, so the bar is not pulled back to the old
        // position before the seek lands.
        if (!VideoPlayerManager.getInstance().isSeeking()) {
            int currentPosition = (int) VideoPlayerManager.getInstance().getCurrentPosition();
            int duration = (int) VideoPlayerManager.getInstance().getDuration();
            int bufferedPosition = VideoPlayerManager.getInstance().getBufferedPosition();
            this.currentTimeView.setText(TimeUtils.formatMillis(currentPosition));
            this.totalTimeView.setText(TimeUtils.formatMillis(duration));
            // Both bars use millisecond values cast to int. For example, duration 90000, buffer
            // 60000 and position 30000 fill a third of each bar, with two thirds buffered.
            this.seekBar.setMax(duration);
            this.seekBar.setSecondaryProgress(bufferedPosition);
            this.seekBar.setProgress(currentPosition);
            this.bottomProgress.setMax(duration);
            this.bottomProgress.setSecondaryProgress(bufferedPosition);
            this.bottomProgress.setProgress(currentPosition);
        }
    }

    public void reset() {
        this.resetUi();
    }

    public void hideViewMore() {
        if (this.viewMoreView != null) {
            this.viewMoreView.setVisibility(View.GONE);
        }
    }

    /**
     * onExpand receives this row's position from the expand button; onPlay is not called anywhere
     * in this class.
     */
    public interface VideoCallback {
        void onPlay(int i);

        void onExpand(int i);
    }
}
