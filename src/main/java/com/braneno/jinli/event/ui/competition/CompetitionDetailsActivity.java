/*
 * Shows one competition's details: team names and logos from the launching Intent, event details
 * and follow state fetched through CompetitionPresenter, tabs built from a navigation list fetched
 * through SystemPresenter, and an inline video player that can move into a landscape full-screen
 * overlay. As written, initViews hands off to X5WebEventActivity with a built URL and finishes
 * this activity at once. Detail responses arrive in onLsBean; on the first load it requests the
 * navigation, which leads to setupTabs, and each response schedules the next refresh through
 * mHandler while the screen is resumed. Playback starts from a VideoBean posted on EventBus and
 * flows through playUrl and refreshPlayer into the VideoPlayerManager instance. The public
 * show/hide methods keep the inline and full-screen controls in step, and flags such as
 * errorShown, loadingShown and fullScreenMode decide what a tap in onClick does.
 */
package com.braneno.jinli.event.ui.competition;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.adapter.FragmentTabAdapter;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.braneno.jinli.event.bus.AccountEvent;
import com.braneno.jinli.event.bus.BettingEvent;
import com.braneno.jinli.event.bus.BooleanEvent;
import com.braneno.jinli.event.ui.x5.X5WebEventActivity;
import com.braneno.jinli.event.utils.ImageLoader;
import com.braneno.jinli.event.utils.LoginChecker;
import com.braneno.jinli.event.utils.StatusBarUtils;
import com.braneno.jinli.event.utils.TimeUtils;
import com.braneno.jinli.event.utils.VideoPlayerManager;
import com.braneno.jinli.event.utils.dialog2.GuessResultDialog;
import com.flyco.tablayout.SlidingTabLayout;
import com.pelrania.myutils.AppVersionUtil;
import com.pelrania.myutils.DateFormatUtil;
import com.dalmenex.http.Api;
import com.dalmenex.mvp.bean.AdvertBean;
import com.dalmenex.mvp.bean.GameTitleBean;
import com.dalmenex.mvp.bean.IntroBean;
import com.dalmenex.mvp.bean.LsEventListBean;
import com.dalmenex.mvp.bean.LsEventListDataBean;
import com.dalmenex.mvp.bean.NavigationBean;
import com.dalmenex.mvp.bean.NavigationListBean;
import com.dalmenex.mvp.bean.RankBean;
import com.dalmenex.mvp.bean.TimeBean;
import com.dalmenex.mvp.bean.VideoBean;
import com.dalmenex.mvp.contract.CompetitionContract;
import com.dalmenex.mvp.contract.SystemContract;
import com.dalmenex.mvp.presenter.CompetitionPresenter;
import com.dalmenex.mvp.presenter.SystemPresenter;
import com.dalmenex.utils.NetworkUtil;
import com.dalmenex.utils.SharedPreferencesHelper;
import com.dalmenex.utils.T;
import com.dalmenex.utils.UserManager;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CompetitionDetailsActivity extends BaseMvpActivity implements View.OnClickListener,
        CompetitionContract.View, SystemContract.View {

    /**
     * Message code handled by RefreshHandler; each delivered message triggers one details refresh
     * if the screen is resumed.
     */
    private static final int MSG_REFRESH = 1; // 定时刷新类型的消息

    /**
     * Static, so one value is shared by every instance of this activity; onPause and onResume
     * write it and RefreshHandler reads it to drop refreshes while in the background.
     */
    private static boolean isResumed; // 是否处于resume状态，用于消息处理

    // video相关
    VideoPlayerManager playerController; // 播放控制类
    private RelativeLayout playView; // 播放器view
    TextView currentPositionView; // 播放位置
    private TextView totalDurationView; // 播放时长
    private View loadingView; // 加载布局
    private TextView liveLoadingText;
    private ImageView loadingImage; // 加载图标
    private ImageView playButton; // 播放暂停按钮
    private ImageView liveMuteButton; // 静音按钮
    /**
     * While true, taps on playView do not toggle the control bar; showLoading sets it and
     * hideLoading clears it.
     */
    private boolean loadingShown = true; // 加载中布局是否显示
    private Handler optionsHandler = new Handler(); // 操作栏隐藏定时器
    /**
     * Posted 5000 ms ahead by scheduleHideOptions and removed by cancelHideOptions; both must use
     * this same Runnable instance so removeCallbacks can find the pending posts.
     */
    private Runnable hideOptionsTask = new DetailsLoadRunnable(this); // 定时执行的隐藏操作栏任务
    private View optionView; // 操作布局
    private View liveOptionView;
    private View errorView; // 错误提示
    private View playErrorView; // 播放错误提示
    private View notWifiView; // 流量警告
    private LinearLayout rootLayout;
    private ImageView closeButton; // 关闭按钮
    private ImageView toFullButton; // 切换到全屏按钮
    private ImageView livePlayButton; // 列表播放按钮
    /**
     * Read by the playView tap to choose between hideLiveOptions and showLiveOptions; showLoading
     * resets it to false because it hides the bar.
     */
    private boolean liveOptionsShown = true; // 播放控制栏是否显示
    private SeekBar liveProgressBar; // 进度条
    private TextView eventStatusView; // Event Status
    private TextView elapsedTimeView; // Elapsed Time

    // 全屏显示的控件
    private Runnable hideFullOptionsTask = new DetailsRefreshRunnable(this); // 定时执行的隐藏操作栏任务
    /**
     * Paired with hideFullOptionsTask: scheduleHideFullOptions posts that task here and
     * cancelFullHide removes it, so both must use this handler.
     */
    private Handler fullOptionsHandler = new Handler(); // 操作栏隐藏定时器
    private boolean fullOptionsShown = true; // 播放控制栏是否显示
    /**
     * Set by showError and showNotWifi, cleared by hideError and showLoading; while true, taps on
     * playView and viewFullPlay are ignored.
     */
    private boolean errorShown = false; // 错误提示是否显示
    /**
     * Becomes true only after a viewNotWifiPlay tap with a network available; from then on playUrl
     * no longer stops at its network check.
     */
    private boolean mobileDataAllowed = false; // 允许使用2G/3G/4G的流量
    /**
     * A new overlay is inflated on every enterFullScreen and removed in exitFullScreen; the full*
     * views are rebound from it each time, so they exist only after the first full-screen entry.
     */
    private View fullScreenView;
    private ImageView fullLoadingIcon, fullMuteButton, fullExitButton, fullExitIcon, fullPlayButton, fullItemPlayButton;
    private View fullLoadingView, fullOptionView, fullNotWifiView, fullErrorView, fullBottomOption;
    private boolean fullLoadingShown = false; // 加载中布局是否显示
    /**
     * Most show/hide methods check this before touching full* views, which are null until an
     * overlay has been inflated.
     */
    private boolean fullScreenMode = false; // 是否是全屏模式
    /**
     * contentContainer is the window's android.R.id.content group hosting fullScreenView;
     * fullPlayContainer inside the overlay receives the video surface in full-screen mode.
     */
    private ViewGroup contentContainer, fullPlayContainer;
    private TextView videoTitleView;
    private RelativeLayout fullVodOptionLayout;
    private RelativeLayout vodOptionLayout;
    private SeekBar fullProgressBar; // 全屏模式下的进度条
    TextView fullCurrentPosition;
    private TextView fullTotalDuration;

    /**
     * Created by setupTabs only for a native video tab; showPlayState, showLivePauseState,
     * pauseVideo and others call it directly, so they expect that tab to exist.
     */
    private CompetitionVideoFragment videoFragment; // 视频页签
    /**
     * Read from the "sportFId" extra; sent with the navigation request and compared with "1" in
     * onLsBean to choose which score widgets show.
     */
    private String sportId;

    private SystemPresenter systemPresenter;

    // 页签相关
    private SlidingTabLayout tabLayout;

    private ViewPager viewPager;
    private FragmentTabAdapter pagerAdapter;

    private List<String> titles;
    private List<Fragment> fragments;

    /**
     * Pager page selected after setupTabs fills the adapter; set to 1, the second tab.
     */
    private int currentTab;
    private List<NavigationBean> navigations; // 包括视频、简介之类的页签

    private ImageView backButton;
    private ImageView followButton;
    private TextView gameNameView;
    private TextView eventIdView;
    private TextView startTimeView;
    private TextView homeNameView;
    private TextView awayNameView;
    private TextView scoreView;
    private TextView halfScoreView;
    private TextView boView;
    private ImageView scoreIcon;
    private ImageView sportIcon;
    private FrameLayout videoContainer;
    private CircleImageView homeLogoView;

    private CircleImageView awayLogoView;
    private RelativeLayout scoreContainer;
    private VideoBean currentVideo;
    private LinearLayout eventStatusLayout;

    private String competitionId; // 赛事或竞猜id
    /**
     * Refresh interval in seconds, kept as text from getRefresh_time and parsed each time a
     * refresh is scheduled, e.g. "30" gives a 30000 ms delay.
     */
    private String refreshInterval; // 刷新间隔
    /**
     * Null until the first details response; "1" selects the followed icon, and onSuccess flips it
     * after a follow or unfollow.
     */
    private String followFlag; // 是否关注
    /**
     * Latest details response; passed to the support tab's GuessFragment and updated in place by
     * onSuccess.
     */
    private LsEventListBean eventBean;

    private CompetitionPresenter competitionPresenter;
    private LinearLayout commonLayout;
    private LinearLayout backgroundLayout;
    private ViewStub guessLiveStub;
    private View guessLiveView;
    /**
     * Guards the one-time inflation of guessLiveStub in playUrl; a ViewStub removes itself from
     * its parent when inflated, so it cannot be inflated a second time.
     */
    boolean stubInflated = false;
    /**
     * Delivers delayed MSG_REFRESH messages; onDestroy clears it so no refresh runs after the
     * activity is gone.
     */
    private final Handler mHandler = new RefreshHandler(this);

    /**
     * Drops currentVideo and, if a player was ever created, releases it, hides the inline video
     * container and restores the layout-fullscreen system UI flags.
     */
    private void stopVideo() {
        currentVideo = null;
        if (playerController != null) {
            playerController.release();
            guessLiveView.setVisibility(View.GONE);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    private void showFullVodBar() {
        fullVodOptionLayout.setVisibility(View.VISIBLE);
        fullBottomOption.setVisibility(View.GONE);
    }

    /**
     * Called by playUrl before each play so the inline controls show the on-demand layout instead
     * of the live bar.
     */
    private void showVodOption() {
        vodOptionLayout.setVisibility(View.VISIBLE);
        liveOptionView.setVisibility(View.GONE);
    }

    /**
     * Reverses enterFullScreen: clears the transparent status bar, forces portrait, restores the
     * layout flags, removes the overlay and moves the player surface back to playView, since
     * fullPlayContainer leaves the window with the overlay.
     */
    private void exitFullScreen() {
        fullScreenMode = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtils.setTransparentStatusBar(this, false);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        contentContainer.removeView(fullScreenView);
        playerController.attachSurface(playView);
    }

    /**
     * Each call adds another post of the task; cancelFullHide removes every pending post of it at
     * once.
     */
    private void scheduleHideFullOptions() {
        fullOptionsHandler.postDelayed(hideFullOptionsTask, 5000);
    }

    /**
     * First-load variant: with isRefreshing cleared, onLsBean requests the navigation and builds
     * the tabs when the response arrives.
     */
    private void loadDetails() {
        isRefreshing = false;
        competitionPresenter.getInfoDetails(competitionId);
    }

    /**
     * Periodic variant used by RefreshHandler and onResume: with isRefreshing set, onLsBean
     * redraws the header but does not rebuild the tabs.
     */
    private void refreshDetails() {
        isRefreshing = true;
        competitionPresenter.getInfoDetails(competitionId);
    }

    /**
     * Fills the header from Intent extras so names and logos appear before details load; must run
     * after bindViews because it writes to the bound views. A null leagueName keeps the layout's
     * text, while null team names clear theirs.
     */
    private void readIntentData() {
        Intent intent = getIntent();
        competitionId = intent.getStringExtra("competitionId");
        sportId = intent.getStringExtra("sportFId");
        String leagueName = intent.getStringExtra("leagueName");
        if (leagueName != null) {
            gameNameView.setText(leagueName);
        }
        homeNameView.setText(intent.getStringExtra("homeName"));
        awayNameView.setText(intent.getStringExtra("awayName"));
        ImageLoader.getInstance().loadActivityImage(this, intent.getStringExtra("homeLogo"), homeLogoView);
        ImageLoader.getInstance().loadActivityImage(this, intent.getStringExtra("awayLogo"), awayLogoView);
    }


    /**
     * Turns navigations into pager tabs in list order, keeping only rows whose key is the support,
     * video or introduce key and skipping all others. A kept row gets its native fragment unless
     * its type is "2" and it has a link URL, in which case a MatchWebFragment loads that URL.
     * Expects titles and fragments to be the empty lists created by loadNavigation.
     */
    private void setupTabs() {

        // 填充页签
        currentTab = 1;
        for (int i = 0; i < navigations.size(); i++) {
            String key = navigations.get(i).getKey();
            if ("awt.nav.event.support".equals(key)) {
                titles.add(navigations.get(i).getTitle());
                // String.valueOf lets the comparison work whatever type getType returns; e.g. type
                // 2 with an empty link still falls back to GuessFragment.
                if (!"2".equals(String.valueOf(navigations.get(i).getType())) || TextUtils.isEmpty(navigations.get(i).getLink_url())) {
                    Fragment guessFragment = GuessFragment.newInstance();
                    Bundle bundle = new Bundle();
                    bundle.putString("competitionId", competitionId);
                    // onLsBean stores eventBean before calling loadNavigation, so on the normal
                    // path the bean reaches the fragment.
                    if (eventBean != null) {
                        bundle.putSerializable("bean", eventBean);
                    }
                    guessFragment.setArguments(bundle);
                    fragments.add(guessFragment);
                } else {
                    addTabFragment(new MatchWebFragment(), navigations.get(i).getLink_url(), i);
                }
            } else if ("awt.nav.event.video".equals(key)) {
                titles.add(navigations.get(i).getTitle());
                if (!"2".equals(String.valueOf(navigations.get(i).getType())) || TextUtils.isEmpty(navigations.get(i).getLink_url())) {
                    // Reused if already created, so the player-state methods keep talking to the
                    // fragment that sits in the pager.
                    if (videoFragment == null) {
                        videoFragment = new CompetitionVideoFragment();
                    }
                    addTabFragment(videoFragment, competitionId, i);

                } else {
                    addTabFragment(new MatchWebFragment(), navigations.get(i).getLink_url(), i);
                }
            } else if ("awt.nav.event.introduce".equals(key)) {
                titles.add(navigations.get(i).getTitle());
                if (!"2".equals(String.valueOf(navigations.get(i).getType())) || TextUtils.isEmpty(navigations.get(i).getLink_url())) {
                    addTabFragment(new IntroFragment(), competitionId, i);
                } else {
                    addTabFragment(new MatchWebFragment(), navigations.get(i).getLink_url(), i);
                }
            }
        }
        // The adapter is attached before setData, then the tab strip is bound to the pager so it
        // reads the titles.
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.setData(fragments, titles);
        // If only one tab was built, ViewPager clamps the requested index 1 down to 0.
        tabLayout.setViewPager(viewPager);

        // 设置当前显示的页签
        viewPager.setCurrentItem(currentTab);

    }


    /**
     * Binds and wires the views of the freshly inflated overlay; it runs on every enterFullScreen
     * because a new overlay is inflated each time.
     */
    private void initFullScreenViews() {
        // These lookups use the activity's findViewById, which searches the whole window tree now
        // that fullScreenView has been added; a view with the same id earlier in the tree would be
        // found first.
        fullOptionView = findViewById(R.id.viewFullOption);
        fullLoadingView = findViewById(R.id.rlFullLoading);
        fullLoadingIcon = findViewById(R.id.ivFullLoading);

        fullPlayContainer = fullScreenView.findViewById(R.id.viewFullPlay);
        fullPlayContainer.setOnClickListener(this);
        fullOptionView = fullScreenView.findViewById(R.id.viewFullOption);
        // 播放控制
        fullPlayButton = fullScreenView.findViewById(R.id.ivFullPlay);
        fullPlayButton.setOnClickListener(this);
        // 流量警告
        fullNotWifiView = fullScreenView.findViewById(R.id.viewNotWifi);
        fullScreenView.findViewById(R.id.viewNotWifiPlay).setOnClickListener(this);
        // 错误提示
        fullErrorView = fullScreenView.findViewById(R.id.rlFullError);
        fullScreenView.findViewById(R.id.ivFullErrorBack).setOnClickListener(this);
        // 加载框
        fullLoadingView = findViewById(R.id.rlFullLoading);
        fullLoadingIcon = findViewById(R.id.ivFullLoading);
        fullExitButton = findViewById(R.id.viewExitFull);
        videoTitleView = findViewById(R.id.textTitle);
        fullExitButton.setOnClickListener(this);

        // fullBottomOption and fullVodOptionLayout are swapped by showFullVodBar.
        fullBottomOption = fullScreenView.findViewById(R.id.rlFullOptionBottom);
        fullVodOptionLayout = fullScreenView.findViewById(R.id.rlVodOption);

        fullItemPlayButton = fullScreenView.findViewById(R.id.item_play);
        fullMuteButton = fullScreenView.findViewById(R.id.mute_mode);
        fullScreenView.findViewById(R.id.ll_mute_mode).setOnClickListener(this);

        fullProgressBar = fullScreenView.findViewById(R.id.progress);

        fullExitIcon = fullScreenView.findViewById(R.id.ivExitFull);
        fullExitIcon.setImageResource(R.mipmap.live_exit_full);
        fullScreenView.findViewById(R.id.ll_exit).setOnClickListener(this);

        fullCurrentPosition = fullScreenView.findViewById(R.id.currentPosition);
        fullTotalDuration = fullScreenView.findViewById(R.id.totalDuration);

        // updateFullProgress leaves this bar alone while playerController reports a seek in
        // progress.
        fullProgressBar.setOnSeekBarChangeListener(new SecondSeekListener(this));

    }

    /**
     * Binds the inline player views, which exist only after guessLiveStub is inflated; playUrl
     * calls it once, right after that inflation.
     */
    private void initLiveViews() {
        playView = findViewById(R.id.playView);
        playView.setOnClickListener(this);
        // 错误提示
        errorView = findViewById(R.id.viewError);
        playErrorView = findViewById(R.id.viewPlayError);

        // 操作导航
        optionView = findViewById(R.id.viewOption);
        liveOptionView = findViewById(R.id.rlLiveOption);
        vodOptionLayout = findViewById(R.id.rlVodOption);

        loadingImage = findViewById(R.id.imgLoading);

        // 加载状态
        loadingView = findViewById(R.id.viewLoading);
        liveLoadingText = findViewById(R.id.tvLiveLoading);
        // 流量警告
        notWifiView = findViewById(R.id.viewNotWifi);
        // Inline video container, shown by playUrl and hidden by stopVideo.
        guessLiveView = findViewById(R.id.flGussLive);

        // 暂停继续按钮
        playButton = findViewById(R.id.ivPlay);
        playButton.setOnClickListener(this);
        // 关闭按钮
        closeButton = findViewById(R.id.ivClose);
        closeButton.setOnClickListener(this);

        findViewById(R.id.video_expand).setOnClickListener(this);
        findViewById(R.id.viewNotWifiPlay).setOnClickListener(this);

        // 全屏
        findViewById(R.id.imgExpand).setOnClickListener(this);
        findViewById(R.id.viewRefresh).setOnClickListener(this);

        //竖屏

        toFullButton = findViewById(R.id.ivToFull);
        toFullButton.setImageResource(R.mipmap.live_full_screen);
        currentPositionView = findViewById(R.id.currentPosition);
        totalDurationView = findViewById(R.id.totalDuration);
        livePlayButton = findViewById(R.id.item_play);
        liveMuteButton = findViewById(R.id.mute_mode);
        findViewById(R.id.ll_mute_mode).setOnClickListener(this);


        liveProgressBar = findViewById(R.id.progress);


        // updateLiveProgress skips this bar while playerController reports a seek in progress.
        liveProgressBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));


    }

    /**
     * 加载导航
     */
    private void loadNavigation() {
        // Fresh lists each time so tabs are not appended to earlier ones; setupTabs fills them
        // once onNavigationList delivers rows.
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        systemPresenter.getNavigation(sportId);
    }

    /**
     * Binds the header and pager views and wires the back and follow taps; must run first in
     * initViews since readIntentData writes to these views.
     */
    private void bindViews() {
        backButton = findViewById(R.id.ivBack);
        gameNameView = findViewById(R.id.tvGameName);
        followButton = findViewById(R.id.imgGuanZhu);
        sportIcon = findViewById(R.id.imgSport);
        eventIdView = findViewById(R.id.tvEvent_id);
        startTimeView = findViewById(R.id.tvEvent_start_time);

        homeLogoView = findViewById(R.id.imgTeamLeft);
        homeNameView = findViewById(R.id.tvTeamNameLeft);
        scoreView = findViewById(R.id.tvScore);
        scoreIcon = findViewById(R.id.imgScore);
        scoreContainer = findViewById(R.id.fl);
        halfScoreView = findViewById(R.id.tvHalf_score);
        boView = findViewById(R.id.tvEvent_bo);
        eventStatusView = findViewById(R.id.tvEventStatus);
        elapsedTimeView = findViewById(R.id.tvEvent_elapsed_time);
        eventStatusLayout = findViewById(R.id.llEventStatus);
        awayLogoView = findViewById(R.id.imgTeamRight);
        awayNameView = findViewById(R.id.tvTeamNameRight);
        commonLayout = findViewById(R.id.llCommon);
        backgroundLayout = findViewById(R.id.llBg);
        // Holds the inline player layout, which playUrl inflates on first use.
        guessLiveStub = findViewById(R.id.vsGuessLive);

        videoContainer = findViewById(R.id.flVideo);
        tabLayout = findViewById(R.id.tlMatch);
        viewPager = findViewById(R.id.vp);
        rootLayout = findViewById(R.id.viewRoot);

        backButton.setOnClickListener(this);
        findViewById(R.id.viewGuanZhu).setOnClickListener(this);

    }

    /**
     * Inflates a new overlay into the window content, forces landscape, binds its views and copies
     * the inline pause, mute and progress state onto it before moving the player surface there.
     * Expects currentVideo and playerController to be set, that is, a video has been played.
     */
    private void enterFullScreen() {
        fullScreenMode = true;
        contentContainer = findViewById(android.R.id.content);
        fullScreenView = LayoutInflater.from(this).inflate(R.layout.guess_live_full_view, null, false);
        contentContainer.addView(fullScreenView);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        fullScreenMode = true;
        initFullScreenViews();

        showFullVodBar();

        videoTitleView.setText(currentVideo.getTitle());

        // Both play-state setters run so the inline and the full-screen buttons agree.
        if (playerController.isPaused()) {
            showPauseState();
            showLivePauseState();
        } else {
            showPlayState();
            showLivePlayState();
        }

        // Re-applies the current mute state to the player.
        if (playerController.isMuted()) {
            playerController.mute();
        } else {
            playerController.unmute();
        }

        // syncFullProgress clears the seeking flag first, so the new bar is filled even if a seek
        // was in progress.
        syncFullProgress();
        playerController.attachSurface(fullPlayContainer);
        showFullOptions();
        scheduleHideFullOptions();
    }


    /**
     * Each call adds another post; cancelHideOptions removes every pending post of
     * hideOptionsTask.
     */
    private void scheduleHideOptions() {
        optionsHandler.postDelayed(hideOptionsTask, 5000);
    }


    // 显示错误提示
    private void showError() {
        // Used when playUrl finds getNetWorkState returning 0 without mobile data allowed; it
        // shows both the error and the not-wifi views so viewNotWifiPlay can be tapped, and
        // errorShown then blocks playView taps.
        errorView.setVisibility(View.VISIBLE);
        notWifiView.setVisibility(View.VISIBLE);
        optionView.setVisibility(View.INVISIBLE);
        playErrorView.setVisibility(View.GONE);
        liveLoadingText.setVisibility(View.GONE);
        errorShown = true;
    }


    /**
     * Binds the surface to the container for the current mode, restarts the auto-hide timer, marks
     * the video tab as playing and then prepares the player; playUrl and the reload taps call it
     * after initPlayer.
     */
    private void refreshPlayer() {
        if (null != playerController) {
            // 将控件和播放器关联
            if (fullScreenMode) {
                // In full-screen mode the surface is moved only if the overlay exists.
                if (contentContainer != null && fullScreenView != null) {
                    playerController.attachSurface(fullPlayContainer);
                }
            } else {
                playerController.attachSurface(playView);
            }
            // 定时隐藏控制栏
            scheduleHideOptions();
            if (videoFragment != null) {
                videoFragment.markPlaying();
            }

            playerController.prepare();
        }
    }

    /**
     * The "competitionId" argument carries either the competition id or a web link, depending on
     * the fragment. "index" is the row's position in navigations, not in the pager: with rows
     * [other, video] the video fragment gets index 1 but sits at pager position 0.
     */
    private void addTabFragment(Fragment fragment, String id, int position) {
        // 设置内容页面的参数
        Bundle bundle = new Bundle();
        bundle.putString("competitionId", id);
        bundle.putInt("index", position);
        fragment.setArguments(bundle);
        fragments.add(fragment);
    }

    /**
     * Does nothing unless the view's layout params support margins; otherwise it updates them in
     * place and requests a new layout.
     */
    public static void setViewMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            lp.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * Does nothing until followFlag has been set by a details response. Any value other than "0"
     * sends an unfollow.
     */
    private void toggleFollow(String id) {
        if (followFlag == null) {
            return;
        }
        if (followFlag.equals("0")) {
            // 需要关注
            competitionPresenter.follow(id);
        } else {
            // 需要取消关注
            competitionPresenter.unfollow(id);
        }
    }




    /**
     * 先预加载播放器和播放窗口，再执行播放视频
     */
    private void playUrl(final String url) {
        // 预加载
        guessLiveStub.setOnInflateListener(new StubInflateListener(this));
        // The inflate listener is set on every call, but the live views and the player are set up
        // only on the first one; later calls reuse them.
        if (!stubInflated) {
            guessLiveStub.inflate();
            // 填充后才能绑定控件
            initLiveViews();

            // 播放控制器
            playerController = VideoPlayerManager.getInstance();
            // From here playerController is non-null; stopVideo, refreshPlayer and onDestroy check
            // it for null because it stays unset until a first playUrl. onDestroy passes null to
            // setActivity again.
            playerController.setActivity(this);
        }



        // 释放资源
        playerController.release();
        // Shown even on the error path below, so the error views inside it are visible.
        guessLiveView.setVisibility(View.VISIBLE);

        // Stops here when getNetWorkState returns 0 and mobile data has not been allowed; the
        // full-screen warning is shown only when the overlay exists.
        if (NetworkUtil.getNetWorkState(this) == 0 && !mobileDataAllowed) {
            // 无网络直接显示错误提示
            showError();
            if (fullScreenMode) {
                showNotWifi();
            }
            return;
        }

        // 显示点播操作栏
        showVodOption();

        // 初始化
        playerController.initPlayer();
        playerController.setSource(url);
        // The source is set before refreshPlayer, which binds the surface and prepares.
        refreshPlayer();
    }

    /**
     * Returns early while playButton is null, that is before the first playUrl binds the live
     * views; otherwise it shows the paused image on the inline button, and on the full-screen one
     * in full-screen mode, and tells the video tab.
     */
    public void showPauseState() {
        if (playButton == null) {
            return;
        }
        playButton.setImageResource(R.mipmap.suspended);
        videoFragment.markAnimating();

        if (fullScreenMode) {
            fullPlayButton.setImageResource(R.mipmap.suspended);
        }
    }

    /**
     * When enabled, schedules one refresh after refreshInterval seconds, e.g. "20" gives 20000 ms;
     * a null or non-numeric interval makes Integer.valueOf throw NumberFormatException, which is
     * caught and printed, so nothing is scheduled. When disabled, removes every pending refresh.
     */
    @Subscribe
    public void ActivityLifecycleEvent(BooleanEvent booleanEvent) {
        if (booleanEvent.isEnabled()) {
            try {
                int interval = Integer.valueOf(refreshInterval);
                if (interval > 0) {
                    mHandler.sendEmptyMessageDelayed(MSG_REFRESH, interval * 1000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mHandler.removeMessages(MSG_REFRESH);
        }
    }

    /**
     * Same null guard as showPauseState; then the play image and the video tab's playing marker.
     */
    public void showPlayState() {
        if (playButton == null) {
            return;
        }
        videoFragment.markPlaying();
        playButton.setImageResource(R.mipmap.live_play);
        if (fullScreenMode) {
            fullPlayButton.setImageResource(R.mipmap.live_play);
        }
    }

    /**
     * Assumes the live views are bound; the full-screen icon is updated only when the overlay
     * exists.
     */
    public void showSoundIcon() {
        liveMuteButton.setImageResource(R.mipmap.sound);

        if (fullScreenMode) {
            fullMuteButton.setImageResource(R.mipmap.sound);
        }
    }





    /**
     * Skipped while the user is seeking so the thumb is not pulled from under the finger. The
     * player values are cast to int and used as is: a duration of 95000 becomes the bar's max, so
     * a position of 47500 puts the thumb halfway and buffered data fills the secondary track.
     */
    public void updateLiveProgress() {
        if (!playerController.isSeeking()) {
            final int currentPosition = (int) playerController.getCurrentPosition();
            final int duration = (int) playerController.getDuration();
            final int bufferedPosition = playerController.getBufferedPosition();
            currentPositionView.setText(TimeUtils.formatMillis(currentPosition));
            totalDurationView.setText(TimeUtils.formatMillis(duration));
            liveProgressBar.setMax(duration);
            liveProgressBar.setSecondaryProgress(bufferedPosition);
            liveProgressBar.setProgress(currentPosition);
        }
    }

    /**
     * Cancels the auto-hide so the control bar stays visible while paused.
     */
    public void showLivePauseState() {
        // 取消操作栏自动隐藏定时器
        cancelHideOptions();
        videoFragment.markAnimating();
        livePlayButton.setImageResource(R.mipmap.suspended);
        if (fullScreenMode) {
            fullItemPlayButton.setImageResource(R.mipmap.suspended);
        }
    }

    /**
     * Restarts the auto-hide once playback resumes.
     */
    public void showLivePlayState() {
        videoFragment.markPlaying();
        livePlayButton.setImageResource(R.mipmap.live_play);

        if (fullScreenMode) {
            fullItemPlayButton.setImageResource(R.mipmap.live_play);
        }
        // 开启操作栏自动隐藏定时器
        scheduleHideOptions();
    }



    /**
     * Opens a GuessResultDialog only when the event carries a betting of type 1; other types and a
     * null betting are ignored. show() runs before showBetResult.
     */
    @Subscribe
    public void GuessEvent(BettingEvent bettingEvent) {
        if (bettingEvent.getBetting() != null) {
            if (1 == bettingEvent.getBetting().getType()) {
                GuessResultDialog guessResultDialog = new GuessResultDialog(this);
                guessResultDialog.show();
                guessResultDialog.showBetResult(bettingEvent.getBetting());

            }
        }
    }

    /**
     * False for the first details request and true for periodic ones; onLsBean uses it to build
     * tabs only once, and onResume uses it to refresh right away once periodic refresh has begun.
     */
    boolean isRefreshing;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_competition_details;
    }

    /**
     * Binds views and fills the header from the Intent, then builds an event_detail URL from the
     * stored "awt.web.host" value, the competition and sport ids, the user token and app version
     * info, opens it in X5WebEventActivity and finishes this activity.
     */
    @Override
    protected void initViews() {


        bindViews();
        readIntentData();

        //调用新的页面
        String url = SharedPreferencesHelper.getInstance().getString("awt.web.host", "") + "/event_detail?id=" +
                competitionId + "&assort=" + sportId + "&token=" +
                UserManager.getInstance().getToken() + "&os=android&model=" +
                Api.CHECK + "&version=" + AppVersionUtil.getVersionCode(this) + "&version_name=" + AppVersionUtil.getVersionName(this);
        Intent intent = new Intent(this, X5WebEventActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "赛事详情");
        intent.putExtra("id", competitionId);
        startActivity(intent);
        finish();





    }

    /**
     * Stops the rotation and clears fullLoadingShown, so taps on the overlay toggle its controls
     * again.
     */
    public void hideFullLoading() {
        fullLoadingIcon.clearAnimation();
        fullLoadingView.setVisibility(View.GONE);
        fullLoadingShown = false;
    }

    /**
     * Hides the overlay controls and the status bar via SYSTEM_UI_FLAG_FULLSCREEN, then cancels
     * any pending auto-hide since the bar is already hidden.
     */
    public void hideFullOptions() {
        fullOptionView.setVisibility(View.GONE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        fullOptionsShown = false;
        cancelFullHide();
    }

    /**
     * Clearing loadingShown lets playView taps toggle the control bar again.
     */
    public void hideLoading() {
        loadingShown = false;
        loadingImage.clearAnimation();
        loadingView.setVisibility(View.GONE);
    }


    /**
     * Full-screen views are touched only in full-screen mode because they exist only after an
     * overlay has been inflated.
     */
    public void hideError() {
        errorShown = false;
        errorView.setVisibility(View.GONE);
        notWifiView.setVisibility(View.GONE);
        if (fullScreenMode) {
            fullErrorView.setVisibility(View.GONE);
            fullNotWifiView.setVisibility(View.GONE);
        }

    }


    /**
     * Cancels first so a pending hide does not later run on an already hidden bar.
     */
    public void hideLiveOptions() {
        // 先关闭计时器
        cancelHideOptions();
        optionView.setVisibility(View.GONE);
        liveOptionsShown = false;
    }

    public boolean isFullScreen() {
        return fullScreenMode;
    }

    /**
     * Clears the seeking flag before updating, because updateFullProgress does nothing while it is
     * set.
     */
    public void syncFullProgress() {
        playerController.setSeeking(false);
        updateFullProgress();
    }

    /**
     * Only clears the video tab's playing marker; it makes no call on the player.
     */
    public void pauseVideo() {
        videoFragment.clearPlaying();
    }

    @Override
    public void onAdvertList(List<AdvertBean> bannerBeans) {
    }

    /**
     * Single dispatcher for every view wired to this activity; cases that use playerController
     * come from views inside the inline stub or overlay, which exist only after playUrl has
     * created the player.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgExpand:
            case R.id.video_expand:
                enterFullScreen();
                break;
            // Hides the full-screen controls first so the status bar flag is set and the pending
            // hide cancelled, then leaves full-screen mode.
            case R.id.viewExitFull:
            case R.id.ivFullErrorBack:
            case R.id.ll_exit:
                hideFullOptions();
                exitFullScreen();
                break;
            // The tap is ignored while an error, the loading overlay or player loading is showing;
            // otherwise it toggles the inline control bar.
            case R.id.playView:
                // 错误提示
                if (errorShown) {
                    break;
                }
                // 加载框
                if (loadingShown) {
                    break;
                }
                // 正在加载视频
                if (playerController.isLoading()) {
                    break;
                }
                // 点击显示或隐藏导航
                if (liveOptionsShown) {
                    hideLiveOptions();
                } else {
                    showLiveOptions();
                }
                break;
            // Paused and completed calls replay, paused otherwise resumes, and playing pauses.
            case R.id.ivPlay:
                if (playerController.isPaused()) {
                    if (playerController.isCompleted()) {
                        playerController.replay();
                    } else {
                        playerController.resume();
                    }
                } else {
                    playerController.pause();
                }
                break;
            // Re-initialises the player and rebinds and prepares it through refreshPlayer.
            case R.id.viewRefresh:
                // 重新加载
                playerController.initPlayer();
                refreshPlayer();
                break;
            case R.id.ivClose:
                // 关闭整个视频
                stopVideo();
                videoFragment.clearPlaying();
                break;
            // Continue on mobile data: requires isNetworkAvailable, then allows mobile data for
            // later playUrl calls; a paused player resumes, otherwise it is re-initialised and
            // prepared.
            case R.id.viewNotWifiPlay:
                // 流量警告继续播放
                if (!NetworkUtil.isNetworkAvailable(this)) {
                    T.ToastShowContent("视频加载失败，请检查您的网络连接");
                    return;
                }
                hideError();
                mobileDataAllowed = true;
                // 继续播放
                if (playerController.isPaused()) {
                    playerController.resume();
                    break;
                }
                // 重新加载
                playerController.initPlayer();
                refreshPlayer();
                break;
            // Same rule as ivPlay, for the full-screen button.
            case R.id.ivFullPlay:
                if (playerController.isPaused()) {
                    if (playerController.isCompleted()) {
                        // 播放已完成
                        playerController.replay();
                    } else {
                        playerController.resume();
                    }
                } else {
                    playerController.pause();
                }
                break;
            // The overlay controls toggle only when neither the full-screen loading overlay nor an
            // error is showing.
            case R.id.viewFullPlay:
                // 正在显示加载
                if (fullLoadingShown) {
                    break;
                }
                // 正在显示出错
                if (errorShown) {
                    break;
                }
                // 显示或者隐藏工具栏
                if (fullOptionsShown) {
                    hideFullOptions();
                } else {
                    showFullOptions();
                }
                break;
            // Flips the player's mute state.
            case R.id.ll_mute_mode:
                if (playerController.isMuted()) {
                    // 取消静音
                    playerController.unmute();

                } else {
                    // 静音
                    playerController.mute();

                }
                break;
            // toggleFollow runs only when LoginChecker.requireLogin returns false.
            case R.id.viewGuanZhu:
                // 关注赛事
                if (!LoginChecker.requireLogin(this)) {
                    toggleFollow(competitionId);
                }
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }


    /**
     * Clears every pending message so no refresh fires after destruction, then releases the player
     * and detaches this activity from it if one was ever created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        if (playerController != null) {
            playerController.release();
            playerController.setActivity(null);
        }
    }

    @Override
    public void onFailure(int code) {

    }

    @Override
    public void onIntroBean(IntroBean introBean) {

    }

    /**
     * Handles both first loads and refreshes: stores the bean, builds tabs only on the first load,
     * posts the bean on EventBus, schedules the next refresh and redraws the header. Each response
     * schedules one further refresh when the interval is positive, which keeps periodic refresh
     * going.
     */
    @Override
    public void onLsBean(LsEventListBean bean) {
        if (null == bean) {
            return;
        }

        eventBean = bean;
        if (!isRefreshing) {
            loadNavigation();
        }
        EventBus.getDefault().post(bean);

        // E.g. refresh_time 30 schedules a refresh in 30000 ms; 0 or a negative value schedules
        // none.
        refreshInterval = String.valueOf(bean.getRefresh_time());
        try {
            int interval = Integer.valueOf(refreshInterval);
            if (interval > 0) {
                mHandler.sendEmptyMessageDelayed(MSG_REFRESH, interval * 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        followFlag = String.valueOf(bean.getIs_follow());

        halfScoreView.setVisibility(TextUtils.isEmpty(String.valueOf(bean.getBo())) || !"1".equals(sportId) ? View.GONE : View.VISIBLE);
        // boView is hidden when sportId is "1" and shown otherwise; halfScoreView ends hidden
        // because of the next line.
        boView.setVisibility("1".equals(sportId) ? View.GONE : View.VISIBLE);

        halfScoreView.setVisibility(View.GONE);

        // The status line ends up showing the event status text when present; the begin time text
        // from the first block is overwritten, and an empty status string hides the line even if a
        // begin time was set.
        if (!TextUtils.isEmpty(bean.getBegin_time_str())) {
            eventStatusLayout.setVisibility(View.VISIBLE);
            eventStatusView.setText(bean.getBegin_time_str());

        } else {
            eventStatusLayout.setVisibility(View.GONE);

        }
        if (!TextUtils.isEmpty(bean.getEvent_status_str())) {
            eventStatusLayout.setVisibility(View.VISIBLE);
            eventStatusView.setText(bean.getEvent_status_str());

        } else {
            eventStatusLayout.setVisibility(View.GONE);
        }
        boView.setText("BO" + bean.getBo());
        startTimeView.setText("" + DateFormatUtil.formatTimestamp(String.valueOf(bean.getBegin_time()), true));
        eventIdView.setText(bean.get_id());


        // The score text needs both team results non-empty and not a single space; e.g. "2" and
        // "1" give "2 : 1", while a missing side shows the score icon instead.
        if ((TextUtils.isEmpty(bean.getHome_team().getResult()) || " ".equals(bean.getHome_team().getResult())) || (TextUtils.isEmpty(bean.getAway_team().getResult()) || " ".equals(bean.getAway_team().getResult()))) {
            scoreView.setVisibility(View.GONE);
            scoreIcon.setVisibility(View.VISIBLE);
        } else {
            scoreView.setVisibility(View.VISIBLE);
            scoreIcon.setVisibility(View.GONE);
            scoreView.setText(bean.getHome_team().getResult() + " : " + bean.getAway_team().getResult());
        }

        // When present, the league name is shown after the game name; otherwise the name from the
        // Intent stays.
        if (!TextUtils.isEmpty(bean.getLeague_name())) {
            gameNameView.setText(bean.getGame().getName() + " " + bean.getLeague_name());


        }
        // Logos and names from the Intent are replaced only by non-empty values.
        if (!TextUtils.isEmpty(bean.getHome_team().getIcon())) {
            ImageLoader.getInstance().loadActivityImage(this, bean.getHome_team().getIcon(), homeLogoView);
        }
        if (!TextUtils.isEmpty(bean.getAway_team().getIcon())) {
            ImageLoader.getInstance().loadActivityImage(this, bean.getAway_team().getIcon(), awayLogoView);
        }
        ImageLoader.getInstance().loadActivityImageWithPlaceholder(this, eventBean.getGame().getIcon(), sportIcon,
                R.mipmap.game_default);
        if (!TextUtils.isEmpty(bean.getHome_team().getName())) {
            homeNameView.setText(bean.getHome_team().getName());
        }

        if (!TextUtils.isEmpty(bean.getAway_team().getName())) {
            awayNameView.setText(bean.getAway_team().getName());
        }
        // "1" shows the followed icon; any other value shows the default one.
        if ("1".equals(followFlag)) {
            followButton.setImageResource(R.drawable.ic_interest);
        } else {
            followButton.setImageResource(R.drawable.ic_guanzhu_detail);

        }

    }

    @Override
    public void onLsGameList(List<GameTitleBean> bean) {

    }

    @Override
    public void onLsHomeList(LsEventListDataBean bean) {

    }

    @Override
    public void onLsList(List<LsEventListBean> bean) {

    }

    /**
     * Builds tabs only for a non-null list with at least one row; otherwise the pager gets no
     * adapter.
     */
    @Override
    public void onNavigationList(NavigationListBean bean) {
        if (null != bean && bean.getRows().size() > 0) {
            this.navigations = bean.getRows();
            setupTabs();
        }
    }

    /**
     * Clearing isResumed makes RefreshHandler drop refresh messages that fire while paused, so the
     * refresh chain stops; onResume restarts it only if isRefreshing is set.
     */
    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onRankList(List<RankBean> bean) {

    }

    /**
     * Once periodic refresh has begun, returning to the foreground refreshes immediately instead
     * of waiting for a message.
     */
    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;

        if (isRefreshing) {
            refreshDetails();
        }
    }

    /**
     * On code 2019 the event is marked followed and on 2021 unfollowed; both update followFlag,
     * eventBean and the icon and post AccountEvent(8). Other codes are ignored.
     */
    @Override
    public void onSuccess(int code) {
        if (2019 == code) {
            followFlag = "1";
            eventBean.setIs_follow(1);
            T.ToastShowContent("关注成功");

            followButton.setImageResource(R.drawable.ic_interest);
            EventBus.getDefault().post(new AccountEvent(8));
        } else if (2021 == code) {
            followFlag = "0";
            eventBean.setIs_follow(0);
            T.ToastShowContent("已取消关注");
            followButton.setImageResource(R.drawable.ic_guanzhu_detail);
            EventBus.getDefault().post(new AccountEvent(8));
        }

    }


    @Override
    public void onTimeList(List<TimeBean> bean) {

    }

    @Override
    public void onVideoList(List<VideoBean> bean) {

    }

    public void hideLiveLoading() {
        liveLoadingText.setVisibility(View.GONE);
    }

    /**
     * EventBus entry point for playback. Type 2 stops any video and clears the tab marker instead
     * of playing; any other type plays getVideo_url. currentVideo is set first so enterFullScreen
     * can read its title, though stopVideo clears it again on the type 2 path.
     */
    @Subscribe
    public void playVideo(VideoBean videoBean) {
        this.currentVideo = videoBean;
        if (2 == videoBean.getType()) {
            stopVideo();
            videoFragment.clearPlaying();
        } else {
            playUrl(currentVideo.getVideo_url());
        }
    }

    /**
     * Holds the activity weakly so a pending delayed message does not keep a finished activity in
     * memory; a refresh runs only if the activity is still reachable and isResumed is set.
     */
    private static class RefreshHandler extends Handler {
        private WeakReference<CompetitionDetailsActivity> activityRef;

        public RefreshHandler(CompetitionDetailsActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            CompetitionDetailsActivity activity = activityRef.get();
            switch (msg.what) {
                case MSG_REFRESH:
                    if (activity != null && isResumed) {
                        activity.refreshDetails();
                    }
            }
        }

    }

    // 取消隐藏全屏工具栏的延迟任务
    public void cancelFullHide() {
        if (null != fullOptionsHandler) {
            fullOptionsHandler.removeCallbacks(hideFullOptionsTask);
        }
    }

    /**
     * Removes every pending post of hideOptionsTask.
     */
    public void cancelHideOptions() {
        if (null != optionsHandler) {
            optionsHandler.removeCallbacks(hideOptionsTask);
        }
    }

    /**
     * Shows the playback error inside the error view and stops the loading spinner; unlike
     * showError, it leaves the not-wifi view and errorShown as they are.
     */
    public void showPlayError() {
        // 显示播放错误提示
        errorView.setVisibility(View.VISIBLE);
        playErrorView.setVisibility(View.VISIBLE);
        optionView.setVisibility(View.INVISIBLE);
        loadingImage.clearAnimation();
        loadingView.setVisibility(View.GONE);
        liveLoadingText.setVisibility(View.GONE);
    }

    /**
     * Hides the controls and cancels their auto-hide while loading; fullLoadingShown then blocks
     * overlay taps until hideFullLoading.
     */
    public void showFullLoading() {
        // 关闭定时器
        cancelFullHide();
        fullOptionView.setVisibility(View.GONE);
        fullLoadingView.setVisibility(View.VISIBLE);

        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.rotate_loading);
        fullLoadingIcon.setAnimation(rotate);
        fullLoadingShown = true;
    }

    /**
     * Uses full-screen views only, so callers check fullScreenMode first; errorShown then blocks
     * taps.
     */
    public void showNotWifi() {
        fullErrorView.setVisibility(View.VISIBLE);
        fullNotWifiView.setVisibility(View.VISIBLE);
        errorShown = true;
    }

    /**
     * The exit button and title are pushed down by the status bar height because the
     * layout-fullscreen flags set here draw content under the now transparent status bar; the 5000
     * ms auto-hide is then restarted.
     */
    public void showFullOptions() {
        cancelFullHide();
        setViewMargins(fullExitButton, 0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        setViewMargins(videoTitleView, 0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        fullOptionView.setVisibility(View.VISIBLE);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtils.setTransparentStatusBar(this, true);
        }
        fullOptionsShown = true;
        scheduleHideFullOptions();
    }

    /**
     * Same rule as updateLiveProgress, applied to the full-screen bar and labels.
     */
    public void updateFullProgress() {
        if (!playerController.isSeeking()) {
            final int currentPosition = (int) playerController.getCurrentPosition();
            final int duration = (int) playerController.getDuration();
            final int bufferedPosition = playerController.getBufferedPosition();
            fullCurrentPosition.setText(TimeUtils.formatMillis(currentPosition));
            fullTotalDuration.setText(TimeUtils.formatMillis(duration));
            fullProgressBar.setMax(duration);
            fullProgressBar.setSecondaryProgress(bufferedPosition);
            fullProgressBar.setProgress(currentPosition);
        }
    }

    /**
     * Puts the inline player into its loading look and sets the flags to match: options hidden,
     * error cleared, loading set, so playView taps are ignored until hideLoading.
     */
    public void showLoading() {
        // 关闭定时器
        cancelHideOptions();
        errorView.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        notWifiView.setVisibility(View.GONE);
        optionView.setVisibility(View.GONE);

        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.rotate_loading);
        loadingImage.setAnimation(rotate);
        errorShown = false;
        liveOptionsShown = false;
        loadingShown = true;
    }

    public void showMuteIcon() {
        liveMuteButton.setImageResource(R.mipmap.mute_mode);
        if (fullScreenMode) {
            fullMuteButton.setImageResource(R.mipmap.mute_mode);
        }
    }



    /**
     * Cancelling before scheduling leaves exactly one pending hide, so the bar hides 5000 ms after
     * the latest show.
     */
    public void showLiveOptions() {
        optionView.setVisibility(View.VISIBLE);
        liveOptionsShown = true;
        // 先取消定时器
        cancelHideOptions();
        // 启动定时器
        scheduleHideOptions();
    }


}
