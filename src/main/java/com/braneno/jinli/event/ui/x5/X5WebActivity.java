/*
 * Shows a page in an X5 web view inside a plain activity: initViews builds the view, adds it to
 * the container, sets the title from the intent and loads the "url" extra. createWebView attaches
 * the dialog, download and pass-through clients, and a JavaScript object exposed as "android" lets
 * the page close the activity. The back key and activity results act on the web view, and
 * onDestroy detaches and destroys it.
 */
package com.braneno.jinli.event.ui.x5;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.pelrania.myutils.LogUtil;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;

public class X5WebActivity extends BaseMvpActivity {
    private LinearLayout loadingLayout;
    private ImageView loadingImage;
    public final int pageMode = 3;
    private ImageView backIcon;
    private View placeholderView;
    private String pageUrl;
    private String pageTitle;
    private TextView titleView7;
    /**
     * Used as the log tag by WebDownloadListener.
     */
    String TAG = "PopFragment";
    private X5WebView webView;
    private ViewGroup webContainer;
    /**
     * Starts at -1 as a not-yet-set marker.
     */
    protected long requestTime = -1L;
    private Context context;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_x5_pop;
    }

    /**
     * Title views are found first so setTitleText has views to write to; the web view must exist
     * before it is added and loaded.
     */
    @Override
    protected void initViews() {
        findTitleViews();
        loadingLayout = findViewById(R.id.llLoading);
        loadingImage = findViewById(R.id.loading);
        webContainer = findViewById(R.id.x5_pop);
        webView = createWebView(this);
        // The web view fills its container in both directions.
        webContainer.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setTitleText(getIntent().getStringExtra("title"));
        String url = getIntent().getStringExtra("url");
        LogUtil.log("url : " + url);
        // A null "url" extra is passed to loadUrl unchanged.
        webView.loadUrl(url);
        // The bridge is registered only after the load call, under the name "android".
        webView.addJavascriptInterface(new WebJsBridge(), "android");
    }

    /**
     * Any returning activity, whatever its request or result code, reloads the current page so it
     * reflects changes made elsewhere.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (webView != null) {
            webView.reload();
        }
    }

    /**
     * Back moves one page back while history exists; on the first page it finishes the activity
     * and still passes the key to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {// 表示按返回键 时的操作
                webView.goBack();// 后退
                return true;// 已处理
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The view is removed from its container before being destroyed, and the field is nulled so
     * the null checks elsewhere skip it.
     */
    @Override
    protected void onDestroy() {
        if (webView != null) {
            if (webContainer != null) {
                webContainer.removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * Configures a new X5 web view: JavaScript, DOM storage, app cache, zoom, geolocation and file
     * access are on, and cache, database and geolocation data go to app-private directories.
     */
    public X5WebView createWebView(Context context) {
        X5WebView view = new X5WebView(context, null);
        view.setWebChromeClient(new WebDialogChromeClient(this));
        view.setDownloadListener(new WebDownloadListener(this));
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
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // Long.MAX_VALUE asks for no size cap on the app cache.
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setAppCachePath(getDir("appcache", Context.MODE_PRIVATE).getPath());
        webSettings.setDatabasePath(getDir("databases", Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationDatabasePath(getDir("geolocation", Context.MODE_PRIVATE).getPath());

        // 设置插件状态
        WebSettings.PluginState plugState = WebSettings.PluginState.ON_DEMAND;
        webSettings.setPluginState(plugState);
        // The cookie sync manager must be created before getInstance is called on it.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
        // The navigation client is set last, after all settings.
        view.setWebViewClient(new WebPassThroughClient(this));
        return view;
    }

    /**
     * Exposed to page JavaScript; back() closes the activity.
     */
    public class WebJsBridge {
        @JavascriptInterface
        public void back() {
            X5WebActivity.this.finish();
        }
    }
}
