/*
 * Watches the card-number field. It enables the confirm action once the text reaches 16
 * characters, and it regroups the digits into blocks of four separated by spaces.
 */
package com.braneno.jinli.event.ui.card;

import android.text.Editable;
import android.text.TextWatcher;

class CardNumberWatcher implements TextWatcher {

    final MyCardAddActivity activity;

    CardNumberWatcher(MyCardAddActivity myCardAddActivity) {

        activity = myCardAddActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        //判断并设置是否可提交
        if (activity.cardNumberInput.getText().toString().length() >= 16) {
            // The length counts spaces already in the field, so 13 digits shown as '1234 5678 9012
            // 3' already reach 16.
            activity.enableConfirm();
        } else {
            activity.disableConfirm();
        }
        //给输入框添加空格
        String inputStr = editable.toString().trim().replace(" ", "");
        // Below four digits no space is needed, so the text is left untouched.
        if (inputStr.length() >= 4) {
            // The activity's watcher is detached, so the setText below does not call
            // afterTextChanged again and loop.
            activity.cardNumberInput.removeTextChangedListener(activity.textWatcher);
            String str = "";
            for (int i = 0; i < inputStr.length(); i++) {
                str += inputStr.charAt(i);
                // For example '12345678' becomes '1234 5678 ' here, and the trailing space is cut
                // just below.
                if ((i+1) % 4 == 0) { //凑够四个字母添加一个空格
                    str += " ";
                }
            }
            //如果整体字符串以空格结尾，这截去空格
            if (str.endsWith(" ")) {
                str = str.substring(0, str.length() - 1);
            }
            //输入框赋值
            activity.cardNumberInput.setText(str);
            //光标位置确保在末尾
            activity.cardNumberInput.addTextChangedListener(activity.textWatcher);
            // setText moves the cursor, so it is put back after the last character so that typing
            // continues at the end.
            activity.cardNumberInput.setSelection(activity.cardNumberInput.getText().toString().length());
        }
    }
}
