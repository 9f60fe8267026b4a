/*
 * Bridges KeyboardView2 callbacks to BetInputDialog. Each callback first logs a Umeng event,
 * always under the id "num_input_allin", with a "tab" parameter that names the key pressed. It
 * then stores a state code in dialog.selectedState and calls updateBetAmount with that code.
 * Because the code is stored first, later recomputes, such as the one in BetCheckboxListener,
 * reuse the last action.
 */
package com.braneno.jinli.event.utils.dialog2;

import com.braneno.jinli.event.utils.KeyboardView2;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class BetKeyboard2Listener implements KeyboardView2.KeyboardListener2 {
    final BetInputDialog dialog;

    BetKeyboard2Listener(BetInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAllIn() {

        Map<String, Object> eventParam = new HashMap<String, Object>();
        eventParam.put("tab", "输入框-全押按钮");
        MobclickAgent.onEventObject(dialog.getContext(), "num_input_allin", eventParam);

        // All-in maps to state 2 with no number. Digits and typed text map to 1, and the half and
        // third keys map to 3 and 4.
        dialog.selectedState = 2;
        dialog.updateBetAmount(null, dialog.selectedState);
    }

    @Override
    public void onNumberInput(String num) {
        Map<String, Object> eventParam = new HashMap<String, Object>();
        // The digit is appended to the label, so each key gets its own label.
        eventParam.put("tab", "输入框-"+num);
        MobclickAgent.onEventObject(dialog.getContext(), "num_input_allin", eventParam);

        dialog.selectedState = 1;
        dialog.updateBetAmount(num, dialog.selectedState);
    }

    @Override
    public void onHalfSelected() {
        Map<String, Object> eventParam = new HashMap<String, Object>();
        eventParam.put("tab", "输入框-1/2");
        MobclickAgent.onEventObject(dialog.getContext(), "num_input_allin", eventParam);

        dialog.selectedState = 3;
        dialog.updateBetAmount(null, dialog.selectedState);
    }

    @Override
    public void onThirdSelected() {
        Map<String, Object> eventParam = new HashMap<String, Object>();
        eventParam.put("tab", "输入框-1/3");
        MobclickAgent.onEventObject(dialog.getContext(), "num_input_allin", eventParam);

        dialog.selectedState = 4;
        dialog.updateBetAmount(null, dialog.selectedState);
    }

    @Override
    public void onTextChanged(String text) {
        Map<String, Object> eventParam = new HashMap<String, Object>();
        eventParam.put("tab", "输入框-输入框");
        MobclickAgent.onEventObject(dialog.getContext(), "num_input_allin", eventParam);

        dialog.selectedState = 1;
        dialog.updateBetAmount(text, dialog.selectedState);
    }
}
