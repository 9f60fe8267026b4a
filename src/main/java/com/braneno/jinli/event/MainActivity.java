/*
 * Main screen host. initViews creates three presenters, requests global, member-level and system
 * parameters, and asks for the latest unread message when a user is logged in. It then puts a
 * MainActivity2 fragment in main_container and starts a version check. Back presses are handled
 * entirely in dispatchKeyEvent: leave full-screen video, else pop a fragment, else exit on a
 * second press within two seconds. EventBus events open X5PopActivity for code 3 messages and
 * refresh fund info for account event type 6.
 */
package com.braneno.jinli.event;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.Toast;

import com.braneno.jinli.event.base.BaseMvpActivity;
import com.braneno.jinli.event.bus.AccountEvent;
import com.braneno.jinli.event.bus.EventMessage;
import com.braneno.jinli.event.bus.NetworkStateEvent;
import com.braneno.jinli.event.ui.home.player.VideoPlayerManager;
import com.braneno.jinli.event.ui.message.MessageDialogFragment;
import com.braneno.jinli.event.ui.x5.X5PopActivity;
import com.braneno.jinli.event.utils.api.CachedApiClient;
import com.braneno.jinli.event.utils.service.service.AppUpdater;
import com.dalmenex.mvp.bean.AdvertBean;
import com.dalmenex.mvp.bean.MessageBean;
import com.dalmenex.mvp.bean.MessageListBean;
import com.dalmenex.mvp.bean.NavigationListBean;
import com.dalmenex.mvp.bean.PayBean;
import com.dalmenex.mvp.bean.PayChannelBean;
import com.dalmenex.mvp.bean.RechargeBean;
import com.dalmenex.mvp.bean.VersionBean;
import com.dalmenex.mvp.contract.MessageContract;
import com.dalmenex.mvp.contract.SystemContract;
import com.dalmenex.mvp.contract.WalletContract;
import com.dalmenex.mvp.presenter.MessagePresenter;
import com.dalmenex.mvp.presenter.SystemPresenter;
import com.dalmenex.mvp.presenter.WalletPresenter;
import com.dalmenex.utils.UserManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseMvpActivity implements SystemContract.View,
        MessageContract.View, WalletContract.View {
    private SystemPresenter systemPresenter;
    private MessagePresenter messagePresenter;
    private WalletPresenter walletPresenter;
    /**
     * Location taken from the last code-3 event; checked and cleared when back pops a fragment.
     */
    private String pendingLocation = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    private long lastBackTime = 0, currentBackTime = 0;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // While either player manager reports a full-screen view, back only posts
                // EXIT_FULL; returning false without calling super keeps the key from reaching the
                // views.
                if (VideoPlayerManager.getInstance().hasListener() || com.braneno.jinli.event.ui.home.feed.VideoPlayerManager.getInstance().hasMatchView()) {
                    EventBus.getDefault().post(new NetworkStateEvent(NetworkStateEvent.NetworkState.EXIT_FULL));
                    return false;
                }
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getSupportFragmentManager().popBackStack();
                    // Leaving a page whose location contains user/usersetting posts
                    // AccountEvent(4).
                    if (pendingLocation.contains("user/usersetting")) {
                        EventBus.getDefault().post(new AccountEvent(4));
                    }
                    pendingLocation = "";
                } else {
                    currentBackTime = System.currentTimeMillis();
                    // With lastBackTime 0 the first press always shows the toast; a second press
                    // 1500 ms later finishes, but one 2500 ms later shows the toast again.
                    if (currentBackTime - lastBackTime > 2000) {
                        Toast.makeText(this, "再按一次返回键退出", Toast.LENGTH_SHORT).show();
                        lastBackTime = currentBackTime;
                    } else {
                        finish();
                    }
                    return true;
                }
            }
            // Back key-up is always consumed, so the framework's default back handling, which
            // fires on key-up, never runs and the down branch above holds all back logic.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void initViews() {
        systemPresenter = new SystemPresenter(this, this);
        messagePresenter = new MessagePresenter(this, this);
        walletPresenter = new WalletPresenter(this, this);
        systemPresenter.getGlobalParam();
        systemPresenter.getMemberLevels();
        systemPresenter.getSystemParam();
        if (UserManager.getInstance().getLoginStatus()) {
            messagePresenter.getLatestUnread();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace() drops any fragment already in main_container.
        transaction.replace(R.id.main_container, new MainActivity2());
        transaction.commit();
        checkForUpdate();
    }

    public void checkForUpdate() {
        // The time query is the current Unix time in seconds, so the URL changes each second; the
        // reply goes to MainVersionCallback.
        CachedApiClient.getVersionService("http://app-host.example/")
                .getJson("version.json?time=" + System.currentTimeMillis() / 1000)
                .enqueue(new MainVersionCallback(this));
    }

    /**
     * Only read in onActivityResult; nothing in this class assigns it.
     */
    VersionBean latestVersion;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10000 + 86 = 10086: RESULT_OK runs AppUpdater with latestVersion, and any
        // other result closes the activity.
        if (requestCode == 10000 + 86) {
            if (resultCode == Activity.RESULT_OK) {
                new AppUpdater(MainActivity.this).update(latestVersion);
            } else {
                finish();
            }
        }
    }

    @Override
    public void onAdvertList(List<AdvertBean> beans) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(EventMessage message) {
        // Code 3 carries JSON: its location is kept for the back handler, and the raw string goes
        // to X5PopActivity as the json extra. A parse failure leaves pendingLocation unchanged but
        // still opens the page.
        if (message.code == 3) {
            try {
                pendingLocation = new JSONObject(message.message).getString("location");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(this, X5PopActivity.class);
            intent.putExtra("json", message.message);
            startActivity(intent);
        }
    }

    @Override
    public void onFailure(int code) {

    }

    @Subscribe
    public void onMainThread(AccountEvent event) {
        // Only type 6 triggers a fund-info refresh; other account events are ignored here.
        if (event.type == 6) {
            walletPresenter.getFundInfo();
        }
    }

    @Override
    public void onMessageList(List<MessageBean> bean) {

    }

    @Override
    public void onMsgBean(MessageBean messageBean) {
        // The single message is wrapped in an ArrayList, which is Serializable, and passed under
        // msgList to a dialog shown with the tag unreadMsg.
        List<MessageBean> unReads = new ArrayList<MessageBean>();
        unReads.add(messageBean);
        if (unReads.size() > 0) {
            MessageDialogFragment messageDialog = new MessageDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putSerializable("msgList", (Serializable) unReads);
            messageDialog.setArguments(arguments);
            messageDialog.show(getSupportFragmentManager(), "unreadMsg");
        }
    }

    @Override
    public void onMsgList(MessageListBean messageBean) {

    }

    @Override
    public void onNavigationList(NavigationListBean navigationListBean) {

    }

    @Override
    public void onPayBean(PayBean bean) {

    }

    @Override
    public void onPayBeanState(PayBean payBean) {

    }

    @Override
    public void onPayChannelBeanList(List<PayChannelBean> beans) {

    }

    @Override
    public void onRechargeBeanList(List<RechargeBean> beans) {

    }

    @Override
    public void onSuccess(int code) {

    }
}
