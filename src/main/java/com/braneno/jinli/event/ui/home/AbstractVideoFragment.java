/*
 * Shows a pull-to-refresh list of articles whose videos play through the shared
 * VideoPlayerManager, plus a landscape full-screen player laid over the activity's content view.
 * onCreateView builds the refresh layout once, then setupList wraps a NewsAdapter in a
 * HeaderWrapAdapter and hands off to the subclass's initView. Pull-to-refresh and load-more go
 * through RefreshListener to the MediaPresenter, whose onMediaList callback appends to the shared
 * articles list and the parallel videoSources list. onExpandClick inflates the full-screen
 * overlay, and the show and hide methods switch its layers while a 3000 ms handler post auto-hides
 * the controls. Lifecycle and visibility callbacks stop or resume the manager, and EventBus
 * network events pause, resume or leave full screen.
 */
package com.braneno.jinli.event.ui.home;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.braneno.jinli.event.R;
import com.braneno.jinli.event.listener.RefreshCallback;
import com.braneno.jinli.event.bus.EmptyEvent;
import com.braneno.jinli.event.bus.NetworkStateEvent;
import com.braneno.jinli.event.bus.TabSelectEvent;
import com.braneno.jinli.event.ui.home.feed.NewsAdapter;
import com.braneno.jinli.event.ui.home.feed.VideoPlayerManager;
import com.braneno.jinli.event.ui.home.feed.VideoViewHolder;
import com.braneno.jinli.event.utils.StatusBarUtils;
import com.braneno.jinli.event.utils.TimeUtils;
import com.braneno.jinli.event.utils.wrapRecycler.HeaderWrapAdapter;
import com.braneno.jinli.event.utils.wrapRecycler.WrapRecyclerView;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.dalmenex.base.XFragment;
import com.dalmenex.mvp.bean.ArticleBean;
import com.dalmenex.mvp.contract.MediaContract;
import com.dalmenex.mvp.presenter.MediaPresenter;
import com.dalmenex.utils.NetworkUtil;
import com.dalmenex.utils.T;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractVideoFragment extends XFragment implements View.OnClickListener, VideoViewHolder.ControlListener, MediaContract.View {
    /**
     * One entry per article, appended in the same loop and cleared at the same time as articles,
     * so an index means the same item in both lists; currentIndex picks from it for the
     * full-screen title.
     */
    public ArrayList<AliyunLocalSource> videoSources = new ArrayList<>();
    protected WrapRecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    MaterialRefreshLayout refreshLayout;
    TextView currentTimeText;
    private SeekBar progressBar;
    private View rootView;
    /**
     * Set true by onResume and false by onPause, and follows setUserVisibleHint; network events
     * are ignored while it is false.
     */
    private boolean userVisible;
    private NewsAdapter adapter;
    private HeaderWrapAdapter wrapAdapter;
    private View mView;
    private HomeHandler handler;
    /**
     * The same list instance is given to every NewsAdapter built in setupList, so onMediaList
     * changes it in place and then only notifies wrapAdapter.
     */
    private List<ArticleBean> articles = new ArrayList<>();
    private int pageNumber = 1;
    /**
     * Kept as a string, and parsed in onMediaList to decide whether another page may exist.
     */
    private final String pageSize = "10";
    private long lastActionTime = -1;
    /**
     * The _id of the last article in the most recent non-empty response; load-more passes it as
     * the last argument to requestMedia.
     */
    private String lastId;
    private View networkMobileLayout;
    private TextView totalDurationText;
    private RefreshCallback dataSource;
    /**
     * True after a pull-to-refresh and false after a load-more; onMediaList reads it to choose
     * which spinner to finish and whether to clear the old items first.
     */
    private boolean isRefreshing;
    private RelativeLayout playViewLayout;
    private ImageView playImage;
    private RelativeLayout showOptionLayout;
    /**
     * Toggled by showControls and hideControls, and set false by showLoading and
     * showNetworkMobile; a tap on playView reads it to decide which of the first two to call.
     */
    private boolean controlsVisible;
    private ImageView exitFullImage;
    private ImageView muteModeImage;
    private RelativeLayout loadingLayout;
    private ImageView loadingImage;
    private MediaPresenter mediaPresenter;
    private RelativeLayout placeholderLayout;
    private TextView hintText;
    public ViewGroup videoContainer;
    public View fullPlayerView;
    /**
     * Built anew by initHideRunnable on each onExpandClick; scheduleHide posts it and cancelHide
     * removes it.
     */
    private Runnable hideRunnable;
    private int currentIndex;
    private TextView titleView;

    /**
     * The parameters are reordered on the way through: requestMedia("", "1", "10", lastId) becomes
     * getMediaList("", "10", lastId, "1").
     */
    private void requestMedia(String platform, String channel, String pageSize, String pageNumber) {
        mediaPresenter.getMediaList(platform, pageSize, pageNumber, channel);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter and handler are created here because onCreateView runs later and
        // initRefreshLayout posts to handler right away.
        mediaPresenter = new MediaPresenter(getContext(), this);
        handler = new HomeHandler(this);
        getArguments();
        VideoPlayerManager.getInstance().setActivity(getActivity());

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView survives view recreation, so inflation and initRefreshLayout (with its delayed
        // initial refresh) run once per fragment instance, while setupList below runs on every
        // onCreateView and builds a new adapter over the same articles list.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_news_top, container, false);

            layoutManager = new LinearLayoutManager(getContext());
            // 设置线性布局
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            //获取第一个可见view的位置
            layoutManager.findFirstVisibleItemPosition();

            initRefreshLayout();

        }
        setupList();
        return rootView;
    }

    /**
     * initView runs after the wrapped adapter is attached to recyclerView, so a subclass can add
     * header views to the list it sees there.
     */
    private void setupList() {
        adapter = new NewsAdapter(getContext(), articles, this, dataSource);
        wrapAdapter = new HeaderWrapAdapter(adapter);
        recyclerView.setAdapter(wrapAdapter);
        initView();
        recyclerView.addOnScrollListener(new VideoListScrollListener(this));
    }

    protected abstract void initView();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != VideoPlayerManager.getInstance()) {
            VideoPlayerManager.getInstance().stop();
        }
        // Passing null drops every pending callback, including the initial RefreshRunnable and any
        // scheduled auto-hide, so none of them runs after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Reverses onExpandClick: portrait orientation, status bar shown, overlay removed from the
     * content view, then the manager is told. It needs videoContainer and fullPlayerView, which
     * only onExpandClick sets.
     */
    private void exitFullscreen() {
        FragmentActivity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        StatusBarUtils.showStatusBar(getActivity());
        videoContainer.removeView(fullPlayerView);
        VideoPlayerManager.getInstance().notifyStop();
    }

    /**
     * Binds the overlay just inflated by onExpandClick. It reads videoSources at currentIndex, so
     * currentIndex must already be set to a valid position. The play and mute buttons get touch
     * listeners as well as the click handler.
     */
    private void initPlayerViews() {
        fullPlayerView.setOnClickListener(this);
        playImage = fullPlayerView.findViewById(R.id.item_play);
        playImage.setOnClickListener(this);

        fullPlayerView.findViewById(R.id.ll_mute_mode).setOnClickListener(this);

        fullPlayerView.findViewById(R.id.ll_exit).setOnClickListener(this);
        fullPlayerView.findViewById(R.id.exit_expand).setOnClickListener(this);

        titleView = fullPlayerView.findViewById(R.id.titleView);
        titleView.setText(videoSources.get(currentIndex).getTitle());
        loadingImage = fullPlayerView.findViewById(R.id.loading);
        loadingLayout = fullPlayerView.findViewById(R.id.rl_loading);
        showOptionLayout = fullPlayerView.findViewById(R.id.show_option);
        playViewLayout = fullPlayerView.findViewById(R.id.playView);
        playViewLayout.setOnClickListener(this);
        currentTimeText = fullPlayerView.findViewById(R.id.currentPosition);
        totalDurationText = fullPlayerView.findViewById(R.id.totalDuration);
        progressBar = fullPlayerView.findViewById(R.id.progress);

        exitFullImage = fullPlayerView.findViewById(R.id.ivExitFull);
        exitFullImage.setImageResource(R.mipmap.exit_expand);
        muteModeImage = fullPlayerView.findViewById(R.id.mute_mode);
        networkMobileLayout = fullPlayerView.findViewById(R.id.rlNetworkMobile);
        fullPlayerView.findViewById(R.id.not_wifi).setOnClickListener(this);
        VideoPlayerManager.getInstance().attachSurface(playViewLayout);
        playImage.setOnTouchListener(new PlayButtonTouchListener(this));
        muteModeImage.setOnTouchListener(new MuteButtonTouchListener(this));
        progressBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
    }

    /**
     * On the play button, an isPaused state replays when completed and resumes otherwise; any
     * other state pauses.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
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
                break;
            case R.id.ll_mute_mode:
                if (VideoPlayerManager.getInstance().isMuted()) {
                    VideoPlayerManager.getInstance().unmute();
                } else {
                    VideoPlayerManager.getInstance().mute();
                }
                break;
            case R.id.llEventMore:
                EventBus.getDefault().post(new TabSelectEvent(1));
                break;
            case R.id.exit_expand:
            case R.id.ll_exit:
                // onExpandClick calls attachMatchView before showing the overlay, and this guard
                // lets exit run only while the manager reports a match view.
                if (VideoPlayerManager.getInstance().hasMatchView()) {
                    exitFullscreen();
                }
                break;
            // With a connection present, the confirmation is stored on the manager so later
            // NETWORK_MOBILE events no longer pause playback; a paused video then resumes.
            case R.id.not_wifi:
                if (!NetworkUtil.isNetworkAvailable(getContext())) {
                    T.ToastShowContent("视频加载失败，请检查您的网络连接");
                } else {
                    VideoPlayerManager.getInstance().setWifiConfirmed(true);
                    if (VideoPlayerManager.getInstance().isPaused()) {
                        VideoPlayerManager.getInstance().resumePlayback();
                    }

                }
                break;
            // Tapping the video toggles the controls. When isPaused, the auto-hide that
            // showControls schedules is cancelled so the controls stay up.
            case R.id.playView:
                if (controlsVisible) {
                    hideControls();
                } else {
                    showControls();
                    if (VideoPlayerManager.getInstance().isPaused()) {
                        cancelHide();
                    }
                }
                break;
        }
    }

    @Subscribe
    public void onRefreshEvent(EmptyEvent event) {
        refreshLayout.startRefresh();
    }

    public void setDataSource(RefreshCallback dataSource) {
        this.dataSource = dataSource;
    }

    @Subscribe
    public void VodEvent(NetworkStateEvent event) {
        // Only the fragment the user currently sees reacts. This keeps hidden fragments in the
        // pager from driving the singleton player.
        if (!userVisible) return;
        switch (event.getState()) {
            case NETWORK_WIFI:
                // On Wi-Fi, nothing happens until playback has started and the source is ready; a
                // paused video then resumes, otherwise the manager detaches.
                if (!VideoPlayerManager.getInstance().isStarted()) {
                    break;
                }
                if (VideoPlayerManager.getInstance().isSourceReady()) {
                    if (VideoPlayerManager.getInstance().isPaused()) {
                        VideoPlayerManager.getInstance().resumePlayback();
                    } else {
                        VideoPlayerManager.getInstance().detach();
                    }
                }
                break;
            case NETWORK_MOBILE:
                if (!VideoPlayerManager.getInstance().isStarted()) {
                    break;
                }
                // On mobile data, a started video is paused unless the user already confirmed with
                // the not_wifi button.
                if (!VideoPlayerManager.getInstance().isWifiConfirmed()) {
                    VideoPlayerManager.getInstance().pauseOnMobileNetwork();
                }
                break;
            case NETWORK_NONE:
                T.ToastShowContent("网络连接已断开");
                break;
            case EXIT_FULL:
                // Unlike the exit buttons, this path does not check hasMatchView first.
                exitFullscreen();
                break;
            default:
                break;
        }
    }

    @Override
    public void onExpandClick(int index) {
        // Must be set before initPlayerViews, which reads the title from videoSources at this
        // index.
        currentIndex = index;
        VideoPlayerManager.getInstance().attachMatchView(this);

        // The overlay goes into the activity's root content view rather than the list, so it
        // covers the whole screen once the orientation switches to landscape.
        videoContainer = getActivity().findViewById(android.R.id.content);
        fullPlayerView = LayoutInflater.from(getContext()).inflate(R.layout.vod_full_player, null, false);
        videoContainer.addView(fullPlayerView);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        StatusBarUtils.hideStatusBar(getActivity());
        // Views are bound before initPlayer because updateProgress writes into the time labels and
        // seek bar found there.
        initPlayerViews();
        initHideRunnable();
        initPlayer();
        // Applies the manager's current paused or playing state and its mute state to the new
        // overlay, using the same branch as resumePlayback.
        if (VideoPlayerManager.getInstance().isPaused()) {
            VideoPlayerManager.getInstance().pause();
        } else {
            VideoPlayerManager.getInstance().resumePlayback();
        }
        if (VideoPlayerManager.getInstance().isMuted()) {
            showMuted();
        } else {
            showSoundIcon();
        }

    }

    /**
     * playView stays clickable so the next tap can show the controls again, and any pending
     * auto-hide is dropped.
     */
    public void hideControls() {
        controlsVisible = false;
        playViewLayout.setClickable(true);
        loadingImage.clearAnimation();
        loadingLayout.setVisibility(View.INVISIBLE);
        showOptionLayout.setVisibility(View.INVISIBLE);
        cancelHide();
    }

    public void initHideRunnable() {
        hideRunnable = new ReloadRunnable(this);
    }

    /**
     * Needs rootView and layoutManager set first. The first load is posted 100 ms later through
     * the handler created in onCreate.
     */
    protected void initRefreshLayout() {
        refreshLayout = rootView.findViewById(R.id.refresh);
        refreshLayout.setMaterialRefreshListener(new RefreshListener());
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        handler.postDelayed(new RefreshRunnable(this), 100);
    }

    public void initPlayer() {
        // The seeking flag is cleared first so the updateProgress call below is not skipped.
        VideoPlayerManager.getInstance().setSeeking(false);
        updateProgress();
    }

    public void scheduleHide() {
        handler.postDelayed(hideRunnable, 3000L);
    }

    protected abstract void loadData();

    public void cancelHide() {
        if (null != handler) {
            handler.removeCallbacks(hideRunnable);
        }
    }

    /**
     * Taps on playView are disabled while the spinner turns, and controlsVisible is cleared so the
     * first tap after loading shows the controls.
     */
    public void showLoading() {
        controlsVisible = false;
        playViewLayout.setClickable(false);
        playImage.setVisibility(View.INVISIBLE);
        showOptionLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
        Animation rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_loading);
        loadingImage.startAnimation(rotateAnimation);
    }


    public void showMuted() {
        muteModeImage.setImageResource(R.mipmap.mute_mode);
    }

    public void showNetworkMobile() {
        controlsVisible = false;
        // Marks the source ready so a later NETWORK_WIFI event can act on it. playView stays
        // unclickable until showControls runs again.
        VideoPlayerManager.getInstance().setSourceReady(true);
        loadingImage.clearAnimation();
        loadingLayout.setVisibility(View.INVISIBLE);
        showOptionLayout.setVisibility(View.INVISIBLE);
        playViewLayout.setClickable(false);
        networkMobileLayout.setVisibility(View.VISIBLE);
    }

    public void showPlayIcon() {
        playImage.setImageResource(R.drawable.ic_play_video);
    }

    public void showPauseIcon() {
        playImage.setImageResource(R.drawable.ic_video_pause);
    }

    public void showControls() {
        controlsVisible = true;
        loadingImage.clearAnimation();
        loadingLayout.setVisibility(View.INVISIBLE);
        networkMobileLayout.setVisibility(View.GONE);
        playViewLayout.setClickable(true);
        showOptionLayout.setVisibility(View.VISIBLE);
        playImage.setVisibility(View.VISIBLE);
        // Cancelling before posting keeps at most one pending hide, so each call restarts the full
        // 3000 ms countdown.
        cancelHide();
        scheduleHide();
    }

    public void showSoundIcon() {
        muteModeImage.setImageResource(R.mipmap.sound);
    }

    public void updateProgress() {
        // Skipped while the manager reports seeking, so the bar stays where the user dragged it.
        // Example: position 65000 ms, duration 180000 ms and buffer 90000 give max 180000,
        // secondary 90000 and progress 65000, with both labels formatted by TimeUtils.
        if (!VideoPlayerManager.getInstance().isSeeking()) {
            int currentPosition = (int) VideoPlayerManager.getInstance().getCurrentPosition();
            int duration = (int) VideoPlayerManager.getInstance().getDuration();
            int bufferingPosition = VideoPlayerManager.getInstance().getBufferingPosition();
            currentTimeText.setText(TimeUtils.formatMillis(currentPosition));
            totalDurationText.setText(TimeUtils.formatMillis(duration));
            progressBar.setMax(duration);
            progressBar.setSecondaryProgress(bufferingPosition);
            progressBar.setProgress(currentPosition);

        }
    }


    @Override
    public void onSuccess(int requestType) {

    }

    @Override
    public void onFailure(int requestType) {

    }

    @Override
    public void onMediaList(List<ArticleBean> mediaBeans) {
        // Finishes the spinner that matches the request type before the lists change.
        stopRefreshing(isRefreshing);
        //刷新的时候要把数据清空
        if (isRefreshing) {
            articles.clear();
            videoSources.clear();
            adapter.setLoadingMore(false);
        }
        int articleSize = 0;
        if (mediaBeans != null && mediaBeans.size() > 0) {
            AliyunLocalSource.AliyunLocalSourceBuilder aliyunLocalSourceBuilder = new AliyunLocalSource.AliyunLocalSourceBuilder();
            for (ArticleBean mediaBean : mediaBeans) {
                String path = mediaBean.getVideo_url();
                String title = mediaBean.getTitle();
                String coverPath = null;
                // All three setters run on every pass, setCoverPath(null) included, because one
                // builder is reused for every item; the cover is the first image, or null when
                // there is none.
                if (mediaBean.getImages().length > 0) {
                    coverPath = mediaBean.getImages()[0];
                }
                aliyunLocalSourceBuilder.setSource(path);
                aliyunLocalSourceBuilder.setTitle(title);
                aliyunLocalSourceBuilder.setCoverPath(coverPath);
                videoSources.add(aliyunLocalSourceBuilder.build());
            }
            articles.addAll(mediaBeans);
            articleSize = mediaBeans.size();
            // lastId changes only when this response has items, so an empty load-more keeps the
            // old one.
            lastId = mediaBeans.get(mediaBeans.size()-1).get_id();
        }
        // Example: 10 items keep load-more on; 7 items, or a null or empty response (counted as
        // 0), turn it off and set the adapter's loading-more flag.
        if (articleSize < Integer.parseInt(pageSize)) {//如果数据少于一页
            refreshLayout.setLoadMore(false);//不能加载更多
            adapter.setLoadingMore(true);
        } else {
            refreshLayout.setLoadMore(true);
        }
        wrapAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMediaBean(ArticleBean mediaBean) {

    }

    @Override
    public void onPause() {
        super.onPause();
        userVisible = false;
        VideoPlayerManager.getInstance().stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        userVisible = true;
        resumePlayback();
    }

    /**
     * Acts only when the manager's video id is non-negative. isPaused pauses and any other state
     * resumes, the same branch onExpandClick uses.
     */
    private void resumePlayback() {
        if (VideoPlayerManager.getInstance().getVideoId()>=0) {
            if (VideoPlayerManager.getInstance().isPaused()) {
                VideoPlayerManager.getInstance().pause();
            } else {
                VideoPlayerManager.getInstance().resumePlayback();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisible = isVisibleToUser;
        if (!isVisibleToUser) {
            // When the pager hides this page the shared player is stopped; when it shows the page
            // again, resumePlayback applies the manager's state.
            VideoPlayerManager.getInstance().stop();
        } else {
            resumePlayback();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 停止刷新
     */
    private void stopRefreshing(boolean isRefreshing) {
        if (isRefreshing) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefreshLoadMore();
        }
    }

    /**
     * onRefresh stops playback, marks a refresh, lets the subclass reload through loadData,
     * finishes the spinner at once and asks for the first page with an empty last argument.
     * onRefreshLoadMore passes lastId there instead.
     */
    class RefreshListener extends MaterialRefreshListener {

        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            VideoPlayerManager.getInstance().stop();
            pageNumber = 1;
            isRefreshing = true;
            loadData();
            stopRefreshing(true);
            requestMedia("", "1", "10", "");

        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            pageNumber++;
            isRefreshing = false;
            requestMedia("", "1", "10", lastId);
        }
    }


    /**
     * Holds the fragment only through a WeakReference, so the handler itself does not keep it
     * reachable; posted Runnables run through the base Handler.
     */
    private static class HomeHandler extends Handler {
        private WeakReference<AbstractVideoFragment> activityRef;

        public HomeHandler(AbstractVideoFragment activity) {
            activityRef = new WeakReference<AbstractVideoFragment>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }
}
