/*
 * Shows the personal center screen: login state, profile, coin and integral balances, level, the
 * latest unread message, a navigation list and an optional red pack advert. initViews creates five
 * presenters that answer through the contract callbacks on this fragment. onResume and
 * onHiddenChanged call loadData, which either requests profile, fund and message data or resets
 * the screen to logged-out defaults. onSuccess and onFailure branch on numeric codes to refresh
 * single sections. msgLayout, view1 and redPackImage visibility is set by several callbacks and
 * clicks, so the last one to run decides what is shown.
 */
package com.braneno.jinli.event.ui.me;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.e_2;
import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseApplication;
import com.braneno.jinli.event.base.BaseFragment;
import com.braneno.jinli.event.ui.me.adapter.NavigationAdapter;
import com.braneno.jinli.event.ui.message.MsgCenterActivity;
import com.braneno.jinli.event.ui.message.MsgDetailActivity;
import com.braneno.jinli.event.ui.x5.X5PopActivity;
import com.braneno.jinli.event.ui.x5.X5PriceActivity;
import com.braneno.jinli.event.utils.ImageLoader;
import com.braneno.jinli.event.utils.LoginChecker;
import com.braneno.jinli.event.utils.StatusBarUtils;
import com.braneno.jinli.event.utils.dialog2.RedPackDialog;
import com.braneno.jinli.event.utils.dialog2.RedPackGuessDialog;
import com.pelrania.myutils.LogUtil;
import com.pelrania.myutils.TimeUtils;
import com.dalmenex.mvp.bean.AdvertBean;
import com.dalmenex.mvp.bean.MessageBean;
import com.dalmenex.mvp.bean.MessageListBean;
import com.dalmenex.mvp.bean.NavigationBean;
import com.dalmenex.mvp.bean.NavigationListBean;
import com.dalmenex.mvp.bean.PayBean;
import com.dalmenex.mvp.bean.PayChannelBean;
import com.dalmenex.mvp.bean.RechargeBean;
import com.dalmenex.mvp.bean.RedPackBean;
import com.dalmenex.mvp.bean.UserBean;
import com.dalmenex.mvp.bean.VipBean;
import com.dalmenex.mvp.contract.MessageContract;
import com.dalmenex.mvp.contract.RedPackContract;
import com.dalmenex.mvp.contract.SystemContract;
import com.dalmenex.mvp.contract.UserContract;
import com.dalmenex.mvp.contract.WalletContract;
import com.dalmenex.mvp.presenter.MessagePresenter;
import com.dalmenex.mvp.presenter.RedPackPresenter;
import com.dalmenex.mvp.presenter.SystemPresenter;
import com.dalmenex.mvp.presenter.UserPresenter;
import com.dalmenex.mvp.presenter.WalletPresenter;
import com.dalmenex.utils.SharedPreferencesHelper;
import com.dalmenex.utils.UserManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心
 */
public class MeFragment extends BaseFragment
        implements View.OnClickListener, SystemContract.View, UserContract.View, WalletContract.View, MessageContract.View, RedPackContract.View {
    private View userLayout, integralLayout, goldLayout,
            levelLayout;
    ImageView msgView, msgNoticeView, userLogoImage, redPackImage;
    private TextView phoneText, nicknameText, msgText, nicknameAuditText, headAuditText,
            levelText, integralText, coinText, coinNameText, integralNameText,
            rechargeText, exchangeText;
    /**
     * Set by onMsgList from the first unread row and passed to MsgDetailActivity when the message
     * bar is tapped; it stays null until such a list arrives.
     */
    private String latestMsgId;
    private LinearLayout msgLayout, nicknameLayout, userInfoLayout,
            coinIntegralLayout,
            rechargeLayout, exchangeLayout, acceptLayout,
            accountLayout;
    private RecyclerView serviceRecycler;
    private RelativeLayout userLoginView;
    /**
     * The adapter holds this same list, so it is changed in place with clear and addAll and never
     * reassigned.
     */
    private List<NavigationBean> navigationList = new ArrayList<>();
    private NavigationAdapter serviceAdapter;
    private UserBean userBean;

    private SystemPresenter systemPresenter;
    private UserPresenter userPresenter;
    private WalletPresenter walletPresenter;
    private MessagePresenter messagePresenter;
    RedPackPresenter redPackPresenter;
    /**
     * Set only by onAdvertList when exactly one advert is returned; the red pack click reads its
     * link type, URL and title.
     */
    AdvertBean advertBean;
    /**
     * Holds the last red pack passed to onRedPackBean; the click dialog and the success branch for
     * code 8006 both read it.
     */
    private RedPackBean redPackBean;
    /**
     * False while a new red pack is being fetched and true after a successful claim; onRedPackBean
     * shows the result dialog only when it is true.
     */
    private boolean isClaim;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    protected void initViews() {
        // Each presenter gets this fragment as its view, so every response comes back through the
        // callback methods below.
        userPresenter = new UserPresenter(getContext(), this);
        systemPresenter = new SystemPresenter(getContext(), this);
        walletPresenter = new WalletPresenter(getContext(), this);
        messagePresenter = new MessagePresenter(getContext(), this);
        redPackPresenter = new RedPackPresenter(getContext(), this);

        // Must run before the padding and label setup below, which use the fields it fills.
        bindViews(rootView);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            userLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);
        }

        // The view with id view is padded by the status bar height on every API level, while
        // userLayout above only gets this on API 23 and later.
        rootView.findViewById(R.id.view).setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);

        String coinName = UserManager.getInstance().getCoinName();
        String integralName = UserManager.getInstance().getIntegralName();
        coinNameText.setText(coinName);
        integralNameText.setText(integralName);
        // These labels are built from the configured coin and integral names, for example a coin
        // name plus 充值; the clicks later reuse the same text as analytics tab values and as the
        // opened page title.
        rechargeText.setText(coinName + "充值");
        exchangeText.setText(integralName + "兑换");

        serviceRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is given navigationList itself, so later in-place changes show after
        // notifyDataSetChanged.
        serviceAdapter = new NavigationAdapter(getContext(), navigationList, R.layout.user_service_item);
        serviceRecycler.setAdapter(serviceAdapter);
    }

    /**
     * Finds all views under the root and registers this fragment as the click listener for twelve
     * of them, which onClick then tells apart by id.
     */
    private void bindViews(View view) {
        userLogoImage = view.findViewById(R.id.userLogo);
        headAuditText = view.findViewById(R.id.tvHeadAudit);
        userInfoLayout = view.findViewById(R.id.clUser);
        nicknameText = view.findViewById(R.id.textNickname);
        nicknameAuditText = view.findViewById(R.id.tvNickNameAudit);
        nicknameLayout = view.findViewById(R.id.llNickname);
        phoneText = view.findViewById(R.id.textPhone);

        userLoginView = view.findViewById(R.id.viewUserLogin);
        msgView = view.findViewById(R.id.viewMsg);
        msgNoticeView = view.findViewById(R.id.viewMsgNotice);

        userLayout = view.findViewById(R.id.llUser);

        levelText = view.findViewById(R.id.tvLevel);
        coinNameText = view.findViewById(R.id.tvCoinName);
        coinText = view.findViewById(R.id.tvCoin);
        goldLayout = view.findViewById(R.id.llGold);
        integralNameText = view.findViewById(R.id.tvIntegralName);
        integralText = view.findViewById(R.id.tvIntegral);
        integralLayout = view.findViewById(R.id.llIntegral);

        accountLayout = view.findViewById(R.id.llAccount);
        coinIntegralLayout = view.findViewById(R.id.llCoinIntegral);
        rechargeText = view.findViewById(R.id.coinName);
        rechargeLayout = view.findViewById(R.id.llRecharge);
        exchangeText = view.findViewById(R.id.integralName);
        exchangeLayout = view.findViewById(R.id.llExchange);
        acceptLayout = view.findViewById(R.id.llAccept);

        msgText = view.findViewById(R.id.tvMsg);
        msgLayout = view.findViewById(R.id.llMsg);
        serviceRecycler = view.findViewById(R.id.recyclerView);
        levelLayout = view.findViewById(R.id.llLevel);
        redPackImage = view.findViewById(R.id.ivRedPack);

        userLoginView.setOnClickListener(this);
        userInfoLayout.setOnClickListener(this);
        msgView.setOnClickListener(this);
        rechargeLayout.setOnClickListener(this);
        exchangeLayout.setOnClickListener(this);
        acceptLayout.setOnClickListener(this);
        goldLayout.setOnClickListener(this);
        integralLayout.setOnClickListener(this);
        levelLayout.setOnClickListener(this);
        msgLayout.setOnClickListener(this);
        redPackImage.setOnClickListener(this);
        view.findViewById(R.id.ivClose).setOnClickListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        serviceRecycler.setFocusable(false);
        // Lite mode hides the integral, red pack and message sections and requests the reduced
        // navigation key; the advert request runs only outside lite mode, so the red pack flow
        // never starts there.
        if (BaseApplication.liteMode) {
            integralLayout.setVisibility(View.INVISIBLE);
            coinIntegralLayout.setVisibility(View.GONE);
            redPackImage.setVisibility(View.GONE);
            msgLayout.setVisibility(View.GONE);
            msgNoticeView.setVisibility(View.GONE);
            msgView.setVisibility(View.GONE);
            rootView.findViewById(R.id.view1).setVisibility(View.GONE);
            rootView.findViewById(R.id.view2).setVisibility(View.GONE);
            systemPresenter.getNavigation("awt.nav.personal.cut");
        } else {
            systemPresenter.getNavigation("awt.nav.personal");
            systemPresenter.getAdvertList("awt.adverts.newer.activity");
        }

        LogUtil.log("isLogin:" + UserManager.getInstance().getLoginStatus());

        loadData();

        // Appends the switch entries while the list is still empty. When the navigation response arrives,
        // onNavigationList clears the list and appends them again.
        if (navigationList.isEmpty()) {
            // Appends the switch entries right away on the first resume so they appear before the
            // navigation response arrives.
            addSwitchItems(navigationList);
        }
    }

    //重新获取用户信息
    private void loadData() {
        // When logged in, the results arrive later through the callbacks; the message request is
        // skipped in lite mode, where the message views are hidden.
        if (UserManager.getInstance().getLoginStatus()) {
            userPresenter.profile();
            walletPresenter.getFundInfo();
            if (!BaseApplication.liteMode) {
                messagePresenter.getLatestList(-1, 1);
            }
        } else {
            // When logged out, no request is made and the logged-out defaults are applied at once.
            refreshUserInfo();
        }
    }

    //刷新用户配置信息显示进用户界面
    private void refreshUserInfo() {
        // The logged-out branch resets the avatar, texts, balances and level to fixed defaults and
        // hides the message bar.
        if (!UserManager.getInstance().getLoginStatus()) {
            userLogoImage.setImageResource(R.drawable.user_head);
            nicknameText.setText(R.string.register_login);
            phoneText.setText(R.string.login_enjoy_services);

            msgLayout.setVisibility(View.GONE);

            // view1 is only shown outside BaseApplication.liteMode, matching onResume, which hides
            // it there.
            if (!BaseApplication.liteMode) {
                rootView.findViewById(R.id.view1).setVisibility(View.VISIBLE);
            }

            levelText.setText("-");
            coinText.setText("0.00");
            integralText.setText("0.00");
        } else {
            // The logged-in branch reads the user info cached in UserManager rather than a
            // response object, so it shows whatever was last stored there.
            userBean = UserManager.getInstance().getLastUserInfo();

            String nickname = userBean.getNickname();
            String phone = userBean.getMobile();
            // The level points are later matched against the cached VIP tiers to pick the level
            // name.
            long level = userBean.getLevel_info().getPoints();

            nicknameText.setText(nickname);
            phoneText.setText(phone);
            String avatar = userBean.getAvatar();
            // An empty avatar string shows the default head image; otherwise the image is loaded
            // with that same drawable as placeholder.
            if (avatar.equals("")) {
                userLogoImage.setImageResource(R.drawable.user_head);
            } else {
                ImageLoader.getInstance().loadContextImageWithPlaceholderDefault(getContext(), avatar, userLogoImage, R.drawable.user_head);
            }

            // The tier list is cached as a JSON string under vip_list; the string null is the
            // default meaning nothing is cached, and then the level text is left unchanged.
            String records = SharedPreferencesHelper.getInstance().
                    getData("vip_list", "null").toString();
            if (!records.equals("null")) {
                ArrayList<VipBean> levelBeanList = new com.google.gson.Gson().
                        fromJson(records, new VipListTypeToken(this).getType());

                // Tier bounds are inclusive: with tiers 0 to 99 and 100 to 199, 150 points picks
                // the second name. The loop does not stop at a match, so with overlapping tiers
                // the last match wins, and with no match levelText keeps its previous text.
                for (VipBean levelBean : levelBeanList) {
                    if (level >= levelBean.getMin_points() && level <= levelBean.getMax_points()) {
                        levelText.setText(levelBean.getName());
                    }
                }
            }
        }
    }

    /**
     * Returns without changes when the fragment has no context or activity. When
     * BaseApplication.hideServerSwitch is false, two entries keyed switch_server and
     * switch_server_id_app_key are appended.
     */
    private void addSwitchItems(List<NavigationBean> navigationList) {
        // Returns without changes when the fragment is not attached, since a response can arrive
        // after detaching.
        if (getContext() == null || getActivity() == null) {
            return;
        }
        // When hideServerSwitch is false, the two server switch entries are appended after any
        // navigation rows.
        if (!BaseApplication.hideServerSwitch) {
            NavigationBean navigationBean = new NavigationBean();
            navigationBean.setTitle("切换服务器");
            navigationBean.setKey("switch_server");

            NavigationBean navigationBean1 = new NavigationBean();
            navigationBean1.setTitle("切换AppKey和服务商id");
            navigationBean1.setKey("switch_server_id_app_key");

            navigationList.add(navigationBean);
            navigationList.add(navigationBean1);
        }
        // The adapter is notified only when the list holds at least one entry.
        if (navigationList.size() > 0) {
            serviceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMsgList(MessageListBean messageList) {
        // With unread messages, the bar shows the first row's title and remembers its id;
        // otherwise it reuses the code 2004 branch of onFailure to hide the bar and show view1.
        if (messageList.getUnread() > 0) {
            msgNoticeView.setVisibility(View.VISIBLE);
            msgLayout.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.view1).setVisibility(View.GONE);
            latestMsgId = messageList.getRows().get(0).get_id();
            msgText.setText(messageList.getRows().get(0).getTitle());
        } else {
            onFailure(2004);
        }
    }

    @Override
    public void onSuccess(int type) {
        // Type 1001 redraws profile fields from cached user info, 1003 redraws both balances, and
        // 8006 marks the red pack as claimed and replays onRedPackBean with the stored bean so the
        // result dialog opens.
        if (1001 == type) {
            refreshUserInfo();
        } else if (1003 == type) {
            coinText.setTypeface(e_2.a(getContext()));
            integralText.setTypeface(e_2.a(getContext()));
            coinText.setText(UserManager.getInstance().getVirtualBalanceWan());
            integralText.setText(UserManager.getInstance().getBountyBalanceWan());
        } else if (8006 == type) {
            isClaim = true;
            onRedPackBean(redPackBean);
        }
    }

    @Override
    public void onFailure(int code) {
        // Code 2004 hides the message bar and shows view1, 8005 hides the red pack image, and 1002
        // clears the local login and redraws the logged-out defaults; other codes change nothing.
        if (code == 2004) {
            msgNoticeView.setVisibility(View.GONE);
            msgLayout.setVisibility(View.GONE);
            rootView.findViewById(R.id.view1).setVisibility(View.VISIBLE);
        } else if (code == 8005) {
            redPackImage.setVisibility(View.GONE);
        } else if (code == 1002) {
            UserManager.getInstance().logoutUserInfo();
            refreshUserInfo();
        }
    }

    @Override
    public void onClick(View v) {
        // Each handled case sends a num_mine_portrait analytics event whose tab value names the
        // tapped entry; the try block is there because JSONObject.put can throw JSONException.
        Map<String, Object> countMap;
        try {
            switch (v.getId()) {
                case R.id.ivRedPack:
                    // A true result from requireLogin ends the click without any action; the other
                    // cases use the same check negated.
                    if (LoginChecker.requireLogin(getContext())) {
                        return;
                    }
                    countMap = new HashMap<>();
                    countMap.put("tab", "点击红包");
                    MobclickAgent.onEventObject(getContext(), "num_mine_portrait", countMap);
                    // Link type 1 opens a dialog built from the fetched red pack; any other link
                    // type opens the advert link and title in X5PopActivity.
                    if (advertBean.getLink_type() == 1) {
                        RedPackDialog redPackDialog = new RedPackDialog(getContext());
                        redPackDialog.show();
                        redPackDialog.getTitleText().setText("恭喜您获得1份" + redPackBean.getTitle());
                        redPackDialog.getHintText().setText(redPackBean.getDesc());
                        // The open button closes the dialog and asks the presenter to claim the
                        // pack by its id; the outcome arrives through the RedPackContract
                        // callbacks.
                        redPackDialog.getOpenView().setOnClickListener(view -> {
                            redPackDialog.dismiss();
                            redPackPresenter.receiveRedPack(String.valueOf(redPackBean.get_id()));
                        });
                    } else {
                        // Web pages are opened by passing a JSON string with location and title in
                        // the json extra, the same way as the level and prize entries below.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("location", advertBean.getLink_url());
                        jsonObject.put("title", advertBean.getTitle());
                        Intent intent = new Intent(getContext(), X5PopActivity.class);
                        intent.putExtra("json", jsonObject.toString());
                        startActivity(intent);
                    }
                    break;
                case R.id.viewUserLogin:
                // The login area and the user card share one case and both open UserInfoActivity.
                case R.id.clUser:
                    if (!LoginChecker.requireLogin(getContext())) {
                        startActivityDebounced(UserInfoActivity.class);
                        countMap = new HashMap<>();
                        countMap.put("tab", "个人中心");
                        MobclickAgent.onEventObject(getContext(), "num_mine_portrait", countMap);
                    }
                    break;
                case R.id.viewMsg:
                    if (!LoginChecker.requireLogin(getContext())) {
                        countMap = new HashMap<>();
                        countMap.put("tab", "消息列表");
                        MobclickAgent.onEventObject(getContext(), "num_mine_portrait", countMap);
                        startActivityDebounced(MsgCenterActivity.class);
                    }
                    break;

                //金币
                case R.id.llGold:
                    if (!LoginChecker.requireLogin(getContext())) {
                        startActivityDebounced(MyAccountActivity.class);
                        countMap = new HashMap<>();
                        countMap.put("tab", "账单" + UserManager.getInstance().getCoinName());
                        MobclickAgent.onEventObject(getContext(), "num_mine_portrait", countMap);
                    }
                    break;

                //积分
                case R.id.llIntegral:
                    if (!LoginChecker.requireLogin(getContext())) {
                        // Opens the same account screen as the coin entry but at position 1, while
                        // the coin entry uses the default start.
                        startActivityWithPosition(MyAccountActivity.class, 1);
                        countMap = new HashMap<>();
                        countMap.put("tab", "账单" + UserManager.getInstance().getIntegralName());
                        MobclickAgent.onEventObject(getContext(), "num_mine_portrait", countMap);
                    }
                    break;

                //会员等级
                case R.id.llLevel:
                    if (!LoginChecker.requireLogin(getContext())) {
                        countMap = new HashMap<>();
                        countMap.put("tab", "用户等级");
                        MobclickAgent.onEventObject(getContext(), "num_mine_portrait", countMap);
                        JSONObject jsonObject = new JSONObject();
                        // The level page URL and title come from preferences, both defaulting to
                        // an empty string.
                        jsonObject.put("location", SharedPreferencesHelper.getInstance().getString("user_vip_url", ""));
                        jsonObject.put("title", SharedPreferencesHelper.getInstance().getString("user_vip_name", ""));
                        Intent intent = new Intent(getContext(), X5PopActivity.class);
                        intent.putExtra("json", jsonObject.toString());
                        startActivity(intent);
                    }
                    break;

                //充值
                case R.id.llRecharge:
                    if (!LoginChecker.requireLogin(getContext())) {
                        countMap = new HashMap<>();
                        countMap.put("tab", rechargeText.getText().toString());
                        MobclickAgent.onEventObject(getContext(), "num_mine_portrait", countMap);
                        startActivityWithTitle(RechargeCoinActivity.class, rechargeText.getText().toString());
                    }
                    break;

                //兑换
                case R.id.llExchange:
                    if (!LoginChecker.requireLogin(getContext())) {
                        countMap = new HashMap<>();
                        countMap.put("tab", exchangeText.getText().toString());
                        MobclickAgent.onEventObject(getContext(), "num_mine_portrait", countMap);
                        startActivityWithTitle(ExchangeCoinActivity.class, exchangeText.getText().toString());
                    }
                    break;

                //领奖中心
                case R.id.llAccept:
                    if (!LoginChecker.requireLogin(getContext())) {
                        countMap = new HashMap<>();
                        countMap.put("tab", "领奖中心");
                        MobclickAgent.onEventObject(getContext(), "num_mine_portrait", countMap);
                        JSONObject jsonObject = new JSONObject();
                        String serverHost = SharedPreferencesHelper.getInstance().getString("awt.web.host", "");
                        // The prize page URL is the stored web host with /prize appended; with no
                        // stored host the location is just /prize.
                        jsonObject.put("location", serverHost + "/prize");
                        jsonObject.put("title", "领奖中心");
                        Intent intent = new Intent(getContext(), X5PriceActivity.class);
                        intent.putExtra("json", jsonObject.toString());
                        startActivity(intent);
                    }
                    break;

                case R.id.llMsg:
                    if (!LoginChecker.requireLogin(getContext())) {
                        countMap = new HashMap<>();
                        countMap.put("tab", "消息详情");
                        MobclickAgent.onEventObject(getContext(), "num_mine_portrait", countMap);
                        // The remembered message id is passed through the title argument of
                        // startActivityWithTitle.
                        startActivityWithTitle(MsgDetailActivity.class, latestMsgId);
                    }
                    break;
                case R.id.ivClose:
                    // Closing the message bar shows view1 in its place; the case then falls
                    // through to default, which does nothing.
                    msgLayout.setVisibility(View.GONE);
                    rootView.findViewById(R.id.view1).setVisibility(View.VISIBLE);
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNavigationList(NavigationListBean navigationListBean) {
        // The list is refilled in place with the server rows, and the switch entries are appended
        // again after them.
        navigationList.clear();
        navigationList.addAll(navigationListBean.getRows());
        addSwitchItems(navigationList);
    }

    @Override
    public void onAdvertList(List<AdvertBean> advertList) {
        // Only a list with exactly one advert is handled; any other size leaves advertBean and the
        // red pack image as they were.
        if (advertList != null && advertList.size() == 1) {
            advertBean = advertList.get(0);
            // Only link type 1 changes the red pack image here; other link types leave it as it
            // was, though the click still handles them.
            if (advertBean.getLink_type() == 1) {
                if (!TextUtils.isEmpty(advertBean.getLink_url())) {
                    ImageLoader.getInstance().loadContextImage(getContext(), advertList.get(0).getImage_url(), redPackImage);
                    // A logged-in user gets the pack fetched by the advert's link URL, and the
                    // image becomes visible in onRedPackBean; a logged-out user sees the image at
                    // once and is asked to log in on tap.
                    if (UserManager.getInstance().getLoginStatus()) {
                        isClaim = false;
                        redPackPresenter.getSingleRedPack(advertBean.getLink_url());
                    } else {
                        redPackImage.setVisibility(View.VISIBLE);
                        msgLayout.setVisibility(View.GONE);
                        rootView.findViewById(R.id.view1).setVisibility(View.VISIBLE);
                    }
                } else {
                    // An empty link URL hides the red pack image.
                    redPackImage.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onRedPackBean(RedPackBean redPackBean) {
        // Each call shows the red pack image, hides the message bar and stores the bean for the
        // click dialog.
        redPackImage.setVisibility(View.VISIBLE);
        msgLayout.setVisibility(View.GONE);
        rootView.findViewById(R.id.view1).setVisibility(View.VISIBLE);
        this.redPackBean = redPackBean;
        // The result dialog opens only after a claim, when onSuccess has set isClaim before
        // calling this method.
        if (isClaim) {
            RedPackGuessDialog redPackGuessDialog = new RedPackGuessDialog(getContext());
            redPackGuessDialog.show();
            redPackGuessDialog.getTitleText().setText("领取成功！");
            redPackGuessDialog.getHintText().setText(redPackBean.getDesc());
            // The shown money is the pack amount divided by the coin rate from UserManager.
            redPackGuessDialog.getMoneyText().setText(String.valueOf(redPackBean.getAmount() / UserManager.getInstance().getCoinRate()));
            redPackGuessDialog.getTimeText().setText("红包有效期至：" + TimeUtils.formatTime(String.valueOf(redPackBean.getExpire_time()), true));
            // Closing the dialog calls onResume directly, which reloads navigation, adverts and
            // user data; a logged-in reload resets isClaim in onAdvertList.
            redPackGuessDialog.setOnDismissListener(dialogInterface -> onResume());
        }
    }

    /**
     * The wallet and message callbacks below take no action on this screen.
     */
    @Override
    public void onRechargeBeanList(List<RechargeBean> rechargeBeanList) {

    }

    @Override
    public void onPayBeanState(PayBean payBean) {

    }

    @Override
    public void onPayChannelBeanList(List<PayChannelBean> payChannelBeanList) {

    }

    @Override
    public void onPayBean(PayBean payBean) {

    }

    @Override
    public void onMessageList(List<MessageBean> messageList) {

    }

    @Override
    public void onMsgBean(MessageBean messageBean) {

    }
}
