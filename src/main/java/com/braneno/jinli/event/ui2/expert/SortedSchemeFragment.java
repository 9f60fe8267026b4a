/*
 * Shows all schemes in descending order by one sort field, given through newInstance. The value
 * "is_free" instead filters free schemes. Pull-to-refresh is switched off, so loading starts from
 * initViews or from the public onRefresh. Each start goes through SortedSchemeRefreshListener,
 * which clears the list and asks for page 1. Replies append, a page with fewer than 10 items ends
 * paging, and onFailure rolls pageNum back.
 */
package com.braneno.jinli.event.ui2.expert;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseFragment;
import com.braneno.jinli.event.ui2.expert.adapter.ExpertSchemeAdapter;
import com.cjj.MaterialRefreshLayout;
import com.dalmenex.mvp.bean.GameTitleBean;
import com.dalmenex.mvp.bean.SchemeBean;
import com.dalmenex.mvp.contract.SchemeContract;
import com.dalmenex.mvp.presenter.SchemePresenter;

import java.util.ArrayList;
import java.util.List;

public class SortedSchemeFragment extends BaseFragment implements SchemeContract.View {
    private RecyclerView recyclerView;
    ExpertSchemeAdapter adapter;
    List<SchemeBean> schemeList = new ArrayList<>();
    private String sortField;
    private SchemePresenter presenter;
    MaterialRefreshLayout refreshLayout;

    private void findViews(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.viewRefresh);
        refreshLayout.setMaterialRefreshListener(new SortedSchemeRefreshListener(this));
    }

    /**
     * The sort field goes under "sort_field", the key initViews reads back.
     */
    public static SortedSchemeFragment newInstance(String sortField) {
        SortedSchemeFragment fragment = new SortedSchemeFragment();
        Bundle args = new Bundle();
        args.putString("sort_field", sortField);
        fragment.setArguments(args);
        return fragment;
    }

    final void loadSchemes() {
        // "is_free" is not sent as a sort field: it sets the fourth argument to "1" with no sort
        // field. Any other value is sent as the sixth argument. Both cases sort "descend".
        if (sortField.equals("is_free")) {
            presenter.getSchemeList(null, pageSize + "", pageNum + "", "1", null, null, "descend", null, null, null);
        } else {
            presenter.getSchemeList(null, pageSize + "", pageNum + "", null, null, sortField, "descend", null, null, null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_no_bg_p10;
    }

    @Override
    protected void initViews() {
        presenter = new SchemePresenter(getContext(), this);
        findViews(rootView);
        if (getArguments() != null) {
            sortField = getArguments().getString("sort_field");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ExpertSchemeAdapter(getContext(), schemeList, R.layout.item_home_scheme);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyLayout(R.layout.list_no_data_item);
        adapter.setFooterLayout(R.layout.list_no_more_data_item_experts_scheme);
        // Only the user's pull gesture is disabled; startRefresh below still runs the refresh
        // listener.
        refreshLayout.setRefreshable(false);
        refreshLayout.startRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onFailure(int error) {
        // On a later page pageNum steps back by one so the next load-more asks for the same page.
        if (pageNum == 1) {
            refreshLayout.finishRefresh();
        } else {
            pageNum--;
            refreshLayout.finishRefreshLoadMore();
        }
    }

    @Override
    public void onListNvg(List<GameTitleBean> list) {
    }

    /**
     * Lets a host restart loading from page 1; the null check covers a call before initViews has
     * found the layout.
     */
    public void onRefresh() {
        if (refreshLayout != null) {
            refreshLayout.startRefresh();
        }
    }

    @Override
    public void onSchemeInfo(SchemeBean schemeBean) {

    }

    @Override
    public void onSchemeList(List<SchemeBean> list) {
        int listSize = 0;
        if (list != null && list.size() > 0) {
            schemeList.addAll(list);
            listSize = list.size();
        }
        // As in SchemeListFragment, the cutoff is a fixed 10: fewer items end paging and enable
        // the no-more-data footer.
        if (listSize < 10) {
            refreshLayout.setLoadMore(false);
            adapter.setFooterEnabled(true);
        } else {
            refreshLayout.setLoadMore(true);
            adapter.setFooterEnabled(false);
        }
        if (pageNum == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefreshLoadMore();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSchemeListTop(List<SchemeBean> list) {

    }

    @Override
    public void onSuccess(int code) {
    }
}
