/*
 * Keeps the search screen's views in step with the input box as the user types.
 */
package com.braneno.jinli.event.ui2.event;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.braneno.jinli.event.R;

/**
 * 搜索输入框文本监听，更新列表显示状态
 */
class SearchTextWatcher implements TextWatcher {
    final EventFilterActivity activity;

    SearchTextWatcher(EventFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field itself rather than s. An empty box hides the result list, the no-data
        // panel and the clear button, while any text shows the clear button and leaves the list as
        // it was.
        if (TextUtils.isEmpty(activity.searchInput.getText().toString())) {
            activity.refreshLayout.setVisibility(View.GONE);
            activity.findViewById(R.id.llNoData).setVisibility(View.GONE);
            activity.clearButton.setVisibility(View.GONE);
        } else {
            activity.clearButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
