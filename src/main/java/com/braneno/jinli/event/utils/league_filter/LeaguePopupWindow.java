/*
 * Shows the league list as a full-width dropdown under an anchor view. show inflates the layout
 * and creates and displays the PopupWindow. Only then does it connect the RecyclerView to a
 * LeagueItemAdapter over the caller's list. A row click goes through LeaguePopupSelectListener to
 * the FilterListener and closes the popup.
 */
package com.braneno.jinli.event.utils.league_filter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.braneno.jinli.event.R;
import com.dalmenex.mvp.bean.LeagueBean;

import java.util.List;

public class LeaguePopupWindow {
    /**
     * Null until show runs, and getPopupWindow returns this field, so callers must call show
     * first.
     */
    PopupWindow popupWindow = null;
    private Context context;
    LeagueFilterView.FilterListener listener;
    private RecyclerView recyclerView;
    private LeagueItemAdapter adapter;
    List<LeagueBean> leagues;

    public LeaguePopupWindow(Context context, List<LeagueBean> leagues, LeagueFilterView.FilterListener listener) {
        this.context = context;
        this.listener = listener;
        this.leagues = leagues;

    }

    private void initRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void show(View v) {
        View view = ((LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.pop_event_league, null, false);
        initRecyclerView(view);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Together with setOutsideTouchable and setFocusable, the background lets a touch outside
        // the popup dismiss it.
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(v);
        setupRecyclerView();
    }

    public void setupRecyclerView() {
        // The adapter uses the leagues list object itself, so check changes made by the filter
        // view's listeners appear the next time a popup is built.
        adapter = new LeagueItemAdapter(context, leagues, R.layout.pop_event_time_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setListener(new LeaguePopupSelectListener(this));
    }
}
