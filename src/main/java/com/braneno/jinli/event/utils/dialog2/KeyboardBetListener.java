/*
 * Keyboard callback bound to one list row that relays each key action to the adapter as an update
 * type for that row. Digits arrive as type 1 and quick-add values as type 2. onDelete sends type 3
 * with no text. onAllIn removes the last character from the row's amount text before sending type
 * 4.
 */
package com.braneno.jinli.event.utils.dialog2;

import android.text.TextUtils;

import com.braneno.jinli.event.utils.KeyboardView;
import com.pelrania.myutils.LogUtil;

class KeyboardBetListener implements KeyboardView.KeyboardListener {
    final RollBallBetAdapter adapter;
    final int position;
    final RollBallBetAdapter.ViewHolder holder;

    KeyboardBetListener(RollBallBetAdapter adapter, int position, RollBallBetAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onDelete() {
        LogUtil.log("OnAllBet");

        adapter.updateBetAmount(position, null, holder, 3);
    }

    @Override
    public void onNumberInput(String number) {
        LogUtil.log("onBtnNumClick:" + number);

        adapter.updateBetAmount(position, number, holder, 1);
    }

    @Override
    public void onAllIn() {
        LogUtil.log("onClear");

        if (!TextUtils.isEmpty(holder.betText.getText().toString())) {
            String text = holder.betText.getText().toString();

            // Drops the last character, so "125" becomes "12"; the emptiness check above keeps
            // substring from failing on empty text.
            text = text.substring(0, text.length() - 1);
            holder.betText.setText(text);
            adapter.updateBetAmount(position, null, holder, 4);
        }
    }

    @Override
    public void onQuickAdd(String number) {
        LogUtil.log("onMultipleClick:" + number);
        adapter.updateBetAmount(position, number, holder, 2);
    }
}
