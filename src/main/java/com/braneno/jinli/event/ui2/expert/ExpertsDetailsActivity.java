/*
 * Shows one expert's profile, follow state, recent-trend grid, on-sale schemes and a paged history
 * of schemes. Everything sits in one WrapRecyclerView: the history list is its body, and an
 * inflated header holds the profile, trend grid and on-sale list. initViews sends the profile and
 * on-sale requests. The on-sale reply then triggers the history request, so refresh and first load
 * both go on-sale first, then history. The title bar fades in with scroll only after
 * ExpertsDetailsLayoutListener has measured the header and attached the scroll listener. Follow
 * and unfollow results come back through onSuccess and update both the buttons and the stored
 * profile.
 */
package com.braneno.jinli.event.ui2.expert;

import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.braneno.jinli.event.bus.AccountEvent;
import com.braneno.jinli.event.ui2.expert.adapter.LatelyTrendAdapter;
import com.braneno.jinli.event.ui2.expert.adapter.SchemeAdapter;
import com.braneno.jinli.event.utils.ImageLoader;
import com.braneno.jinli.event.utils.LoginChecker;
import com.braneno.jinli.event.utils.StatusBarUtils;
import com.braneno.jinli.event.utils.wrapRecycler.WrapRecyclerView;
import com.cjj.MaterialRefreshLayout;
import com.pelrania.myutils.LogUtil;
import com.pelrania.myutils.scrollview.ObservableScrollView;
import com.dalmenex.mvp.bean.ExpertBean;
import com.dalmenex.mvp.bean.LatelyTrendBean;
import com.dalmenex.mvp.bean.SchemeBean;
import com.dalmenex.mvp.contract.ExpertsContract;
import com.dalmenex.mvp.presenter.ExpertsPresenter;
import com.dalmenex.utils.NumberUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ExpertsDetailsActivity extends BaseMvpActivity implements ExpertsContract.View, ObservableScrollView.OnScrollChangedListener, View.OnClickListener {
    private TextView titleView, nameView, fansView, schemeCountView, descView, followView, unFollowView, hitRateView, recentRedView, highestRedView;
    private ImageView backButton;
    private YLCircleImageView headImageView;
    private WrapRecyclerView schemeRecyclerView;
    private RecyclerView onSaleRecyclerView, trendRecyclerView;
    private LinearLayout headerLayout, onSaleLayout, historyLayout;
    /**
     * Read once from the "experts_id" intent extra and sent with every presenter request on this
     * screen.
     */
    private String expertId;
    SchemeAdapter schemeAdapter;
    /**
     * History schemes, appended page by page and emptied only by the refresh listener.
     */
    List<SchemeBean> schemeList;
    private MaterialRefreshLayout refreshLayout;
    private ExpertsPresenter presenter;
    /**
     * Set only by onExpertInfo; onSuccess writes the follow flag into it, so a follow result must
     * arrive after the profile.
     */
    private ExpertBean expertInfo;
    RelativeLayout titleContainer, titleBar;
    ObservableScrollView scrollView;
    /**
     * Stays 0 until ExpertsDetailsLayoutListener sets it from measured heights, which happens
     * before it attaches the scroll listener.
     */
    int maxScrollHeight;
    private SchemeAdapter onSaleAdapter;
    /**
     * Replaced wholesale on each on-sale reply, unlike schemeList.
     */
    private List<SchemeBean> onSaleList;
    private List<LatelyTrendBean> trendList = new ArrayList<>();
    private LatelyTrendAdapter trendAdapter;

    /**
     * Every view here lives in the inflated header, so this must run before initViews touches
     * onSaleRecyclerView and before observeTitleLayout uses titleBar.
     */
    private void initHeadView(View headView) {
        headImageView = headView.findViewById(R.id.ivHead);
        nameView = headView.findViewById(R.id.tvName);
        fansView = headView.findViewById(R.id.tvFS);
        schemeCountView = headView.findViewById(R.id.tvSchemeNum);
        headerLayout = headView.findViewById(R.id.llHeader);
        descView = headView.findViewById(R.id.tvDesc);
        followView = headView.findViewById(R.id.tvFollow);
        unFollowView = headView.findViewById(R.id.tvUnFollow);
        titleBar = headView.findViewById(R.id.bar);
        hitRateView = headView.findViewById(R.id.tvValue);
        recentRedView = headView.findViewById(R.id.tvValueLh);
        highestRedView = headView.findViewById(R.id.tvValueZgLh);
        trendRecyclerView = headView.findViewById(R.id.recyclerView);
        onSaleRecyclerView = headView.findViewById(R.id.recyclerViewZaiS);
        onSaleLayout = headView.findViewById(R.id.llZs);
        historyLayout = headView.findViewById(R.id.llLs);

        // Ten spans, so up to ten trend cells sit in one row.
        trendRecyclerView.setLayoutManager(new GridLayoutManager(this, 10));
        trendAdapter = new LatelyTrendAdapter(this, trendList, R.layout.item_expert_details_hit_red);
        trendRecyclerView.setAdapter(trendAdapter);

        followView.setOnClickListener(this);
        unFollowView.setOnClickListener(this);
    }

    private void observeTitleLayout() {
        titleBar.getViewTreeObserver().addOnGlobalLayoutListener(new ExpertsDetailsLayoutListener(this));
    }

    /**
     * Type "1" with no page arguments returns the whole on-sale list; its reply in onSchemeList
     * then calls loadHistorySchemes.
     */
    final void loadOnSaleSchemes() {
        presenter.getExpertSchemeList(expertId, null, "1", null);
    }

    /**
     * Type "2" is paged with pageSize and pageNum, which come from the base class and are changed
     * by the refresh listener and onFailure.
     */
    final void loadHistorySchemes() {
        presenter.getExpertSchemeList(expertId, pageSize + "", "2", pageNum + "");
    }

    private void initContentViews() {
        schemeRecyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshView);
        scrollView = findViewById(R.id.sv_main_content);
        titleView = findViewById(R.id.tvExpertsName);
        backButton = findViewById(R.id.ivBack);
        titleContainer = findViewById(R.id.ll);
        backButton.setOnClickListener(this);
        refreshLayout.setMaterialRefreshListener(new ExpertsDetailsRefreshListener(this));
    }

    /**
     * Background alpha follows scroll offset t: up to 10 it is transparent, and from
     * maxScrollHeight - 30 on it is opaque with the title shown. In between alpha is 255 * t /
     * maxScrollHeight; with maxScrollHeight 200 and t 100, scale is 0.5 and alpha is 127.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (t <= 10) {
            titleContainer.setBackgroundColor(Color.argb(0, 10, 105, 230));
        } else if (t >= maxScrollHeight - 30) {
            titleContainer.setBackgroundColor(Color.argb(255, 10, 105, 230));
            titleView.setVisibility(View.VISIBLE);
            // Returning skips the GONE below, so the title stays visible only in the fully opaque
            // range.
            return;
        } else {
            float scale = (float) t / maxScrollHeight;
            titleContainer.setBackgroundColor(Color.argb((int) (255 * scale), 10, 105, 230));
        }
        titleView.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details_expert2;
    }

    @Override
    protected void initViews() {
        presenter = new ExpertsPresenter(this, this);
        initContentViews();
        expertId = getIntent().getStringExtra("experts_id");
        schemeList = new ArrayList<>();

        schemeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        schemeAdapter = new SchemeAdapter(this, schemeList, R.layout.item_home_expert_scheme);
        schemeAdapter.setFooterLayout(R.layout.list_no_more_data_item_experts_scheme);
        schemeRecyclerView.setAdapter(schemeAdapter);

        // Inflated against the recycler for its layout params without attaching, since
        // addHeaderView adds it.
        View header = LayoutInflater.from(this).inflate(R.layout.layout_experts_details_head, schemeRecyclerView, false);
        initHeadView(header);
        schemeRecyclerView.addHeaderView(header);

        onSaleList = new ArrayList<>();
        // onSaleRecyclerView was found inside the header by initHeadView, so this must follow that
        // call.
        onSaleRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        onSaleAdapter = new SchemeAdapter(this, onSaleList, R.layout.item_home_expert_scheme);
        onSaleRecyclerView.setAdapter(onSaleAdapter);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            titleContainer.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
            titleBar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        }

        // Profile and on-sale requests go out together; the history request waits for the on-sale
        // reply.
        presenter.getExpertInfo(expertId);
        loadOnSaleSchemes();
        // Last because it needs titleBar, which is taken from the header.
        observeTitleLayout();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvFollow:
                // The follow request is sent only when requireLogin returns false.
                if (!LoginChecker.requireLogin(this)) {
                    presenter.followExpert(expertId);
                }
                break;
            case R.id.tvUnFollow:
                if (!LoginChecker.requireLogin(this)) {
                    presenter.unFollowExpert(expertId);
                }
                break;
        }
    }

    @Override
    public void onExpertInfo(ExpertBean info) {
        if (info != null) {
            this.expertInfo = info;
            ImageLoader.getInstance().loadActivityImageWithPlaceholder(this, info.getAvatar(), headImageView, R.drawable.user_head);
            nameView.setText(info.getName());
            fansView.setText(info.getFan_count() + "");
            schemeCountView.setText(info.getScheme_count() + "");
            descView.setText(info.getDesc());
            // Only is_follow 1 shows the unfollow button; any other value shows follow.
            if (info.getIs_follow() == 1) {
                unFollowView.setVisibility(View.VISIBLE);
                followView.setVisibility(View.GONE);
            } else {
                unFollowView.setVisibility(View.GONE);
                followView.setVisibility(View.VISIBLE);
            }
            hitRateView.setTypeface(com.androidkun.xtablayout.e_2.a(this));
            recentRedView.setTypeface(com.androidkun.xtablayout.e_2.a(this));
            highestRedView.setTypeface(com.androidkun.xtablayout.e_2.a(this));
            recentRedView.setText(info.getLately_red() + "");
            highestRedView.setText(info.getHighest_red() + "");

            // Shown as 100 unless a hit rate can be computed
            long hitValue = 100;
            // A zero count keeps the 100 default and avoids dividing by zero. Otherwise the rate
            // is hits / count * 100; for 7 hits in 9, that is 77.78 before round_half_up with 0
            // places and the cast to long.
            if (info.getLately_count() != 0) {
                double hitRate = (double) info.getLately_hit_count() / (double) info.getLately_count() * 100;
                LogUtil.debug("hitRate:" + hitRate);
                // A negative rate also leaves the 100 default.
                if (hitRate >= 0) {
                    hitValue = (long) NumberUtils.round_half_up(hitRate, 0);
                }
            }
            hitRateView.setText(hitValue + "");

            // The grid is replaced with the new trend list, not appended to.
            trendList.clear();
            trendList.addAll(info.getLately_trend());
            trendAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onExpertList(String type, List<ExpertBean> list) {

    }

    @Override
    public void onFailure(int error) {
        // On a failed page after the first, pageNum steps back so the next load-more asks for the
        // same page again.
        if (pageNum == 1) {
            refreshLayout.finishRefresh();
        } else {
            pageNum--;
            refreshLayout.finishRefreshLoadMore();
        }
    }

    @Override
    public void onSchemeList(String type, List<SchemeBean> list) {
        // Type "1" and "2" match the type argument sent by loadOnSaleSchemes and
        // loadHistorySchemes.
        if ("1".equals(type)) {   //在售
            onSaleList.clear();
            onSaleList.addAll(list);
            onSaleAdapter.notifyDataSetChanged();
            if (onSaleList.size() < 1) {
                onSaleLayout.setVisibility(View.GONE);
            } else {
                onSaleLayout.setVisibility(View.VISIBLE);
            }
            // Chaining here makes each on-sale load, including the one from pull-to-refresh, also
            // fetch the current history page.
            loadHistorySchemes();
        } else if ("2".equals(type)) {    //历史
            int listSize = 0;
            // A null or empty reply counts as 0 items, which the check below treats as the last
            // page.
            if (list != null && list.size() > 0) {
                schemeList.addAll(list);
                listSize = list.size();
            }
            // A short page ends paging: if pageSize were 10, a reply of 4 disables load-more and
            // shows the no-more-data footer, while a reply of 10 keeps load-more on.
            if (listSize < pageSize) {
                refreshLayout.setLoadMore(false);
                schemeAdapter.setFooterEnabled(true);
            } else {
                refreshLayout.setLoadMore(true);
                schemeAdapter.setFooterEnabled(false);
            }
            if (pageNum == 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishRefreshLoadMore();
            }
            schemeAdapter.notifyDataSetChanged();
            // The history section is hidden only when the combined list over all pages is empty.
            if (schemeList.size() < 1) {
                historyLayout.setVisibility(View.GONE);
            } else {
                historyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onSchemeList(List<SchemeBean> list) {

    }

    @Override
    public void onSuccess(int success) {
        // 2019 follows the follow request and 2021 the unfollow request; each posts
        // AccountEvent(6) and flips the stored flag and the buttons.
        if (success == 2019) {      //关注
            EventBus.getDefault().post(new AccountEvent(6));
            expertInfo.setIs_follow(1);
            unFollowView.setVisibility(View.VISIBLE);
            followView.setVisibility(View.GONE);
        } else if (success == 2021) {     //取消关注
            EventBus.getDefault().post(new AccountEvent(6));
            expertInfo.setIs_follow(0);
            unFollowView.setVisibility(View.GONE);
            followView.setVisibility(View.VISIBLE);
        }
    }
}
