/*
 * Mirrors a toggle switch onto the card's default flag. Switching it on asks the activity's
 * presenter to make the shown card the default, and switching it off asks the presenter to clear
 * that, both by the card's id.
 */
package com.braneno.jinli.event.ui.card;

import com.pelrania.myutils.ToggleButton;

class BindToggleListener implements ToggleButton.OnToggleChangedListener {

    final UnBundlingCardActivity activity;

    BindToggleListener(UnBundlingCardActivity unBundlingCardActivity) {

        activity = unBundlingCardActivity;
    }

    @Override
    public void onCheckedChange(ToggleButton toggleButton, boolean isOpen) {

        if (isOpen) { //当toggle按钮被打开时，设置该银行卡为默认银行卡
            activity.bankPresenter.SetDefault(activity.card.get_id());
        } else { //当toggle按钮被关闭时，取消该银行卡为默认银行卡
            activity.bankPresenter.UnSetDefault(activity.card.get_id());
        }
    }
}
