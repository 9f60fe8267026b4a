/*
 * Shows one scheme by the id passed as "scheme_id", and decides whether the user sees a pay
 * prompt, the unlocked reason, or a row for betting along with the scheme. Each resume calls
 * getSchemeInfo; onSchemeInfo stores schemeBean, fills the expert block and then asks for the
 * event, and onLsBean stores eventBean, calls refreshBuyState and looks for the option matching
 * the scheme's odds id. The guess row opens a BetInputDialog; its choices come back through
 * onSpecialSelected, which places a pre-order, and onData and onBean then track that order's
 * status. Most contract callbacks are left empty, and shared fields such as schemeBean and
 * betDialog are assumed set by the earlier steps.
 */
package com.braneno.jinli.event.ui2.expert;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseApplication;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.braneno.jinli.event.listener.SpecialSelectCallback;
import com.braneno.jinli.event.ui.competition.CompetitionDetailsActivity;
import com.braneno.jinli.event.ui.me.RechargeCoinActivity;
import com.braneno.jinli.event.utils.ImageLoader;
import com.braneno.jinli.event.utils.LoginChecker;
import com.braneno.jinli.event.utils.dialog2.BetInputDialog;
import com.braneno.jinli.event.utils.dialog2.GuessResultDialog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pelrania.myutils.LogUtil;
import com.pelrania.myutils.MainHandler;
import com.pelrania.myutils.TimeUtils;
import com.dalmenex.mvp.bean.ExpertBean;
import com.dalmenex.mvp.bean.GameTitleBean;
import com.dalmenex.mvp.bean.IntroBean;
import com.dalmenex.mvp.bean.LsEventListBean;
import com.dalmenex.mvp.bean.LsEventListDataBean;
import com.dalmenex.mvp.bean.OpBean;
import com.dalmenex.mvp.bean.RankBean;
import com.dalmenex.mvp.bean.RollBallBettingBean;
import com.dalmenex.mvp.bean.SchemeBean;
import com.dalmenex.mvp.bean.SpBean;
import com.dalmenex.mvp.bean.TimeBean;
import com.dalmenex.mvp.bean.VideoBean;
import com.dalmenex.mvp.bean.VipBean;
import com.dalmenex.mvp.contract.CompetitionContract;
import com.dalmenex.mvp.contract.ExpertsContract;
import com.dalmenex.mvp.contract.GuessContract;
import com.dalmenex.mvp.contract.SchemeContract;
import com.dalmenex.mvp.presenter.CompetitionPresenter;
import com.dalmenex.mvp.presenter.ExpertsPresenter;
import com.dalmenex.mvp.presenter.GuessPresenter;
import com.dalmenex.mvp.presenter.SchemePresenter;
import com.dalmenex.utils.NumberUtils;
import com.dalmenex.utils.SharedPreferencesHelper;
import com.dalmenex.utils.T;
import com.dalmenex.utils.UserManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 方案详情页面
 * </p>
 */
public class SchemeDetailsActivity extends BaseMvpActivity implements View.OnClickListener
        , SchemeContract.View, ExpertsContract.View, CompetitionContract.View, GuessContract.View, SpecialSelectCallback, ShareBoardlistener {

    /**
     * Each presenter is built in initViews with this activity as both context and view, so its
     * results arrive in the callbacks below.
     */
    private SchemePresenter schemePresenter;
    private ExpertsPresenter expertsPresenter;
    private CompetitionPresenter competitionPresenter;
    GuessPresenter guessPresenter;

    /**
     * Read once from the intent in initViews and reloaded on every onResume.
     */
    private String schemeId;
    /**
     * Assigned only in onSchemeInfo when the bean is non-null; onLsBean, refreshBuyState, onClick
     * and the share callback all read it, so they rely on onSchemeInfo having run first.
     */
    SchemeBean schemeBean;
    /**
     * Null until onLsBean runs; the event row click checks it, while the guess click and bet
     * submission use it directly.
     */
    private LsEventListBean eventBean;//赛事
    /**
     * Created fresh on each guess click; onFailure, onBean and onSpecialSelected dereference it,
     * so they assume a guess click has already happened.
     */
    BetInputDialog betDialog;

    /**
     * Stays null when no "vip_list" entry is stored, in which case checkVipLevel returns at once.
     */
    private ArrayList<VipBean> vipList;
    /**
     * Order id from the latest onData; copied onto betBean when the order succeeds.
     */
    String orderId;
    /**
     * Built on the guess click and handed to both the bet dialog and, after success, the result
     * dialog.
     */
    RollBallBettingBean betBean;
    /**
     * Bet amount as text, captured when the bet is submitted so the result dialog can show it.
     */
    String betMoney;
    private TextView schemeTitleView, timeView, expertNameView, jinView, redView, followView,
            maiDianView, valueView, eventIdView, eventStartTimeView, boView, leagueNameView, leftNameView,
            statusView, eventTimeView, rightNameView, reasonView, moneyView, payView, guessView, hitStatusView;
    private YLCircleImageView avatarView;
    private ImageView leftIconView, homeIconView, rightIconView;
    private LinearLayout mzLayout, reasonLayout, payLayout, guessLayout;
    /**
     * -1 means no click has been accepted yet; onClick drops clicks that come within 2000 ms of
     * the last accepted one.
     */
    private long lastClickTime = -1;

    /**
     * Play and option whose id equals the scheme's odds id, found in onLsBean; if no match is
     * found both stay null and the pay and guess rows are hidden.
     */
    SpBean spBean = null;
    OpBean opBean = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scheme_details;
    }

    @Override
    protected void initViews() {
        schemePresenter = new SchemePresenter(this, this);
        expertsPresenter = new ExpertsPresenter(this, this);
        competitionPresenter = new CompetitionPresenter(this, this);
        guessPresenter = new GuessPresenter(this, this);

        bindViews();

        setTitleText("方案详情");

        // The default "null" string marks a missing entry, so parsing only happens when a list was
        // actually stored.
        String jsonStr = SharedPreferencesHelper.getInstance().getData("vip_list", "null").toString();
        if (!jsonStr.equals("null")) {
            Gson gson = new Gson();
            // The Type from VipListTypeToken is given to Gson so the parsed JSON can be assigned
            // to the VipBean list.
            Type type = new VipListTypeToken(this).getType();
            vipList = gson.fromJson(jsonStr, type);
        }
        // Only the id is read here; loading is left to onResume, which also runs right after
        // creation.
        schemeId = getIntent().getStringExtra("scheme_id");
    }

    private void bindViews() {
        findTitleViews();
        schemeTitleView = findViewById(R.id.tvSchemeTitle);
        timeView = findViewById(R.id.tvTime);
        avatarView = findViewById(R.id.ivHead);
        expertNameView = findViewById(R.id.tvName);
        jinView = findViewById(R.id.tvJin);
        redView = findViewById(R.id.tvLH);
        followView = findViewById(R.id.tvFollow);
        maiDianView = findViewById(R.id.tvMaiDian);
        valueView = findViewById(R.id.tvValue);

        leftIconView = findViewById(R.id.ivIcon);
        eventIdView = findViewById(R.id.tvEventId);
        eventStartTimeView = findViewById(R.id.tvEventStartTime);
        boView = findViewById(R.id.tvBo);
        leagueNameView = findViewById(R.id.tvLeagueName);
        homeIconView = findViewById(R.id.ivLeftIcon);
        leftNameView = findViewById(R.id.tvLeftName);
        statusView = findViewById(R.id.tvStatus);
        eventTimeView = findViewById(R.id.tvEventTime);
        rightIconView = findViewById(R.id.ivRightIcon);
        rightNameView = findViewById(R.id.tvRightName);

        reasonView = findViewById(R.id.tvReason);
        reasonLayout = findViewById(R.id.llReason);
        moneyView = findViewById(R.id.tvMoney);
        payView = findViewById(R.id.tvPay);
        payLayout = findViewById(R.id.llPay);
        guessView = findViewById(R.id.tvGuess);
        guessLayout = findViewById(R.id.llGuess);

        hitStatusView = findViewById(R.id.tvMaiDianStatus);
        mzLayout = findViewById(R.id.llMz);

        // Follow, pay and guess share one click handler, and with it one debounce window.
        guessView.setOnClickListener(this);
        followView.setOnClickListener(this);
        payView.setOnClickListener(this);

        rightImageView.setOnClickListener(this);
        findViewById(R.id.llEvent).setOnClickListener(this);
        findViewById(R.id.llExpert).setOnClickListener(this);

        // The share icon is set on the title bar's right image, but it starts GONE and nothing in
        // this class shows it again.
        rightImageView.setImageResource(R.drawable.ic_share_black);
        rightImageView.setVisibility(View.GONE);
    }

    /**
     * Empty: this screen uses none of the expert list, league, rank or video callbacks of the
     * implemented contracts.
     */
    @Override
    public void onExpertList(String searchAfter, List<ExpertBean> beans) {

    }

    @Override
    public void onExpertInfo(ExpertBean bean) {

    }

    @Override
    public void onList(List<LsEventListBean> beans) {

    }

    @Override
    public void onIntroBean(IntroBean bean) {

    }

    @Override
    public void onListNvg(List<GameTitleBean> beans) {

    }

    @Override
    public void onLsGameList(List<GameTitleBean> beans) {

    }

    @Override
    public void onLsHomeList(LsEventListDataBean bean) {

    }

    @Override
    public void onLsList(List<LsEventListBean> beans) {

    }

    @Override
    public void onRankList(List<RankBean> beans) {

    }

    @Override
    public void onVideoList(List<VideoBean> beans) {

    }

    /**
     * Keeps the order id for the result dialog, then posts an OrderIdStatusCallback with this
     * activity and the id on the main handler after 500 ms.
     */
    @Override
    public void onData(String orderId) {
        this.orderId = orderId;
        LogUtil.debug("onData " + orderId);
        MainHandler.getInstance().postDelayed(500L, new OrderIdStatusCallback(this, orderId));
    }

    @Override
    public void onFailure(int code) {
        // Only code 3001 is handled: the bet button is enabled again and the progress bar hidden
        // so the dialog can be used to retry; other codes change nothing.
        if (code == 3001) {
            if (!betDialog.isDetached()) {
                betDialog.bettingButton.setEnabled(true);
                betDialog.progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSuccess(int code) {
        // The follow state is written to both schemeBean and the button, because onClick picks
        // follow or unfollow from the button text.
        if (code == 2019) {//关注成功
            schemeBean.getExpert().setIs_follow(1);
            followView.setText("已关注");
            followView.setBackgroundResource(R.drawable.sp_experts_unfollow);
            followView.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        } else if (code == 2021) {//取消关注成功
            schemeBean.getExpert().setIs_follow(0);
            followView.setText("+ 关注");
            followView.setBackgroundResource(R.drawable.sp_experts_follow);
            followView.setTextColor(ContextCompat.getColor(this, R.color.color_067ee7));
        } else if (code == 8007) {//方案购买成功
            // After a purchase the scheme is fetched again, so onSchemeInfo, onLsBean and
            // refreshBuyState redraw the page in its purchased state.
            schemePresenter.getSchemeInfo(schemeBean.get_id());
            T.ToastShowContent("方案购买成功");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume refreshes purchase and follow state when the page returns to
        // the front, for example after the recharge page opened from onSpecialSelected.
        schemePresenter.getSchemeInfo(schemeId);
    }

    @Override
    public void onBean(LsEventListBean bean) {
        // Status 0 means still pending: while the dialog is still added, another check is scheduled
        // 500 ms later. 1 is success and 2 is failure.
        if (bean.getStatus() == 0) {
            if (betDialog.isAdded())
                MainHandler.getInstance().postDelayed(500L, new OrderStatusCallback(SchemeDetailsActivity.this));
        } else if (bean.getStatus() == 1) {
            // The same analytics event id is used for the follow click, success and failure, told
            // apart by the "tab" value.
            Map<String, Object> map = new HashMap<>();
            map.put("tab", "跟投成功");
            MobclickAgent.onEventObject(this, "num_forecast_details_follower", map);

            // The stored "virtual_balance" is lowered by the bet amount; for example 1000 with a
            // bet of 200 stores 800.
            Long balance = UserManager.getInstance().getVirtualBalance();
            SharedPreferencesHelper.getInstance().putData("virtual_balance", balance - betDialog.getBetCoinAmount());
            betDialog.dismiss();
            betBean.setOrder(orderId);
            betBean.setSuccess(true);
            betBean.setMoney(betMoney);
            // The result dialog is shown first and then given the bet, which now carries order id,
            // success flag and amount.
            GuessResultDialog dialog = new GuessResultDialog(SchemeDetailsActivity.this);
            dialog.show();
            dialog.showBetResult(betBean);
        } else if (bean.getStatus() == 2) {
            T.ToastShow("投注失败");
            Map<String, Object> map = new HashMap<>();
            map.put("tab", "跟投失败");
            MobclickAgent.onEventObject(this, "num_forecast_details_follower", map);
        }
    }

    @Override
    public void onLsBean(LsEventListBean bean) {
        eventBean = bean;
        // Bet status is compared as text, so any value printing as "0" shows the closed label in
        // grey; otherwise the label counts the plays, for example three plays give "+3 玩法".
        statusView.setText("0".equals("" + bean.getBet_status()) ? "封盘" : ("+" + bean.getSp().size() + " 玩法"));
        statusView.setTextColor(getResources().getColor("0".equals("" + bean.getBet_status()) ? R.color.color_6e6e6e : R.color.color_FF9900));
        statusView.setBackgroundResource("0".equals("" + bean.getBet_status()) ? R.drawable.sp_event_fengpan : R.drawable.sp_event_wanfa);
        eventTimeView.setText(bean.getBegin_time_str());
        boView.setText("BO" + bean.getBo());
        leftNameView.setText(bean.getHome_team().getName());
        rightNameView.setText(bean.getAway_team().getName());

        Glide.with(this).load(bean.getHome_team().getIcon()).into(homeIconView);
        Glide.with(this).load(bean.getAway_team().getIcon()).into(rightIconView);
        ImageLoader.getInstance().loadContextImageFitted(this, bean.getGame().getIcon(), leftIconView, R.mipmap.game_default);
        leagueNameView.setText(bean.getLeague().getName());

        eventStartTimeView.setText(TimeUtils.formatTime(String.valueOf(bean.getBegin_time()), true));
        eventIdView.setText(bean.get_id());
        // Runs before the option search, using the eventBean just stored; for a finished or
        // settled event it also sets is_purchased to 1, which the check below then sees.
        refreshBuyState();

        // Every play and option is scanned for an option id equal to the scheme's odds id, and the
        // matching play and option are kept in the fields.
        for (SpBean spBean : bean.getSp()) {
            for (OpBean opBean : spBean.getOp()) {
                if (opBean.get_id().equals(schemeBean.getOdds_id())) {
                    this.spBean = spBean;
                    this.opBean = opBean;
                    break;
                }
            }
        }
        if (this.spBean != null) {
            // Integer division of price by the coin rate; a price below the rate, say 50 with a
            // rate of 100, gives 0 and counts as free.
            long coinAmount = schemeBean.getPrice() / UserManager.getInstance().getCoinRate();
            if (coinAmount > 0L) {
                // For a paid scheme the pick text is only shown once purchased; otherwise the
                // sp_name set by onSchemeInfo stays on screen.
                if (schemeBean.getIs_purchased() != 1)
                    return;
                maiDianView.setText(this.spBean.getName() + " " + this.spBean.getGroup_name() + " " + opBean.getName() + " 胜 @" + opBean.getOdds());
            } else {
                maiDianView.setText(this.spBean.getName() + " " + this.spBean.getGroup_name() + " " + opBean.getName() + " @" + opBean.getOdds());
            }
        } else {
            // Without a matching option there is nothing to bet on, so both the pay row and the
            // guess row are hidden.
            payLayout.setVisibility(View.GONE);
            guessLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTimeList(List<TimeBean> beans) {

    }

    @Override
    public void onSchemeListTop(List<SchemeBean> beans) {

    }

    @Override
    public void onSchemeList(List<SchemeBean> beans) {

    }

    @Override
    public void onSchemeList(String searchAfter, List<SchemeBean> beans) {

    }

    @Override
    public void onClick(View v) {
        // The first click passes because lastClickTime is -1; after that, a click on any of these
        // views within 2 s of the last accepted one is ignored.
        if (lastClickTime > 0 && lastClickTime + 2000 >= System.currentTimeMillis()) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        Intent intent = null;
        switch (v.getId()) {
            case R.id.tvFollow:
                // Each protected action runs only when LoginChecker.requireLogin returns false.
                if (!LoginChecker.requireLogin(this)) {
                    // The button text decides the action; onSchemeInfo and onSuccess keep that
                    // text in step with is_follow.
                    if ("已关注".equals(followView.getText().toString())) {
                        expertsPresenter.unFollowExpert(schemeBean.getExpert().get_id());
                    } else {
                        expertsPresenter.followExpert(schemeBean.getExpert().get_id());
                    }
                }
                break;
            case R.id.tvPay:
                if (!LoginChecker.requireLogin(this)) {
                    schemePresenter.buyScheme(schemeBean.get_id());
                }
                break;
            case R.id.tvGuess:
                if (!LoginChecker.requireLogin(this)) {
                    // The first two options of the play are passed as its two sides, so the play
                    // needs at least two options; opBean and spBean come from onLsBean.
                    betBean = new RollBallBettingBean(opBean.getName(), spBean.getName(), spBean.getOp().get(0).getName(),
                            spBean.getOp().get(1).getName(), opBean.getOdds() + "", eventBean.get_id(), opBean.get_id(), spBean.getDesc(), 3);
                    betDialog = new BetInputDialog();
                    betDialog.setBean(betBean);
                    betDialog.show(getSupportFragmentManager(), "bet");
                    // This activity is passed as the dialog's listener; it implements
                    // SpecialSelectCallback, whose onSpecialSelected handles recharge and bet
                    // submission.
                    betDialog.setBettingListener(this);

                    Map<String, Object> map = new HashMap<>();
                    map.put("tab", "跟投");
                    MobclickAgent.onEventObject(this, "num_forecast_details_follower", map);
                }
                break;
            case R.id.ivBtn://分享
                openShareBoard(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE);
                break;
            case R.id.llEvent:
                // Until the event has loaded no intent is built, so the click does nothing.
                if (eventBean != null) {
                    intent = new Intent(this, CompetitionDetailsActivity.class);
                    intent.putExtra("leagueName", eventBean.getLeague_name());
                    intent.putExtra("openTime", String.valueOf(eventBean.getStart_time()));
                    intent.putExtra("homeName", eventBean.getHome_team().getName());
                    intent.putExtra("awayName", eventBean.getAway_team().getName());
                    intent.putExtra("homeLogo", eventBean.getHome_team().getIcon());
                    intent.putExtra("awayLogo", eventBean.getAway_team().getIcon());
                    intent.putExtra("sportFId", String.valueOf(eventBean.getEvent_assort()));
                    intent.putExtra("competitionId", String.valueOf(eventBean.get_id()));
                }
                break;
            case R.id.llExpert:
                Map<String, Object> map = new HashMap<>();
                map.put("tab", "方案详情进入专家详情");
                MobclickAgent.onEventObject(this, "num_forecast_details_portrait", map);

                // Opens the expert page with the expert's id after logging the analytics event.
                intent = new Intent(this, ExpertsDetailsActivity.class).putExtra("experts_id", schemeBean.getExpert().get_id());
                break;
        }
        // Only the event and expert rows build an intent; the other cases act directly.
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
        // Sharing before the scheme has loaded is ignored.
        if (schemeBean == null) {
            return;
        }
        // The link is the stored "awt.web.host" value, empty by default, followed by the share
        // path and the scheme id; the title view's current text becomes the description.
        String url = SharedPreferencesHelper.getInstance().getString("awt.web.host", "");
        url += "/share/news/detail?id=";
        url += schemeBean.get_id();
        UMWeb web = new UMWeb(url);
        web.setTitle("方案详情");//标题
        web.setDescription(schemeTitleView.getText().toString());//描述
        new ShareAction(this)
                .withMedia(web)
                .setPlatform(share_media)
                .setCallback(shareListener)
                .share();

        // Logged as soon as the share is started, whatever its outcome.
        Map<String, Object> map = new HashMap<>();
        map.put("tab", "方案分享");
        MobclickAgent.onEventObject(this, "num_forecast_details_share", map);
    }

    @Override
    public void onSchemeInfo(SchemeBean bean) {
        // A null result is ignored and the page keeps what it showed before.
        if (bean != null) {
            schemeBean = bean;
            schemeTitleView.setText(bean.getTitle());
            timeView.setText("发布于 " + TimeUtils.formatTime(bean.getCreate_time()));
            ImageLoader.getInstance().loadContextImageFitted(this, bean.getExpert().getAvatar(), avatarView, R.drawable.user_head);
            expertNameView.setText(bean.getExpert().getName());

            if (bean.getExpert().getIs_follow() == 1) {
                followView.setText("已关注");
                followView.setBackgroundResource(R.drawable.sp_experts_unfollow);
                followView.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
            } else {
                followView.setText("+ 关注");
                followView.setBackgroundResource(R.drawable.sp_experts_follow);
                followView.setTextColor(ContextCompat.getColor(this, R.color.color_067ee7));
            }
            // Starts as the play name; onLsBean or showNotBuyable may overwrite it.
            maiDianView.setText(bean.getSp_name());

            // The rate shows 100 when there are no recent picks. Otherwise it is rounded half up, for
            // example 7 of 9 hits gives 77.78, shown as 78.
            String hitRate = "100";
            if (bean.getExpert().getLately_count() != 0) {
                double hit = bean.getExpert().getLately_hit_count();
                double total = bean.getExpert().getLately_count();
                double value = hit / total * 100;
                LogUtil.debug("hitRate:" + value);
                if (value >= 0)
                    hitRate = (long) NumberUtils.round_half_up(value, 0) + "";
            }
            valueView.setText(hitRate);

            if (schemeBean.getIs_hit() == 1) {
                findViewById(R.id.tvHit).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.tvHit).setVisibility(View.GONE);
            }

            // Shows the recent count and hits, for example "近10中7".
            jinView.setText("近" + schemeBean.getExpert().getLately_count() + "中" + schemeBean.getExpert().getLately_hit_count());
            redView.setText(bean.getExpert().getHighest_red() + "连红");
            // Defaults are reset first so that hit statuses 1, 2 and 3 swap the rate block for a
            // badge, and any other value keeps the rate block.
            mzLayout.setVisibility(View.VISIBLE);
            hitStatusView.setVisibility(View.GONE);

            switch (bean.getHit_status()) {
                case 1:
                    mzLayout.setVisibility(View.GONE);
                    hitStatusView.setVisibility(View.VISIBLE);
                    hitStatusView.setBackgroundResource(R.drawable.sp_scheme_hong);
                    hitStatusView.setText("红");
                    break;
                case 2:
                    mzLayout.setVisibility(View.GONE);
                    hitStatusView.setVisibility(View.VISIBLE);
                    hitStatusView.setBackgroundResource(R.drawable.sp_scheme_hei);
                    hitStatusView.setText("黑");
                    break;
                case 3:
                    mzLayout.setVisibility(View.GONE);
                    hitStatusView.setVisibility(View.VISIBLE);
                    hitStatusView.setBackgroundResource(R.drawable.sp_scheme_zou);
                    hitStatusView.setText("走");
                    break;
            }

            // The event is requested last because onLsBean reads schemeBean, which is set above.
            competitionPresenter.getInfoDetails(bean.getEvent_id());
        }
    }

    @Override
    public void onSpecialSelected(Integer pageIndex, Integer paramsBit) {
        // Choice 1 opens recharge titled with the coin name; choice 2 submits the bet; any other
        // value is ignored and pageIndex is not used.
        switch (paramsBit) {
            case 1:
                startActivity(new Intent(this, RechargeCoinActivity.class)
                        .putExtra("title", UserManager.getInstance().getCoinName() + "充值"));
                break;
            case 2:
                // The amount is saved as text before the request so the result dialog can show it
                // later.
                betMoney = String.valueOf(betDialog.getBetCoinAmount());
                // The bet mode from the dialog is parsed with Integer.parseInt, so it must be
                // numeric text; 21 and 22 are passed as fixed values.
                guessPresenter.pre(
                        eventBean.get_id(),
                        opBean.get_id(),
                        betDialog.getBetCoinAmount(),
                        21,
                        22,
                        Integer.parseInt(betDialog.getBetMode()));
                break;
        }
    }

    public void refreshBuyState() {
        // A finished event (status above 1) or a settled scheme hides every action row, shows the
        // reason, and marks the scheme purchased locally so onLsBean writes the full pick text.
        if ((eventBean != null && eventBean.getEvent_status() > 1) || schemeBean.getHit_status() > 0) {
            guessLayout.setVisibility(View.GONE);
            payLayout.setVisibility(View.GONE);
            reasonLayout.setVisibility(View.GONE);
            mzLayout.setVisibility(View.GONE);
            reasonView.setVisibility(View.VISIBLE);
            reasonView.setText(schemeBean.getReason());
            schemeBean.setIs_purchased(1);
        } else if (schemeBean.getIs_purchased() == 1) {//购买显示竞猜
            reasonView.setVisibility(View.VISIBLE);
            reasonLayout.setVisibility(View.GONE);
            reasonView.setText(schemeBean.getReason());
            payLayout.setVisibility(View.GONE);
            // The guess row appears only while BaseApplication.inReview is false. The same
            // rule applies at every place it is shown.
            if (!BaseApplication.inReview)
                guessLayout.setVisibility(View.VISIBLE);
            mzLayout.setVisibility(View.GONE);
        } else {
            guessLayout.setVisibility(View.GONE);
            reasonView.setVisibility(View.GONE);
            reasonLayout.setVisibility(View.VISIBLE);
            payLayout.setVisibility(View.VISIBLE);
            mzLayout.setVisibility(View.VISIBLE);

            //等级是否够判断
            long coinAmount = schemeBean.getPrice() / UserManager.getInstance().getCoinRate();//获取金币数量
            // A positive coin price is shown with thousands separators and the coin name; a price
            // of 0 coins shows the reason straight away.
            if (coinAmount > 0L) {
                moneyView.setText("需支付：" + NumberUtils.thousands(coinAmount, true) + UserManager.getInstance().getCoinName());
            } else {
                showNotBuyable();
                if (!BaseApplication.inReview)
                    guessLayout.setVisibility(View.VISIBLE);
            }

            // Runs in the unpurchased branch, and only once the price shows have been set, so a
            // high enough VIP level can override the pay prompt.
            checkVipLevel();
        }
    }

    //等级是否够
    public void checkVipLevel() {
        //如果没登录不处理
        if (!UserManager.getInstance().getLoginStatus() || vipList == null) {
            return;
        }
        //方案积分等级
        int schemeLevel = 0;
        // The scheme level is the first index whose scheme_limit is at least the price; if none
        // is, it stays 0.
        for (int i = 0; i < vipList.size(); i++) {
            if (schemeBean.getPrice() <= vipList.get(i).getScheme_limit()) {
                schemeLevel = i;
                break;
            }
        }
        //会员积分等级
        long score = UserManager.getInstance().getLastUserInfo().getLevel_info().getPoints();

        // The user's level is the first index whose point range contains the score, or -1 if none
        // does, and -1 never unlocks.
        int currLevel = -1;
        for (int i = 0; i < vipList.size(); i++) {
            if (score >= vipList.get(i).getMin_points() && score <= vipList.get(i).getMax_points()) {
                currLevel = i;
                break;
            }
        }
        // For example, with a price of 300 and limits 100, 500 the scheme level is 1; a user whose
        // points fall in level 2 gets 1 ≤ 2 and the scheme unlocks.
        if (schemeLevel <= currLevel) {
            showNotBuyable();

            if (!BaseApplication.inReview)
                guessLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the content without a purchase: the reason and play name appear and the pay and lock
     * rows are hidden; whether the guess row shows is left to the caller.
     */
    public void showNotBuyable() {
        reasonLayout.setVisibility(View.GONE);
        reasonView.setVisibility(View.VISIBLE);
        reasonView.setText(schemeBean.getReason());
        payLayout.setVisibility(View.GONE);
        maiDianView.setText(schemeBean.getSp_name());
        mzLayout.setVisibility(View.GONE);
    }

    /**
     * Handed to each ShareAction started in onclick to receive the share result.
     */
    UMShareListener shareListener = new SchemeShareListener(this);

    /**
     * Shows the given platforms in a panel at the bottom with round icons; choosing one calls
     * onclick, since this activity is the board listener.
     */
    public void openShareBoard(SHARE_MEDIA... type) {
        ShareAction shareAction = new ShareAction(this)
                .setDisplayList(type)
                .setShareboardclickCallback(this);
        //设置分享面板的样式
        ShareBoardConfig config = new ShareBoardConfig();
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM);
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        shareAction.open(config);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng's share SDK needs the activity result passed on to finish its callbacks after the
        // user returns from the share target.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
