/*
 * Full-screen launch screen that shows one advert image under a seconds countdown, then opens
 * MainActivity. onCreate starts a permission check, and each outcome (already held, granted,
 * denied, or a system below M) ends in loadAdverts. The first advert's image comes from a disk
 * file named after its URL's last path segment, or is fetched and cached at once. An empty list
 * skips straight to the countdown. LaunchHandler ticks down the number shown in tv_time and opens
 * MainActivity at zero; a tap on ll_time or a presenter failure leaves earlier.
 */
package com.braneno.jinli.event;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.braneno.jinli.event.utils.ImageLoader;
import com.braneno.jinli.event.utils.SdCardImageStore;
import com.pelrania.myutils.LogUtil;
import com.dalmenex.mvp.bean.AdvertBean;
import com.dalmenex.mvp.bean.NavigationListBean;
import com.dalmenex.mvp.contract.SystemContract;
import com.dalmenex.mvp.presenter.SystemPresenter;
import com.dalmenex.utils.SharedPreferencesHelper;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import com.bumptech.glide.Glide;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

public class LauncherActivity extends RxAppCompatActivity
        implements View.OnClickListener, SystemContract.View, com.example.captain_miao.grantap.listeners.PermissionListener {
    /**
     * -1 means no tap yet, so the debounce in onClick only applies once this holds a real
     * timestamp.
     */
    private long lastClickTime = -1;
    /**
     * Runs the countdown ticks; it holds this activity only weakly, and onDestroy drops its queued
     * messages.
     */
    private final Handler mHandler = new LaunchHandler(this);
    private ImageView welcomeImage;
    private TextView countdownText;
    private SystemPresenter presenter;
    private SharedPreferencesHelper preferences;
    private String advertUrl;
    private AlphaAnimation fadeAnimation;

    private static void showMessageDialog(final Activity activity, String message) {
        showMessageDialog(activity, message, new OpenSettingsListener(activity));
    }

    /**
     * Despite its name, the listener goes on the positive button; the negative button has a null
     * listener, so it only closes the dialog.
     */
    private static void showMessageDialog(final Activity activity, String message, DialogInterface.OnClickListener onCancelClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message)
                .setPositiveButton("设置", onCancelClickListener)
                .setNegativeButton("关闭", null)
                .create()
                .show();
    }

    /**
     * Every permission branch ends here; the presenter is bound to this activity as its view, so
     * the launch continues in the view callbacks below.
     */
    private void loadAdverts() {
        presenter.getAdvertList("awt.adverts.guidepage");
    }

    private void bindViews() {
        welcomeImage = findViewById(R.id.imgWelcome);
        countdownText = findViewById(R.id.tv_time);
    }

    /**
     * A cached file is preferred. Otherwise the image is cached and loaded from the URL at the
     * same time. The countdown starts in both branches, and also when an exception occurs.
     */
    private void showAdvertImage() {
        SdCardImageStore imageStore = new SdCardImageStore(this);
        try {
            // A non-null lookup means an earlier launch already stored this image, so it is read
            // from disk and nothing is downloaded.
            if (imageStore.findCachedFile(fileName) != null) {
                File file = imageStore.findCachedFile(fileName);
                LogUtil.log("引导页地址 file ：" + file.getAbsolutePath());
                Glide.with(this).load(file).into(welcomeImage);
            } else {
                LogUtil.log("引导页地址 url ：" + advertUrl);
                // Relies on fileName and advertUrl having been set by onAdvertList just before
                // this call.
                imageStore.cacheImage(fileName, advertUrl);
                ImageLoader.getInstance().loadActivityImage(this, advertUrl, welcomeImage);
            }
            // Sent with no delay, so the first tick runs at once; LaunchHandler ignores the
            // message code and only reads the number shown.
            mHandler.sendEmptyMessage(0x001);
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(0x001);
        }
    }

    /**
     * Cache key for the advert image: the part of advertUrl after its last slash.
     */
    String fileName;

    @Override
    public void permissionDenied() {
        showMessageDialog(this, "该功能需要开启权限，点击“设置”-“权限管理”打开所需权限");
        loadAdverts();
    }

    @Override
    public void permissionGranted() {
        loadAdverts();
    }

    /**
     * Runtime grants exist only from Android M, so older systems load at once; otherwise all three
     * must already be held, or a request is made and its result returns through permissionGranted
     * or permissionDenied.
     */
    public void checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (com.example.captain_miao.grantap.utils.PermissionUtils.hasSelfPermissions(this, new String[]{
                    "android.permission.INTERNET", "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"})) {
                loadAdverts();
            } else {
                com.example.captain_miao.grantap.CheckPermission.from(this)
                        .setPermissions("android.permission.INTERNET", "android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE")
                        .setPermissionListener(this)
                        .check();
            }
        } else {
            loadAdverts();
        }
    }

    @Override
    public void finish() {
        overridePendingTransition(0, 0);//取消动画
        super.finish();
    }

    @Override
    public Resources getResources() {//禁止教APP字体大小跟随系统字体大小调节
        // Runs on every resource lookup: if the font scale differs from 1, a default
        // Configuration, whose font scale is 1, is pushed into these resources so text keeps its
        // designed size.
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        if (configuration.fontScale != 1) {
            configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onAdvertList(List<AdvertBean> beans) {
        // With no advert nothing is drawn, and the countdown starts at once so the launch still
        // reaches MainActivity. Only the first advert is used otherwise.
        if (beans.isEmpty()) {
            mHandler.sendEmptyMessage(0x001);
            return;
        }
        advertUrl = beans.get(0).getImage_url();
        // Keeps the text after the last slash: a path ending in ads/w1.jpg gives w1.jpg; with no
        // slash, lastIndexOf returns -1 and the whole string is kept.
        fileName = (advertUrl.substring(advertUrl.lastIndexOf("/") + 1));
        showAdvertImage();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_time:
                // A tap within 1000 ms of the previous accepted tap is ignored, so taps at t and
                // t+600 open MainActivity once.
                if (lastClickTime > 0 && lastClickTime + 1000 >= System
                        .currentTimeMillis()) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                startActivity(new Intent(this, MainActivity.class));
                // Drops the pending delayed tick (what -1) so it cannot start MainActivity a
                // second time before this activity is destroyed.
                mHandler.removeMessages(-1);
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {//禁止教APP字体大小跟随系统字体大小调节
        // Calling getResources reapplies the font-scale override before the framework handles the
        // new configuration.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_launcher);
        presenter = new SystemPresenter(this, this);
        bindViews();
        preferences = SharedPreferencesHelper.getInstance();
        overridePendingTransition(0, 0);//取消动画
        checkPermissions();
        findViewById(R.id.ll_time).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending tick so none runs against this activity's views after it is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onFailure(int code) {
        // Like the countdown and click paths, this calls finish().
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onNavigationList(NavigationListBean navigationListBean) {
    }

    @Override
    public void onSuccess(int code) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied on every focus gain, for example after a permission dialog closes, so the
        // immersive full-screen mode returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    private static class LaunchHandler extends Handler {
        private WeakReference<LauncherActivity> activityRef;

        //使用弱引用避免Handler泄漏
        public LaunchHandler(LauncherActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            LauncherActivity activity = activityRef.get();
            // The countdown state is the text of tv_time itself, which must parse as an integer.
            // From 3: the first tick shows 2 at once, the next shows 1 a second later, and the
            // third sees time 1, shows 0 and opens MainActivity.
            int time =
                    Integer.valueOf(activity.countdownText.getText().toString());

            activity.countdownText.setText((time - 1) + "");
            if (time <= 1) {
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            } else {
                activity.mHandler.sendEmptyMessageDelayed(-1, 1000);
            }
        }
    }
}
