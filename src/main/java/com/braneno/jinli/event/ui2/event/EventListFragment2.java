/*
 * Shows a paged list of events for one sport, filtered by a league and a time range picked in a
 * LeagueFilterView, and opens a details screen when an event is tapped. initViews creates the two
 * presenters first, then binds the views and runs initList, which requests the league list and the
 * first page of events. Results come back through the contract callbacks: onLeagueBeanList fills
 * the filter, and onLsList appends a page, updates load-more and the footer, and assigns sticky
 * header ids. Pull-to-refresh and load-more go through RefreshHandler, which resets or advances
 * page and calls loadEvents; the refreshing flag stored there decides how each result or failure
 * finishes the layout.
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
import com.braneno.jinli.event.ui2.event.adapter.EventListAdapter2;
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

import java.util.ArrayList;
import java.util.List;

public class EventListFragment2 extends BaseFragment implements CompetitionContract.View, EventDetailListener, LeagueContract.View, LeagueFilterView.FilterListener {
    /**
     * The same list object is handed to the adapter, then changed in place by onLsList and
     * RefreshHandler, and each change is followed by notifyDataSetChanged.
     */
    List<LsEventListBean> eventList = new ArrayList<>();

    private LeagueFilterView leagueFilterView;
    private RecyclerView recyclerView;
    /**
     * Package-private so that RefreshHandler, DelayedRefreshStopCallback and
     * FloatButtonClickListener can reach it.
     */
    MaterialRefreshLayout refreshLayout;
    ImageView floatButton;

    EventListAdapter2 adapter;
    private CompetitionPresenter competitionPresenter;
    private LeaguePresenter leaguePresenter;

    private String sportFId;
    private String sportId;
    /**
     * Boxed so that null can mean "not set"; onTimeSelected fills one of the two and clears the
     * other.
     */
    private Long matchTime, endTime;
    private String leagueId;
    /**
     * Time of the last accepted tap in onEventBean, in milliseconds; it starts at 0, so the first
     * tap always passes.
     */
    private long lastClickTime;
    /**
     * Used both as the request size and as the threshold in onLsList: fewer results than this
     * means there are no further pages.
     */
    private int pageSize = 10;
    /**
     * A 1-based page number. RefreshHandler resets it to 1 or raises it before each request, and
     * onFailure undoes the raise when a load-more fails.
     */
    int page = 1;
    private boolean refreshing;

    private void bindViews(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshView);
        leagueFilterView = view.findViewById(R.id.leagueFilterView);
        floatButton = view.findViewById(R.id.ivFloat);

        floatButton.setOnClickListener(new FloatButtonClickListener(this));

        // TextUtils.isEmpty is true for both null and "", so a missing sport_id argument passes
        // true.
        this.leagueFilterView.setColor(TextUtils.isEmpty(sportId));
        leagueFilterView.setListener(this);
    }

    /**
     * Only the latest flag is kept; onLsList uses it to pick between finishRefresh() and
     * finishRefreshLoadMore(). Concatenation turns a null matchTime or endTime into the text
     * "null".
     */
    void loadEvents(boolean refreshing) {
        this.refreshing = refreshing;
        competitionPresenter.getEventList(sportFId, "" + matchTime, "" + endTime, leagueId,
            sportId, null, "1", null, null, null, null, "" + pageSize, page);
    }

    private void initList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new EventListAdapter2(getContext(), eventList, R.layout.item_event_result);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyLayout(R.layout.list_no_data_item_no_white);
        adapter.setFooterLayout(R.layout.list_no_more_data_item_jian10dp);
        adapter.setItemLayout(R.layout.item_event_i);
        adapter.setClickListener(this);
        // The decoration is added only when none is attached, so running initList again on the
        // same RecyclerView does not stack sticky headers.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new StickyHeaderDecoration(adapter));
        }

        refreshLayout.setMaterialRefreshListener(new RefreshHandler(this));

        // Both requests are sent without waiting for each other, and their results arrive in
        // separate callbacks, so no order between them is relied on.
        leaguePresenter.getLeagueList(sportFId, sportId);

        loadEvents(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_event_list2;
    }

    @Override
    protected void initViews() {
        this.competitionPresenter = new CompetitionPresenter(getContext(), this);
        this.leaguePresenter = new LeaguePresenter(getContext(), this);

        bindViews(this.rootView);
        initList();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, both ids stay null and are still sent with every request.
        if (getArguments() != null) {
            sportFId = getArguments().getString("sport_fid");
            sportId = getArguments().getString("sport_id");
        }
    }

    @Override
    public void onIntroBean(IntroBean introBean) {

    }

    @Override
    public void onRankList(List<RankBean> rankList) {

    }

    @Override
    public void onLeagueBeanList(List<LeagueBean> list) {
        leagueFilterView.setLeagueList(list);
        leagueFilterView.setTimeBeanList(false);
    }

    @Override
    public void onTimeList(List<TimeBean> list) {

    }

    @Override
    public void onFailure(int code) {
        // Only the event list request (2006); the league list fails with 0.
        if (code != 2006) return;
        this.floatButton.setEnabled(true);
        this.floatButton.clearAnimation();
        if (refreshing) refreshLayout.finishRefresh();
        else {
            // Undoes the increment from onRefreshLoadMore so that a retry asks for the same page:
            // with page 2 failing, page returns to 1, and the next load-more raises it to 2 again.
            page--;
            refreshLayout.finishRefreshLoadMore();
        }
    }

    @Override
    public void onSuccess(int code) {
    }

    @Override
    public void onEventUpdate(int position, String info1, String info2) {
    }

    @Override
    public void onLeagueSelected(LeagueBean bean) {
        // startRefresh is the same call the float button and the time filter use after a change;
        // the new leagueId goes out with the next loadEvents.
        leagueId = bean.get_id();
        refreshLayout.startRefresh();
    }

    @Override
    public void onEventBean(LsEventListBean event) {
        // Ignore repeated taps within one second
        if (lastClickTime + 1000 > System.currentTimeMillis()) return;
        lastClickTime = System.currentTimeMillis();
        // Each event must carry a league, a home team and an away team, because their names and
        // icons are read here with no checks.
        Intent intent = new Intent(getContext(), CompetitionDetailsActivity.class);
        intent.putExtra("leagueName", event.getLeague().getName());
        intent.putExtra("openTime", event.getBegin_time());
        intent.putExtra("homeName", event.getHome_team().getName());
        intent.putExtra("awayName", event.getAway_team().getName());
        intent.putExtra("homeLogo", event.getHome_team().getIcon());
        intent.putExtra("awayLogo", event.getAway_team().getIcon());
        intent.putExtra("competitionId", event.get_id());
        intent.putExtra("sportId", sportId);
        intent.putExtra("sportFId", sportFId);
        startActivity(intent);
    }

    @Override
    public void onTimeSelected(TimeBean timeBean) {
        // For the preset compared below, the start is dropped and only an end is sent. For
        // example, now = 1,700,000,000,000 ms gives 1,700,000,000 s + 691,200 − 1 = 1,700,691,199.
        // For any other entry, the start comes from the bean and endTime becomes null.
        matchTime = timeBean.getMatch_time();
        if (timeBean.getTime().equals("最近七天")) {
            // End of the range in seconds, eight days from now
            endTime = (TimeUtils.getCurrentMillis() / 1000 + 691200L) - 1;
            matchTime = null;
        } else endTime = null;
        this.refreshLayout.startRefresh();
    }

    @Override
    public void onLsHomeList(LsEventListDataBean lsEventListDataBean) {

    }

    @Override
    public void onLsBean(LsEventListBean event) {

    }

    @Override
    public void onLsList(List<LsEventListBean> list) {
        this.floatButton.setEnabled(true);
        this.floatButton.clearAnimation();

        // A null or empty list counts as size 0, so it also turns load-more off and shows the
        // end-of-list footer.
        int size = 0;
        if (list != null && list.size() > 0) {
            eventList.addAll(list);
            size = list.size();
        }
        // With pageSize 10, a result of 7 rows disables load-more and enables the footer. A result
        // of exactly 10 keeps load-more on, and if the next page then returns 0, it turns off.
        if (size < pageSize) {
            refreshLayout.setLoadMore(false);
            adapter.setFooterEnabled(true);
        } else {
            refreshLayout.setLoadMore(true);
            adapter.setFooterEnabled(false);
        }
        // The flag comes from the latest loadEvents call, so a refresh ends the pull animation and
        // a load-more ends the bottom loader.
        if (refreshing) refreshLayout.finishRefresh();
        else refreshLayout.finishRefreshLoadMore();
        if (eventList != null) {
            // Events of the same day share one sticky header id
            long headId = 0;
            for (int i = 0; i < eventList.size(); i++) {
                LsEventListBean eventBean = eventList.get(i);
                String day = TimeUtils.formatTime("" + eventBean.getBegin_time(), true);
                if (i > 0) {
                    String lastDay = TimeUtils.formatTime("" + eventList.get(i - 1).getBegin_time(), true);
                    if (!day.equals(lastDay)) headId++;
                }
                eventBean.setHeaderId(headId);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLsGameList(List<GameTitleBean> list) {

    }

    @Override
    public void onVideoList(List<VideoBean> list) {

    }

}
