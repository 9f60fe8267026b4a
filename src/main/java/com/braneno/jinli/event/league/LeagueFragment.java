/*
 * Shows one league's data as two child fragments, a schedule and a points ranking, built in
 * initViews from the LeagueBean and category string in the arguments. Only the schedule child is
 * attached at start; switchTab hides the current child and adds the target on its first visit,
 * sliding it in from the side that matches the direction of travel. Clicking the right-hand area
 * opens an EventTimePopup over the season list, sending selections to SpecialSelectHandler and
 * dismissal to FilterDismissListener. Tab clicks restyle the tab pair and log an analytics event
 * tagged with category, league name and tab title.
 */
package com.braneno.jinli.event.league;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.adapter.FragmentTabAdapter;
import com.braneno.jinli.event.base.BaseFragment;
import com.pelrania.myutils.DoNotSlipViewPager;
import com.dalmenex.mvp.bean.LeagueBean;
import com.dalmenex.mvp.bean.SpecialBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeagueFragment extends BaseFragment implements View.OnClickListener{
    private TextView scheduleTab;
    private TextView rankingTab;
    /**
     * Package-visible because FilterDismissListener reads filterLayout and filterIcon directly to
     * restore the collapsed look.
     */
    TextView filterText;
    LinearLayout filterLayout;
    ImageView filterIcon;
    private LinearLayout rightLayout;
    private DoNotSlipViewPager viewPager;

    /**
     * Both are read from the arguments in initViews; the tab click branches call league.getName(),
     * so league must be non-null by then.
     */
    LeagueBean league;
    String assort;
    /**
     * Index into fragments of the child now shown; it starts at 0, which matches the child
     * initViews attaches.
     */
    private int currentTab;

    /**
     * Season list behind the popup; setSpecials and the click handler keep it non-empty, with one
     * entry checked.
     */
    List<SpecialBean> specials = new ArrayList<>();
    /**
     * Index 0 is the schedule child, index 1 the ranking child; switchTab indexes by these
     * positions.
     */
    List<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();

    /**
     * Stores the season under "bean" and the category under "assort" in the child's arguments,
     * then appends it to fragments.
     */
    private void addFragment(Fragment fragment,String assort,SpecialBean bean){
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        bundle.putString("assort", assort);
        fragment.setArguments(bundle);
        fragments.add(fragment);
    }

    private void initViews(View view){
        scheduleTab = view.findViewById(R.id.tvSaiCheng);
        rankingTab = view.findViewById(R.id.tvJiFenBang);
        filterText = view.findViewById(R.id.tvFilter);
        filterLayout = view.findViewById(R.id.llFilter);
        filterIcon = view.findViewById(R.id.ivFilter);
        rightLayout = view.findViewById(R.id.llRight);
        viewPager = view.findViewById(R.id.viewPager);

        rightLayout.setOnClickListener(this);
        scheduleTab.setOnClickListener(this);
        rankingTab.setOnClickListener(this);
    }

    /**
     * Returns early when detached; otherwise binds fragments and tabTitles to the pager, calls
     * setIsCanScroll(false) and routes page changes to PageChangeHandler.
     */
    private void setupViewPager() {
        if (getActivity() == null) return;
        FragmentTabAdapter adapter = new FragmentTabAdapter(getChildFragmentManager(),fragments,tabTitles);
        viewPager.setAdapter(adapter);
        viewPager.setIsCanScroll(false);
        viewPager.addOnPageChangeListener(new PageChangeHandler(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_next;
    }

    /**
     * Example: going from 0 to 1 the new child enters from the right and the old leaves left; from
     * 1 to 0 both directions flip. Clicking the already current tab skips the transaction.
     */
    public void switchTab(int position) {
        if(currentTab != position){
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            int enterAnim = R.anim.cu_push_right_in, exitAnim = R.anim.cu_push_left_out;
            if(currentTab < position){
                enterAnim = R.anim.cu_push_right_in;
                exitAnim = R.anim.cu_push_left_out;
            }else {
                enterAnim = R.anim.cu_push_left_in;
                exitAnim = R.anim.cu_push_right_out;
            }
            ft.setCustomAnimations(enterAnim,exitAnim);
            ft.hide(fragments.get(currentTab));
            // The child is added to fragment_container only on its first visit; later visits just
            // show it again.
            if (!fragments.get(position).isAdded()) {
                ft.add(R.id.fragment_container, fragments.get(position));
            }
            // commitAllowingStateLoss lets the switch go through even after the host state has
            // been saved.
            ft.show(fragments.get(position)).commitAllowingStateLoss();
        }
        currentTab = position;
    }

    @Override
    protected void initViews() {
        initViews(rootView);
        // Both lists are cleared first so running initViews again does not duplicate titles or
        // children.
        tabTitles.clear();
        tabTitles.add("赛程");
        tabTitles.add("积分榜");
        fragments.clear();
        if(getArguments() != null){
            assort = getArguments().getString("assort");
            league = (LeagueBean) getArguments().getSerializable("bean");
            if(league != null){
                // setSpecials leaves at least one entry, so specials.get(0) exists; both children
                // receive the first season's id.
                setSpecials(league.getSpecial());
                fragments.add(EventDetailFragment.newInstance(specials.get(0).get_id()));
                fragments.add(IntegralRankFragment.newInstance(specials.get(0).get_id()));
            }
        }
        // Needs fragments.get(0), so the arguments must carry a non-null bean; the ranking child
        // is attached later by switchTab.
        getChildFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragments.get(0))
                .show(fragments.get(0))
                .commitAllowingStateLoss();
    }

    /**
     * Pressed drawable and white text go to the schedule tab, normal drawable and grey to ranking;
     * selectRankingTab is the mirror image.
     */
    final void selectScheduleTab(){
        scheduleTab.setBackgroundResource(R.drawable.sp_data_left_p);
        rankingTab.setBackgroundResource(R.drawable.sp_data_right_n);
        scheduleTab.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
        rankingTab.setTextColor(ContextCompat.getColor(getContext(),R.color.color_9b9b9b));
    }

    final void selectRankingTab(){
        scheduleTab.setBackgroundResource(R.drawable.sp_data_left_n);
        rankingTab.setBackgroundResource(R.drawable.sp_data_right_p);
        scheduleTab.setTextColor(ContextCompat.getColor(getContext(),R.color.color_9b9b9b));
        rankingTab.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.llRight://赛季筛选点击
                // A checked placeholder "全部赛季" entry is added when the list is empty, so the popup
                // never opens with no rows.
                if(specials.size() == 0){
                    SpecialBean bean = new SpecialBean();
                    bean.setName("全部赛季");
                    bean.setCheck(true);
                    specials.add(bean);
                }
                EventTimePopup filterPopup = new EventTimePopup(getContext(),specials,new SpecialSelectHandler(this));
                filterPopup.showAsDropDown(filterIcon);
                filterPopup.getPopupWindow().setOnDismissListener(new FilterDismissListener(this));
                // Switches the button to its expanded look and disables the icon while the popup
                // is open; FilterDismissListener restores the look.
                filterLayout.setBackgroundResource(R.drawable.sp_league_filter_p);
                filterIcon.setBackgroundResource(R.drawable.sp_league_filter_btn_p);
                filterIcon.setImageResource(R.drawable.ic_league_filter_top);
                filterIcon.setEnabled(false);
                break;
            case R.id.tvSaiCheng://赛程
                selectScheduleTab();
                switchTab(0);
                Map<String, Object> map = new HashMap<>();
                // Tag example: assort "A" and league "B" give "A-B-赛程"; both tabs log under the
                // same event id.
                map.put("tab", assort+"-"+league.getName()+"-"+tabTitles.get(0));
                MobclickAgent.onEventObject(getContext(), "num_data_schedule", map);
                break;
            case R.id.tvJiFenBang://积分榜
                selectRankingTab();
                switchTab(1);
                Map<String, Object> map2 = new HashMap<>();
                map2.put("tab", assort+"-"+league.getName()+"-"+tabTitles.get(1));
                MobclickAgent.onEventObject(getContext(), "num_data_schedule", map2);
                break;
        }
    }

    /**
     * Replaces the season list: the first incoming entry is marked checked and its name shown on
     * the filter label. Empty input yields a single checked "全部赛季" entry and leaves the label
     * unchanged.
     */
    public void setSpecials(List<SpecialBean> beans){
        specials.clear();
        if(beans.size() > 0){
            beans.get(0).setCheck(true);
            filterText.setText(beans.get(0).getName());
            specials.addAll(beans);
        }else{
            SpecialBean bean = new SpecialBean();
            bean.setName("全部赛季");
            bean.setCheck(true);
            specials.add(bean);
        }
    }

    /**
     * Single-method callback that carries the chosen season bean.
     */
    public interface SpecialSelectListener{
        void onSpecialSelected(SpecialBean specialBean);
    }
}
