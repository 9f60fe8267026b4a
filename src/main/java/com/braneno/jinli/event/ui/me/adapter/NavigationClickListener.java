/*
 * Routes a tap on a profile menu entry by its key. About, server switching, web pages, feedback,
 * cache clearing and contacting service are handled first. Any other key opens its screen only
 * when LoginChecker.requireLogin returns false. A tap within two seconds of the last accepted one
 * on any row is dropped, using the adapter's shared lastClickTime. Web pages go through the
 * adapter's openWebPage and the service call through its permission-checked dialer.
 */
package com.braneno.jinli.event.ui.me.adapter;

import android.content.Intent;
import android.view.View;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseApplication;
import com.braneno.jinli.event.ui.guessing.MyGuessActivity;
import com.braneno.jinli.event.ui.home.experts.MySchemeListActivity;
import com.braneno.jinli.event.ui.me.AboutUsActivity;
import com.braneno.jinli.event.ui.me.FeedBackActivity;
import com.braneno.jinli.event.ui.me.MyAccountActivity;
import com.braneno.jinli.event.ui.me.PersonalSettingActivity;
import com.braneno.jinli.event.ui.me.RechargeCoinActivity;
import com.braneno.jinli.event.ui.order.MyOrderActivity;
import com.braneno.jinli.event.ui.service.AppKeyAndServiceIdActivity;
import com.braneno.jinli.event.ui.service.ServerActivity;
import com.braneno.jinli.event.ui.x5.X5PopActivity;
import com.braneno.jinli.event.utils.CacheCleaner;
import com.braneno.jinli.event.utils.LoginChecker;
import com.dalmenex.mvp.bean.NavigationBean;
import com.dalmenex.utils.T;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class NavigationClickListener implements View.OnClickListener {
    final NavigationBean navigation;
    final NavigationAdapter adapter;
    NavigationClickListener(NavigationAdapter adapter, NavigationBean navigation) {
        this.adapter = adapter;
        this.navigation = navigation;
    }

    @Override
    public void onClick(View v) {
        // The timestamp is set before dispatching, so a tap that ends in a login prompt still
        // starts the two-second window.
        if (adapter.lastClickTime > 0 && adapter.lastClickTime + 2000L >= System.currentTimeMillis()) {
            return;
        }
        adapter.lastClickTime = System.currentTimeMillis();

        // getKey must be non-null, since each comparison calls equals on it.
        if (navigation.getKey().equals("awt.nav.personal.about")) {
            //关于我们
            Map<String, Object> map = new HashMap<>();
            map.put("tab", navigation.getTitle());
            // Same analytics event and tab map as the logged-in entries send at the end.
            MobclickAgent.onEventObject(adapter.context, "num_mine_portrait", map);
            adapter.context.startActivity(new Intent(adapter.context, AboutUsActivity.class));
        } else if (navigation.getKey().equals("switch_server")) {
            //切换服务器
            adapter.context.startActivity(new Intent(adapter.context, ServerActivity.class));
        } else if (navigation.getKey().equals("switch_server_id_app_key")) {
            //切换服务器的serviceId和appKey
            adapter.context.startActivity(new Intent(adapter.context, AppKeyAndServiceIdActivity.class));
        } else if(navigation.getKey().equals("awt.nav.personal.protocol.releasenotes")) {
            //协议 版本说明
            adapter.openWebPage("/releasenotes", R.string.title_versionExplain);

        } else if(navigation.getKey().equals("awt.nav.personal.protocol.license")) {
            //用户注册协议
            adapter.openWebPage("/license", R.string.title_license);

        } else if (navigation.getKey().equals("awt.nav.personal.protocol.privacyagree")) {
            //隐私政策
            adapter.openWebPage("/privacyagree", R.string.title_policy);

        } else if (navigation.getKey().equals("awt.nav.personal.feedback")) {
            //意见反馈
            if (LoginChecker.requireLogin(adapter.context)) {
                return;
            }
            adapter.context.startActivity(new Intent(adapter.context, FeedBackActivity.class));
        }  else if (navigation.getKey().equals("awt.nav.personal.clear.cache")) {
            //清除缓存
            T.ToastShowContent("清除成功");
            CacheCleaner.getInstance().clearAllCache(BaseApplication.getAppContext());
            //防止多次点击事件重复调用
            if (adapter.lastClickTime > 0 && adapter.lastClickTime + 1500L >= System.currentTimeMillis()) {
                return;
            }
            adapter.lastClickTime = System.currentTimeMillis();
            T.ToastShowContent(R.string.cacheClearSuccessPrompt);
        } else if (navigation.getKey().equals("awt.nav.personal.contact")) {
            //联系客服
            adapter.dialPhoneWithPermission();
        } else if (!LoginChecker.requireLogin(adapter.context)){
            // A key with no case opens nothing but still reaches the analytics event below.
            switch (navigation.getKey()){
                case "awt.nav.personal.bill": {
                    //账户信息
                    adapter.context.startActivity(new Intent(adapter.context, MyAccountActivity.class));
                    break;
                }
                case "awt.nav.personal.support": {
                    //我的竞猜
                    adapter.context.startActivity(new Intent(adapter.context, MyGuessActivity.class));
                    break;
                }
                case "awt.nav.personal.privilege": {
                    //我的特权
                    try {
                        JSONObject json = new JSONObject();
                        json.put("location", navigation.getLink_url());
                        json.put("title", navigation.getTitle());
                        Intent intent = new Intent(adapter.context, X5PopActivity.class);
                        intent.putExtra("json", json.toString());
                        adapter.context.startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case "awt.nav.personal.account": {
                    //个人信息
                    adapter.context.startActivity(new Intent(adapter.context, PersonalSettingActivity.class));
                    break;
                }
                case "awt.nav.personal.order":{
                    //我的订单
                    adapter.context.startActivity(new Intent(adapter.context, MyOrderActivity.class));
                    break;
                }
                case "awt.nav.personal.scheme":{
                    //我购买的方案
                    adapter.context.startActivity(new Intent(adapter.context, MySchemeListActivity.class));
                    break;
                }
                case "awt.nav.personal.recharge":{
                    //充值
                    adapter.context.startActivity(new Intent(adapter.context, RechargeCoinActivity.class).putExtra("title", navigation.getTitle()));
                    break;
                }
            }
            // Sent for every key that passes the login check, with the entry title as the tab
            // value.
            Map<String, Object> map = new HashMap<>();
            map.put("tab", navigation.getTitle());
            MobclickAgent.onEventObject(adapter.context, "num_mine_portrait", map);
        }
    }
}
