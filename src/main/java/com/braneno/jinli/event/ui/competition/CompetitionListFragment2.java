/*
 * Shows one page at a time of a sport's events for a chosen date, under a strip of dates, with
 * sticky league headers, pull-to-refresh and load-more. A refresh first asks the presenter for the
 * calendar. onTimeList rebuilds the date items, picks which date is selected, and then requests
 * the first page of events. onLsList replaces or appends rows, depending on isRefresh and
 * loadingMore, which requestEvents sets before each request. Follow toggles go through the
 * presenter, and onSuccess applies each result to the row stored in followPosition.
 */
package com.braneno.jinli.event.ui.competition;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.adapter.EventListAdapter;
import com.braneno.jinli.event.listener.EventDetailListener;
import com.braneno.jinli.event.base.BaseFragment;
import com.braneno.jinli.event.bus.AccountEvent;
import com.braneno.jinli.event.utils.recycler.StickyHeaderDecoration;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.pelrania.myutils.LogUtil;
import com.pelrania.myutils.MainHandler;
import com.pelrania.myutils.TimeUtils;
import com.pelrania.myutils.guessTiemView.SelectTimeParent;
import com.pelrania.myutils.guessTiemView.TimeItem;
import com.dalmenex.mvp.bean.GameTitleBean;
import com.dalmenex.mvp.bean.IntroBean;
import com.dalmenex.mvp.bean.LsEventListBean;
import com.dalmenex.mvp.bean.LsEventListDataBean;
import com.dalmenex.mvp.bean.RankBean;
import com.dalmenex.mvp.bean.TimeBean;
import com.dalmenex.mvp.bean.VideoBean;
import com.dalmenex.mvp.contract.CompetitionContract;
import com.dalmenex.mvp.presenter.CompetitionPresenter;
import com.dalmenex.utils.SharedPreferencesHelper;
import com.dalmenex.utils.T;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class CompetitionListFragment2 extends BaseFragment implements CompetitionContract.View, SelectTimeParent.SelectTimeListener, EventDetailListener {

    private String sportId;
    private String sportFId;
    private CompetitionPresenter presenter;
    private boolean hasToday;
    /**
     * Timestamp string of the selected date, sent as the list filter; it stays empty until a
     * calendar or a tap sets it.
     */
    private String selectedTime = "";
    private List<TimeItem> timeList = new ArrayList<>();
    private long lastEventClickTime;
    /**
     * Date the user last chose; a pull-to-refresh puts it back after the calendar is rebuilt.
     */
    private String clickedTime;
    /**
     * Tells onLsList whether the pending response replaces the list (true) or is appended to it
     * (false).
     */
    private boolean isRefresh;
    /**
     * Set by pull-to-refresh so the next onTimeList restores clickedTime instead of picking a date
     * automatically.
     */
    private boolean needSelectReset;
    /**
     * True while a load-more list request is pending, so a failure can step eventPageNum back.
     */
    private boolean loadingMore;
    private List<LsEventListBean> eventList = new ArrayList<>();
    /**
     * One-based page index; each caller sets it before calling requestEvents.
     */
    private int eventPageNum = 1;
    /**
     * Page size kept as text for the presenter; onLsList parses it to decide whether more pages
     * may exist.
     */
    private String eventPageSizeText = "10";
    private EventListAdapter adapter;
    private ImageView noDataImage;
    private TextView noDataText;
    private SelectTimeParent selectTimeView;
    private RecyclerView recyclerView;
    /**
     * Row of the last follow toggle; onSuccess updates only this row, so only the latest toggle is
     * tracked.
     */
    private int followPosition;
    private MaterialRefreshLayout refreshLayout;
    private LinearLayout contentLayout;
    private FrameLayout noDataLayout;

    private void initViews(View rootView) {
        selectTimeView = rootView.findViewById(R.id.selectTimeView);

        recyclerView = rootView.findViewById(R.id.rvEvent);
        refreshLayout = rootView.findViewById(R.id.refreshEvent);
        contentLayout = rootView.findViewById(R.id.llContent);
        noDataImage = rootView.findViewById(R.id.imgNoData);
        noDataText = rootView.findViewById(R.id.textNoData);
        noDataLayout = rootView.findViewById(R.id.llNoData);
    }

    /**
     * Records the request mode before sending, because the response callbacks read isRefresh and
     * loadingMore to decide between replacing, appending and rolling back the page.
     */
    private void requestEvents(boolean refresh) {
        isRefresh = refresh;
        loadingMore = !refresh;
        presenter.getEventList(sportFId, selectedTime, null, null, sportId,
                null, null, null, null, null, null,
                eventPageSizeText, eventPageNum); // 使用sportFId
    }

    final void requestCalendar() {
        presenter.getEventCalendar(sportFId, null); // 使用sportFId
    }

    private void initRecyclerView() {
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layout);

        adapter = new EventListAdapter(getContext(), eventList, R.layout.event_item_ii);
        adapter.setItemListener(this);
        adapter.setEmptyLayout(R.layout.list_no_data_item);
        adapter.setItemLayout(R.layout.event_item_i);
        adapter.setFooterLayout(R.layout.list_no_more_data_item);

        recyclerView.setAdapter(adapter);
        // Adds the sticky-header decoration only once, so that rebuilding the list does not stack
        // a second decoration that draws the headers twice.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new StickyHeaderDecoration(adapter)); // 显示吸附头部
        }
    }

    @Override
    public void onFailure(int url) {
        // Stops both the refresh and the load-more indicators, because the failure code does not
        // say which request failed.
        stopRefreshing(refreshLayout, true);
        stopRefreshing(refreshLayout, false);
        // Steps a failed load-more back one page so the next attempt asks for the same page; for
        // example, a failed page 3 leaves eventPageNum at 2, and the next load-more asks for 3
        // again.
        if (loadingMore) {
            loadingMore = false;
            eventPageNum--;
        }
    }

    @Override
    public void onEventUpdate(int pos, String label, String eventId) {
        followPosition = pos;
        // Chooses follow or unfollow from the row's current flag: 0 sends follow, and any other
        // value sends unfollow.
        if (eventList.get(pos).getIs_follow() == 0) {
            presenter.follow(eventId);
        } else {
            presenter.unfollow(eventId);
        }
    }

    @Override
    public void onEventBean(LsEventListBean bean) {
        // Taps within 1000 ms of the last accepted tap are dropped. The first tap always passes
        // because lastEventClickTime starts at 0.
        if (lastEventClickTime + 1000 > System.currentTimeMillis()) {
            return; //过滤快速多次点击
        }
        lastEventClickTime = System.currentTimeMillis();
        // Passes the row's league, teams, start time and id, plus this fragment's two sport ids,
        // to the detail screen as string extras.
        Intent intent = new Intent(getContext(), CompetitionDetailsActivity.class);
        intent.putExtra("leagueName", bean.getLeague().getName());
        intent.putExtra("openTime", bean.getBegin_time());
        intent.putExtra("homeName", bean.getHome_team().getName());
        intent.putExtra("awayName", bean.getAway_team().getName());
        intent.putExtra("homeLogo", bean.getHome_team().getIcon());
        intent.putExtra("awayLogo", bean.getAway_team().getIcon());
        intent.putExtra("competitionId", bean.get_id());
        intent.putExtra("sportId", this.sportId);
        intent.putExtra("sportFId", this.sportFId);
        startActivity(intent);
    }

    @Override
    public void onTimeSelected(int position) {
        clickedTime = timeList.get(position).getTimeStamp();
        selectedTime = clickedTime;
        // Sets the page back to 1 before the request, so a new date always starts from its first
        // page.
        eventPageNum = 1;

        requestEvents(true); // 列表
    }

    @Override
    public void onIntroBean(IntroBean bean) {

    }

    @Override
    public void onVideoList(List<VideoBean> videoList) {

    }

    /**
     * Pull-to-refresh reloads the calendar and then the list, while load-more only asks for the
     * next page of events.
     */
    private class EventRefreshListener extends MaterialRefreshListener {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            // 需要重置时间选择

            needSelectReset = true;
            // Keeps the current date so onTimeList can select it again after the rebuild.
            clickedTime = selectedTime;

            eventPageNum = 1;

            // Only the calendar is requested here. onTimeList then requests the list, with
            // eventPageNum already reset.
            requestCalendar(); // 日历
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            // The page is bumped before the request; onFailure undoes this if the request fails.
            eventPageNum++;

            requestEvents(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_event_list;
    }

    @Override
    protected void initViews() {
        initViews(rootView);

        selectTimeView.setSelectTimeListener(this);
        refreshLayout.setMaterialRefreshListener(new EventRefreshListener());
        initRecyclerView();

        MainHandler.getInstance().postDelayed(200L, new RefreshCallback(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is created here, before initViews runs, because the delayed callback and
        // the listeners send requests through it.
        super.onCreate(savedInstanceState);

        presenter = new CompetitionPresenter(getContext(), this);
        if (getArguments() != null) {
            sportFId = getArguments().getString("sport_fid");
            sportId = getArguments().getString("sport_id");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onLsList(List<LsEventListBean> list) {
        // Stops whichever indicator matches the pending request mode.
        stopRefreshing(refreshLayout, isRefresh);
        loadingMore = false;

        if (isRefresh) {
            eventList.clear();
        }

        // Counts only the rows in this response, not the whole list, so a short final page can be
        // detected.
        int size = 0;

        if (list != null) {
            eventList.addAll(list);

            if (isRefresh && list.size() > 0) {
                recyclerView.smoothScrollToPosition(0);
            }

            size = list.size();

            // 生成 headerId
            long headerId = 0;

            String lastLeague = "";

            // Numbers the whole list again on each response, because appended rows may continue
            // the last league of the previous page. Each run of rows with the same league name
            // shares one header id; for example, leagues A, A, B, A get ids 1, 1, 2, 3.
            for (int i = 0; i < eventList.size(); i++) {
                LsEventListBean data = eventList.get(i);

                String league = data.getLeague().getName();
                // The first row always starts a new header, and a row after an empty league name
                // also starts a new one.
                if (TextUtils.isEmpty(lastLeague) || !lastLeague.equals(league)) {
                    lastLeague = league;
                    headerId++;
                }

                data.setHeaderId(headerId);
            }
        }

        // A full page (10 rows) keeps load-more on and hides the "no more" footer. A short or null
        // page (for example 7 rows, or 0) shows the footer and turns load-more off.
        adapter.setFooterEnabled(size != Integer.parseInt(eventPageSizeText));
        refreshLayout.setLoadMore(size == Integer.parseInt(eventPageSizeText));

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLsHomeList(LsEventListDataBean lsBean) {

    }

    @Override
    public void onRankList(List<RankBean> rankList) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onTimeList(List<TimeBean> timeList) {
        // An empty or null calendar hides the list and shows the no-data view without requesting
        // events.
        if (timeList != null && timeList.size() > 0) {
            contentLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);

            this.timeList.clear();
            hasToday = false;
            for (int i = 0; i < timeList.size(); i++) {
                TimeBean timeBean = timeList.get(i);

                // The server time value is used as the item's timestamp string and is also
                // formatted into its label.
                String time = String.valueOf(timeBean.getMatch_time());

                TimeItem timeItem = new TimeItem(false,
                        TimeUtils.toDayLabel(TimeUtils.formatTime((time), true)),
                        String.valueOf(timeBean.getMatch_time()));

                // A date that is today is selected and relabelled with the fixed today label.
                if (TimeUtils.isToday(time)) {
                    timeItem.setSelected(true);
                    hasToday = true;
                    timeItem.setLabel("今天");

                    selectedTime = String.valueOf(timeItem.getTimeStamp());
                }
                this.timeList.add(timeItem);
            }

            // With no today entry, selects the first item, in list order, whose timestamp is at or
            // after the start of today in seconds; if there is none, it selects the last item. For
            // example, with items at yesterday, tomorrow and the day after, tomorrow is selected.
            if (!hasToday) {
                // 今天开始的时间戳  秒
                long todayMinTimestamp = TimeUtils.getTodayStartMillis() / 1000;
                LogUtil.debug("今天最小时间 : " + todayMinTimestamp);
                boolean flag = false;
                if (this.timeList != null && this.timeList.size() > 0) {
                    for (TimeItem time : this.timeList) {

                        long minTime = Long.parseLong(time.getTimeStamp());

                        if (todayMinTimestamp > minTime) {
                            continue;
                        }
                        time.setSelected(true);
                        selectedTime = String.valueOf(time.getTimeStamp());
                        flag = true;
                        break;
                    }
                }

                if (!flag) {
                    if (this.timeList != null && this.timeList.size() > 0) {
                        this.timeList.get(this.timeList.size() - 1).setSelected(true);
                        selectedTime = String.valueOf(this.timeList.get(this .timeList.size() - 1).getTimeStamp());
                    }
                }
            }
            // After a pull-to-refresh, the user's date overrides the automatic choice and every
            // other item is deselected; if that date is no longer in the list, nothing is selected
            // but it is still used as the filter.
            if (needSelectReset) {
                needSelectReset = false;

                selectedTime = clickedTime;
                for (TimeItem time : this.timeList) {
                    if (clickedTime.equals(time.getTimeStamp())) {
                        time.setSelected(true);
                    } else {
                        time.setSelected(false);
                    }
                }
            }
            selectTimeView.setTimeData(this.timeList);

            // Page 1 here comes from the initial value or from the refresh listener, which resets
            // it before requesting the calendar.
            requestEvents(true); // 列表
        } else {
            contentLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            stopRefreshing(refreshLayout, true);
        }
    }

    @Override
    public void onSuccess(int url) {
        String msg = null;
        // Code 2019 is handled as a successful follow and 2021 as a successful unfollow; for any
        // other code only the toast is skipped.
        if (url == 2019) {
            eventList.get(followPosition).setIs_follow(1);
            adapter.notifyItemChanged(followPosition);
            msg = "关注成功";
        } else if (url == 2021) {
            eventList.get(followPosition).setIs_follow(0);
            adapter.notifyItemChanged(followPosition);
            msg = "已取消关注";
        }
        if (!TextUtils.isEmpty(msg)) {
            T.ToastShowContent(msg);
        }
    }

    @Override
    public void onLsGameList(List<GameTitleBean> gameList) {

    }

    @Override
    public void onLsBean(LsEventListBean lsBean) {

    }

    @Subscribe
    public void onMainThread(AccountEvent event) {
        switch (event.type) {
            // Type 4 clears every row's follow flag locally, without a request.
            case 4:
                for (LsEventListBean eventListBean : eventList) {
                    eventListBean.setIs_follow(0);
                }
                adapter.notifyDataSetChanged();
                break;
            // Type 6 logs and then falls through to the reload shared with types 8 and 9.
            case 6:
                LogUtil.debug("event 登录通知");
            case 8:
            case 9:
                // 类型 8 只在有 token 时刷新
                if (event.type == 8 && "".equals(SharedPreferencesHelper.getInstance().getData("token", ""))) {
                    break;
                }
                // Clears the rows at once, so stale rows are not shown while the first page of
                // events reloads.
                eventPageNum = 1;
                eventList.clear();
                adapter.notifyDataSetChanged();
                requestEvents(true); // 列表
                break;
            default:
                break;
        }
    }
}
