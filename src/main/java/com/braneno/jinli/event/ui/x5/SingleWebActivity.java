/*
 * Loads one web page, named by the launching intent, into an X5 web view built in code. initViews
 * first binds the title views, builds the web view and fills the layout's container with it, then
 * reads the "title" and "webUrl" extras and loads the page. Without extras the activity finishes
 * before loading anything. The back key steps through the web view's history before closing, and
 * onDestroy destroys the web view.
 */
package com.braneno.jinli.event.ui.x5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class SingleWebActivity extends BaseMvpActivity{

    private WebView webView;
    private ImageView loadingImage;
    private View loadingView;

    /**
     * Builds and configures a new X5WebView without attaching it; bindViews adds it to the layout.
     * " Native_APP" is appended to the default user agent, so every request from this view carries
     * that marker. Each getDir call creates its private directory under the app's data folder if
     * it does not exist yet and returns it, giving the app cache, database and geolocation paths.
     */
    public X5WebView createWebView(Context context){
        X5WebView view = new X5WebView(context, null);
        WebSettings settings = view.getSettings();
        /**
         * 配置客户端
         */
        settings.setUserAgentString(settings.getUserAgentString() + " Native_APP");
        // 设置是否运行webview进行文件的访问(可能会存在安全隐患)
        settings.setAllowFileAccess(true);
        // 设置页面的布局的算法
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 是否支持缩放
        settings.setSupportZoom(true);
        // 是否显示变焦的控件
        settings.setBuiltInZoomControls(true);
        // 针对屏幕的展示是否进行自适应的缩放（防止出现点缩放不了的问题）
        settings.setUseWideViewPort(true);
        // 是否进行多窗口的处理
        settings.setSupportMultipleWindows(false);

        /**
         * 对页面的缓存的配置
         */
        // 是否开启应用缓存
        settings.setAppCacheEnabled(true);
        // 是否开启Dom的存储功能
        settings.setDomStorageEnabled(true);
        // 是否设置运行js
        settings.setJavaScriptEnabled(true);
        // 是否开启位置定位功能
        settings.setGeolocationEnabled(true);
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
        //这里要指定路径
        settings.setDatabasePath(databaseDirPath);
        //设置地理位置库的主要的路径。
        String geoLocationPath = getDir("geolocation",Context.MODE_PRIVATE)
                .getPath();
        settings.setGeolocationDatabasePath(geoLocationPath);

        // 设置当前应用的是否支持自带的插件
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        /**
         * 设置完成
         */
        CookieSyncManager.createInstance(this);
        // createInstance has to run before getInstance on the cookie sync manager; sync then
        // pushes the current cookies to storage.
        CookieSyncManager.getInstance().sync();
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_web;
    }

    @Override
    protected void initViews() {
        // bindViews has to come first, because loadUrlFromIntent reads the webView field that
        // bindViews assigns.
        bindViews();
        loadUrlFromIntent();
    }

    public void loadUrlFromIntent(){
        Intent intent=getIntent();
        // A missing intent or empty extras closes the screen at once and returns, so no load is
        // attempted.
        if (intent==null || intent.getExtras()==null){
            this.finish();
            return;
        }
        Bundle bundle=intent.getExtras();
        String title=bundle.getString("title");
        setTitleText(title);
        String requestUrl= bundle.getString("webUrl");
        // These settings are applied to the view after createWebView has configured it; the first
        // one lets page script open windows without a user gesture.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(requestUrl);
        webView.setWebViewClient(new SingleWebViewClient(this));
    }
    protected void bindViews() {
        findTitleViews();
        // The layout's x5view_index group holds the web view, which is sized to match its parent
        // in both directions.
        ViewGroup resource= findViewById(R.id.x5view_index);
        loadingView=findViewById(R.id.llLoading);
        loadingImage=findViewById(R.id.loading);

        webView=createWebView(this);
        resource.addView(webView,
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // webView stays null if bindViews never ran, so it is checked before destroy.
        if(webView!=null){
            webView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With history left, back goes one page back and the key is consumed by returning true;
        // otherwise the activity finishes and the event still goes on to the superclass.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            if(webView.canGoBack()){
                webView.goBack();
                return true;
            }else {
                this.finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
