/*
 * Passes a SpecialAdapter row selection on to the popup's listener. The first argument indexes
 * owner.specials and the second is ignored, then the popup is dismissed. popupWindow is set by
 * showAsDropDown before any row exists.
 */
package com.braneno.jinli.event.league;

import com.braneno.jinli.event.listener.SpecialSelectCallback;
import com.dalmenex.mvp.bean.SpecialBean;

class SpecialSelectAdapterCallback implements SpecialSelectCallback {
    final EventTimePopup owner;

    SpecialSelectAdapterCallback(EventTimePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onSpecialSelected(Integer integer, Integer integer2) {
        owner.selectListener.onSpecialSelected(owner.specials.get(integer));
        owner.popupWindow.dismiss();
    }
}
