/*
 * Hosts an event page in an X5 web view with a switchable title area, a hidden share icon and a
 * JavaScript bridge named "android". The page drives native screens through the bridge: scheme
 * detail, coin recharge, guess detail and login, plus showBar and showBarNo, which store the bar
 * state in fields and ask uiHandler (EventBarHandler) to apply it. After login returns a token,
 * the page reopens with the token inserted into its URL. Share-board clicks come back to onclick,
 * which builds the shared link from a stored host and the "id" extra.
 */
package com.braneno.jinli.event.ui.x5;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseActivity;
import com.braneno.jinli.event.ui.guessing.MyGuessDetailActivity;
import com.braneno.jinli.event.ui.login.LoginActivity;
import com.braneno.jinli.event.ui.me.RechargeCoinActivity;
import com.braneno.jinli.event.ui2.expert.SchemeDetailsActivity;
import com.braneno.jinli.event.utils.system.StatusBarUtils;
import com.pelrania.myutils.LogUtil;
import com.pelrania.myutils.MainHandler;
import com.dalmenex.utils.SharedPreferencesHelper;
import com.dalmenex.utils.UserManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class X5WebEventActivity extends BaseActivity implements ShareBoardlistener {
    /**
     * Log tag used when this activity's views log.
     */
    String TAG = "PopFragment";
    X5WebView webView;
    private ViewGroup webContainer;
    protected long lastTime = -1L;
    private ImageView shareIcon;
    private ImageView backIcon;
    private String url;
    private String title;

    /**
     * Receives the outcome of each share started in onclick.
     */
    UMShareListener shareListener = new ShareResultListener(this);

    /**
     * Builds and configures the web view; unlike the plain web activity it enables no app cache
     * and sets no navigation client, which initViews adds after loading.
     */
    public X5WebView createWebView(Context context) {
        X5WebView view = new X5WebView(context, null);

        view.setWebChromeClient(new JsDialogChromeClient(this));
        view.setDownloadListener(new DownloadLogListener(this));
        // 获得设置对象
        WebSettings webSettings = view.getSettings();
        // Appends " Native_APP" to the default user agent so pages can tell they are running
        // inside the app.
        String ua = webSettings.getUserAgentString();
        webSettings.setUserAgentString(ua + " Native_APP");
        webSettings.setAllowFileAccess(true);
        // 设置排版引擎
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);

        webSettings.setDatabasePath(getDir("databases", Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationDatabasePath(getDir("geolocation", Context.MODE_PRIVATE).getPath());

        // 设置插件状态
        WebSettings.PluginState plugState = WebSettings.PluginState.ON_DEMAND;
        webSettings.setPluginState(plugState);

        // The cookie sync manager must be created before getInstance is called on it.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_x5_pop_event;
    }

    /**
     * The back row, its title text and the full title bar are shown or hidden by EventBarHandler,
     * and their status-bar padding is set there too.
     */
    View titleBack;
    TextView titleText;

    protected View titleBar;

    @Override
    protected void initViews() {
        // The status bar is made transparent so the handler's top padding can push the title views
        // below it.
        StatusBarUtils.setTransparentStatusBar(this, false, false);
        findTitleViews();
        shareIcon = findViewById(R.id.ivShare);
        // Share starts hidden, and nothing here shows it again.
        shareIcon.setVisibility(View.GONE);
        backIcon = findViewById(R.id.ivBack2);
        titleBack = findViewById(R.id.llBack2);
        titleText = findViewById(R.id.tvTitle2);
        titleBar = findViewById(R.id.bar);
        webContainer = findViewById(R.id.x5_pop);
        webView = createWebView(this);
        // The web view fills its container in both directions.
        webContainer.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // url and title are kept in fields because onActivityResult rewrites url and onclick uses
        // title as the share title.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        LogUtil.log("url : " + url);
        webView.loadUrl(url);
        webView.addJavascriptInterface(new EventJsBridge(), "android");
        // The navigation client is set after loadUrl is called.
        webView.setWebViewClient(new EventWebViewClient(this));
        titleLeftView.setOnClickListener(new EventBackListener(this));
        backIcon.setOnClickListener(new EventCloseListener(this));
        shareIcon.setOnClickListener(new EventShareClickListener(this)); // 处理分享按钮点击
        // Passes a HideLoadingCallback built with this activity to MainHandler, with a 1000 ms
        // delay.
        MainHandler.getInstance().postDelayed(1000L, new HideLoadingCallback(this));

    }

    /**
     * Opens a bottom share board with round icons listing only the given platforms; the tapped
     * platform is reported to this activity's onclick.
     */
    public void openShareBoard(SHARE_MEDIA... media) {
        ShareAction shareAction = new ShareAction(X5WebEventActivity.this).setDisplayList(media).setShareboardclickCallback(this);
        ShareBoardConfig config = new ShareBoardConfig();
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM);
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        shareAction.open(config);
    }

    /**
     * Written by the bridge methods and read by EventBarHandler when its message is handled;
     * barTitle feeds the full bar, and barDefaultTitle feeds the back row.
     */
    boolean barVisible;
    String barTitle;
    String barDefaultTitle;

    /**
     * Exposed to page JavaScript as "android"; each method either opens a native screen or updates
     * the bar fields and posts a redraw.
     */
    public class EventJsBridge {
        @JavascriptInterface
        public void back() {
            X5WebEventActivity.this.finish();
        }

        @JavascriptInterface
        public void toSchemeDetail(String id) {
            Intent intent = new Intent(X5WebEventActivity.this, SchemeDetailsActivity.class).putExtra("scheme_id", id);
            // Request code 1, so the result reaches onActivityResult.
            startActivityForResult(intent, 1);
        }

        @JavascriptInterface
        public void toRechargeCoin() {
            // The recharge title is the user's coin name with "充值" appended.
            startActivity(new Intent(X5WebEventActivity.this, RechargeCoinActivity.class)
                    .putExtra("title", UserManager.getInstance().getCoinName() + "充值"));
        }

        @JavascriptInterface
        public void toGuessDetails(String orderSn) {
            Intent intent = new Intent(X5WebEventActivity.this, MyGuessDetailActivity.class)
                    .putExtra("orderSn", orderSn);
            startActivity(intent);
        }

        @JavascriptInterface
        public void showBar(String title) {
            // The fields are set before postBarUpdate, so the handler reads the new state.
            barVisible = true;
            barTitle = title;
            postBarUpdate();
        }

        @JavascriptInterface
        public void showBarNo(String title) {
            barVisible = false;
            barDefaultTitle = title;
            postBarUpdate();
        }

        /**
         * Keeps the previous barDefaultTitle and only switches to the back row.
         */
        @JavascriptInterface
        public void showBarNo() {
            barVisible = false;
            postBarUpdate();
        }

        @JavascriptInterface
        public void login() {
            // Opens login with request code 1 through the base class's debounced starter, so the
            // token check in onActivityResult runs afterwards.
            startActivityForResultDebounced(LoginActivity.class, 1);
        }

    }

    /**
     * Each call starts a new thread running an EmptyMessageRunnable built with this activity.
     */
    public void postBarUpdate() {
        new Thread(new EmptyMessageRunnable(this)).start();
    }

    /**
     * Created as a field initialiser, so it binds to the looper of the thread constructing the
     * activity.
     */
    Handler uiHandler = new EventBarHandler(this);

    /**
     * With a non-empty token, every "&token=" in the URL is filled with it, and the page is
     * reopened in a new instance of this activity that replaces this one. For example,
     * "...&token=&id=5" with token abc becomes "...&token=abc&id=5". A URL without "&token="
     * reopens unchanged. With no token, the current page just reloads.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!TextUtils.isEmpty(UserManager.getInstance().getToken())) {
            url = url.replace("&token=", "&token=" + UserManager.getInstance().getToken());
            Intent intent = new Intent(this, X5WebEventActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", "赛事详情");
            startActivity(intent);
            finish();
        } else if (webView != null) {
            webView.reload();
        }
    }

    /**
     * Destroys the web view after the base teardown, without removing it from its container or
     * clearing the field.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }

    }

    /**
     * Back moves one page back while history exists; on the first page it finishes the activity
     * and still passes the key to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shares a link made of the host stored under "awt.web.host" (empty by default), the path
     * "/share/event/detail?id=" and the "id" extra. For example, host H and id 42 give
     * H/share/event/detail?id=42, and a missing id appends the text "null". The page title from
     * the intent becomes the share title.
     */
    @Override
    public void onclick(final SnsPlatform snsPlatform, final SHARE_MEDIA share_media) {
        String shareBaseUrl = SharedPreferencesHelper.getInstance().getString("awt.web.host", "");
        String s = getIntent().getStringExtra("id");
        UMWeb web = new UMWeb(shareBaseUrl + "/share/event/detail?id=" + s);
        web.setTitle(title);
        new ShareAction(this).withMedia(web).setPlatform(share_media).setCallback(shareListener).share();
    }

}
