/*
 * Opens a page in an X5 web view built in code, driven by a JSON string in the "json" extra:
 * "location" gives the address and "title" the header text. A few exact paths are swapped for full
 * addresses kept in shared preferences. Then the user token, app key, servicer id, OS and app
 * version are appended as query parameters and the page loads with its back history cleared. Page
 * script can close the screen through android.back(). The title-left button and the back key step
 * back through history before finishing, and returning from another activity reloads the page.
 */
package com.braneno.jinli.event.ui.x5;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseApplication;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.pelrania.myutils.AppVersionUtil;
import com.dalmenex.utils.SharedPreferencesHelper;
import com.dalmenex.utils.UserManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;

import org.json.JSONException;
import org.json.JSONObject;

public class X5PopActivity extends BaseMvpActivity implements View.OnClickListener{
    private X5WebView webView;
    private ViewGroup container;
    private String url;
    protected View toolbarView;
    private Context context;
    private String title;

    public final int pageType=3;

    String TAG="PopFragment";
    protected long requestId=-1;

    public X5PopActivity() {
    }

    /**
     * Only loads when the web view exists, so initViews must create it before calling this.
     */
    private void loadPageFromIntent(){
        String thisJson=getIntent().getStringExtra("json");
        try {
            JSONObject jsonObject=new JSONObject(thisJson);
            url=jsonObject.optString("location");
            String title=jsonObject.optString("title");
            setTitleText(title);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (webView!=null){
            // Addresses containing user/userlevel keep their location as given. Each exact-match
            // path below is replaced by the address stored under its preference key, and any other
            // location is used unchanged.
            if (url.contains("user/userlevel")){


            }else if (url.equals("/cashprizerule")){
                url= SharedPreferencesHelper.getInstance().getData("awt.cashprize.rule","").toString();
            }else if (url.equals("/privacyagree")){
                url= SharedPreferencesHelper.getInstance().getData("awt.protocol.privacyagree","").toString();
            }else if (url.equals("/releasenotes")){
                url= SharedPreferencesHelper.getInstance().getData("awt.protocol.releasenotes","").toString();
            }else if ("/license".equals(url)){
                url= SharedPreferencesHelper.getInstance().getData("awt.protocol.license","").toString();
            }else if("/card".equals(url)){
                url= SharedPreferencesHelper.getInstance().getData("awt.protocol.creditcard.payment","").toString();
            }else if("/exchange".equals(url)){
                url= SharedPreferencesHelper.getInstance().getData("awt.protocol.gold.exchange","").toString();
            }else if("/repurchase".equals(url)){
                url= SharedPreferencesHelper.getInstance().getData("awt.protocol.gold.repurchase","").toString();
            }
            String token= UserManager.getInstance().getToken();
            if (url.contains("?")){
                url+="&token="+token+"&app_key="
                        + SharedPreferencesHelper.getInstance().getString("jinli_app_key", BaseApplication.appKey)
                        +"&servicer_id="+SharedPreferencesHelper.getInstance().getString("jinli_service_key",BaseApplication.serviceKey)
                        +"&os=android&version=" + AppVersionUtil.getVersionName(this);
            }else{
                url+="?token="+token+"&app_key="
                        + SharedPreferencesHelper.getInstance().getString("jinli_app_key", BaseApplication.appKey)
                        +"&servicer_id="+SharedPreferencesHelper.getInstance().getString("jinli_service_key",BaseApplication.serviceKey)
                        +"&os=android&version=" + AppVersionUtil.getVersionName(this);
            }
            webView.loadUrl(url);
            // History is cleared right after the load starts, so back presses do not return to
            // pages this view showed earlier.
            webView.clearHistory();
        }
    }

    /**
     * Returns a configured web view that is not yet attached; initViews adds it to the container.
     * The user agent suffix is appended with no leading space.
     */
    public X5WebView createWebView(Context context){
        X5WebView view = new X5WebView(context, null);
        // This chrome client lasts only until initViews installs PopTitleChromeClient, because a
        // web view keeps a single chrome client.
        view.setWebChromeClient(new PopDialogChromeClient(this));
        view.setDownloadListener(new PopDownloadListener(this));
        WebSettings settings = view.getSettings();
        /**
         * 配置客户端
         */
        settings.setUserAgentString(settings.getUserAgentString() + "Native_APP Android");
        // 设置是否运行webview进行文件的访问(可能会存在安全隐患)
        settings.setAllowFileAccess(true);
        // 设置页面的布局的算法
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 是否支持缩放
        settings.setSupportZoom(true);
        // 是否显示变焦的控件
        settings.setBuiltInZoomControls(false);
        // 针对屏幕的展示是否进行自适应的缩放（防止出现点缩放不了的问题）
        settings.setUseWideViewPort(false);
        // 是否进行多窗口的处理
        settings.setSupportMultipleWindows(false);

        /**
         * 对页面的缓存的配置
         */
        // 是否开启应用缓存
        settings.setAppCacheEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy whenever one exists, even an expired one, and
        // only goes to the network on a cache miss.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 是否开启Dom的存储功能
        settings.setDomStorageEnabled(true);
        // 是否设置运行js
        settings.setJavaScriptEnabled(true);
        // 是否显示所有加载的图片
        settings.setBlockNetworkImage(false);
        // 是否开启位置定位功能
        settings.setGeolocationEnabled(false);
        // 设置应用程序的最大的缓存的空间
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        // 设置当前应用程序的在本地的缓存的路径（cache/appcache）
        String cacheDirPath = getDir("appcache", Context.MODE_PRIVATE)
                .getPath();
        // 这里要指定路径
        settings.setAppCachePath(cacheDirPath);
        // 设置当前应用程序的数据库的存储路径
        String databaseDirPath = getDir("databases", Context.MODE_PRIVATE)
                .getPath();
        // 这里要指定路径
        settings.setDatabasePath(databaseDirPath);
        // 设置当前应用的是否支持自带的插件
        settings.setPluginState(WebSettings.PluginState.OFF);
        /**
         * 设置完成
         */
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_x5_pop;
    }

    @Override
    protected void initViews() {
        // Order: title views, then the web view is created, given the bridge, attached and given
        // its final chrome client, and only then is the page loaded.
        context=this;
        findTitleViews();
        container= findViewById(R.id.x5_pop);
        webView=createWebView(this);
        // Exposes BackBridge to page script as the global object android.
        webView.addJavascriptInterface(new BackBridge(), "android");
        container.addView(webView,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
        webView.setWebChromeClient(new PopTitleChromeClient(this));
        loadPageFromIntent();
        // titleLeftView is set by findTitleViews, which ran at the top of this method.
        titleLeftView.setOnClickListener(this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity, whatever its request or result code, reloads the current page.
        if(webView!=null){
            webView.reload();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // The title-left button behaves like the back key: it goes one page back if it can,
            // otherwise it closes the screen.
            case R.id.tvTitleLeft: {
                if (webView.canGoBack()) {
                    webView.goBack();
                }else{
                    finish();
                }
                break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode== KeyEvent.KEYCODE_BACK){
            if(webView.canGoBack()){
                webView.goBack();
                return true;
            }else {
                this.finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The view is detached from its container before destroy, and the field is nulled so the
        // null checks elsewhere skip it afterwards.
        if(webView!=null){
            if(container!=null){
                container.removeView(webView);
            }
            webView.destroy();
            webView=null;
        }
        super.onDestroy();
    }

    /**
     * 供H5页面调用（用于返回键）
     */
    public class BackBridge{
        /**
         * Callable from page script as android.back(); it closes the whole activity and does not
         * step back through history.
         */
        @JavascriptInterface
        public void back() {
            X5PopActivity.this.finish();
        }
    }
}
