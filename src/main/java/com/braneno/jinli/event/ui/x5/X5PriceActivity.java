/*
 * Shows a price page in an X5 web view built in code, using the "location" from the "json" extra
 * with the user token, app key, servicer id, OS and app version appended as query parameters. A
 * PriceLoadingListener is posted to run one second later, and the page's back history is cleared
 * after loading starts. Page script talks to the activity through PriceBridge, registered as
 * android. Its methods can close the screen, open the prize list, post a tab-selection event, or
 * set barVisible and the bar text and then start a thread running PriceDelayedRunnable. The
 * handler built from PriceBarHandler lives from construction. Both back buttons and the back key
 * step back through history before finishing.
 */
package com.braneno.jinli.event.ui.x5;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.bus.TabSelectEvent;
import com.braneno.jinli.event.base.BaseActivity;
import com.braneno.jinli.event.base.BaseApplication;
import com.braneno.jinli.event.ui.prize.MyPrizeActivity;
import com.braneno.jinli.event.utils.system.StatusBarUtils;
import com.pelrania.myutils.AppVersionUtil;
import com.pelrania.myutils.MainHandler;
import com.dalmenex.utils.SharedPreferencesHelper;
import com.dalmenex.utils.UserManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class X5PriceActivity extends BaseActivity implements View.OnClickListener{
    private X5WebView webView;
    private ViewGroup container;
    private String url;
    protected View barView;
    private Context context;
    private ImageView backImage;
    View backLayout;
    TextView backTitleView;
    private String pageTitle;

    public final int pageType=3;

    String TAG="PopFragment";
    protected long requestId=-1;
    /**
     * Set by the showBar and showBarNo bridge methods just before each refreshPriceInfo call.
     */
    boolean barVisible;


    public X5PriceActivity() {
    }

    /**
     * Unlike the header setup in initViews, this method reads only "location" from the JSON, not a
     * title.
     */
    private void loadUrlWithToken(){
        String thisJson=getIntent().getStringExtra("json");
        try {
            JSONObject jsonObject=new JSONObject(thisJson);
            url=jsonObject.optString("location");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Posted before the URL is built, so PriceLoadingListener runs about 1000 ms after this
        // call, whatever the load is doing by then.
        MainHandler.getInstance().postDelayed(1000L, new PriceLoadingListener(this));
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
        webView.clearHistory();
    }

    /**
     * Configures a new web view with DOM storage and JavaScript on, geolocation off and plugins
     * off. No app cache or geolocation path is set here, so only the database path is given.
     */
    public X5WebView createWebView(Context context){
        X5WebView view = new X5WebView(context, null);
        // Replaced by PriceTitleChromeClient in initViews, since the web view holds one chrome
        // client at a time.
        view.setWebChromeClient(new PriceDialogChromeClient(this));
        view.setDownloadListener(new PriceDownloadListener(this));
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
        // 是否开启Dom的存储功能
        settings.setDomStorageEnabled(true);
        // 是否设置运行js
        settings.setJavaScriptEnabled(true);
        // 是否显示所有加载的图片
        settings.setBlockNetworkImage(false);
        // 是否开启位置定位功能
        settings.setGeolocationEnabled(false);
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
        return R.layout.activity_x5_price;
    }

    @Override
    protected void initViews() {
        // The transparent status bar is applied before any views are looked up or the page is
        // loaded.
        StatusBarUtils.setTransparentStatusBar(this,false,false);
        context=this;
        findTitleViews();
        // The ivBack2, llBack2, tvTitle2 and bar views make up a second header that sits beside
        // the one findTitleViews binds.
        backImage=findViewById(R.id.ivBack2);
        backLayout=findViewById(R.id.llBack2);
        backTitleView=findViewById(R.id.tvTitle2);
        barView =findViewById(R.id.bar);

        titleLeftView.setOnClickListener(this);
        backImage.setOnClickListener(this);
        container= findViewById(R.id.x5_pop);
        webView=createWebView(this);
        // Registered before the first load so the page's script can find the android object.
        webView.addJavascriptInterface(new PriceBridge(), "android");
        container.addView(webView,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
        webView.setWebChromeClient(new PriceTitleChromeClient(this));
        loadUrlWithToken();
    }

    /**
     * Created while the activity is constructed, so it exists before initViews and before any
     * bridge call.
     */
    Handler handler=new PriceBarHandler(this);

    /**
     * barText is written by showBar(String) and barTextNo by showBarNo(String); the no-argument
     * showBarNo leaves barTextNo as it was.
     */
    String barText;
    String barTextNo;

    /**
     * Each call starts a new thread for PriceDelayedRunnable, so quick repeated bridge calls run
     * several of them at once.
     */
    public void refreshPriceInfo(){
        new Thread(new PriceDelayedRunnable(this)).start();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity reloads the current page, so it reflects changes made elsewhere.
        if(webView!=null){
            webView.reload();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tvTitleLeft: {
                if (webView.canGoBack()) {
                    webView.goBack();
                }else{
                    finish();
                }
                break;
            }
            // ivBack2 does the same as the title-left button: one page back if possible, otherwise
            // finish.
            case R.id.ivBack2:{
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
        // Detaches, destroys and nulls the web view before the superclass teardown, so later null
        // checks skip it.
        if(webView!=null){
            if(container!=null){
                container.removeView(webView);
            }
            webView.destroy();
            webView=null;
        }
        super.onDestroy();
    }


    public class PriceBridge{
        @JavascriptInterface
        public void back() {
            X5PriceActivity.this.finish();
        }
        @JavascriptInterface
        public void toMyOrder(){
            // Opens MyPrizeActivity through startActivityDebounced rather than a direct start.
            startActivityDebounced(MyPrizeActivity.class);
        }
        @JavascriptInterface
        public void toEventList(){
            // Posts a TabSelectEvent on the default EventBus and then closes this screen.
            EventBus.getDefault().post(new TabSelectEvent(2, 1));
            finish();
        }
        /**
         * Each of the bar methods stores the visibility and, when given, the text before
         * refreshPriceInfo starts its thread, so that thread sees the new values. Page script
         * picks between the two showBarNo methods by argument count.
         */
        @JavascriptInterface
        public void showBar(String title){
            barVisible=true;
            barText=title;
            refreshPriceInfo();
        }
        @JavascriptInterface
        public void showBarNo(){
            barVisible=false;
            refreshPriceInfo();
        }
        @JavascriptInterface
        public void showBarNo(String title){
            barVisible=false;
            barTextNo=title;
            refreshPriceInfo();
        }
    }
}
