/*
 * Hosts an X5 web page for a match inside the layout's container. onCreate reads the competitionId
 * and index arguments. initViews builds the web view with createWebView, replaces its chrome and
 * page clients, and loads competitionId as the URL. onDestroyView detaches and destroys the web
 * view. Helper classes hold the fragment through weak references so that callbacks do not keep it
 * alive.
 */
package com.braneno.jinli.event.ui.competition;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseFragment;
import com.braneno.jinli.event.ui.x5.X5WebView;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;

public class MatchWebFragment extends BaseFragment {

    private X5WebView webView;
    private ViewGroup container;
    private View rootView2;
    private LinearLayout loadingLayout;
    private ImageView loadingImage;

    private int index;
    private String competitionId;
    private String tag = "MatchWebFragment";
    private long lastClickTime3 = -1;

    final WeakHandler handler = new WeakHandler(this);

    private void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public static MatchWebFragment newInstance() {
        MatchWebFragment fragment = new MatchWebFragment();
        return fragment;
    }

    /**
     * Holds the fragment only weakly, so messages still queued on this handler do not keep a
     * destroyed fragment in memory.
     */
    static class WeakHandler extends Handler {
        private final WeakReference<MatchWebFragment> fragmentRef;

        public WeakHandler(MatchWebFragment fragment) {
            super();
            this.fragmentRef = new WeakReference<>(fragment);
        }
    }

    private void startLoadingAnimation() {
        // Returns quietly when the fragment is detached, because loading the animation needs a
        // Context.
        if (getContext() == null) return;
        Animation loadingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_loading);
        loadingImage.startAnimation(loadingAnimation);
    }

    /**
     * Replaces MatchWebChromeClient in initViews; it reaches the fragment only through a weak
     * reference.
     */
    public class ProgressChromeClient extends WebChromeClient {
        private WeakReference<MatchWebFragment> fragmentRef;

        public ProgressChromeClient(MatchWebFragment fragment) {
            super();
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            MatchWebFragment fragment = fragmentRef.get();
        }
    }

    /**
     * Needs an attached fragment, because it reads getContext for the cache and database folders.
     */
    public X5WebView createWebView(Context context) {

        X5WebView webView = new X5WebView(context, null);
        webView.setWebChromeClient(new MatchWebChromeClient(this));
        webView.setDownloadListener(new MatchDownloadListener(this));

        WebSettings webSetting = webView.getSettings(); // 基本设置
        String ua = webSetting.getUserAgentString();
        // Appends " Native_APP Android" to the default user agent, so the page's requests carry
        // that marker.
        webSetting.setUserAgentString(ua + " Native_APP Android");
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);

        // 调整屏幕适应屏幕
        webSetting.setBuiltInZoomControls(false);
        webSetting.setUseWideViewPort(false);

        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        // Cache-first for this setup; initViews then switches the shown view to LOAD_NO_CACHE.
        webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 有缓存时使用缓存 否则从网络获取
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setBlockNetworkImage(false);
        webSetting.setGeolocationEnabled(false);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setAppCachePath(this.getContext().getDir("appcache", Context.MODE_PRIVATE).getPath());
        webSetting.setDatabasePath(this.getContext().getDir("databases", Context.MODE_PRIVATE).getPath());
        webSetting.setPluginState(WebSettings.PluginState.OFF);

        // The cookie sync manager is created before sync is called on it.
        CookieSyncManager.createInstance(this.getContext());
        CookieSyncManager.getInstance().sync();

        webView.setWebViewClient(new MatchErrorWebViewClient(this));
        return webView;
    }

    /**
     * Runs after onCreate has read the arguments, since the URL it loads is competitionId.
     */
    protected void initViews(View rootView) {
        container = rootView.findViewById(R.id.x5view_index); // x5
        loadingLayout = rootView.findViewById(R.id.llLoading);
        loadingImage = rootView.findViewById(R.id.loading);

        webView = createWebView(getContext());
        // Overrides the cache-first mode from createWebView, so this view always fetches from the
        // network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        container.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // These two setters replace the chrome client and page client set in createWebView; the
        // later call wins.
        webView.setWebChromeClient(new ProgressChromeClient(MatchWebFragment.this));
        webView.setWebViewClient(new MatchWebViewClient(this));
        loadUrl(competitionId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_web;
    }

    @Override
    protected void initViews() {
        initViews(rootView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // The arguments bundle is read without a null check, so callers of newInstance must call
        // setArguments with competitionId and index before the fragment is created.
        competitionId = arguments.getString("competitionId");
        index = arguments.getInt("index");
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // Detaches the web view before destroying it and clears the field, so a later call
            // sees null and skips the cleanup.
            if (container != null) container.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
