/*
 * Drives one video item in a feed list: it fills in the title, publish time, view count and cover,
 * and switches the item's overlays between idle, loading, not-Wi-Fi prompt, playing and paused.
 * All playback goes through the singleton VideoPlayerManager, which records the adapter position
 * that owns the player; this holder compares that id with its own position to decide whether a tap
 * toggles controls or starts a new play. The option bar is inflated from its ViewStub at
 * construction, while the loading, not-Wi-Fi and "more" layouts are inflated on first use.
 * Progress is pulled from the manager by updateProgress, and a delayed runnable on a handler is
 * posted and removed around the playing state.
 */
package com.braneno.jinli.event.ui.home.feed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.androidkun.xtablayout.e_2;
import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.braneno.jinli.event.R;
import com.braneno.jinli.event.listener.RefreshCallback;
import com.braneno.jinli.event.utils.TimeUtils;
import com.pelrania.myutils.DateUtils;
import com.dalmenex.mvp.bean.ArticleBean;
import com.dalmenex.utils.NetworkUtil;
import com.dalmenex.utils.NumberUtils;
import com.dalmenex.utils.T;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, VideoPlayerManager.StopCallback {

    private View itemView;

    /**
     * Inflation below is attempted only while the matching flag is false, because a ViewStub can
     * be inflated only once and later calls must fall through to the already inflated layout.
     */
    boolean notWifiDisabled = false;
    boolean loadingDisabled = false;
    boolean optionDisabled = false;
    private Context context;

    private ViewStub loadingStub;
    private View loadingLayout;
    private ImageView loadingView;
    private ViewStub notWifiStub;
    private View notWifiLayout;
    private RelativeLayout notWifiView;
    private ViewStub optionStub;
    private View optionLayout;
    private ImageView fullscreenButton;
    private ImageView muteButton;
    private ImageView playButton;

    TextView currentPositionText;
    private TextView totalDurationText;
    private SeekBar seekBar;
    private RelativeLayout playView;
    private RelativeLayout stopView;
    /**
     * Adapter position of the bound item; equality with the manager's getVideoId means this holder
     * owns the current playback.
     */
    private int position;
    /**
     * Set true only by showPlaying and false by showLoading, showOptionLoading, showNotWifi and
     * showPaused; the playView tap reads it to choose which of showPlaying and showPaused to call.
     */
    private boolean playing;
    private TextView videoTitle;
    private ProgressBar progressBar;


    private AliyunLocalSource localSource;
    RefreshCallback clickListener;

    /**
     * Posted by scheduleHide and removed by cancelHide, so at most one delayed run is pending
     * whenever showPlaying cancels before it schedules.
     */
    private Runnable hideRunnable = new VideoAutoPlayRunnable(this);
    private ControlListener listener;
    private ArticleBean article;
    private ImageView cover;
    private TextView titleText;
    private TextView viewsText;
    private TextView publishTimeText;
    private View moreView;
    private ViewStub moreStub;
    boolean moreDisabled = false;
    /**
     * Used here only to post and remove hideRunnable; handleMessage defers to Handler, and the
     * holder is reachable only through a weak reference.
     */
    private WeakHandler handler;

    /**
     * findViews runs before the handler exists, which is why cancelHide checks the handler for
     * null.
     */
    public VideoViewHolder(View itemView, Context context, ControlListener listener, RefreshCallback clickListener) {
        super(itemView);
        this.itemView = itemView;
        this.context = context;
        this.listener = listener;
        this.clickListener = clickListener;
        findViews();
        handler = new WeakHandler(this);
    }

    /**
     * The seek bar and time texts come from the option layout, so nothing is touched if that stub
     * was never inflated.
     */
    private void resetSeekBar() {
        if (optionLayout == null) {
            return;
        }
        seekBar.setMax(0);
        seekBar.setProgress(0);
        seekBar.setSecondaryProgress(0);
        currentPositionText.setText("00:00");
        totalDurationText.setText("00:00");
    }

    /**
     * Returns the item to its idle look: cover and stop view shown, option bar, prompt and spinner
     * hidden, seek bar zeroed. The pending hide is dropped first so a run posted for earlier
     * playback does not land on a reset item.
     */
    private void resetViews() {
        cancelHide();
        cover.setVisibility(View.VISIBLE);
        stopView.setVisibility(View.VISIBLE);
        playView.setClickable(true);
        progressBar.setVisibility(View.GONE);
        if (optionLayout != null) {
            muteButton.setImageResource(R.mipmap.sound);
            playButton.setImageResource(R.mipmap.play);
            optionLayout.setVisibility(View.GONE);
            resetSeekBar();
        }
        if (notWifiLayout != null) {
            notWifiLayout.setVisibility(View.GONE);
        }
        if (loadingLayout != null) {
            loadingView.clearColorFilter();
            loadingLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Called by the manager through StopCallback; this item's playView is passed back to the
     * manager's attachSurface.
     */
    @Override
    public void onStop() {
        VideoPlayerManager.getInstance().attachSurface(playView);
    }

    /**
     * A recycled holder is reset unless it is rebound to the playing position. For example, if the
     * manager's id is 3 and this holder is rebound to 5, the views go idle; if rebound to 3, the
     * current overlay is kept.
     */
    public void setPosition(int position) {
        this.position = position;
        if (VideoPlayerManager.getInstance().getVideoId() != position) {
            resetViews();
        }
    }

    /**
     * The source is kept for later play requests, and the article supplies publish time and views;
     * the cover falls back to the default image both while loading and on error.
     */
    public void bind(AliyunLocalSource source, ArticleBean article) {
        try {
            this.localSource = source;
            this.article = article;
            titleText.setText(source.getTitle());
            titleText.setTypeface(e_2.c(context));
            publishTimeText.setText(DateUtils.formatTime(article.getCreate_time()));
            viewsText.setText(NumberUtils.wanSeeNum(article.getViews()));
            if (context != null)
                com.bumptech.glide.Glide.with(context).load(source.getCoverPath()).placeholder(R.mipmap.video_default_cover).error(R.mipmap.video_default_cover).into(new com.bumptech.glide.request.target.GlideDrawableImageViewTarget(cover));
        } catch (Exception e) {
            // Any failure is only logged, so fields and texts set before it keep their new values.
            e.printStackTrace();
        }
    }

    public void release() {
    }

    public int getVideoPosition() {
        return this.position;
    }

    /**
     * Listeners are installed on every stub before inflating, so the option stub's listener fires
     * during the inflate here. Its buttons and the playView all route taps to onClick, while the
     * seek bar and touch handlers get their own listener objects.
     */
    public void findViews() {
        playView = this.itemView.findViewById(R.id.playView);
        stopView = this.itemView.findViewById(R.id.item_stop);
        playView.setOnClickListener(this);
        videoTitle = this.itemView.findViewById(R.id.tvTitle);
        progressBar = this.itemView.findViewById(R.id.progressBar);
        cover = this.itemView.findViewById(R.id.cover);
        titleText = this.itemView.findViewById(R.id.item_title);
        viewsText = this.itemView.findViewById(R.id.tv_views);
        publishTimeText = this.itemView.findViewById(R.id.tv_publishTime);
        moreStub = this.itemView.findViewById(R.id.vs_viewMore);
        moreStub.setOnInflateListener(new VideoFirstStubListener(this));
        notWifiStub = this.itemView.findViewById(R.id.vs_not_wifi);
        notWifiStub.setOnInflateListener(new VideoSecondStubListener(this));
        loadingStub = this.itemView.findViewById(R.id.vs_loading);
        loadingStub.setOnInflateListener(new VideoThirdStubListener(this));
        optionStub = this.itemView.findViewById(R.id.vs_option);
        optionStub.setOnInflateListener(new VideoFourthStubListener(this));
        if (optionStub != null && !optionDisabled) {
            optionLayout = optionStub.inflate();
            playButton = optionLayout.findViewById(R.id.item_play);
            muteButton = optionLayout.findViewById(R.id.mute_mode);
            optionLayout.findViewById(R.id.ll_mute_mode).setOnClickListener(this);
            playButton.setOnClickListener(this);
            optionLayout.findViewById(R.id.video_expand).setOnClickListener(this);
            currentPositionText = optionLayout.findViewById(R.id.currentPosition);
            totalDurationText = optionLayout.findViewById(R.id.totalDuration);
            seekBar = optionLayout.findViewById(R.id.progress);
            fullscreenButton = optionLayout.findViewById(R.id.ivToFull);
            fullscreenButton.setImageResource(R.mipmap.vod_expand);
            seekBar.setOnSeekBarChangeListener(new VideoSeekBarListener(this));
            playButton.setOnTouchListener(new PlayTouchListener(this));
            muteButton.setOnTouchListener(new MuteTouchListener(this));
        }
    }

    /**
     * Inflates on first call when allowed, then just shows the existing layout on later calls.
     */
    public void showMoreView() {
        if (moreStub != null && !moreDisabled) {
            moreView = moreStub.inflate();
        }
        if (moreView != null) {
            moreView.setVisibility(View.VISIBLE);
        }
    }

    static private class WeakHandler extends Handler {
        private WeakReference<VideoViewHolder> viewHolder;

        public WeakHandler(VideoViewHolder holder) {
            viewHolder = new WeakReference<>(holder);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * Restarts nothing by itself; callers cancel first, as showPlaying does, to avoid queuing a
     * second run 3000 ms out.
     */
    public void scheduleHide() {
        handler.postDelayed(hideRunnable, 3000);
    }

    public void cancelHide() {
        if (handler != null)
            handler.removeCallbacks(hideRunnable);
    }

    /**
     * Disabling playView stops repeated taps from issuing more play requests while loading. The
     * rotate animation is loaded again on each call and started on the spinner.
     */
    public void showLoading() {
        playing = false;
        stopView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        if (optionLayout != null) {
            optionLayout.setVisibility(View.GONE);
        }
        if (notWifiLayout != null) {
            notWifiLayout.setVisibility(View.GONE);
        }
        playView.setClickable(false);
        if (loadingStub != null && !loadingDisabled) {
            loadingLayout = loadingStub.inflate();
            loadingView = loadingLayout.findViewById(R.id.loading);
        }
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_loading);
            loadingView.startAnimation(animation);
        }
    }

    /**
     * Unlike showLoading, the option bar stays visible with its play button hidden, and the
     * loading stub is never inflated here, so the spinner appears only if an earlier showLoading
     * created it.
     */
    public void showOptionLoading() {
        playing = false;
        progressBar.setVisibility(View.GONE);
        playView.setClickable(false);
        if (notWifiLayout != null) {
            notWifiLayout.setVisibility(View.GONE);
        }
        if (optionLayout != null) {
            optionLayout.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.GONE);
        }
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_loading);
            loadingView.startAnimation(animation);
        }
    }

    public void showMuted() {
        muteButton.setImageResource(R.mipmap.mute_mode);
    }

    /**
     * The manager is told the source is ready before the prompt is shown. The progress bar and
     * stop view become INVISIBLE rather than GONE, keeping their space, and the inflated prompt
     * routes taps to the not_wifi case of onClick.
     */
    public void showNotWifi() {
        playing = false;
        VideoPlayerManager.getInstance().setSourceReady(true);
        if (optionLayout != null) {
            optionLayout.setVisibility(View.GONE);
        }
        if (loadingLayout != null) {
            loadingView.clearColorFilter();
            loadingLayout.setVisibility(View.GONE);
        }
        progressBar.setVisibility(View.INVISIBLE);
        stopView.setVisibility(View.INVISIBLE);
        playView.setClickable(false);
        if (notWifiStub != null && !notWifiDisabled) {
            notWifiLayout = notWifiStub.inflate();
            notWifiView = notWifiLayout.findViewById(R.id.not_wifi);
            notWifiView.setOnClickListener(this);
        }
        if (notWifiLayout != null) {
            notWifiLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also hides the not-Wi-Fi prompt, so a play-button state never shows over the prompt.
     */
    public void showPlayButton() {
        playButton.setImageResource(R.drawable.ic_play_video);
        if (notWifiLayout != null) {
            notWifiLayout.setVisibility(View.GONE);
        }
    }

    public void showPauseButton() {
        playButton.setImageResource(R.drawable.ic_video_pause);
    }

    /**
     * Cancelling before scheduling keeps a single pending hide and restarts its 3000 ms window on
     * each call. The cover is hidden and the option bar and play button shown so the video and
     * controls are visible.
     */
    public void showPlaying() {
        playing = true;
        cancelHide();
        scheduleHide();
        stopView.setVisibility(View.INVISIBLE);
        if (notWifiLayout != null) {
            notWifiLayout.setVisibility(View.GONE);
        }
        progressBar.setVisibility(View.INVISIBLE);
        if (loadingLayout != null) {
            loadingView.clearColorFilter();
            loadingLayout.setVisibility(View.GONE);
        }
        cover.setVisibility(View.INVISIBLE);
        playView.setClickable(true);
        if (optionLayout != null) {
            optionLayout.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The thin progressBar is shown in place of the option bar; cover and stop view are left as
     * they were.
     */
    public void showPaused() {
        playing = false;
        if (notWifiLayout != null) {
            notWifiLayout.setVisibility(View.GONE);
        }
        if (optionLayout != null) {
            optionLayout.setVisibility(View.GONE);
        }
        if (loadingLayout != null) {
            loadingView.clearColorFilter();
            loadingLayout.setVisibility(View.GONE);
        }
        playView.setClickable(true);
        progressBar.setVisibility(View.VISIBLE);
    }


    /**
     * Cases that return skip showLoading. Only a fresh play request, from playView or from
     * not_wifi with playback not paused, reaches the break.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Only the manager's mute state is toggled here; the icon is changed by showMuted and
            // showSoundOn.
            case R.id.ll_mute_mode:
                if (VideoPlayerManager.getInstance().isMuted()) {
                    VideoPlayerManager.getInstance().unmute();
                } else {
                    VideoPlayerManager.getInstance().mute();
                }
                return;
            // A paused and completed video is replayed, a paused one is resumed, and anything else
            // is paused; returning keeps the loading overlay off.
            case R.id.item_play:
                if (VideoPlayerManager.getInstance().isPaused()) {
                    if (VideoPlayerManager.getInstance().isCompleted()) {
                        VideoPlayerManager.getInstance().replay();
                    } else {
                        VideoPlayerManager.getInstance().resumePlayback();
                    }
                } else {
                    VideoPlayerManager.getInstance().pause();
                }
                return;
            case R.id.not_wifi:
                if (!NetworkUtil.isNetworkAvailable(context)) {
                    T.ToastShowContent("视频加载失败，请检查您的网络连接");
                    return;
                }
                // The confirmation is stored before resuming or playing, so later taps skip the
                // prompt.
                VideoPlayerManager.getInstance().setWifiConfirmed(true);
                if (VideoPlayerManager.getInstance().isPaused()) {
                    VideoPlayerManager.getInstance().resumePlayback();
                    return;
                } else {
                    VideoPlayerManager.getInstance().play(this, context, this, localSource, "NOTWIFI", playView);
                }
                break;
            case R.id.playView:
                Map<String, Object> event = new HashMap<>();
                event.put("tab", "视频播放");
                MobclickAgent.onEventObject(context,"num_headlines_forecast", event);
                // A tap on the item already owned by the manager only toggles the overlay. If
                // playback is not paused after showPlaying, the scheduled hide is kept. Every
                // other path cancels it so the controls stay up.
                if (VideoPlayerManager.getInstance().getVideoId() == position) {
                    if (playing) {
                        showPaused();
                    } else {
                        showPlaying();
                        if (!VideoPlayerManager.getInstance().isPaused()) {
                            return;
                        }
                    }
                    cancelHide();
                    return;
                }
                // With no network, the tap only shows a toast and no play request is made.
                if (!NetworkUtil.isNetworkAvailable(context)) {
                    T.ToastShowContent("视频加载失败，请检查您的网络连接");
                    return;
                }
                // When no confirmation is stored and getNetWorkState returns 0, play is requested
                // with "NOTWIFI" and the prompt is shown; returning keeps showLoading from
                // covering the prompt.
                if (!VideoPlayerManager.getInstance().isWifiConfirmed() && NetworkUtil.getNetWorkState(context) == 0) {
                    VideoPlayerManager.getInstance().play(this, context, this, localSource, "NOTWIFI", playView);
                    showNotWifi();
                    return;
                }
                VideoPlayerManager.getInstance().play(this, context, this, localSource, "WIFI", playView);
                break;
            case R.id.video_expand:
                // Fullscreen is delegated to the owner with this holder's position, without
                // touching playback.
                listener.onExpandClick(position);
                return;
            default:
                return;
        }
        // Reached only after a play request, so the loading overlay replaces the idle or prompt
        // view while the source opens.
        showLoading();
    }

    public void showSoundOn() {
        muteButton.setImageResource(R.mipmap.sound);
    }

    /**
     * Skipped while the manager is seeking, so a drag on the seek bar is not overwritten. Seek bar
     * and progress bar share one scale in milliseconds; for example position 65000, duration
     * 180000 and buffered 90000 set max 180000, secondary 90000 and progress 65000 on both bars.
     */
    public void updateProgress() {
        if (!VideoPlayerManager.getInstance().isSeeking()) {
            int position = (int) VideoPlayerManager.getInstance().getCurrentPosition();
            int duration = (int) VideoPlayerManager.getInstance().getDuration();
            int buffered = VideoPlayerManager.getInstance().getBufferingPosition();
            currentPositionText.setText(TimeUtils.formatMillis(position));
            totalDurationText.setText(TimeUtils.formatMillis(duration));
            seekBar.setMax(duration);
            seekBar.setSecondaryProgress(buffered);
            seekBar.setProgress(position);
            progressBar.setMax(duration);
            progressBar.setSecondaryProgress(buffered);
            progressBar.setProgress(position);
        }
    }

    /**
     * Public entry to resetViews for callers outside this holder.
     */
    public void resetState() {
        resetViews();
    }

    public void hideMoreView() {
        if (moreView != null) {
            moreView.setVisibility(View.GONE);
        }
    }

    /**
     * onExpandClick receives the holder's position from the video_expand button.
     */
    public interface ControlListener {
        void onItemSelected(int position);

        void onExpandClick(int position);
    }


}
