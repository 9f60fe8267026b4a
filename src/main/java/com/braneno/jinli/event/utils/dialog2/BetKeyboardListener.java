/*
 * Forwards KeyboardView keys to BetInputFragment.updateBetAmount. Before each call it posts a
 * CodeMessageEvent on the default EventBus with the same state code and argument: 1 for a digit, 2
 * for quick add, 3 for all-in and 4 for delete.
 */
package com.braneno.jinli.event.utils.dialog2;

import android.text.TextUtils;

import com.braneno.jinli.event.bus.CodeMessageEvent;
import com.braneno.jinli.event.utils.KeyboardView;

class BetKeyboardListener implements KeyboardView.KeyboardListener {
    final BetInputFragment fragment;

    BetKeyboardListener(BetInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAllIn() {
        CodeMessageEvent event = new CodeMessageEvent(3, null);
        org.greenrobot.eventbus.EventBus.getDefault().post(event);

        fragment.updateBetAmount(null, 3);
    }

    @Override
    public void onNumberInput(String num) {
        CodeMessageEvent event = new CodeMessageEvent(1, num);
        org.greenrobot.eventbus.EventBus.getDefault().post(event);

        fragment.updateBetAmount(num, 1);
    }


    @Override
    public void onDelete() {
        CodeMessageEvent event = new CodeMessageEvent(4, null);
        org.greenrobot.eventbus.EventBus.getDefault().post(event);

        // The event is posted even when there is nothing to delete; only the trim and the
        // recompute are skipped. Delete trims inputText itself, for example from "120" to "12",
        // because state 4 only recomputes.
        if (!TextUtils.isEmpty(fragment.inputText)) {
            fragment.inputText = fragment.inputText.substring(0, fragment.inputText.length() - 1);
            fragment.updateBetAmount(null, 4);
        }
    }

    @Override
    public void onQuickAdd(String code) {
        CodeMessageEvent event = new CodeMessageEvent(2, code);
        org.greenrobot.eventbus.EventBus.getDefault().post(event);

        fragment.updateBetAmount(code, 2);
    }
}
