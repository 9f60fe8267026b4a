/*
 * Recommendation page of the expert plans. It shows an advert banner, a horizontal ranking strip,
 * and five sorted scheme lists switched by radio buttons. The ranking strip is filled by a chain
 * of requests for pages 1, 2 and 3; each request is sent only after the previous page arrives.
 * Pull-to-refresh restarts the advert request, the ranking chain and every child list. The helper
 * listeners in this package reach refreshLayout directly to switch refresh off while the app bar
 * is collapsed or the banner or ranking strip is being dragged.
 */
package com.braneno.jinli.event.ui2.expert;

import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseApplication;
import com.braneno.jinli.event.base.BaseFragment;
import com.braneno.jinli.event.ui2.expert.adapter.ExpertBankAdapter;
import com.cjj.MaterialRefreshLayout;
import com.dalmenex.mvp.bean.AdvertBean;
import com.dalmenex.mvp.bean.ExpertBankListBean;
import com.dalmenex.mvp.bean.ExpertBean;
import com.dalmenex.mvp.bean.NavigationListBean;
import com.dalmenex.mvp.bean.SchemeBean;
import com.dalmenex.mvp.contract.ExpertsContract;
import com.dalmenex.mvp.contract.SystemContract;
import com.dalmenex.mvp.presenter.ExpertsPresenter;
import com.dalmenex.mvp.presenter.SystemPresenter;
import com.joker.pager.BannerPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpertsPlanFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, SystemContract.View, ExpertsContract.View {

    private BannerPager banner;
    private RecyclerView rankList;

    private RadioButton tabOne;
    private RadioButton tabTwo;
    private RadioButton tabThree;
    private RadioButton tabFour;
    private RadioButton tabFive;
    private RadioGroup tabGroup;

    private SystemPresenter presenter;

    /**
     * Package-private so the scroll, offset and refresh listeners in this package can toggle or
     * finish it.
     */
    MaterialRefreshLayout refreshLayout;
    private AppBarLayout appBar;

    /**
     * Five sorted lists in radio-button order; showTab indexes into this list.
     */
    private List<Fragment> fragments;
    private List<String> titles;

    /**
     * Index of the child currently shown; it starts at 0 with the first list.
     */
    private int currentIndex;
    private ExpertBankAdapter rankAdapter;
    private ExpertsPresenter expertsPresenter;

    /**
     * One entry per loaded ranking page, shared with the rank adapter. Its size plus one is the
     * page number the chain expects next.
     */
    private List<ExpertBankListBean> rankPages = new ArrayList<>();

    public ExpertsPlanFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_experts_plan_tj;
    }

    /**
     * 绑定控件
     */
    private void bindViews(View view){
        banner = view.findViewById(R.id.banner_pager);
        rankList = view.findViewById(R.id.horizontalRecyclerView);
        tabOne = view.findViewById(R.id.rbOne);
        tabTwo = view.findViewById(R.id.rbTwo);
        tabThree = view.findViewById(R.id.rbThree);
        tabFour = view.findViewById(R.id.rbFour);
        tabFive = view.findViewById(R.id.rbFive);
        tabGroup = view.findViewById(R.id.rgp);
        appBar = view.findViewById(R.id.appbar_layout);
        refreshLayout = view.findViewById(R.id.swipeRefresh);

        // These listeners hold this fragment so they can reach refreshLayout and onRefresh.
        appBar.addOnOffsetChangedListener(new AppBarOffsetListener(this));
        refreshLayout.setMaterialRefreshListener(new RefreshListener(this));

        tabOne.setOnClickListener(this);
        tabTwo.setOnClickListener(this);
        tabThree.setOnClickListener(this);
        tabFour.setOnClickListener(this);
        tabFive.setOnClickListener(this);

        // Emptied before the adapter takes the list, so the strip starts blank.
        rankPages.clear();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rankList.setLayoutManager(manager);
        rankAdapter = new ExpertBankAdapter(getContext(),
                rankPages,
                R.layout.item_home_expert_rank);
        rankList.setAdapter(rankAdapter);
        rankList.addOnScrollListener(new RankScrollListener(this));
        // Banner drags switch refresh off through BannerPageListener.
        banner.a(new BannerPageListener(this));
    }

    /**
     * index must be 0 to 4. A higher index slides in from the right; for example, going from 1
     * to 3 uses cu_push_right_in. A child is added only on its first visit and is hidden, not
     * removed, afterwards. Selecting the current index changes nothing.
     */
    public void showTab(int index) {
        if (currentIndex != index) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (currentIndex < index)
                transaction.setCustomAnimations(R.anim.cu_push_right_in, R.anim.cu_push_left_out);
            else
                transaction.setCustomAnimations(R.anim.cu_push_left_in, R.anim.cu_push_right_out);
            // The outgoing child is hidden, not removed, so its state and data survive.
            transaction.hide(fragments.get(currentIndex));
            if (!fragments.get(index).isAdded())
                transaction.add(R.id.fragment_container, fragments.get(index));
            // Allows the commit even after state is saved, where a plain commit would throw.
            transaction.show(fragments.get(index)).commitAllowingStateLoss();
        }
        currentIndex = index;
    }

    @Override
    protected void initViews() {
        presenter = new SystemPresenter(getContext(), this);
        expertsPresenter = new ExpertsPresenter(getContext(), this);
        // Views must be bound before the requests below, because their replies write to the banner
        // and the rank adapter.
        bindViews(rootView);

        titles = new ArrayList<>();
        titles.clear();
        titles.add("最新");
        titles.add("价格");
        titles.add("连红");
        titles.add("命中");
        titles.add("免费");
        fragments = new ArrayList<>();
        fragments.clear();

        // Each child sorts by one key, in the same order as the titles above.
        fragments.add(SortedSchemeFragment.newInstance("create_time"));
        fragments.add(SortedSchemeFragment.newInstance("price"));
        fragments.add(SortedSchemeFragment.newInstance("lately_red"));
        fragments.add(SortedSchemeFragment.newInstance("lately_hit_count"));
        fragments.add(SortedSchemeFragment.newInstance("is_free"));

        currentIndex = 0;
        // The first list is added here because showTab only adds a child when switching away from
        // currentIndex.
        getChildFragmentManager().beginTransaction().add(R.id.fragment_container, fragments.get(0)).show(fragments.get(0)).commitAllowingStateLoss();

        presenter.getAdvertList("awt.adverts.scheme");
        // Starts the ranking chain at page 1; onExpertList then requests page 2 and then page 3.
        expertsPresenter.getExpertRankingList("1");
    }

    @Override
    public void onAdvertList(List<AdvertBean> list) {
        // A null or empty list hides the banner.
        if (list != null && list.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            // Returns if detached, after the banner has already been made visible.
            if (getContext() == null) return;
            com.joker.pager.f bannerConfig = new com.joker.pager.f
                    .a(getContext())
                    .e(8)
                    .a();
            // Items come from the advert list, and their views are built by BannerViewCreator.
            banner.a(bannerConfig).a(list, new BannerViewCreator(this));
            banner.c();
        } else
            banner.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        Map<String, Object> value = new HashMap<>();
        // Checks the radio button explicitly, then switches the child and records its label.
        switch (v.getId()){
            case R.id.rbOne:
                tabGroup.check(R.id.rbOne);
                showTab(0);
                value.put("tab", tabOne.getText().toString());
                break;
            case R.id.rbTwo:
                tabGroup.check(R.id.rbTwo);
                showTab(1);
                value.put("tab", tabTwo.getText().toString());
                break;
            case R.id.rbThree:
                tabGroup.check(R.id.rbThree);
                showTab(2);
                value.put("tab", tabThree.getText().toString());
                break;
            case R.id.rbFour:
                tabGroup.check(R.id.rbFour);
                showTab(3);
                value.put("tab", tabFour.getText().toString());
                break;
            case R.id.rbFive:
                tabGroup.check(R.id.rbFive);
                showTab(4);
                value.put("tab", tabFive.getText().toString());
                break;
        }
        // Sent on every click, with the tapped tab's label in the map.
        MobclickAgent.onEventObject(getContext(), "num_forecast_mnav", value);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (banner != null)
            banner.d();
        // Empties the child and title lists, so showTab and onRefresh find nothing until the lists
        // are refilled.
        fragments.clear();
        titles.clear();
        rankList.removeAllViews();
    }

    @Override
    public void onRefresh() {
        // The spinner ends at once, before any reply arrives.
        refreshLayout.finishRefresh();
        presenter.getAdvertList("awt.adverts.scheme");

        // Emptying rankPages resets the chain, since onExpertList accepts only the page numbered
        // size plus one.
        rankPages.clear();
        rankAdapter.notifyDataSetChanged();
        expertsPresenter.getExpertRankingList("1");

        // Every child is cast to SortedSchemeFragment, so fragments must hold only that type.
        for (int i = 0; i < fragments.size(); i++){
            if (fragments.get(i) != null) {
                ((SortedSchemeFragment)fragments.get(i)).onRefresh();
            }
        }

    }

    @Override
    public void onExpertList(String tab_key, List<ExpertBean> list) {
        // A response is used only when it supplies the next missing page; any other one ends its chain.
        if (!String.valueOf(rankPages.size() + 1).equals(tab_key)) return;
        // Trace: with rankPages empty, a reply for page 1 is stored and page 2 is requested. A
        // late second reply for page 1 then sees size 1 and is dropped.
        List<ExpertBean> media = new ArrayList<>();
        media.clear();
        // Stays empty for page 3, which ends the chain.
        String next_tab_key = "";
        ExpertBankListBean expertBankListBean;
        if ("1".equals(tab_key)){
            next_tab_key = "2";
            // Each page keeps at most the first five experts: eight in gives five, three in gives
            // three.
            if (list.size() > 5) {
                for (int i = 0; i < 5; i++) {
                    media.add(list.get(i));
                }
            } else {
                media.addAll(list);
            }
            expertBankListBean = new ExpertBankListBean();
        } else if ("2".equals(tab_key)){
            next_tab_key = "3";
            if (list.size() > 5) {
                for (int i = 0; i < 5; i++) {
                    media.add(list.get(i));
                }
            } else {
                media.addAll(list);
            }
            expertBankListBean = new ExpertBankListBean();
        } else if ("3".equals(tab_key)){
            if (list.size() > 5) {
                for (int i = 0; i < 5; i++) {
                    media.add(list.get(i));
                }
            } else {
                media.addAll(list);
            }
            // Page 3 is last. It is stored and the adapter is notified once, so the strip shows
            // all three pages together.
            expertBankListBean = new ExpertBankListBean();
            expertBankListBean.setList(media);
            rankPages.add(expertBankListBean);
            rankAdapter.notifyDataSetChanged();
            return;
        } else {
            return;
        }

        expertBankListBean.setList(media);
        rankPages.add(expertBankListBean);
        // Pages 1 and 2 are stored without notifying the adapter; the request for the next page
        // continues the chain.
        expertsPresenter.getExpertRankingList(next_tab_key);

    }

    @Override
    public void onSchemeList(String tab_key, List<SchemeBean> list) {

    }

    @Override
    public void onExpertInfo(ExpertBean expertBean) {

    }

    @Override
    public void onSchemeList(List<SchemeBean> list) {

    }

    @Override
    public void onSuccess(int requestCode) {

    }

    @Override
    public void onFailure(int requestCode) {

    }

    @Override
    public void onNavigationList(NavigationListBean bean) {

    }

    ////////////////////////  广告页  ////////////////////////

    class BannerViewHolder extends com.joker.pager.b.a<AdvertBean> {

        private ImageView imageView;

        BannerViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imgView);
        }

        /**
         * Skips loading once the fragment has no context; otherwise Glide loads the advert image
         * with the application context.
         */
        @Override
        public void a(View view, AdvertBean entity, int position) {
            if (ExpertsPlanFragment.this.getContext() == null) return;
            com.bumptech.glide.Glide.with(BaseApplication.getAppContext()).load(entity.getImage_url()).into(imageView);
        }
    }
}
