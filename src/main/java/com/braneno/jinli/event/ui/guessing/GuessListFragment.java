/*
 * Shows one navigation tab's list of matches with their odds, and handles following, betting and
 * polling of one event's odds. onCreate turns the tab key into filter strings, and initViews
 * starts the first load. Presenter callbacks such as onTimeList, onLsList, onLsBean, onSuccess and
 * onFailure then rewrite the shared events list in place and notify the adapter. pendingPosition
 * and pendingEventId hold the last row the user touched, so later success callbacks and polls know
 * which row to update. For a bet, onSpBet records the chosen odds, success code 1003 opens the
 * dialog, onRollBallBet sends the bet, and onData stores the order number and starts status checks
 * that end in onBean. EventBus events for login, logout and follow changes reset or reload the
 * list.
 */
package com.braneno.jinli.event.ui.guessing;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseFragment;
import com.braneno.jinli.event.bus.AccountEvent;
import com.braneno.jinli.event.bus.BettingEvent;
import com.braneno.jinli.event.utils.dialog2.BettingListDialog;
import com.braneno.jinli.event.utils.dialog2.GuessResultDialog;
import com.braneno.jinli.event.adapter.EventListAdapter2;
import com.braneno.jinli.event.listener.BettingListener;
import com.cjj.MaterialRefreshLayout;
import com.pelrania.myutils.LogUtil;
import com.pelrania.myutils.MainHandler;
import com.pelrania.myutils.TimeUtils;
import com.pelrania.myutils.guessTiemView.SelectTimeParent;
import com.pelrania.myutils.guessTiemView.TimeItem;
import com.dalmenex.mvp.bean.GameTitleBean;
import com.dalmenex.mvp.bean.IntroBean;
import com.dalmenex.mvp.bean.LsEventListBean;
import com.dalmenex.mvp.bean.LsEventListDataBean;
import com.dalmenex.mvp.bean.OpBean;
import com.dalmenex.mvp.bean.PayBean;
import com.dalmenex.mvp.bean.PayChannelBean;
import com.dalmenex.mvp.bean.RankBean;
import com.dalmenex.mvp.bean.RechargeBean;
import com.dalmenex.mvp.bean.RollBallBettingBean;
import com.dalmenex.mvp.bean.SpBean;
import com.dalmenex.mvp.bean.TimeBean;
import com.dalmenex.mvp.bean.VideoBean;
import com.dalmenex.mvp.contract.CompetitionContract;
import com.dalmenex.mvp.contract.GuessContract;
import com.dalmenex.mvp.contract.WalletContract;
import com.dalmenex.mvp.presenter.CompetitionPresenter;
import com.dalmenex.mvp.presenter.GuessPresenter;
import com.dalmenex.mvp.presenter.WalletPresenter;
import com.dalmenex.utils.NetworkUtil;
import com.dalmenex.utils.SharedPreferencesHelper;
import com.dalmenex.utils.T;
import com.dalmenex.utils.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class GuessListFragment extends BaseFragment implements SelectTimeParent.SelectTimeListener,
        CompetitionContract.View, EventListAdapter2.EventActionListener, BettingListener,
        WalletContract.View, GuessContract.View {

    // 运动 fid
    private String sportFid;

    private SelectTimeParent timeSelector;

    private RecyclerView recyclerView;

    private MaterialRefreshLayout refreshLayout;

    private CompetitionPresenter competitionPresenter;

    // 每页条数
    private String eventPageSizeText = "10";
    /**
     * Built in setupRecyclerView from events, navKey and sportFid, so it exists only after
     * initViews has run. Every list callback below notifies it.
     */
    private EventListAdapter2 eventAdapter;

    // 导航 相关资讯的 唯一标志 不同的资讯block 会有不同的 key  从 key 可以识别 资讯项 相关事件
    String navKey;
    /**
     * Each filter string stays null or is set to "1" in onCreate according to navKey, and
     * requestEventList passes it unchanged to getEventList.
     */
    private String hotFilter;
    private String followFilter;

    // 赛程过滤
    private String preListFilter;
    /**
     * Also sent with the calendar request in requestEventCalendar.
     */
    private String preCalendarFilter;

    // 时间数据源
    private ArrayList<TimeItem> timeSlots = new ArrayList<TimeItem>();
    // 事件数据源
    private List<LsEventListBean> events = new ArrayList<LsEventListBean>();

    /**
     * Starts true, and onStatusChanged copies the row status into it. Polling in
     * PollHandlerCallback and the detail reloads in onResume and onGuessShuaXin run only while it
     * is false.
     */
    boolean isPanelOpen = true;

    /**
     * Copy of the reset flag of the last requestEventList call. onLsList uses it to choose between
     * replacing and appending, and to choose how to stop the refresh.
     */
    boolean refreshing;
    // 下注 金额
    String betAmount;
    /**
     * Receives the delayed poll messages that onLsBean queues. They are dropped on a new day, on
     * every panel status change and in onDestroy.
     */
    Handler pollHandler = new Handler(new PollHandlerCallback(this));

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guess_list;
    }

    @Override
    protected void initViews() {
        // navKey must already be set by onCreate, because the branch below, initViews and the
        // adapter all read it.
        competitionPresenter = new CompetitionPresenter(getContext(), this);
        walletPresenter = new WalletPresenter(getContext(), this);
        guessPresenter = new GuessPresenter(getContext(), this);
        initViews(rootView);
        setupRecyclerView();
        rootView.findViewById(R.id.view).setVisibility(View.GONE);
        // The pre tab shows the extra view and hands its first load to ReloadListener after 200
        // ms. The follow tab makes no request here, since onResume reloads it. Any other tab loads
        // at once as a reset.
        if(navKey.equals("awt.nav.event.support.pre")){
            MainHandler.getInstance().postDelayed(200L, new ReloadListener(this));
            rootView.findViewById(R.id.view).setVisibility(View.VISIBLE);
        }else if(!navKey.equals("awt.nav.event.support.follow")){
            requestEventList(true);
        }
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The events list object given to the adapter is never reassigned in this class, only
        // cleared and refilled, so each notify call matches the rows shown.
        eventAdapter = new EventListAdapter2(getContext(), events, navKey, sportFid, new GuessItemTypeProvider(this));
        eventAdapter.setListener(this);
        recyclerView.setAdapter(eventAdapter);
        eventAdapter.setEventListener(this);
    }



    private void initViews(View rootView) {
        timeSelector = rootView.findViewById(R.id.selectTimeView);
        recyclerView = rootView.findViewById(R.id.rvEvent);
        refreshLayout = rootView.findViewById(R.id.refreshEvent);
        // The day selector is visible only on the pre tab, and it reports picks to onTimeSelected.
        timeSelector.setVisibility("awt.nav.event.support.pre".equals(navKey) ? View.VISIBLE : View.GONE);
        timeSelector.setSelectTimeListener(this);
        refreshLayout.setMaterialRefreshListener(new GuessRefreshListener(this));
    }

    // 排序 时间
    private void sortTimeSlots(ArrayList<TimeItem> timeSlots){
        // Sorts in place by time stamp, earliest first.
        Collections.sort(timeSlots, new MatchTimeComparator(this));
    }

    // 刷新比赛 事件列表
    void refreshEvents(boolean reset) {
        // An empty token means logged out: replace the rows with one empty-data placeholder and
        // end the refresh without calling the server.
        if ("".equals(UserManager.getInstance().getToken())) {
            events.clear();
            LsEventListBean event = new LsEventListBean();
            event.setNullData(true);
            events.add(event);
            eventAdapter.notifyDataSetChanged();
            stopRefreshing(refreshLayout, reset);
            return;
        }
        requestEventList(reset);
    }

    /**
     * Id of the row last followed, unfollowed or toggled. It is used by unfollow on the follow
     * tab, by polling and by onResume.
     */
    String pendingEventId;
    void requestEventList(boolean reset) {
        // Stored so that onLsList clears the list only for a reset request. The null arguments are
        // criteria this screen never sets.
        refreshing = reset;
        competitionPresenter.getEventList(sportFid, selectedTimeStamp, null, null, null,
                null, null, preListFilter, followFilter, hotFilter, preCalendarFilter, eventPageSizeText, page);
    }

    /**
     * Page number sent with each request. It is reset to 1 on a new day pick and on a full reload.
     */
    int page = 1;

    /**
     * selectedTimeStamp is the day sent with list requests. selectedTime keeps the last day the
     * user picked, which onTimeList restores when restoreSelection is set.
     */
    String selectedTimeStamp = "", selectedTime;

    private void setSelectedTimeStamp(String timeStamp) {
        selectedTimeStamp = timeStamp;
    }

    // 请求赛程日历
    final void requestEventCalendar() {
        competitionPresenter.getEventCalendar(navKey, preCalendarFilter);
    }


    /**
     * One-shot flag: when true, the next onTimeList keeps the user's selectedTime instead of the
     * day it would pick, then clears itself.
     */
    boolean restoreSelection;

    @Override
    public void onTimeSelected(int position) {
        selectedTime = timeSlots.get(position).getTimeStamp();
        // Queued polls for the old day are dropped, paging restarts at 1, and the list is replaced
        // with the picked day's matches.
        pollHandler.removeCallbacksAndMessages(null);
        page = 1;
        setSelectedTimeStamp(selectedTime);
        requestEventList(true);
    }




    @Override
    public void onList(List<LsEventListBean> lsEventListBeans) {

    }

    @Override
    public void onLsList(List<LsEventListBean> lsEventListBeans) {
        // A reset replaces the rows, while a load-more appends the page after the current rows.
        if (refreshing) {
            events.clear();
        }
        events.addAll(lsEventListBeans);

        if (refreshing && lsEventListBeans.size() > 0) {
            // Scrolls back to the top only when a reset brought rows.
            recyclerView.smoothScrollToPosition(0);
        }
        // Fewer rows than eventPageSizeText (e.g. 7 of 10) means this is the last page. Load-more is
        // turned off, and an end marker is added only if there are rows to end.
        if (lsEventListBeans.size() < Integer.valueOf(eventPageSizeText)) {
            refreshLayout.setLoadMore(false);
            if (events.size() != 0) {
                LsEventListBean endEntity = new LsEventListBean();
                endEntity.setEnd(true);
                events.add(endEntity);
            }
        } else {
            refreshLayout.setLoadMore(true);
        }

        // No rows and no end marker means an empty result, which is shown as one placeholder row.
        if (events.size() == 0) {
            LsEventListBean nullData = new LsEventListBean();
            nullData.setNullData(true);
            events.add(nullData);
        }
        eventAdapter.notifyDataSetChanged();
        // The same reset flag decides which indicator is stopped, the refresh or the load-more.
        stopRefreshing(refreshLayout, refreshing);
    }

    @Override
    public void onLsBean(LsEventListBean lsEventListBean) {
        if (lsEventListBean == null) {
            return;
        }
        // refresh_time is in seconds, so 5 gives a 5000 ms delay. A poll is queued only when the
        // event has odds groups and the time is positive. A value that does not parse is logged
        // and no poll is queued, but the odds below are still applied.
        String time = String.valueOf(lsEventListBean.getRefresh_time());
        try {
            int refreshTime = Integer.valueOf(time);
            if (lsEventListBean.getSp() != null && lsEventListBean.getSp().size() > 0 && refreshTime > 0) {
                Message message = new Message();
                pollHandler.sendMessageDelayed(message, refreshTime * 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<SpBean> spList = lsEventListBean.getSp();
        if (spList != null && spList.size() > 0) {
            // Only groups with exactly two options are kept, and the others are removed from the
            // bean's own list. For example, groups with 2, 3, 2, 2 and 2 options leave four, and
            // the first three go to the row.
            Iterator<SpBean> iterator = spList.iterator();
            while (iterator.hasNext()) {
                int size = iterator.next().getOp().size();
                if (2 != size) {
                    iterator.remove();
                }
            }
            // The bounds check guards against a list that shrank after pendingPosition was set.
            // subList returns a view of the filtered list, not a copy.
            if (pendingPosition != -1 && pendingPosition < events.size()) {
                events.get(pendingPosition).setSp(spList.size() >= 3 ? spList.subList(0, 3) : spList);
            }

            // 显示 sp 列表
            for (int i = 0; i < events.size(); i++) {
                // Only the pending row is marked open, which closes any other row that was open.
                if (pendingPosition != i) {
                    events.get(i).setOpen(false);
                } else {
                    events.get(i).setOpen(true);
                }
            }
        } else {
            // With no odds groups, every row is closed.
            for (int i = 0; i < events.size(); i++) {
                events.get(i).setOpen(false);
            }
        }
        eventAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLsGameList(List<GameTitleBean> lsGamesListBeans) {

    }

    @Override
    public void onIntroBean(IntroBean introBean) {

    }

    @Override
    public void onLsHomeList(LsEventListDataBean lsEventListDataBean) {

    }

    @Override
    public void onVideoList(List<VideoBean> videoBeans) {

    }

    @Override
    public void onRankList(List<RankBean> rankBeans) {

    }

    @Override
    public void onTimeList(List<TimeBean> timeList) {
        // The day load is over, so its refresh indicator is stopped before the list request that
        // may follow.
        stopRefreshing(refreshLayout, true);
        // With no days, the list shows only an end marker and the selector gets a single today
        // slot at the current time in seconds. No list request is made.
        if (timeList == null || timeList.size() == 0) {
            events.clear();
            if (events.size() == 0) {
                LsEventListBean event = new LsEventListBean();
                event.setEnd(true);
                events.add(event);
            }
            eventAdapter.notifyDataSetChanged();
            timeSlots.clear();
            long currentTimeStamp = TimeUtils.getCurrentMillis() / 1000L;
            TimeItem timeItem = new TimeItem(true, "今天", String.valueOf(currentTimeStamp));
            timeSlots.add(timeItem);
            timeSelector.setTimeData(timeSlots);
            return;
        }
        timeSlots.clear();
        boolean isSelect = false;
        for (int i = 0; i < timeList.size(); i++) {
            TimeBean timeBean = timeList.get(i);
            // Each slot is labelled from its match_time through formatTime and toDayLabel. A slot
            // that isToday accepts is selected, gets the today label and becomes the requested
            // day.
            String date = TimeUtils.formatTime(String.valueOf(timeBean.getMatch_time()), true);
            date = TimeUtils.toDayLabel(date);
            TimeItem item = new TimeItem(false, date, String.valueOf(timeBean.getMatch_time()));
            if (TimeUtils.isToday(String.valueOf(timeBean.getMatch_time()))) {
                item.setSelected(true);
                isSelect = true;
                item.setLabel("今天");
                selectedTimeStamp = String.valueOf(item.getTimeStamp());
            }
            timeSlots.add(item);
        }

        // 今天最小时间 根据时间返回 选择对应 天数
        if (!isSelect) {
            // When no slot is today, the first slot in server order whose time is not before now
            // is selected. A today slot at the current time is always added, and it is selected
            // only when no such slot exists. For example, now 1000 with slots 900 and 1200 selects
            // 1200 and sorts to 900, 1000, 1200. With slots 900 and 950, the new 1000 slot is
            // selected.
            long currentTimeStamp = TimeUtils.getCurrentMillis() / 1000L;
            LogUtil.log("今天最小时间 : " + currentTimeStamp);
            if (timeSlots != null) {
                if (timeSlots.size() > 0) {
                    boolean containSelectTime = false;
                    for (TimeItem item : timeSlots) {
                        if (currentTimeStamp <= Long.parseLong(item.getTimeStamp()) ) {
                            item.setSelected(true);
                            containSelectTime = true;
                            selectedTimeStamp = String.valueOf(item.getTimeStamp());
                            LogUtil.log("今天最小时间 有 小于时间列表的时间的");
                            break;
                        }
                    }
                    TimeItem timeItem = new TimeItem(false, "今天", Long.toString(currentTimeStamp));
                    if (!containSelectTime) {
                        LogUtil.log("今天最小时间 没有 小于时间列表的全部时间");
                        timeItem.setSelected(true);
                        selectedTimeStamp = Long.toString(currentTimeStamp);
                    }
                    timeSlots.add(timeItem);
                } else {
                    TimeItem timeItem = new TimeItem(true, "今天", String.valueOf(currentTimeStamp));
                    selectedTimeStamp = Long.toString(currentTimeStamp);
                    timeSlots.add(timeItem);
                }
            }
            sortTimeSlots(timeSlots);
        }

        // Restores the user's pick over the day chosen above. selectedTime must be non-null here,
        // which onTimeSelected ensures.
        if (restoreSelection) {
            restoreSelection = false;
            selectedTimeStamp = selectedTime;
            for (TimeItem timeItem : timeSlots) {
                if (selectedTime.equals(timeItem.getTimeStamp())) {
                    timeItem.setSelected(true);
                } else {
                    timeItem.setSelected(false);
                }
            }
        }
        // The selector gets the final slots, and then the list for the chosen day is requested as
        // a reset.
        timeSelector.setTimeData(timeSlots);
        // 请求计时器加载完毕 请求 event_list 列表
        setSelectedTimeStamp(selectedTimeStamp);
        requestEventList(true);
    }


    String orderNo;
    @Override
    public void onData(String data) {
        // Kept for OrderStatusRetryCallback, which re-reads it on each retry. The first status
        // check runs 500 ms later with this value.
        orderNo = data;
        LogUtil.log("onData " + data);
        MainHandler.getInstance().postDelayed(500L, new OrderStatusCallback(this, data));
    }

    @Override
    public void onSuccess(int code) {
        // 1003 opens the bet dialog from selectedSp, selectedOpIndex and selectedEvent, so onSpBet
        // must have stored them first.
        if (code == 1003) {
            showBetDialog();
        } else if (code == 2019) {
            // 2019 marks the row at pendingPosition as followed and redraws it with payload 1. On
            // the follow tab it also posts AccountEvent 9, which makes receivers on other tabs
            // reload (see onMainThread).
            LsEventListBean data = events.get(pendingPosition);
            data.setIs_follow(1);
            eventAdapter.notifyItemChanged(pendingPosition, Integer.valueOf(1));
            // 关注列表页 通知更新
            if ("awt.nav.event.support.follow".equals(navKey)) {
                EventBus.getDefault().post(new AccountEvent(9));
            }
        } else if (2021 == code) {
            // 取消关注
            T.ToastShowContent("已取消关注");
            // On the follow tab, 2021 clears the follow flag only if pendingEventId is still in
            // the list, and then redraws the whole list. On other tabs only the pending row is
            // updated. Both paths post AccountEvent 9.
            if ("awt.nav.event.support.follow".equals(navKey)) {
                for (int i=0; i<events.size(); i++) {
                    LsEventListBean event = events.get(i);
                    if (pendingEventId.equals(event.get_id())) {
                        LogUtil.log("取消关注");
                        events.get(pendingPosition).setIs_follow(0);
                        eventAdapter.notifyDataSetChanged();
                        EventBus.getDefault().post(new AccountEvent(9));
                        break;
                    }
                }
            } else {
                events.get(pendingPosition).setIs_follow(0);
                eventAdapter.notifyItemChanged(pendingPosition, Integer.valueOf(1));
                EventBus.getDefault().post(new AccountEvent(9));
            }
        }
    }

    /**
     * Row index for follow, unfollow and odds results. As an int field it is 0 until first set,
     * and onLsBean and onStatusChanged treat -1 as no row.
     */
    private int pendingPosition;
    @Override
    public void onOddSelected(int position, String isFollow, String eventId, int code) {
        pendingPosition = position;
        pendingEventId = eventId;
        // isFollow "0" means the row is not yet followed, so the toggle follows it; any other
        // value unfollows. onSuccess codes 2019 and 2021 then use the stored position and id.
        if (isFollow.equals("0")) {
            competitionPresenter.follow(eventId);
        } else {
            competitionPresenter.unfollow(eventId);
        }
    }

    @Override
    public void onPayBean(PayBean payBean) {

    }

    @Override
    public void onPayBeanState(PayBean payBean) {

    }

    @Override
    public void onRechargeBeanList(List<RechargeBean> rechargeBeans) {

    }

    @Override
    public void onPayChannelBeanList(List<PayChannelBean> payChannelBeans) {

    }

    @Override
    public void onFailure(int code) {
        // 3001 only re-enables the bet dialog. Any other code replaces the list with the empty
        // placeholder and ends the refresh or load-more.
        if (code == 3001) {
            // This path needs betDialog to have been created by showBetDialog.
            betDialog.bettingLayout.setEnabled(true);
            betDialog.progressBar.setVisibility(View.GONE);
            return;
        }
        events.clear();
        LsEventListBean event = new LsEventListBean();
        event.setNullData(true);
        events.add(event);
        eventAdapter.notifyDataSetChanged();
        stopRefreshing(refreshLayout, refreshing);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null ) {
            // sport fid 与 导航 key
            sportFid = arguments.getString("sport_fid");
            // Without a sport_fid_2 argument, the tab key defaults to awt.nav.event.guess.hot,
            // which sets no filter.
            navKey = arguments.getString("sport_fid_2", "awt.nav.event.guess.hot");
            // Each known key sets its filter strings to "1". The ranking key and any other key
            // leave every filter null.
            if (navKey.equals("awt.nav.event.support.hot")) {
                // 热门过滤
                hotFilter = "1";
            } else if (navKey.equals("awt.nav.event.support.pre")) {
                // 赛程列表过滤
                preListFilter = "1";
                preCalendarFilter = "1";
            } else if (navKey.equals("awt.nav.event.support.follow")) {
                // 是否关注过滤
                followFilter = "1";
            } else if (navKey.equals("awt.nav.event.support.ranking")) {
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The follow tab reloads on each resume when logged in. Otherwise onFailure, called with a
        // code other than 3001, shows the empty placeholder.
        if ("awt.nav.event.support.follow".equals(navKey)) {
            if (UserManager.getInstance().getLoginStatus()) {
                resetAndReload();
            } else {
                onFailure(0);
            }
        }
        // The page is marked visible. If isPanelOpen is false and a row id is known, that row's
        // details are requested again at once.
        isResumed = true;
        if (!isPanelOpen && !TextUtils.isEmpty(pendingEventId)) {
            loadEventDetails(pendingEventId);
        }
    }

    // 刷新
    private void resetAndReload() {
        // Restarts at page 1 and empties the adapter before the request, so old rows disappear
        // while the reset request is pending.
        page = 1;
        events.clear();
        eventAdapter.notifyDataSetChanged();
        requestEventList(true);
    }

    @Override
    public void onRollBallBet(RollBallBettingBean bet, String hId, String hName, long amount, int page, int pos, int code) {
        // The bet and amount are kept for onBean, which writes them into the result once the order
        // succeeds.
        pendingBet = bet;
        betAmount = String.valueOf(amount);
        guessPresenter.pre(hId, hName, amount, page, pos, code);
    }


    @Override
    public void onSpBet(SpBean sp, LsEventListBean lsEventListBean1, int opIndex) {
        // Stores the chosen event, odds group and option index that showBetDialog reads later,
        // then asks for fund info.
        selectedEvent = lsEventListBean1;
        selectedSp = sp;
        selectedOpIndex = opIndex;
        walletPresenter.getFundInfo();
    }



    // 页面是否可见
    boolean isResumed;

    LsEventListBean selectedEvent;
    // 发起投注 用到的 选中项数据
    SpBean selectedSp;

    @Override
    public void onStatusChanged(boolean status, int position, String eventId) {
        pendingPosition = position;
        pendingEventId = eventId;
        isPanelOpen = status;
        // Both branches drop queued poll messages. A true status closes the row at position
        // (unless it is -1) with payload 1. A false status loads the event's details at once.
        if (status) {
            pollHandler.removeCallbacksAndMessages(null);
            if (position != -1) {
                events.get(position).setOpen(false);
                eventAdapter.notifyItemChanged(position, Integer.valueOf(1));
            }
        } else {
            pollHandler.removeCallbacksAndMessages(null);
            loadEventDetails(eventId);
        }
        LogUtil.log(" is open : " + isPanelOpen);
    }

    // 刷新单个事件 获取最新 sp 赔率 数据
    void loadEventDetails(String eventId) {
        // 请求最新 sp 数据
        competitionPresenter.getInfoDetails(eventId);
    }

    /**
     * Index into selectedSp's option list, used by showBetDialog.
     */
    int selectedOpIndex;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    RollBallBettingBean pendingBet;

    private WalletPresenter walletPresenter;
    GuessPresenter guessPresenter;


    BettingListDialog betDialog;

    // 打开下注窗口
    private void showBetDialog() {
        // Builds a one-bet list from the chosen option, group and teams. The dialog opens only
        // when the network is available and an activity is attached, and this fragment then
        // receives its bets.
        List<RollBallBettingBean> bets = new ArrayList<>();
        OpBean opBean = selectedSp.getOp().get(selectedOpIndex);
        bets.add(new RollBallBettingBean(
                opBean.getName(),
                selectedSp.getName(),
                selectedEvent.getHome_team().getName(),
                selectedEvent.getAway_team().getName(),
                String.valueOf(opBean.getOdds()),
                selectedEvent.get_id(), opBean.get_id(),
                selectedSp.getDesc(), 2)
        );
        if (NetworkUtil.isNetworkAvailable(getContext())) {
            betDialog = new BettingListDialog();
            betDialog.setBets(bets);
            if (getActivity() != null) {
                betDialog.show(getActivity().getSupportFragmentManager(), "pre_bet");
                betDialog.setBetListener(this);
            }
        } else {
            T.ToastShowContent(R.string.networkHint);
        }
    }

    // 投注结果回调
    @Override
    public void onBean(LsEventListBean ssls) {
        // Status 0 is still pending, so status is queried again in 500 ms while the dialog is still
        // added. Status 1 shows the result, and status 2 shows a toast. Other values are
        // ignored.
        if(ssls.getStatus() == 0){
            // 投注 中
            if(betDialog.isAdded()){
                MainHandler.getInstance().postDelayed(500L, new OrderStatusRetryCallback(this));
            }
        }else if(ssls.getStatus() == 1){
            // 投注 成功
            betDialog.dismiss();
            // The order number, success flag and amount are set on the bet kept by onRollBallBet
            // before the result dialog shows it.
            pendingBet.setOrder(orderNo);
            pendingBet.setSuccess(true);
            pendingBet.setMoney(betAmount);
            GuessResultDialog betResultDialog = new GuessResultDialog(getContext());
            betResultDialog.show();
            betResultDialog.showBetResult(pendingBet);
        }else if(ssls.getStatus() == 2){
            //投注 失败
            T.ToastShow("投注失败");
        }
    }

    @Subscribe
    public void onMainThread(AccountEvent accountEvent) {
        // 4 turns the follow tab into the placeholder and marks every row unfollowed elsewhere. 6
        // always reloads. 8 reloads only when a token is stored. 9 reloads every tab but follow.
        // 10 reloads only the follow tab, and only when a token is stored.
        switch (accountEvent.type){
            case 4:
                // 切换退出登录
                if ("awt.nav.event.support.follow".equals(navKey)) {
                    events.clear();
                    LsEventListBean event = new LsEventListBean();
                    event.setNullData(true);
                    events.add(event);
                } else {
                    for (LsEventListBean event : events) {
                        event.setIs_follow(0);
                    }
                }
                eventAdapter.notifyDataSetChanged();
                break;
            case 6:
                // 切换登陆
                LogUtil.log("guess 登录通知");
                resetAndReload();
                break;
            case 8:
                if (!"".equals(SharedPreferencesHelper.getInstance().getData("token", ""))) {
                    resetAndReload();
                }
                break;
            case 9:
                // 关注状态
                if (!"awt.nav.event.support.follow".equals(navKey)) {
                    resetAndReload();
                }
                break;
            case 10:
                if (!"".equals(SharedPreferencesHelper.getInstance().getData("token", ""))
                        && "awt.nav.event.support.follow".equals(navKey)) {
                    resetAndReload();
                }
                break;
            default:
        }
    }

    @Subscribe
    public void onGuessShuaXin(BettingEvent event) {
        // 1 marks the page visible and reloads the shown row's details. 0 marks it hidden, so
        // queued polls are ignored.
        switch (event.getCode()) {
            case 1:
                isResumed = true;
                if (!isPanelOpen && !TextUtils.isEmpty(pendingEventId)) {
                    loadEventDetails(pendingEventId);
                }
                break;
            case 0:
                isResumed = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Queued poll messages stay in the queue, but PollHandlerCallback ignores them while
        // isResumed is false.
        isResumed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any queued poll so that none is handled after the fragment is destroyed.
        pollHandler.removeCallbacksAndMessages(null);
    }
}
