package com.braneno.jinli.event;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalmenex.mvp.bean.AdvertBean;
import com.dalmenex.mvp.bean.CardBean;
import com.dalmenex.mvp.bean.NavigationListBean;
import com.dalmenex.mvp.contract.BankContract;
import com.dalmenex.mvp.contract.SystemContract;
import com.dalmenex.mvp.presenter.BankPresenter;
import com.dalmenex.mvp.presenter.CodePresenter;
import com.dalmenex.mvp.presenter.SystemPresenter;
import com.dalmenex.mvp.presenter.UserPresenter;
import com.dalmenex.mvp.presenter.WalletPresenter;
import com.dalmenex.utils.SharedPreferencesHelper;

import org.robolectric.Robolectric;

import java.util.List;

import stubs.server.ApiServer;

/** Setup for the account screens, through the app's presenters: what MainActivity and the Me tab load first, a verified user, a bound card. */
public final class AccountSetup {
    /** A view for the system and bank presenters; keeps the card the server answered. */
    public static class Host extends PresenterHost implements SystemContract.View, BankContract.View {
        CardBean card;

        @Override
        public void onNavigationList(NavigationListBean bean) {
        }

        @Override
        public void onAdvertList(List<AdvertBean> list) {
        }

        @Override
        public void onCardList(List<CardBean> list) {
        }

        @Override
        public void onCardBean(CardBean bean) {
            card = bean;
        }
    }

    private static Host host() {
        return Robolectric.buildActivity(Host.class).setup().get();
    }

    /** Stores the global parameters, member levels and app parameters, as MainActivity does at start. */
    public static void loadParams() {
        Host h = host();
        SystemPresenter system = new SystemPresenter(h, h);
        system.getGlobalParam();
        system.getMemberLevels();
        system.getSystemParam();
        SharedPreferencesHelper sp = SharedPreferencesHelper.getInstance();
        TestServer.await(() -> sp.getString("awt.user.reg", null) != null && sp.getString("vip_list", null) != null
                && sp.getString("awt.web.host", null) != null);
    }

    /** Registers a user (real-name verified when asked, with the SMS code the server issued) and loads profile and balances as the Me tab does. */
    public static String user(ApiServer server, boolean verified) {
        String mobile = TestServer.register();
        Host h = host();
        UserPresenter user = new UserPresenter(h, h);
        if (verified) {
            new CodePresenter(h, h).smsSend(mobile, 0);
            TestServer.await(() -> h.successes.contains(1));
            user.idCardVerify("张三", server.lastSmsCode(mobile), "11010519491231002X");
            TestServer.await(() -> h.successes.contains(1005));
        }
        user.profile();
        TestServer.await(() -> h.successes.contains(1001));
        loadBalances();
        return mobile;
    }

    /** Loads the balances as the Me tab does. */
    public static void loadBalances() {
        Host h = host();
        new WalletPresenter(h, h).getFundInfo();
        TestServer.await(() -> h.successes.contains(1003));
    }

    /** Adds and binds a card; its first digits pick bank and card type from seed.json. */
    public static void bindCard(String number) {
        Host h = host();
        BankPresenter bank = new BankPresenter(h, h);
        bank.addCard(number);
        TestServer.await(() -> h.card != null);
        bank.bindCard(h.card.get_id());
        TestServer.await(() -> h.successes.contains(3004));
    }

    /** Lays a list out and answers its i-th row. */
    public static View row(RecyclerView list, int i) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(i);
    }

    /** The text of a view in the i-th row of a list, or null while the row or view isn't there. */
    public static String rowText(RecyclerView list, int i, int id) {
        View row = row(list, i);
        View view = row == null ? null : row.findViewById(id);
        return view == null ? null : text(view);
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
