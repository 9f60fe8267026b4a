/*
 * Sets up the application when the process starts: it keeps itself in a static field, points the
 * HTTP client at the saved server address or the bundled default, and builds request headers from
 * the ANDROID_ID, the stored app and service keys, the package name and the version code. The
 * switch screens' saved values are read only here, so they apply from the next start.
 */
package com.braneno.jinli.event.base;

import android.content.Context;
import android.provider.Settings;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.utils.NavKeys;
import com.dalmenex.base.XApplication;
import com.dalmenex.http.Api;
import com.dalmenex.utils.SharedPreferencesHelper;
import com.pelrania.myutils.AppVersionUtil;

/**
 * 应用入口：服务器地址与请求头
 */
public class BaseApplication extends XApplication {
    public static String appKey = "app";
    public static String serviceKey = "1";
    /**
     * inReview：版本审核中（隐藏竞猜）；liteMode：精简模式（隐藏资金入口）；hideServerSwitch：隐藏切换服务器入口
     */
    public static boolean inReview, liteMode, hideServerSwitch;
    private static BaseApplication instance;

    public static Context getAppContext() {
        return instance;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SharedPreferencesHelper sp = SharedPreferencesHelper.getInstance();
        // 切换服务器保存的地址优先，否则用默认地址
        Api.setBaseUrl(this, sp.getString(NavKeys.SWITCH_SERVER, getString(R.string.base_url)));
        // ANDROID_ID can be null, so it becomes an empty string before going into the header.
        String imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        setHeader("android", imei == null ? "" : imei, sp.getString("jinli_app_key", appKey), getPackageName(),
                sp.getString("jinli_service_key", serviceKey), AppVersionUtil.getVersionCode(this));
    }
}
