/*
 * Event search screen: the user types an event ID, and the search button or a pull-to-refresh
 * sends it to CompetitionPresenter as a one-page list query. The presenter answers through
 * onLsList, which either fills the shared events list behind the adapter or shows the no-data
 * panel. SearchTextWatcher and SearchRefreshListener reach into the package-visible fields
 * searchInput, clearButton and refreshLayout, and call searchEvents. Tapping a result comes back
 * through onEventBean, which opens the event detail screen. The game category for every request is
 * read from the game_assort preference, defaulting to "10".
 */
package com.braneno.jinli.event.ui2.event;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.braneno.jinli.event.listener.EventDetailListener;
import com.braneno.jinli.event.ui.competition.CompetitionDetailsActivity;
import com.braneno.jinli.event.ui2.event.adapter.EventListAdapter;
import com.cjj.MaterialRefreshLayout;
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

import java.util.ArrayList;
import java.util.List;

public class EventFilterActivity extends BaseMvpActivity implements View.OnClickListener,
        CompetitionContract.View, EventDetailListener {

    private ImageView closeButton;       // 返回按钮
    EditText searchInput;    // 搜索框
    ImageView clearButton;      // 清除输入内容按钮
    private TextView searchButton;      // 搜索按钮
    private TextView resetButton;       // 重置按钮
    private TextView eventIdText;       // 输入的赛事ID
    private RecyclerView resultList;    // 搜索结果列表
    MaterialRefreshLayout refreshLayout;    // 列表的刷新控件
    /**
     * Time of the last accepted result tap, in milliseconds; onEventBean ignores taps that come
     * within 1000 ms of it.
     */
    private long lastClickTime;
    private CompetitionPresenter presenter;
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<LsEventListBean> events = new ArrayList<>();   // 搜到的赛事信息列表
    private EventListAdapter adapter;
    /**
     * Sent as the string "1000", this asks for up to 1000 results in one page; pageNum stays at 1
     * and load-more is turned off.
     */
    private int pageSize = 1000;
    private int pageNum  = 1;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_event_filter;
    }

    @Override
    protected void initViews() {
        bindViews();

        presenter = new CompetitionPresenter(this, this);

        resultList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reports taps back to this activity through EventDetailListener.onEventBean.
        adapter = new EventListAdapter(this, events, R.layout.item_event_filter);
        adapter.setItemClickListener(this);
        resultList.setAdapter(adapter);
    }

    private void bindViews() {
        closeButton = findViewById(R.id.ivClose);
        searchInput = findViewById(R.id.etNumber);
        clearButton = findViewById(R.id.ivClear);
        searchButton = findViewById(R.id.tvSearch);
        eventIdText = findViewById(R.id.tvEventId);
        resetButton = findViewById(R.id.tvReset);
        resultList = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshView);


        closeButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        // The watcher toggles the clear button and hides the list when the box becomes empty,
        // including after clear or reset set it to an empty string.
        searchInput.addTextChangedListener(new SearchTextWatcher(this));

        // Only pull-down refresh is enabled; it reruns searchEvents with the current input.
        refreshLayout.setLoadMore(false);
        refreshLayout.setMaterialRefreshListener(new SearchRefreshListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                this.finish();
                break;
            case R.id.ivClear:
            // Clear and reset both only empty the input; the text watcher then hides the result
            // list and the no-data panel.
            case R.id.tvReset:
                searchInput.setText("");
                break;
            case R.id.tvSearch:
                // Empty input only shows a toast and sends no request; whitespace-only text still
                // counts as input, because TextUtils.isEmpty checks only for null or zero length.
                if (TextUtils.isEmpty(searchInput.getText().toString())) {
                    T.ToastShowContent("请输入赛事ID");
                    return;
                }

                searchEvents();
                break;
        }
    }

    /**
     * Package-visible so SearchRefreshListener can call it; unlike the search button, it does not
     * check for empty input. The typed text is passed as the sixth argument, and the other filters
     * are null.
     */
    final void searchEvents() {
        presenter.getEventList(SharedPreferencesHelper.getInstance().getString("game_assort", "10"),
                null, null, null, null,
                searchInput.getText().toString(), null, null, null, null, null, pageSize + "", pageNum);
    }

    @Override
    public void onFailure(int code) {

    }

    @Override
    public void onSuccess(int code) {

    }

    @Override
    public void onVideoList(List<VideoBean> videoBeans) {

    }

    @Override
    public void onRankList(List<RankBean> rankBeans) {

    }

    @Override
    public void onLsBean(LsEventListBean lsEventListBean) {

    }

    @Override
    public void onTimeList(List<TimeBean> timeBeans) {

    }

    @Override
    public void onLsList(List<LsEventListBean> lsEventListBeans) {
        // Null and empty results are treated the same: the no-data panel is shown and the searched
        // text is copied into eventIdText, so the user sees which ID matched nothing.
        if (lsEventListBeans != null && lsEventListBeans.size() > 0) {
            findViewById(R.id.llNoData).setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            // The previous results are replaced, not appended to.
            events.clear();
            events.addAll(lsEventListBeans);
            adapter.notifyDataSetChanged();
        } else {
            findViewById(R.id.llNoData).setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            eventIdText.setText(searchInput.getText().toString());
        }
        // Called in both branches so the pull-to-refresh indicator stops whether or not anything
        // was found.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onIntroBean(IntroBean introBean) {

    }

    @Override
    public void onEventBean(LsEventListBean bean) {
        // Debounce example: with lastClickTime at 5000, a tap at 5600 is dropped because 6000 >
        // 5600, while a tap at 6000 goes through because 6000 > 6000 is false.
        if (lastClickTime + 1000 > System.currentTimeMillis()) return;
        lastClickTime = System.currentTimeMillis();
        // The detail screen receives the league and team names, team logos, start time, event ID
        // and game ID from the tapped bean, plus the current game_assort under sportFId.
        Intent toDetail = new Intent(this, CompetitionDetailsActivity.class);
        toDetail.putExtra("leagueName", bean.getLeague().getName());
        toDetail.putExtra("openTime", bean.getBegin_time());
        toDetail.putExtra("homeName", bean.getHome_team().getName());
        toDetail.putExtra("awayName", bean.getAway_team().getName());
        toDetail.putExtra("homeLogo", bean.getHome_team().getIcon());
        toDetail.putExtra("awayLogo", bean.getAway_team().getIcon());
        toDetail.putExtra("competitionId", bean.get_id());
        toDetail.putExtra("sportId", bean.getGame().get_id());
        toDetail.putExtra("sportFId", SharedPreferencesHelper.getInstance().getString("game_assort", "10"));
        startActivity(toDetail);
    }

    @Override
    public void onLsGameList(List<GameTitleBean> gameTitleBeans) {

    }

    @Override
    public void onLsHomeList(LsEventListDataBean dataBean) {

    }

    @Override
    public void onEventUpdate(int game_assort, String event_id, String data_type) {
    }
}
