/*
 * Runs the home news screen's header: an advert banner, a bulletin of top schemes and a one-row
 * horizontal list of recent events. initView creates three presenters and inflates the header, and
 * initViews then calls loadData to request all three data sets. The results come back through
 * onAdvertList, onSchemeListTop and onLsHomeList. Those callbacks refill the shared schemes and
 * events lists in place and show or hide their views. The remaining contract callbacks are empty.
 */
package com.braneno.jinli.event.ui.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseApplication;
import com.braneno.jinli.event.ui.home.feed.EventListAdapter;
import com.braneno.jinli.event.utils.ImageLoader;
import com.pelrania.myutils.TimeUtils;
import com.dalmenex.mvp.bean.AdvertBean;
import com.dalmenex.mvp.bean.GameTitleBean;
import com.dalmenex.mvp.bean.IntroBean;
import com.dalmenex.mvp.bean.LsEventListBean;
import com.dalmenex.mvp.bean.LsEventListDataBean;
import com.dalmenex.mvp.bean.NavigationListBean;
import com.dalmenex.mvp.bean.RankBean;
import com.dalmenex.mvp.bean.SchemeBean;
import com.dalmenex.mvp.bean.TimeBean;
import com.dalmenex.mvp.bean.VideoBean;
import com.dalmenex.mvp.contract.CompetitionContract;
import com.dalmenex.mvp.contract.SchemeContract;
import com.dalmenex.mvp.contract.SystemContract;
import com.dalmenex.mvp.presenter.CompetitionPresenter;
import com.dalmenex.mvp.presenter.SchemePresenter;
import com.dalmenex.mvp.presenter.SystemPresenter;
import com.dalmenex.utils.UserManager;
import com.joker.pager.BannerPager;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.library.view.BulletinView;

/**
 * 新闻
 */
public class HomeFragment extends AbstractVideoFragment implements SystemContract.View, CompetitionContract.View, SchemeContract.View {

    /**
     * These presenters are created in initView and must exist before loadData runs.
     */
    private SystemPresenter systemPresenter;
    private CompetitionPresenter competitionPresenter;
    private SchemePresenter schemePresenter;

    private TextView timeFormatView;

    private RecyclerView eventRecyclerView;
    private EventListAdapter eventAdapter;

    private LinearLayout moreLayout;

    private BannerPager<AdvertBean> bannerPager;

    private BulletinView bulletinView;
    /**
     * This field is package-visible so BulletinItemClickListener can look up the tapped scheme by
     * position. The same list object is handed to SchemeTopAdapter.
     */
    List<SchemeBean> schemes = new ArrayList<>();

    /**
     * EventListAdapter holds this same list object. onLsHomeList clears and refills it in place,
     * then calls notifyDataSetChanged.
     */
    private List<LsEventListBean> events = new ArrayList<>();


    /**
     * Binds the header views and wires their listeners, then starts loading data. It runs only
     * after the presenters exist.
     */
    private void initViews(View view) {
        bannerPager = view.findViewById(R.id.banner_pager);

        bulletinView = view.findViewById(R.id.bulletin_view);
        bulletinView.setOnBulletinItemClickListener(new BulletinItemClickListener(this));
        moreLayout = view.findViewById(R.id.llEventMore);
        // This listener is replaced in initView by EventPostClickListener once initViews returns.
        moreLayout.setOnClickListener(this);
        timeFormatView = view.findViewById(R.id.tvTimeFormat);

        eventRecyclerView = view.findViewById(R.id.rvEventRecommend);
        // One span in horizontal orientation gives a single scrolling row of events.
        eventRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        eventAdapter = new EventListAdapter(getContext(), events);
        eventRecyclerView.setAdapter(eventAdapter);

        // loadData is called here, at the end of header setup, so every view its callbacks touch
        // is already bound.
        loadData();
    }

    @Override
    protected void initView() {
        // The presenters are created before initViews because initViews ends by calling loadData,
        // which uses all three.
        systemPresenter = new SystemPresenter(getContext(), this);
        competitionPresenter = new CompetitionPresenter(getContext(), this);
        schemePresenter = new SchemePresenter(getContext(), this);
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.news_top_head, recyclerView, false);
        // The header goes into the inherited recyclerView, so the banner, bulletin and event row
        // scroll with the feed.
        recyclerView.addHeaderView(headView);

        initViews(headView);
        moreLayout.setOnClickListener(new EventPostClickListener(this));
    }

    @Override
    protected void loadData() {
        systemPresenter.getAdvertList("awt.adverts.headline");
        // The request for the latest events is passed "5" as a string.
        competitionPresenter.getEventLatestList("5");

        // The bulletin is shown before any scheme data arrives.
        bulletinView.setVisibility(View.VISIBLE);
        schemePresenter.getSchemeListTop("1", "5", null, null, null, null, null, null, "1", null);
    }

    /**
     * A null or empty list hides the banner. Otherwise the banner is shown, and the same list is
     * given to AdvertClickListener so tap positions match the pages.
     */
    @Override
    public void onAdvertList(List<AdvertBean> advertBeanList) {
        if (advertBeanList != null && advertBeanList.size() > 0) {
            bannerPager.setVisibility(View.VISIBLE);
            com.joker.pager.f options = new com.joker.pager.f.a(getContext()).e(8).a();
            bannerPager.a(options).a(new AdvertClickListener(this, advertBeanList)).a(advertBeanList, new AdvertHolderFactory(this));
            bannerPager.c();
        } else {
            bannerPager.setVisibility(View.GONE);
        }
    }

    /**
     * Binds each banner page by loading the advert's image_url into imgView with Glide.
     */
    class AdvertViewHolder extends com.joker.pager.b.a<AdvertBean> {

        private ImageView imageView;

        AdvertViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imgView);
        }

        @Override
        public void a(View view, AdvertBean data, int position) {
            // Binding is skipped once the fragment has no context. Glide is then given the
            // application context, not the fragment's.
            if (HomeFragment.this.getContext() != null) {
                com.bumptech.glide.Glide.with(BaseApplication.getAppContext()).load(data.getImage_url()).into(imageView);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bannerPager.d();
    }

    /**
     * Empty, like the other contract callbacks below except onLsHomeList and onSchemeListTop.
     */
    @Override
    public void onItemSelected(int position) {

    }

    @Override
    public void onIntroBean(IntroBean introBean) {

    }

    @Override
    public void onLsGameList(List<GameTitleBean> gameTitleBeanList) {

    }

    /**
     * A null result is ignored. Tips replace the heading text only when non-empty, so an empty tip
     * keeps the old text. With no rows, the list is emptied and both the row and its "more" link
     * are hidden. For example, three rows make events hold three items and show both views. The
     * adapter is notified in every non-null case.
     */
    @Override
    public void onLsHomeList(LsEventListDataBean lsEventListDataBean) {
        if (lsEventListDataBean != null) {
            if (!TextUtils.isEmpty(lsEventListDataBean.getTips())) {
                timeFormatView.setText(lsEventListDataBean.getTips());
            }

            events.clear();
            List<LsEventListBean> eventBeans = lsEventListDataBean.getRows();
            if (eventBeans != null && eventBeans.size() > 0) {
                eventRecyclerView.setVisibility(View.VISIBLE);
                moreLayout.setVisibility(View.VISIBLE);
                events.addAll(eventBeans);
            } else {
                eventRecyclerView.setVisibility(View.GONE);
                moreLayout.setVisibility(View.GONE);
            }
            eventAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLsList(List<LsEventListBean> lsEventListBeans) {

    }

    @Override
    public void onLsBean(LsEventListBean lsEventListBean) {

    }

    @Override
    public void onNavigationList(NavigationListBean navigationList) {

    }

    @Override
    public void onListNvg(List<GameTitleBean> gameTitleBeanList) {

    }

    @Override
    public void onRankList(List<RankBean> rankBeans) {

    }

    /**
     * Replaces the scheme list in place. A new bulletin adapter is built only while the fragment
     * has a context and at least one scheme. Otherwise any earlier adapter stays, and it still
     * points to this same list.
     */
    @Override
    public void onSchemeListTop(List<SchemeBean> schemeBeans) {
        schemes.clear();
        schemes.addAll(schemeBeans);

        if (getContext() != null && schemes != null && schemes.size() > 0) {
            bulletinView.setAdapter(new SchemeTopAdapter(getContext(), schemes));
        }
    }

    @Override
    public void onSchemeList(List<SchemeBean> list) {

    }

    @Override
    public void onSchemeInfo(SchemeBean schemeBean) {

    }

    /**
     * Builds bulletin rows for schemes. b inflates a fresh item_home_news_top_scheme view on every
     * call and does not reuse views. The view fields therefore refer only to the most recently
     * built row.
     */
    private class SchemeTopAdapter extends me.bakumon.library.a.a<SchemeBean> {

        private List<SchemeBean> schemes;
        private Context context;

        private YLCircleImageView avatarView;
        private TextView hitView;
        private TextView leagueNameView;
        private TextView eventView;
        private TextView timeView;
        private TextView coinView;
        private TextView titleView;

        public SchemeTopAdapter(Context context, List<SchemeBean> list) {
            super(context, list);
            this.context = context;
            this.schemes = list;
        }

        private void initViews(View view) {
            avatarView = view.findViewById(R.id.ivHead);
            hitView = view.findViewById(R.id.tvHit);
            leagueNameView = view.findViewById(R.id.tvLeagueName);
            eventView = view.findViewById(R.id.tvEvent);
            timeView = view.findViewById(R.id.tvTime);
            coinView = view.findViewById(R.id.tvCoin);
            titleView = view.findViewById(R.id.tvTitle);
        }

        @Override
        public View b(int postion) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_news_top_scheme, null);
            initViews(view);

            SchemeBean scheme = schemes.get(postion);
            // The expert avatar is loaded with user_head as the placeholder image.
            ImageLoader.getInstance().loadContextImageWithPlaceholderDefault(context, scheme.getExpert().getAvatar(), avatarView, R.drawable.user_head);
            leagueNameView.setText(scheme.getEvent().getLeague_name());
            // The match is shown as "home team VS away team".
            eventView.setText(scheme.getEvent().getHome_team().getName()+" VS "+scheme.getEvent().getAway_team().getName());
            // create_time is turned into a string before TimeUtils formats it.
            timeView.setText(TimeUtils.formatTime("" + scheme.getCreate_time(), true));
            // The price is divided by the user's coin rate and followed by the coin name.
            coinView.setText(scheme.getPrice() / UserManager.getInstance().getCoinRate() + UserManager.getInstance().getCoinName());
            titleView.setText(scheme.getTitle());

            return view;
        }

    }

    @Override
    public void onTimeList(List<TimeBean> timeBeanList) {

    }

    @Override
    public void onVideoList(List<VideoBean> videoBeans) {

    }

}
