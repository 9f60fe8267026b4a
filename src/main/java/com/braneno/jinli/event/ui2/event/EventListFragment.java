/*
 * Shows one paged list of matches for the sport key ("sport_fid") and game ("sport_id") passed in
 * as arguments, with a league and time filter and a floating reload button. After setup it asks
 * LeaguePresenter for the leagues that fill the filter and asks CompetitionPresenter for the first
 * page of events. Pull-to-refresh, load-more, the filter callbacks and the floating button all end
 * in loadEvents, which reads the shared fields startTime, endTime, leagueId and pageNumber.
 * onLsList appends each page to events, turns paging on or off and groups rows under sticky
 * headers. RefreshListener, FloatClickListener and RefreshDelayCallback change the package-visible
 * fields directly.
 */
package com.braneno.jinli.event.ui2.event;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseFragment;
import com.braneno.jinli.event.listener.EventDetailListener;
import com.braneno.jinli.event.ui.competition.CompetitionDetailsActivity;
import com.braneno.jinli.event.ui2.event.adapter.EventHeaderAdapter;
import com.braneno.jinli.event.utils.league_filter.LeagueFilterView;
import com.braneno.jinli.event.utils.recycler.StickyHeaderDecoration;
import com.cjj.MaterialRefreshLayout;
import com.pelrania.myutils.TimeUtils;
import com.dalmenex.mvp.bean.GameTitleBean;
import com.dalmenex.mvp.bean.IntroBean;
import com.dalmenex.mvp.bean.LeagueBean;
import com.dalmenex.mvp.bean.LsEventListBean;
import com.dalmenex.mvp.bean.LsEventListDataBean;
import com.dalmenex.mvp.bean.RankBean;
import com.dalmenex.mvp.bean.TimeBean;
import com.dalmenex.mvp.bean.VideoBean;
import com.dalmenex.mvp.contract.CompetitionContract;
import com.dalmenex.mvp.contract.LeagueContract;
import com.dalmenex.mvp.presenter.CompetitionPresenter;
import com.dalmenex.mvp.presenter.LeaguePresenter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventListFragment extends BaseFragment implements CompetitionContract.View
        , EventDetailListener, LeagueContract.View, LeagueFilterView.FilterListener {
    private RecyclerView recyclerView;
    MaterialRefreshLayout refreshLayout;
    ImageView floatButton;
    private LeagueFilterView leagueFilterView;

    EventHeaderAdapter eventAdapter;
    private CompetitionPresenter competitionPresenter;
    private LeaguePresenter leaguePresenter;

    private String sportId;
    /**
     * Holds every loaded page; RefreshListener.onRefresh clears it before page 1 is requested
     * again.
     */
    List<LsEventListBean> events = new ArrayList<>();
    String sportFid;
    private String leagueId;

    private int eventPageSize = 10;
    /**
     * Numbering starts at 1. RefreshListener raises it for load-more and resets it to 1 on
     * refresh, and onFailure lowers it again when a later page fails.
     */
    int pageNumber = 1;
    /**
     * Both bounds are in Unix seconds. endTime starts eight days minus one second ahead: with a
     * current time of 1,000,000 s it is 1,000,000 + 691,200 - 1 = 1,691,199.
     */
    private Long startTime = System.currentTimeMillis() / 1000, endTime = (TimeUtils.getCurrentMillis() / 1000 + 24 * 3600 * 8) - 1;

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshView);
        leagueFilterView = view.findViewById(R.id.leagueFilterView);
        floatButton = view.findViewById(R.id.ivFloat);
        floatButton.setOnClickListener(new FloatClickListener(this));

        // setColor receives true when no "sport_id" argument was given or it is empty.
        leagueFilterView.setColor(TextUtils.isEmpty(sportId));
        leagueFilterView.setListener(this);
    }

    private void initList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        eventAdapter = new EventHeaderAdapter(getContext(), events, R.layout.item_event);
        recyclerView.setAdapter(eventAdapter);
        eventAdapter.setEmptyLayout(R.layout.list_no_data_item_no_white);
        eventAdapter.setItemLayout(R.layout.item_event_i);
        eventAdapter.setFooterLayout(R.layout.list_no_more_data_item_jian10dp);
        // The guard stops a second StickyHeaderDecoration from being added if initList runs again
        // on the same RecyclerView.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new StickyHeaderDecoration(eventAdapter));
        eventAdapter.setItemClickListener(this);
        refreshLayout.setMaterialRefreshListener(new RefreshListener(this));

        // Both requests go out together; leagues come back through onLeagueBeanList and events
        // through onLsList.
        leaguePresenter.getLeagueList(sportFid, sportId);
        loadEvents();
    }

    /**
     * Sends the current filter and page. A null endTime becomes the text "null" through string
     * concatenation, and a null leagueId is passed on as null.
     */
    final void loadEvents() {
        competitionPresenter.getEventList(
                sportFid,
                startTime + "",
                endTime + "",
                leagueId, sportId, null,
                "0",
                null,
                null,
                null,
                null,
                eventPageSize + "",
                pageNumber);
    }

    @Override
    public void onEventUpdate(int isTop, String eventId, String target) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_event_list2;
    }

    @Override
    protected void initViews() {
        competitionPresenter = new CompetitionPresenter(getContext(), this);
        leaguePresenter = new LeaguePresenter(getContext(), this);

        initViews(rootView);
        initList();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments come from GameTabFragment.addFragment; Fragment.onCreate runs before the
        // fragment's view exists, so both fields are set before the view setup reads sportId.
        if (getArguments() != null) {
            sportFid = getArguments().getString("sport_fid");
            sportId = getArguments().getString("sport_id");
        }
    }

    @Override
    public void onFailure(int statusCode) {
        // Only the event list request (2006); the league list fails with 0.
        if (statusCode != 2006)
            return;
        floatButton.setEnabled(true);
        floatButton.clearAnimation();
        // A failure on page 1 only closes the refresh spinner. For a later page the increment made
        // by onRefreshLoadMore is undone: a failure at page 3 leaves pageNumber at 2, so the next
        // load-more asks for page 3 again.
        if (pageNumber == 1)
            refreshLayout.finishRefresh();
        else {
            pageNumber--;
            refreshLayout.finishRefreshLoadMore();
        }
    }

    @Override
    public void onSuccess(int statusCode) {
    }

    private long lastEventClickTime;

    @Override
    public void onEventBean(LsEventListBean bean) {

        // lastEventClickTime starts at 0, so the first tap passes; later taps within 1000 ms of
        // the last accepted one are dropped.
        if (lastEventClickTime + 1000 > System.currentTimeMillis())
            return;
        lastEventClickTime = System.currentTimeMillis();
        Map<String, Object> map = new HashMap<>();
        map.put("tab", "电竞赛事-进入赛事详情");
        MobclickAgent.onEventObject(getContext(), "num_elctricmatch_list", map);

        // getLeague(), getHome_team() and getAway_team() are dereferenced without checks, so each
        // must be present on the bean.
        Intent intent = new Intent(getContext(), CompetitionDetailsActivity.class);
        intent.putExtra("leagueName", bean.getLeague().getName());
        intent.putExtra("openTime", bean.getBegin_time());
        intent.putExtra("homeName", bean.getHome_team().getName());
        intent.putExtra("awayName", bean.getAway_team().getName());
        intent.putExtra("homeLogo", bean.getHome_team().getIcon());
        intent.putExtra("awayLogo", bean.getAway_team().getIcon());
        intent.putExtra("competitionId", bean.get_id());
        intent.putExtra("sportId", sportId);
        intent.putExtra("sportFId", sportFid);
        startActivity(intent);
    }

    @Override
    public void onTimeSelected(TimeBean timeBean) {
        // startTime takes the chosen match_time; the refresh started below runs through
        // RefreshListener.onRefresh and reloads from page 1 with the new range.
        startTime = timeBean.getMatch_time();
        // "最近七天" sets the end of the range eight days ahead again; any other choice clears it.
        if (!timeBean.getTime().equals("最近七天"))
            endTime = null;
        else endTime = (TimeUtils.getCurrentMillis() / 1000 + 24 * 3600 * 8) - 1;
        refreshLayout.startRefresh();
    }

    @Override
    public void onLeagueSelected(LeagueBean leagueBean) {
        // The chosen league id stays in effect for every later refresh and load-more until another
        // league is picked.
        leagueId = leagueBean.get_id();
        refreshLayout.startRefresh();

        Map<String, Object> map = new HashMap<>();
        map.put("tab", leagueBean.getName());
        MobclickAgent.onEventObject(getContext(), "num_elctricmatch_League", map);
    }

    @Override
    public void onLsList(List<LsEventListBean> list) {
        floatButton.setEnabled(true);
        floatButton.clearAnimation();
        int length = 0;
        // A null list is handled like an empty page: nothing is added and length stays 0.
        if (list != null && list.size() > 0) {
            events.addAll(list);
            length = list.size();
        }
        // A short page ends paging. With eventPageSize = 10, a page of 7 rows disables load-more and
        // shows the footer. Exactly 10 rows allow another request, which may come back empty.
        if (length < eventPageSize) {
            refreshLayout.setLoadMore(false);
            eventAdapter.setFooterEnabled(true);
        } else {
            refreshLayout.setLoadMore(true);
            eventAdapter.setFooterEnabled(false);
        }
        // pageNumber tells which spinner to close: 1 means the request came from onRefresh, and
        // anything higher means it came from onRefreshLoadMore.
        if (pageNumber == 1)
            refreshLayout.finishRefresh();
        else
            refreshLayout.finishRefreshLoadMore();

        // Header ids are recomputed over the whole list after every page, so appended rows
        // continue the numbering. Each row's formatted begin time is compared with the previous
        // row's, and headId grows on each change: strings A, A, B, B, A give ids 0, 0, 1, 1, 2,
        // and StickyHeaderDecoration groups rows that share an id.
        long headId = 0;
        if (events != null) {
            long start;//event开始时间
            String pre, next;
            for (int i = 0; i < events.size(); i++) {
                LsEventListBean event = events.get(i);
                start = event.getBegin_time();
                next = TimeUtils.formatTime(start + "", true);
                if (i > 0) {
                    start = events.get(i - 1).getBegin_time();
                    pre = TimeUtils.formatTime(start + "", true);
                    if (!next.equals(pre))
                        headId++;
                }
                event.setHeaderId(headId);
            }
        }
        eventAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLsBean(LsEventListBean bean) {
    }

    @Override
    public void onVideoList(List<VideoBean> list) {
    }

    @Override
    public void onRankList(List<RankBean> list) {
    }

    @Override
    public void onIntroBean(IntroBean introBean) {
    }

    @Override
    public void onLsGameList(List<GameTitleBean> list) {
    }

    @Override
    public void onTimeList(List<TimeBean> list) {
    }

    @Override
    public void onLeagueBeanList(List<LeagueBean> list) {
        leagueFilterView.setLeagueList(list);
        leagueFilterView.setTimeBeanList(true);
    }

    @Override
    public void onLsHomeList(LsEventListDataBean list) {
    }
}
