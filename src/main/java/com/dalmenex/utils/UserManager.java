/*
 * Keeps the signed-in user's token, profile JSON, coin and integral names and rates, and balances
 * in SharedPreferencesHelper. Stored balances are turned into display units by dividing by the
 * matching rate. Login state is just whether a non-empty token is stored. Logout clears the token,
 * profile and three balances, then posts AccountEvent(4) on EventBus from the main thread.
 * SharedPreferencesHelper.init must run first, since every read and write goes through its static
 * instance.
 */
package com.dalmenex.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.braneno.jinli.event.bus.AccountEvent;
import com.dalmenex.kit.Constants;
import com.dalmenex.mvp.bean.UserBean;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录用户信息、货币/积分参数与余额，都存于SharedPreferences
 */
public class UserManager {
    private static final String TOKEN = "token";
    private static final String USER_INFO = "user_info";
    private static UserManager instance;

    public static UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    /**
     * Fetched on each call rather than cached, so it always uses the instance that init last
     * created.
     */
    private SharedPreferencesHelper sp() {
        return SharedPreferencesHelper.getInstance();
    }

    public String getToken() {
        return sp().getString(TOKEN, "");
    }

    public boolean getLoginStatus() {
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * 未保存过时返回空的UserBean
     */
    public UserBean getLastUserInfo() {
        String json = sp().getString(USER_INFO, "");
        // An empty string means no profile was saved.
        return TextUtils.isEmpty(json) ? new UserBean() : new Gson().fromJson(json, UserBean.class);
    }

    public void setUserInfo(UserBean userBean) {
        // Stored as JSON text through putData's string branch.
        sp().putData(USER_INFO, new Gson().toJson(userBean));
    }

    /**
     * 清除登录信息与余额，并通知退出登录
     */
    public void logoutUserInfo() {
        sp().remove(TOKEN);
        sp().remove(USER_INFO);
        sp().remove(Constants.bounty_balance);
        sp().remove(Constants.virtual_balance);
        sp().remove(Constants.capital_balance);
        // Posting to the main looper delivers the event on the main thread even when logout runs
        // elsewhere, and only after this method has returned.
        new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().post(new AccountEvent(4)));
    }

    public String getCoinName() {
        return sp().getString(Constants.AWT_COIN_NAME, "金豆");
    }

    public int getCoinRate() {
        // Throws NumberFormatException if the stored rate is not a plain integer; the default "1"
        // leaves amounts unscaled.
        return Integer.parseInt(getCoinRateString());
    }

    public String getCoinRateString() {
        return sp().getString(Constants.AWT_COIN_RATE, "1");
    }

    public String getIntegralName() {
        return sp().getString(Constants.AWT_INTEGRAL_NAME, "积分");
    }

    public int getIntegralRate() {
        return Integer.parseInt(getIntegralRateString());
    }

    public String getIntegralRateString() {
        return sp().getString(Constants.AWT_INTEGRAL_RATE, "1");
    }

    /**
     * 奖金余额（最小单位），按积分比例换算后显示
     */
    public Long getBountyBalance() {
        // The balance must have been stored as a long; a value stored as an int would throw
        // ClassCastException on this read.
        return (Long) sp().getData(Constants.bounty_balance, 0L);
    }

    public double getBountyBalanceDouble() {
        // Example: 12345 with integral rate 100 gives 123.45. A rate of 0 gives Infinity rather
        // than an exception, since this is double division.
        return (double) getBountyBalance() / getIntegralRate();
    }

    public String getBountyBalanceDoubleQian() {
        return NumberUtils.thousands(getBountyBalanceDouble(), true);
    }

    public String getBountyBalanceString() {
        // The same amount as a string with two decimals rounded down: 12349 at rate 1000 →
        // "12.34".
        return RateUtils.divide2ScaleFloor(String.valueOf(getBountyBalance()), getIntegralRateString());
    }

    public String getBountyBalanceWan() {
        // Shows separators below 10000 display units, and 万 with two decimals from there up.
        return NumberUtils.wanYuan(getBountyBalanceDouble());
    }

    /**
     * 虚拟币余额（最小单位），按货币比例换算后显示
     */
    public Long getVirtualBalance() {
        return (Long) sp().getData(Constants.virtual_balance, 0L);
    }

    public String getVirtualBalanceDoubleQian() {
        // Divides by the coin rate, not the integral rate used for the bounty balance.
        return NumberUtils.thousands((double) getVirtualBalance() / getCoinRate(), true);
    }

    public String getVirtualBalanceWan() {
        return NumberUtils.wanYuan((double) getVirtualBalance() / getCoinRate());
    }
}
