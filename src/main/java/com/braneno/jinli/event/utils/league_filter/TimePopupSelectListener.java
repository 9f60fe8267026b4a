/*
 * Turns a row pick in the time popup into a call on the popup's FilterListener with the TimeBean
 * at that position, then dismisses the popup.
 */
package com.braneno.jinli.event.utils.league_filter;

import com.braneno.jinli.event.listener.SpecialSelectCallback;
import com.dalmenex.mvp.bean.TimeBean;

class TimePopupSelectListener implements SpecialSelectCallback {
    final TimePopupWindow popup;

    TimePopupSelectListener(TimePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onSpecialSelected(Integer position, Integer widgetId) {
        popup.listener.onTimeSelected(popup.times.get(position));
        popup.popupWindow.dismiss();
    }
}
