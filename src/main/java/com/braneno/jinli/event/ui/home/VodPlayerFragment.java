/*
 * Shows a category's video feed in a RecyclerView with pull-to-refresh and paging, and can lift
 * one item into a landscape full-screen player laid over the activity content. Refresh and
 * load-more requests go through VideoPresenter, and its onVideoList or onFailure results rebuild
 * two parallel lists and briefly show a status banner. Playback itself lives in the
 * VideoPlayerManager singleton. This fragment forwards lifecycle, visibility, network events and
 * button taps to it, and its public show and hide methods update the full-screen views. Those
 * views exist only after onExpand has inflated and bound them, so the control methods depend on
 * that order.
 */
package com.braneno.jinli.event.ui.home;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.braneno.jinli.event.R;
import com.braneno.jinli.event.bus.NetworkStateEvent;
import com.braneno.jinli.event.base.BaseApplication;
import com.braneno.jinli.event.base.BaseFragment;
import com.braneno.jinli.event.listener.RefreshCallback;
import com.braneno.jinli.event.listener.TextSelectListener;
import com.braneno.jinli.event.ui.home.player.VideoAdapter;
import com.braneno.jinli.event.ui.home.player.VideoPlayerManager;
import com.braneno.jinli.event.ui.home.player.VideoViewHolder;
import com.braneno.jinli.event.utils.StatusBarUtils;
import com.braneno.jinli.event.utils.TimeUtils;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.dalmenex.mvp.bean.CategoryBean;
import com.dalmenex.mvp.bean.VideoBean;
import com.dalmenex.mvp.contract.VideoContract;
import com.dalmenex.mvp.presenter.VideoPresenter;
import com.dalmenex.utils.NetworkUtil;
import com.dalmenex.utils.T;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class VodPlayerFragment extends BaseFragment implements VideoViewHolder.VideoCallback,
        View.OnClickListener, VideoContract.View, TextSelectListener {
    /**
     * Parallel to videoItems: index i in both lists describes the same video, which is why
     * onVideoList clears both together and appends to both in the same loop.
     */
    public ArrayList<AliyunLocalSource> videoSources = new ArrayList<AliyunLocalSource>();
    /**
     * Per-video metadata maps with the keys playViews, publishTime, id and classId, each stored as
     * a String.
     */
    public ArrayList<Map<String, Object>> videoItems = new ArrayList<Map<String, Object>>();
    int offset;
    View statusChild;
    public ViewGroup contentRoot;
    LinearLayoutManager layoutManager;
    TranslateAnimation slideAnimation;
    String videoId;
    private View networkMobileView;
    private ImageView exitFullIcon;
    /**
     * Id of the last video in the most recent page; load-more sends it as the paging cursor.
     */
    private String lastId;
    /**
     * Index into videoSources of the video shown full screen, set by onExpand and read by
     * bindFullPlayer for the title.
     */
    private int position;
    /**
     * 1 means a fresh pull-to-refresh and higher values mean load-more pages; the callbacks use it
     * to decide whether to clear the lists and whether to finish the refresh or the load-more
     * spinner.
     */
    private int pageIndex;
    private TextView refreshStatusText;
    private String lastViews;
    private ImageView loadingIcon;
    /**
     * Set by onPause, onResume and setUserVisibleHint; VodEvent ignores every network event while
     * it is false.
     */
    private boolean visibleToUser;
    private ImageView muteIcon;
    private RelativeLayout loadingLayout, optionLayout, playView;
    private CategoryBean category;
    private Context activityContext;
    private RecyclerView recyclerView;
    private VideoAdapter adapter;
    private MaterialRefreshLayout refreshLayout;
    /**
     * Page size sent with each request; a returned page with fewer items than this turns load-more
     * off.
     */
    private int videoPageSize = 20;
    private ImageView playButton;
    TextView currentPositionText;
    private TextView totalDurationText;
    private SeekBar progressBar;
    private LinearLayout refreshStatusLayout;
    private RefreshCallback callback;
    private TextView titleText;
    private Handler refreshHandler, hideHandler;
    private Runnable refreshRunnable, hideRunnable;
    private String lastPublishTime;
    /**
     * Tracks whether the overlay controls are showing, so a tap on playView can toggle them.
     */
    private boolean controlsVisible;
    private VideoPresenter presenter;
    public View fullPlayerView;
    private FragmentManager childFragmentManager;
    FrameLayout refreshContainer;
    RelativeLayout refreshRoot;
    public VodPlayerFragment() {
        // Relative translate from one full height of the view above its place down to its resting
        // position, built once and reused.
        slideAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
    }

    /**
     * Must run after onExpand has inflated fullPlayerView and set position, because it looks up
     * every full-screen control in that layout and reads the title from videoSources at position.
     * It routes the clicks to onClick and hands playView to the manager as its video surface.
     */
    private void bindFullPlayer() {
        fullPlayerView.setOnClickListener(this);
        playButton = fullPlayerView.findViewById(R.id.item_play);
        playButton.setOnClickListener(this);
        fullPlayerView.findViewById(R.id.ll_mute_mode).setOnClickListener(this);
        fullPlayerView.findViewById(R.id.ll_exit).setOnClickListener(this);
        fullPlayerView.findViewById(R.id.exit_expand).setOnClickListener(this);
        titleText = fullPlayerView.findViewById(R.id.titleView);
        titleText.setText(videoSources.get(position).getTitle());
        loadingIcon = fullPlayerView.findViewById(R.id.loading);
        loadingLayout = fullPlayerView.findViewById(R.id.rl_loading);
        optionLayout = fullPlayerView.findViewById(R.id.show_option);
        playView = fullPlayerView.findViewById(R.id.playView);
        playView.setOnClickListener(this);
        currentPositionText = fullPlayerView.findViewById(R.id.currentPosition);
        totalDurationText = fullPlayerView.findViewById(R.id.totalDuration);
        progressBar = fullPlayerView.findViewById(R.id.progress);
        exitFullIcon = fullPlayerView.findViewById(R.id.ivExitFull);
        exitFullIcon.setImageResource(R.mipmap.exit_expand);
        muteIcon = fullPlayerView.findViewById(R.id.mute_mode);
        networkMobileView = fullPlayerView.findViewById(R.id.rlNetworkMobile);
        fullPlayerView.findViewById(R.id.not_wifi).setOnClickListener(this);
        VideoPlayerManager.getInstance().attachTextureView(playView);
        playButton.setOnTouchListener(new PlayTouchListener(this));
        muteIcon.setOnTouchListener(new MuteTouchListener(this));
        progressBar.setOnSeekBarChangeListener(new SeekBarListener(this));
    }

    private void togglePlayback() {
        // Nothing happens until the manager reports a current video id of zero or more.
        if (VideoPlayerManager.getInstance().getCurrentVideoId() >= 0) {
            if (VideoPlayerManager.getInstance().isPaused()) {
                VideoPlayerManager.getInstance().pause();
            } else {
                VideoPlayerManager.getInstance().resumePlayback();
            }
        }
    }

    private void loadVideoList(String classId, String type, String lastId, String pageSize) {
        // The presenter was built with this fragment as its view in initViews(), so its results
        // come back through this fragment's contract methods.
        presenter.getVideoList(classId, type, lastId, pageSize);
    }

    /**
     * Undoes onExpand: back to portrait, leave full-screen status bar mode, remove the overlay and
     * clear the manager's callback. Called for EXIT_FULL events and by both exit buttons.
     */
    private void exitFullScreen() {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        StatusBarUtils.exitFullScreen(getActivity());
        contentRoot.removeView(fullPlayerView);
        VideoPlayerManager.getInstance().clearCallback();
    }

    /**
     * Must run after initViews(View) has set recyclerView. The adapter receives the same list
     * objects this fragment mutates, which is why onVideoList and onSuccess only need
     * notifyDataSetChanged afterwards.
     */
    private void initRecyclerView() {
        adapter = new VideoAdapter(getActivity(), this, getLayoutInflater(), videoSources, videoItems, callback, category, this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new ListScrollListener(this));
    }

    @Subscribe
    public void VodEvent(NetworkStateEvent networkStateEvent) {
        if (!visibleToUser) return;
        switch (networkStateEvent.getState()) {
            case NETWORK_WIFI: {
                if (!VideoPlayerManager.getInstance().isStarted()) return;
                // The restarting flag is set by showMobileNetworkPrompt, so on WiFi only playback
                // that was stopped at that prompt is picked up again.
                if (VideoPlayerManager.getInstance().isRestarting()) {
                    if (VideoPlayerManager.getInstance().isPaused()) {
                        VideoPlayerManager.getInstance().resumePlayback();
                    } else {
                        VideoPlayerManager.getInstance().prepareAndStart();
                    }
                }
            }
            break;
            case NETWORK_MOBILE: {
                if (!VideoPlayerManager.getInstance().isStarted()) return;
                // setWifiAllowed(true) comes from the prompt's not_wifi button; after that, mobile
                // data no longer pauses playback.
                if (VideoPlayerManager.getInstance().isWifiAllowed()) return;
                VideoPlayerManager.getInstance().pauseOnMobileNetwork();
            }
            break;
            case NETWORK_NONE: {
                T.ToastShow(BaseApplication.getAppContext(), "网络连接已断开", Toast.LENGTH_SHORT, true);
            }
            break;
            case EXIT_FULL: {
                exitFullScreen();
            }
            break;

        }
    }

    @Override
    public void onPlay(int index) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vod_list_player;
    }

    protected void initViews(View view) {
        // Binds the list and refresh views, then starts a refresh, which makes
        // RefreshListener.onRefresh request the first page. layoutManager must already exist;
        // initViews() creates it before calling this.
        refreshLayout = view.findViewById(R.id.viewRefresh);
        recyclerView = view.findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(layoutManager);
        refreshStatusLayout = view.findViewById(R.id.viewRefresh_status);
        refreshStatusText = view.findViewById(R.id.tvRefresh);
        refreshContainer = view.findViewById(R.id.fl_viewRefresh);
        refreshRoot = view.findViewById(R.id.rl_viewRefresh);
        initRefreshAnimation();
        refreshLayout.setMaterialRefreshListener(new RefreshListener());
        refreshLayout.startRefresh();
    }

    public void setCallback(RefreshCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onTextSelected(String videoId) {
        this.videoId = videoId;
        presenter.updateVideoCount(videoId);
    }

    @Override
    public void onExpand(int position) {
        this.position = position;
        VideoPlayerManager.getInstance().setPlayerEventListener(this);
        contentRoot = getActivity().findViewById(android.R.id.content);
        // Inflated with no parent and added to the content view on the next line, so
        // exitFullScreen can remove it again in one call.
        fullPlayerView = LayoutInflater.from(getContext()).inflate(R.layout.vod_full_player, null, false);
        contentRoot.addView(fullPlayerView);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        StatusBarUtils.enterFullScreen(getActivity());
        bindFullPlayer();
        initHandlers();
        initPlayerState();
        if (VideoPlayerManager.getInstance().isPaused()) {
            VideoPlayerManager.getInstance().pause();
        } else {
            VideoPlayerManager.getInstance().resumePlayback();
        }
        // The mute icon mirrors the manager's current mute state when full screen opens.
        if (VideoPlayerManager.getInstance().isMuted()) {
            showMuteIcon();
        } else {
            showSoundIcon();
        }
    }

    @Override
    protected void initViews() {
        presenter = new VideoPresenter(getContext(), this);
        childFragmentManager = getChildFragmentManager();
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.findFirstVisibleItemPosition();
        initViews(rootView);
        initRecyclerView();
    }

    public void hideControls() {
        // Hides the overlay and the loading spinner and cancels any pending auto-hide. playView
        // stays clickable, so a tap brings the controls back.
        controlsVisible = false;
        playView.setClickable(true);
        loadingIcon.clearAnimation();
        loadingLayout.setVisibility(View.INVISIBLE);
        optionLayout.setVisibility(View.INVISIBLE);
        cancelHide();
    }

    public void initHandlers() {
        // new Handler() binds to the calling thread's looper; onExpand calls this from the UI
        // thread, so the hide task runs there.
        hideHandler = new Handler();
        hideRunnable = new HideControlsTask(this);
    }

    public void initRefreshAnimation() {
        // Prepares the refresh result banner, whose first child is the view that moves.
        // setUpdateListener on ViewPropertyAnimator exists only from API 19 (KitKat), hence the
        // version check.
        refreshHandler = new Handler();
        refreshRunnable = new PanelUpdateRunnable(this);
        statusChild = refreshStatusLayout.getChildAt(0);
        ViewPropertyAnimator animator = statusChild.animate();
        animator.setInterpolator(new DecelerateInterpolator());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            animator.setUpdateListener(new PanelHeightUpdater(this));
        }
    }

    public void initPlayerState() {
        // The seeking flag is cleared first because updateProgress does nothing while it is set.
        VideoPlayerManager.getInstance().setSeeking(false);
        updateProgress();
    }

    public void scheduleHide() {
        // Controls disappear 3000 ms after this call unless cancelHide runs first; showControls
        // cancels before scheduling, so only one hide is pending at a time.
        hideHandler.postDelayed(hideRunnable, 3000);
    }

    public void scheduleRefreshHide() {
        // Runs PanelUpdateRunnable 1000 ms later; onRefresh cancels it before a new load starts.
        refreshHandler.postDelayed(refreshRunnable, 1000);
    }

    public void hideStatusView() {
        // Moves the banner child back to translation 0 and collapses its container to zero height.
        statusChild.animate().setListener(new PanelAnimationStartListener(this));
        statusChild.animate().translationY(0).start();
        refreshContainer.getLayoutParams().height = 0;
        refreshContainer.requestLayout();
    }

    public void showStatusView() {
        // The height and translation values are raw pixels, not dp, so the banner is 100 px tall
        // on every screen.
        slideAnimation.setDuration(300);
        statusChild.setTranslationY(100);
        refreshContainer.getLayoutParams().height = 100;
        refreshContainer.requestLayout();
        statusChild.animate().setListener(new PanelRevealAnimationListener(this));
        statusChild.animate().translationY(100).start();
    }

    public void cancelHide() {
        // The null check lets SeekBarListener and hideControls call this before initHandlers has
        // created the handler.
        if (hideHandler != null) {
            hideHandler.removeCallbacks(hideRunnable);
        }
    }

    @Override
    public void onCategoryList(List<CategoryBean> categoryList) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_play: {
                // If the player is paused and also loading, replay is called; if paused otherwise,
                // playback resumes; if playing, the tap pauses.
                if (VideoPlayerManager.getInstance().isPaused()) {
                    if (VideoPlayerManager.getInstance().isLoading()) {
                        VideoPlayerManager.getInstance().replay();
                    } else {
                        VideoPlayerManager.getInstance().resumePlayback();
                    }
                } else {
                    VideoPlayerManager.getInstance().pause();
                }
            }
            break;
            case R.id.ll_mute_mode: {
                if (VideoPlayerManager.getInstance().isMuted()) {
                    VideoPlayerManager.getInstance().unmute();
                } else {
                    VideoPlayerManager.getInstance().mute();
                }
            }
            break;
            case R.id.not_wifi: {
                // Continue button on the mobile-data prompt. With no connection it only shows a
                // toast; otherwise it lets the manager play off WiFi and resumes if paused.
                if (!NetworkUtil.isNetworkAvailable(getContext())) {
                    T.ToastShow(BaseApplication.getAppContext(), "视频加载失败，请检查您的网络连接", Toast.LENGTH_SHORT, true);
                } else {
                    VideoPlayerManager.getInstance().setWifiAllowed(true);
                    if (VideoPlayerManager.getInstance().isPaused()) {
                        VideoPlayerManager.getInstance().resumePlayback();
                    }
                }
            }
            break;
            case R.id.exit_expand: {
                // Both exit buttons leave full screen only while the manager reports a listener.
                if (!VideoPlayerManager.getInstance().hasListener()) break;
                exitFullScreen();
            }
            break;
            case R.id.playView: {
                // A tap on the video toggles the controls. When playback is paused, the auto-hide
                // that showControls just scheduled is cancelled, so the controls stay up.
                if (controlsVisible) {
                    hideControls();
                } else {
                    showControls();
                    if (VideoPlayerManager.getInstance().isPaused()) {
                        cancelHide();
                    }
                }
            }
            break;
            case R.id.ll_exit: {
                if (!VideoPlayerManager.getInstance().hasListener()) break;
                exitFullScreen();
            }
            break;

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The category arrives as a Serializable argument under classListBean. Without arguments
        // it stays null, and RefreshListener then requests pages without category.get_id().
        if (getArguments() != null) {
            category = (CategoryBean) getArguments().getSerializable("classListBean");
        }
        // Hands the activity to the shared manager before any view is created.
        VideoPlayerManager.getInstance().setActivity(getActivity());
        activityContext = getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared player when the fragment is destroyed.
        if (VideoPlayerManager.getInstance() != null)
            VideoPlayerManager.getInstance().release();
    }

    @Override
    public void onFailure(int error) {
        refreshStatusText.setText("刷新失败");
        if (pageIndex == 1) {
            refreshLayout.finishRefresh();
            showStatusView();
            scheduleRefreshHide();
        } else {
            refreshLayout.finishRefreshLoadMore();

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleToUser = false;
        VideoPlayerManager.getInstance().pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        visibleToUser = true;
        togglePlayback();
    }

    @Override
    public void onSuccess(int type) {
        if (type == 1111) {
            Iterator<Map<String, Object>> iterator = videoItems.iterator();
            while (iterator.hasNext()) {
                Map<String, Object> maps = iterator.next();
                String id = (String) maps.get("id");
                if (videoId.equals(id)) {
                    String views = (String) maps.get("playViews");
                    if (!TextUtils.isEmpty(views)) {
                        long lastView = Long.parseLong(views) + 1;
                        maps.put("playViews", String.valueOf(lastView));
                    }
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onVideoList(List<VideoBean> dataList) {
        boolean noticeItemMore = false;
        if (pageIndex == 1) {
            videoSources.clear();
            videoItems.clear();
            adapter.setShowViewMore(noticeItemMore);
        }
        if (dataList != null && dataList.size() > 0) {
            rootView.findViewById(R.id.no_data).setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            // One builder serves the whole page; each item sets all three fields before build() is
            // called.
            AliyunLocalSource.AliyunLocalSourceBuilder asb = new AliyunLocalSource.AliyunLocalSourceBuilder();
            refreshStatusText.setText("刷新成功");
            if (!dataList.isEmpty()) {
                for (int i = 0; i < dataList.size(); i++) {
                    String url = dataList.get(i).getVideo_url();
                    String title = dataList.get(i).getTitle();
                    String coverUrl = dataList.get(i).getThumb();
                    asb.setSource(url);
                    asb.setTitle(title);
                    asb.setCoverPath(coverUrl);
                    videoSources.add(asb.build());
                    lastPublishTime = String.valueOf(dataList.get(i).getCreate_time());
                    lastViews = String.valueOf(dataList.get(i).getViews());
                    lastId = String.valueOf(dataList.get(i).get_id());
                    String classId = dataList.get(i).getCategory_id();

                    Map<String, Object> maps = new HashMap<>();
                    maps.put("playViews", lastViews);
                    maps.put("publishTime", lastPublishTime);
                    maps.put("id", lastId);
                    maps.put("classId", classId);
                    videoItems.add(maps);
                }
                // Example with the page size of 20: 20 items keep load-more on, while 13 items
                // turn it off and set showViewMore on the adapter.
                if (dataList.size() >= videoPageSize)
                    refreshLayout.setLoadMore(true);
                else {
                    refreshLayout.setLoadMore(false);
                    noticeItemMore = true;
                    adapter.setShowViewMore(noticeItemMore);
                }
            } else {
                refreshLayout.setLoadMore(false);
                noticeItemMore = true;
                adapter.setShowViewMore(noticeItemMore);
            }

        } else {
            // A null or empty page hides the list and shows the no-data view, whichever page was
            // requested.
            rootView.findViewById(R.id.no_data).setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }

        adapter.notifyDataSetChanged();
        // As in onFailure, only page 1 shows the result banner and schedules it to hide.
        if (pageIndex == 1) {
            refreshLayout.finishRefresh();
            showStatusView();
            scheduleRefreshHide();
        } else {
            refreshLayout.finishRefreshLoadMore();
        }
    }

    public void cancelRefreshHide() {
        // Safe to call before initRefreshAnimation has created the handler.
        if (refreshHandler != null) {
            refreshHandler.removeCallbacks(refreshRunnable);
        }
    }

    public void showLoading() {
        // Shows the spinner layer inside the option layout with the play button hidden. playView
        // is not clickable, so taps cannot toggle the controls while loading.
        controlsVisible = false;
        playView.setClickable(false);
        playButton.setVisibility(View.INVISIBLE);
        playButton.setVisibility(View.INVISIBLE);
        optionLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
        Animation loadingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_loading);
        loadingIcon.startAnimation(loadingAnimation);
    }

    public void showMuteIcon() {
        muteIcon.setImageResource(R.mipmap.mute_mode);
    }

    public void hideLoading() {
        // Stops the spinner but leaves the option layout and controlsVisible as they are.
        loadingIcon.clearAnimation();
        loadingLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * The full-screen player has no cover image; the mobile-network prompt is what covers it.
     */
    public void hideCover() {
        networkMobileView.setVisibility(View.GONE);
    }

    public void showMobileNetworkPrompt() {
        // Stops all interaction and shows the mobile-data prompt. It marks the manager as
        // restarting, which VodEvent checks to pick playback up again on WiFi.
        controlsVisible = false;
        VideoPlayerManager.getInstance().setRestarting(true);
        loadingIcon.clearAnimation();
        loadingLayout.setVisibility(View.INVISIBLE);
        optionLayout.setVisibility(View.INVISIBLE);
        playView.setClickable(false);
        networkMobileView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Paging in a ViewPager drives this as well as onPause and onResume. Hiding pauses
        // playback, and showing goes through togglePlayback.
        visibleToUser = isVisibleToUser;
        if (!isVisibleToUser) {
            VideoPlayerManager.getInstance().pause();
        } else {
            togglePlayback();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void showPlayIcon() {
        playButton.setImageResource(R.drawable.ic_play_video);
    }

    public void showPauseIcon() {
        playButton.setImageResource(R.drawable.ic_video_pause);
    }

    public void showControls() {
        // Also hides the mobile-data prompt and restarts the 3000 ms auto-hide, cancelling any
        // hide that was already pending.
        controlsVisible = true;
        loadingIcon.clearAnimation();
        loadingLayout.setVisibility(View.INVISIBLE);
        networkMobileView.setVisibility(View.GONE);
        playView.setClickable(true);
        optionLayout.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.VISIBLE);
        cancelHide();
        scheduleHide();
    }

    public void showSoundIcon() {
        muteIcon.setImageResource(R.mipmap.sound);
    }

    public void updateProgress() {
        // While the user is seeking, nothing is updated, so the bar does not jump away from the
        // drag. The long millisecond values are cast to int, so the bar runs in milliseconds, e.g.
        // a 90000 ms video gets a max of 90000.
        if (!VideoPlayerManager.getInstance().isSeeking()) {
            int currentPosition = (int) VideoPlayerManager.getInstance().getCurrentPosition();
            int totalDuration = (int) VideoPlayerManager.getInstance().getDuration();
            int bufferPosition = VideoPlayerManager.getInstance().getBufferedPosition();
            currentPositionText.setText(TimeUtils.formatMillis(currentPosition));
            totalDurationText.setText(TimeUtils.formatMillis(totalDuration));
            progressBar.setMax(totalDuration);
            progressBar.setSecondaryProgress(bufferPosition);
            progressBar.setProgress(currentPosition);
        }
    }

    /**
     * Inner class so it can read and reset the fragment's paging fields directly.
     */
    class RefreshListener extends MaterialRefreshListener {

        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            VideoPlayerManager.getInstance().release();
            cancelRefreshHide();
            if (getContext() != null && !NetworkUtil.isNetworkAvailable(getContext())) {
                T.ToastShow(BaseApplication.getAppContext(), "刷新失败，请检查您的网络情况", Toast.LENGTH_SHORT, true);
                refreshLayout.finishRefresh();
                return;
            }
            pageIndex = 1;
            if (category != null) {
                loadVideoList(category.get_id(), "", "", videoPageSize + "");
            } else {
                loadVideoList("", "", "", videoPageSize + "");
            }
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            if (!NetworkUtil.isNetworkAvailable(getContext())) {
                T.ToastShow(BaseApplication.getAppContext(), "加载失败，请检查您的网络情况", Toast.LENGTH_SHORT, true);
                refreshLayout.finishRefreshLoadMore();
                return;
            }
            pageIndex += 1;
            if (category != null) {
                loadVideoList(category.get_id(), "", lastId, videoPageSize + "");
            } else {
                loadVideoList("", "", lastId, videoPageSize + "");
            }
        }
    }
}
