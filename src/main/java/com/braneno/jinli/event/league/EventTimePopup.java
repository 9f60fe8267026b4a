/*
 * Shows a drop-down list of specials under an anchor view. showAsDropDown inflates the layout,
 * creates and shows a new PopupWindow, then fills its RecyclerView with a SpecialAdapter. A row
 * tap goes through SpecialSelectAdapterCallback, which reads the specials and popupWindow fields,
 * calls selectListener and dismisses the window. popupWindow is null until the first
 * showAsDropDown call.
 */
package com.braneno.jinli.event.league;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.league.adapter.SpecialAdapter;
import com.blankj.utilcode.util.ScreenUtils;
import com.dalmenex.mvp.bean.SpecialBean;

import java.util.List;

public  class EventTimePopup {
    private Context context;
    PopupWindow popupWindow = null;
    private RecyclerView popupRecycler;
    private SpecialAdapter specialAdapter;
    LeagueFragment.SpecialSelectListener selectListener;
    /**
     * Package-visible so SpecialSelectAdapterCallback can turn a row index into a bean; row
     * positions index this list.
     */
    List<SpecialBean> specials;

    public EventTimePopup(Context context, List<SpecialBean> specials, LeagueFragment.SpecialSelectListener selectListener){
        this.context = context;
        this.selectListener = selectListener;
        this.specials = specials;
    }

    private void bindViews(View v){
        popupRecycler = v.findViewById(R.id.recyclerView);
    }

    /**
     * Returns null before showAsDropDown, and afterwards the window from the latest call.
     */
    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void showAsDropDown(View view) {
        View v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_event_time, null, false);
        bindViews(v);
        popupWindow = new PopupWindow(v,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Width is ScreenUtils.getScreenWidth() divided by 1.5 and truncated; 1080 gives 720.
        popupWindow.setWidth((int) (ScreenUtils.getScreenWidth() /1.5));
        // The background is set alongside outside-touchable, because on older platform versions a
        // PopupWindow without a background ignores outside touches.
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        // Focusable lets the window take key input, so the back key closes it first.
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view);
        // The list is filled after bindViews has set popupRecycler. setupList called before
        // showAsDropDown would find popupRecycler null.
        setupList();
    }

    /**
     * Each call makes a new adapter and selection callback over the same specials list.
     */
    public void setupList(){
        specialAdapter = new SpecialAdapter(context,specials, R.layout.pop_event_time_item);
        popupRecycler.setLayoutManager(new LinearLayoutManager(context));
        popupRecycler.setAdapter(specialAdapter);
        specialAdapter.setSpecialListener(new SpecialSelectAdapterCallback(this));
    }
}
