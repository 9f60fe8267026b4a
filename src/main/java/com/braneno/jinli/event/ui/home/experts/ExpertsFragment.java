/*
 * Shows a paged list of experts that the user can follow or unfollow. Pull to refresh empties the
 * list and fetches the first page with a null cursor. Load more sets lastId to the last item's id
 * and fetches the next page, and onExpertList appends each reply. A row tap reaches
 * onSpecialSelected, which records the row and sends a follow or unfollow request; onSuccess then
 * updates that row's flag.
 */
package com.braneno.jinli.event.ui.home.experts;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseFragment;
import com.braneno.jinli.event.listener.SpecialSelectCallback;
import com.braneno.jinli.event.bus.AccountEvent;
import com.braneno.jinli.event.ui.home.feed.ExpertAdapter;
import com.cjj.MaterialRefreshLayout;
import com.dalmenex.mvp.bean.ExpertBean;
import com.dalmenex.mvp.bean.SchemeBean;
import com.dalmenex.mvp.contract.ExpertsContract;
import com.dalmenex.mvp.presenter.ExpertsPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ExpertsFragment extends BaseFragment implements ExpertsContract.View, SpecialSelectCallback {

    private RecyclerView recyclerView;
    private MaterialRefreshLayout refreshLayout;

    ExpertAdapter adapter;
    List<ExpertBean> experts;
    private ExpertsPresenter presenter;
    /**
     * Row index of the last follow toggle; onSuccess updates whatever item sits at this index when
     * the reply arrives.
     */
    private int selectedPosition;
    /**
     * Paging cursor: null asks for the first page, otherwise it holds the id of the last loaded
     * expert. ExpertsPagingRefreshListener sets it, and loadExperts, onExpertList and onFailure
     * read it.
     */
    String lastId;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_no_bg;
    }

    @Override
    protected void initViews() {
        presenter = new ExpertsPresenter(getContext(), this);
        bindViews(rootView);
        // The adapter is given this same list object, so the rows change only when the list
        // changes and a notify call follows.
        experts = new ArrayList<>();
        adapter = new ExpertAdapter(getContext(), experts, R.layout.item_experts);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setEmptyLayout(R.layout.list_no_data_item);
        adapter.setFooterLayout(R.layout.list_no_more_data_item_experts_scheme);
        adapter.setListener(this);
        // startRefresh makes the first load through the listener's onRefresh, so no separate load
        // call is made here.
        refreshLayout.setMaterialRefreshListener(new ExpertsPagingRefreshListener(this));
        refreshLayout.startRefresh();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void bindViews(View v) {
        recyclerView = v.findViewById(R.id.recyclerView);
        refreshLayout = v.findViewById(R.id.viewRefresh);
    }

    /**
     * The page size "20" must stay equal to the count check in onExpertList, which treats a
     * shorter reply as the last page.
     */
    final void loadExperts() {
        presenter.getExpertList("20", lastId);
    }

    /**
     * Picks the request from the row's current is_follow value: 0 sends a follow request, and any
     * other value sends an unfollow request.
     */
    @Override
    public void onSpecialSelected(Integer position, Integer text) {
        selectedPosition = position;
        if (experts.get(position).getIs_follow() == 0) {
            presenter.followExpert(experts.get(position).get_id());
        } else {
            presenter.unFollowExpert(experts.get(position).get_id());
        }
    }

    @Override
    public void onExpertList(String listId, List<ExpertBean> experts) {
        int count = 0;
        if (experts != null && experts.size() > 0) {
            this.experts.addAll(experts);
            count = experts.size();
        }
        // Example: a reply of 13 items is under 20, so load more is switched off and the
        // no-more-data footer shows. A full 20 keeps load more on and hides the footer. A null or
        // empty reply counts as 0.
        if (count < 20) {
            refreshLayout.setLoadMore(false);
            adapter.setFooterEnabled(true);
        } else {
            refreshLayout.setLoadMore(true);
            adapter.setFooterEnabled(false);
        }
        // lastId is null only for a first-page load, which picks finishRefresh(); later pages pick
        // finishRefreshLoadMore().
        if (lastId == null) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefreshLoadMore();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSchemeList(List<SchemeBean> schemes) {

    }

    @Override
    public void onSchemeList(String listId, List<SchemeBean> schemes) {

    }

    @Override
    public void onExpertInfo(ExpertBean expertBean) {

    }

    /**
     * Ends whichever animation the request started, using the same lastId rule as onExpertList,
     * and leaves the list unchanged.
     */
    @Override
    public void onFailure(int code) {
        if (lastId == null) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefreshLoadMore();
        }
    }

    @Override
    public void onSuccess(int code) {
        // Code 2019 marks the selected row as followed and code 2021 marks it as not followed, and
        // only that row is redrawn. Any other code changes nothing.
        if (code == 2019) {
            experts.get(selectedPosition).setIs_follow(1);
            adapter.notifyItemChanged(selectedPosition);
        } else if (code == 2021) {
            experts.get(selectedPosition).setIs_follow(0);
            adapter.notifyItemChanged(selectedPosition);
        }
    }

    /**
     * An AccountEvent of type 6 reloads the list from the first page through the refresh listener;
     * other types are ignored.
     */
    @Subscribe
    public void onMainThread(AccountEvent accountEvent) {
        if (accountEvent.type == 6) {
            refreshLayout.startRefresh();
        }
    }

}
