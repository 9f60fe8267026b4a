/*
 * Shows the time list as a dropdown under an anchor view, half the screen wide. show inflates the
 * layout, builds and displays the PopupWindow, then attaches a TimeItemAdapter over the caller's
 * times list. A row click goes through TimePopupSelectListener to the FilterListener and closes
 * the popup.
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
import com.blankj.utilcode.util.ScreenUtils;
import com.dalmenex.mvp.bean.TimeBean;

import java.util.List;

public class TimePopupWindow {
    /**
     * Null until show runs, so getPopupWindow returns null before that.
     */
    PopupWindow popupWindow = null;
    private Context context;
    LeagueFilterView.FilterListener listener;
    private RecyclerView recyclerView;
    private TimeItemAdapter adapter;
    List<TimeBean> times;

    public TimePopupWindow(Context context, List<TimeBean> times, LeagueFilterView.FilterListener listener) {
        this.context = context;
        this.listener = listener;
        this.times = times;

    }

    private void initRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void show(View view) {
        View inflate = ((LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.pop_event_time, null, false);
        initRecyclerView(inflate);
        popupWindow = new PopupWindow(inflate,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Replaces the WRAP_CONTENT width given to the constructor with half of
        // ScreenUtils.getScreenWidth(), for example 540 for a width of 1080; integer division
        // drops an odd pixel.
        popupWindow.setWidth(ScreenUtils.getScreenWidth() / 2);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view);
        // Runs after showAsDropDown and needs recyclerView, which initRecyclerView set from the
        // inflated layout just above.
        setupRecyclerView();
    }

    public void setupRecyclerView() {
        adapter = new TimeItemAdapter(context, times, R.layout.pop_event_time_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setListener(new TimePopupSelectListener(this));
    }
}
