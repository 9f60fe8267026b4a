/*
 * Welcome screen that pages through adverts in a BannerPager before opening MainActivity. onCreate
 * only sets up the status bar and views and starts a version check. The advert request is made by
 * requestAdverts, reached through checkPermissions or the permission callbacks. While the stored
 * kaipingye value is "0", the default, guidepage adverts are shown with ll_time hidden and no
 * countdown. onFailure, where the countdown, the skip tap and an empty reply all end up, stores
 * "1", so later launches ask for open-screen adverts with a countdown.
 */
package com.braneno.jinli.event;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.braneno.jinli.event.utils.SdCardImageStore;
import com.braneno.jinli.event.utils.StatusBarUtils;
import com.braneno.jinli.event.utils.api.CachedApiClient;
import com.pelrania.myutils.LogUtil;
import com.dalmenex.http.Api;
import com.dalmenex.mvp.bean.AdvertBean;
import com.dalmenex.mvp.bean.NavigationListBean;
import com.dalmenex.mvp.contract.SystemContract;
import com.dalmenex.mvp.presenter.SystemPresenter;
import com.dalmenex.utils.SharedPreferencesHelper;
import com.joker.pager.BannerPager;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.umeng.message.PushAgent;

import com.bumptech.glide.Glide;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends RxAppCompatActivity
        implements View.OnClickListener, SystemContract.View, com.example.captain_miao.grantap.listeners.PermissionListener {
    /**
     * -1 means no tap yet, so the first tap is never debounced.
     */
    private long lastClickTime = -1;
    private final Handler mHandler = new CountdownHandler(this);
    private TextView countdownText;
    private SystemPresenter presenter;
    private SharedPreferencesHelper preferences;
    /**
     * Holds the same bean objects as the last non-empty advert reply; the page view holder uses
     * its size to find the last page.
     */
    private List<AdvertBean> adverts = new ArrayList<>();
    private AlphaAnimation fadeAnimation;
    private BannerPager<AdvertBean> bannerPager;

    /**
     * Wires an OpenSettingsListener for the same activity to the positive button; the negative
     * button has no listener and only closes the dialog.
     */
    private static void showMessageDialog(final Activity activity, String message) {
        showMessageDialog(activity, message, new OpenSettingsListener(activity));
    }

    private static void showMessageDialog(final Activity activity, String message, DialogInterface.OnClickListener onCancelClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message)
                .setPositiveButton("设置", onCancelClickListener)
                .setNegativeButton("关闭", null)
                .create()
                .show();
    }

    private void requestAdverts() {
        String api = "awt.adverts.open.screen";
        SharedPreferencesHelper helper = SharedPreferencesHelper.getInstance();
        if ("0".equals(helper.getString("kaipingye", "0"))) {
            // Hiding ll_time also keeps the countdown from starting, because onAdvertList checks
            // its visibility.
            findViewById(R.id.ll_time).setVisibility(View.GONE);
            api = "awt.adverts.guidepage";
        }
        presenter.getAdvertList(api);
    }

    private void bindViews() {
        bannerPager = findViewById(R.id.bannerPager);
        countdownText = findViewById(R.id.tv_time);
    }

    /**
     * For each advert, a file cached under the URL's last path segment replaces the bean's image
     * URL with its absolute path. Otherwise cacheImage is called and the remote URL is kept. An
     * exception ends the loop, leaving later beans with their URLs.
     */
    private void cacheAdvertImages() {
        SdCardImageStore imageStore = new SdCardImageStore(this);
        try {
            for (AdvertBean bean : adverts) {
                String advertUrl = bean.getImage_url();
                String fileName = (advertUrl.substring(advertUrl.lastIndexOf("/") + 1));
                if (imageStore.findCachedFile(fileName) != null) {
                    File file = imageStore.findCachedFile(fileName);
                    LogUtil.log("引导页地址 file ：" + file.getAbsolutePath());
                    bean.setImage_url(file.getAbsolutePath());
                } else {
                    LogUtil.log("引导页地址 url ：" + advertUrl);
                    imageStore.cacheImage(fileName, advertUrl);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void permissionDenied() {
        showMessageDialog(this, "该功能需要开启权限，点击“设置”-“权限管理”打开所需权限");
        requestAdverts();
    }

    protected void makeStatusBarTransparent(Activity activity) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void permissionGranted() {
        requestAdverts();
    }

    public void checkVersion() {
        // Version file named after Api.CHECK with the Unix time in seconds appended, so the URL
        // changes each second; the reply goes to WelcomeVersionCallback.
        CachedApiClient.getVersionService("http://app-host.example/")
                .getJson(Api.CHECK + ".json?time=" + System.currentTimeMillis() / 1000)
                .enqueue(new WelcomeVersionCallback(this));
    }

    public void checkPermissions() {
        // Runtime grants exist only from M; below it, or with all three permissions held, adverts
        // are requested at once, otherwise after the permission result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (com.example.captain_miao.grantap.utils.PermissionUtils.hasSelfPermissions(this, new String[]{
                    "android.permission.INTERNET", "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"})) {
                requestAdverts();
            } else {
                com.example.captain_miao.grantap.CheckPermission.from(this)
                        .setPermissions("android.permission.INTERNET", "android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE")
                        .setPermissionListener(this)
                        .check();
            }
        } else {
            requestAdverts();
        }
    }

    @Override
    public void finish() {
        overridePendingTransition(0, 0);//取消动画
        super.finish();
    }

    @Override
    public void onAdvertList(List<AdvertBean> beans) {
        // A null or empty reply goes straight to MainActivity through onFailure.
        if (beans != null && beans.size() > 0) {
            adverts.clear();
            adverts.addAll(beans);
            adverts.size();
            // Runs before the pager is bound: adverts holds the same bean objects as beans, so
            // paths rewritten here are the ones the pages load.
            cacheAdvertImages();
            bannerPager.setVisibility(View.VISIBLE);
            com.joker.pager.f groupPagerOptions = new com.joker.pager.f.a(this)
                    .b(false)
                    .e(8)
                    .a();
            bannerPager.a(groupPagerOptions)
                    .a(beans, new WelcomePageFactory(this));
            // The first tick comes after one second; from 5, the text reaches 0 and onFailure runs
            // about five seconds later.
            if (findViewById(R.id.ll_time).getVisibility() == View.VISIBLE) {
                mHandler.sendEmptyMessageDelayed(-1, 1000);
            }
        } else {
            onFailure(0);
        }
    }

    @Override
    public void onClick(View view) {
        if (lastClickTime > 0 && lastClickTime + 1000 >= System.currentTimeMillis()) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // Cancels the pending tick so the countdown cannot call onFailure again after the tap.
        mHandler.removeMessages(-1);
        onFailure(0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From M, the status bar is made transparent and given the light status bar flag; once the
        // layout exists, ll is padded by the bar height so its content starts below the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            makeStatusBarTransparent(this);
            StatusBarUtils.setStatusBarFlags(this, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_welcome);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            findViewById(R.id.ll).setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        }
        PushAgent.getInstance(this).onAppStart();
        presenter = new SystemPresenter(this, this);
        bindViews();
        preferences = SharedPreferencesHelper.getInstance();
        overridePendingTransition(0, 0);//取消动画
        findViewById(R.id.ll_time).setOnClickListener(this);
        checkVersion();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending ticks so none runs against this activity's views after it is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onFailure(int code) {
        // Stores "1" for kaipingye whatever the code, so later launches request the open-screen
        // adverts.
        SharedPreferencesHelper.getInstance().putData("kaipingye", "1");
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onNavigationList(NavigationListBean navigationListBean) {
    }

    @Override
    public void onSuccess(int code) {

    }

    private static class CountdownHandler extends Handler {
        private WeakReference<WelcomeActivity> activityRef;

        //使用弱引用避免Handler泄漏
        public CountdownHandler(WelcomeActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            WelcomeActivity activity = activityRef.get();
            int time =
                    Integer.valueOf(activity.countdownText.getText().toString());

            activity.countdownText.setText((time - 1) + "");
            if (time <= 1) {
                // The final tick (time 1, text set to 0) leaves through onFailure, like the skip
                // tap.
                activity.onFailure(0);
            } else {
                activity.mHandler.sendEmptyMessageDelayed(-1, 1000);
            }
        }
    }

    /**
     * Inner class so it can read the activity's adverts list when deciding which page gets the
     * enter view.
     */
    class AdvertViewHolder extends com.joker.pager.b.a<AdvertBean> {

        final WelcomeActivity activity = WelcomeActivity.this;
        private ImageView imageView;
        private View enterView;

        AdvertViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imgView);
            enterView = itemView.findViewById(R.id.view);
        }

        @Override
        public void a(View itemView, AdvertBean advertBean, int position) {
            // The URL is either remote or, after cacheAdvertImages, a local absolute path; Glide
            // loads both.
            Glide.with(imageView.getContext()).load(advertBean.getImage_url()).fitCenter().into(imageView);
            // the enter button shows only on the last page
            if (adverts.size() == 1 || position == (adverts.size() - 1)) {
                enterView.setVisibility(View.VISIBLE);
                enterView.setOnClickListener(new RetryClickListener(this));
            } else {
                enterView.setVisibility(View.GONE);
            }
        }
    }
}
