/*
 * Plays a live event page in an X5 web view declared in the layout. initViews reads the "url"
 * extra, then findTitleViews wires the header buttons, configures the web view and installs a
 * JavaScript bridge named local_obj plus web and chrome clients, and finally loadVideoPage loads
 * the URL and hands video parameters to the X5 extension. When the page shows a video in
 * fullscreen, the chrome client swaps the web view for the video's view in the same parent, makes
 * the window fullscreen and turns it to landscape. When the video is hidden, those steps are
 * undone and the screen returns to portrait. The fields parentView, fullscreenView and
 * customViewCallback carry this state from entering to leaving fullscreen.
 */
package com.braneno.jinli.event.ui.x5;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class X5GuessLiveActivity extends BaseMvpActivity implements View.OnClickListener{

    private LinearLayout loadingLayout;
    private ImageView loadingImage;

    WebView webView;


    /**
     * Holds the video view shown in place of the web view; null whenever no fullscreen video is
     * showing, which is what exitFullscreen tests.
     */
    private View fullscreenView;

    private TextView liveTitleView;
    private CustomViewChromeClient chromeClient;

    /**
     * The callback X5 passed with the fullscreen view; exitFullscreen calls it so the player knows
     * its view was hidden.
     */
    private IX5WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * The parent the web view was taken out of, kept so exitFullscreen can put the web view back
     * into the same group.
     */
    private ViewGroup parentView;

    /**
     * 赛事直播的url
     */
    private String url;

    /**
     * The parent is read before the web view is removed, since getParent returns null once it is
     * detached.
     */
    private void enterFullscreen(View fullscreenView) {
        parentView = (ViewGroup) webView.getParent();
        /**
         * 把 X5 的video全屏在同一个界面
         */

        parentView.removeView(webView);
        // The video view goes into the slot the web view left, so fullscreen playback stays inside
        // this activity's layout.
        parentView.addView(fullscreenView);

        this.fullscreenView = fullscreenView;

        // 设置强制不为全屏 跳过
        setForceNotFullscreenFlag(false);
        // 设置为全屏
        setFullscreenFlag(true);
        // Force-not-fullscreen is cleared first because it overrides FLAG_FULLSCREEN and keeps the
        // status bar shown; only then does the fullscreen flag take effect, followed by the
        // landscape request.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Read-modify-write of the window flags: OR sets the single FLAG_FULLSCREEN bit and AND with
     * its complement clears it, leaving every other flag as it was. Both branches then write the
     * attributes back and clear FLAG_LAYOUT_NO_LIMITS.
     */
    private void setFullscreenFlag(boolean enabled) {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (enabled) {
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        window.setAttributes(layoutParams);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
    /**
     * Same bit pattern as setFullscreenFlag, applied to FLAG_FORCE_NOT_FULLSCREEN, and it also
     * clears FLAG_LAYOUT_NO_LIMITS afterwards.
     */
    private void setForceNotFullscreenFlag(boolean enabled) {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (enabled) {
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN;
        } else {
            layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN;
        }
        window.setAttributes(layoutParams);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Toggles only FLAG_TRANSLUCENT_STATUS; unlike the two setters above, it leaves
     * FLAG_LAYOUT_NO_LIMITS untouched.
     */
    private void setTranslucentStatusFlag(boolean enabled) {
        Window window=getWindow();
        WindowManager.LayoutParams layoutParams=window.getAttributes();
        if (enabled){
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }else{
            layoutParams.flags &=~ WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        window.setAttributes(layoutParams);
    }

    /**
     * 以 local_obj 注入页面的对象
     */
    final class SourceBridge{

        /**
         * Page script reaches this as local_obj.showSource(html) once findTitleViews has
         * registered the bridge.
         */
        @JavascriptInterface
        public void showSource(String html) {

        }
    }

    /**
     * Returns early when nothing is in fullscreen, so a second hide notice changes nothing. The
     * video view is detached and the field cleared before the web view goes back into the saved
     * parent, and only then is the X5 callback told.
     */
    private void exitFullscreen() {
        if (fullscreenView == null){
            return;
        }

        parentView.removeView(fullscreenView);
        fullscreenView = null;
        parentView.addView(webView);

        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
        }

        // Reverses enterFullscreen: portrait orientation, force-not-fullscreen set again,
        // fullscreen cleared.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setForceNotFullscreenFlag(true);
        setFullscreenFlag(false);
    }

    public class CustomViewChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(null, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message,
                                   JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        /**
         * The callback is stored after enterFullscreen has run, so it is in place before any later
         * onHideCustomView calls exitFullscreen.
         */
        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view,callback);
            enterFullscreen(view);
            customViewCallback=callback;
        }

        @Override
        public void onHideCustomView() {
            exitFullscreen();
        }
    }
    /**
     * 读取Extra中的url参数
     */
    private void readUrlExtra(){
        // url stays null when there is no intent or no "url" extra.
        Intent intent=getIntent();
        if (intent!=null){
            url=intent.getStringExtra("url");
        }
    }

    /**
     * 加载要观看的视频页面
     */
    private void loadVideoPage(){
        // Used both on start and by the refresh button, so the video parameters are sent again
        // after each load.
        webView.loadUrl(url);
        // X5 视频播放参数
        Bundle handTrans=new Bundle();
        handTrans.putBoolean("standardFullScreen",true);
        handTrans.putBoolean("supportLiteWnd",false);
        handTrans.putInt("DefaultVideoScreen",1);
        // The X5 extension is checked for null; when it is absent the page still loads, but
        // without these video parameters.
        if (webView.getX5WebViewExtension()!=null){
            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams",handTrans);
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.x5_guess_live_activity;
    }

    @Override
    public void findTitleViews() {
        loadingLayout=findViewById(R.id.llLoading);
        loadingImage=findViewById(R.id.loading);

        liveTitleView=findViewById(R.id.tvTitle);
        liveTitleView.setText("赛事直播");
        findViewById(R.id.btn_refresh).setOnClickListener(this);
        findViewById(R.id.tvTitleLeft).setOnClickListener(this);
        findViewById(R.id.btn_diagnose).setOnClickListener(this);
        // webView is only assigned here, so this method has to run before loadVideoPage and the
        // button handlers that use it.
        webView=findViewById(R.id.x5_pop);
        WebSettings webSettings=webView.getSettings();
        // 设置是否运行webview进行文件的访问(可能会存在安全隐患)
        webSettings.setAllowFileAccess(true);
        // 设置页面的布局的算法
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 是否支持缩放
        webSettings.setSupportZoom(true);
        // Lets media on the page start playing without a user tap.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // 是否显示变焦的控件
        webSettings.setBuiltInZoomControls(true);
        // 针对屏幕的展示是否进行自适应的缩放（防止出现点缩放不了的问题）
        webSettings.setUseWideViewPort(true);
        // 是否进行多窗口的处理
        webSettings.setSupportMultipleWindows(false);
        webSettings.setLoadWithOverviewMode(true);
        /**
         * 对页面的缓存的配置
         */
        // 是否开启应用缓存
        webSettings.setAppCacheEnabled(true);
        // 是否开启Dom的存储功能
        webSettings.setDomStorageEnabled(true);
        // 是否设置运行js
        webSettings.setJavaScriptEnabled(true);
        // 是否开启位置定位功能
        webSettings.setGeolocationEnabled(true);
        webSettings.setPluginsEnabled(true);
        // LOAD_NO_CACHE fetches everything from the network, so each refresh gets a fresh copy of
        // the live page.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setMixedContentMode(0);
        // 设置应用程序的最大的缓存的空间
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        // 设置当前应用程序的在本地的缓存的路径（cache/appcache）
        String cacheDirPath = getDir("appcache", Context.MODE_PRIVATE)
                .getPath();
        // 这里要指定路径
        webSettings.setAppCachePath(cacheDirPath);
        // 设置当前应用程序的数据库的存储路径
        String databaseDirPath = getDir("databases", Context.MODE_PRIVATE)
                .getPath();
        //这里要指定路径
        webSettings.setDatabasePath(databaseDirPath);
        //设置地理位置库的主要的路径。
        String geoLocationPath = getDir("geolocation",Context.MODE_PRIVATE)
                .getPath();
        webSettings.setGeolocationDatabasePath(geoLocationPath);

        // 设置当前应用的是否支持自带的插件
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        /**
         * 设置完成
         */
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
        // The bridge is registered before the first load, so script on the page can see local_obj.
        webView.addJavascriptInterface(new SourceBridge(), "local_obj");
        webView.setWebViewClient(new GuessLiveWebViewClient(this));
        chromeClient=new CustomViewChromeClient();
        webView.setWebChromeClient(chromeClient);

    }

    /**
     * Back on ACTION_DOWN finishes the activity at once, even during fullscreen video or with page
     * history left; both the down and up events still reach the superclass.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode=event.getKeyCode();
        if (keyCode==KeyEvent.KEYCODE_BACK){
            if (event.getAction()==KeyEvent.ACTION_DOWN){
                finish();
            }
            return super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void initViews() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // The order matters: the URL is read and the web view configured before loadVideoPage uses
        // both.
        readUrlExtra();
        findTitleViews();
        loadVideoPage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            // Refresh reloads the stored URL through loadVideoPage instead of calling reload.
            case R.id.btn_refresh:
                loadVideoPage();
                break;
            case R.id.tvTitleLeft:
                finish();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
        // The web view is only torn down when the activity is really finishing, so pausing without
        // finishing keeps the page and its playback state.
        if(isFinishing()){
            webView.removeAllViews();
            webView.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
