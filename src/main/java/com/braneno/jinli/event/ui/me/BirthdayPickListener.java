/*
 * Handles a date picked in a DateTimePickerDialog by storing it and its formatted form on
 * UserInfoActivity, showing it in the birthday view, and sending only the birthday to
 * updateProfile, with the other two arguments null.
 */
package com.braneno.jinli.event.ui.me;

import android.graphics.Color;

import com.pelrania.myutils.TimeUtils;
import com.pelrania.myutils.dialog.DateTimePickerDialog;
import com.pelrania.myutils.dialog.picker.OnDateSelectedListener;

// Top-level class BirthdayPickListener
class BirthdayPickListener implements OnDateSelectedListener {
    final UserInfoActivity activity;

    BirthdayPickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(DateTimePickerDialog datePicker, long datetime) {
        // The raw millis are stored first because the displayed birthday string is formatted from
        // timeoutMillis.
        activity.timeoutMillis = datetime;
        activity.birthday = TimeUtils.formatDate(activity.timeoutMillis);
        activity.birthdayView.setText(activity.birthday);
        activity.birthdayView.setTextColor(Color.parseColor("#7f7f7f"));
        activity.updateProfile(activity.birthday, null, null);
    }
}
