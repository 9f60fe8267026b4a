/*
 * Builds its layout in code in onCreateDialog: a button bar and three NumberPickers for year,
 * month and day, in a full-width dialog at the bottom of the screen. The Calendar current holds
 * the selection. Each wheel change updates it, clamps it to the min and max instants and rebuilds
 * every wheel's range through updateWheels. Confirm passes current's millis to callback and
 * dismisses. The protected fields configure the dialog and are read in onCreateDialog, so they
 * must be set before it is shown.
 */
package com.pelrania.myutils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.pelrania.myutils.dialog.picker.OnDateSelectedListener;
import com.pelrania.myutils.picker.config.PickerType;

import java.util.Calendar;

/**
 * Bottom date picker: a bar with cancel, title and confirm over year, month and day wheels kept
 * within [minMillis, maxMillis]. Confirm reports the chosen day (time of day from currentMillis).
 */
public class DateTimePickerDialog extends DialogFragment implements NumberPicker.OnValueChangeListener {
    protected String cancelText = "取消", sureText = "确定", titleText = "", yearText = "年", monthText = "月", dayText = "日";
    protected boolean cyclic = true;
    /**
     * By default minMillis is 0 (the epoch), maxMillis is Long.MAX_VALUE, and currentMillis is the
     * time this object was created.
     */
    protected long minMillis, maxMillis = Long.MAX_VALUE, currentMillis = System.currentTimeMillis();
    protected PickerType type = PickerType.YEAR_MONTH_DAY;
    protected int normalTextColor = 0xFF999999, selectedTextColor = 0xFF404040, textSize = 14;
    protected OnDateSelectedListener callback;
    private NumberPicker yearPicker, monthPicker, dayPicker;
    /**
     * Separate calendars let the bounds and the selection be compared field by field in
     * updateWheels.
     */
    private final Calendar min = Calendar.getInstance(), max = Calendar.getInstance(), current = Calendar.getInstance();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        min.setTimeInMillis(minMillis);
        max.setTimeInMillis(maxMillis);
        // Clamps the starting point into range; with currentMillis earlier than minMillis, the
        // dialog opens on minMillis.
        current.setTimeInMillis(Math.max(minMillis, Math.min(maxMillis, currentMillis)));
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = addText(bar, cancelText, 0);
        addText(bar, titleText, 1).setGravity(Gravity.CENTER);
        TextView sure = addText(bar, sureText, 0);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses without calling back.
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // current keeps the time of day from currentMillis, or from a bound after
                    // clamping.
                    callback.onDateSelected(DateTimePickerDialog.this, current.getTimeInMillis());
                }
                dismiss();
            }
        });
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        yearPicker = addWheel(wheels, yearText);
        monthPicker = addWheel(wheels, monthText);
        dayPicker = addWheel(wheels, dayText);
        root.addView(wheels);
        // Must run after all three wheels exist, since it sets each one's range and value.
        updateWheels();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // Bottom gravity plus MATCH_PARENT width makes the dialog span the screen's full width at
        // its foot.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    private TextView addText(LinearLayout parent, String text, float weight) {
        TextView view = new TextView(parent.getContext());
        view.setText(text);
        view.setTextSize(textSize);
        view.setTextColor(selectedTextColor);
        // 12 dp converted to pixels with the display density.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        // A weight above 0 uses width 0, so the title takes the space left between the two
        // buttons.
        parent.addView(view, new LinearLayout.LayoutParams(weight > 0 ? 0 : LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    private NumberPicker addWheel(LinearLayout parent, String label) {
        NumberPicker picker = new NumberPicker(parent.getContext());
        // Blocking descendant focus keeps the wheel's text field from taking focus and opening the
        // keyboard.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker.setTextColor exists only from API 29 (Q); older versions keep the theme
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextColor(normalTextColor);
        }
        picker.setOnValueChangedListener(this);
        parent.addView(picker);
        // Each unit label follows its wheel in the same row: wheel, 年, wheel, 月, wheel, 日.
        addText(parent, label, 0);
        return picker;
    }

    /**
     * Sets each wheel's range from the chosen year and month and the min and max dates.
     */
    private void updateWheels() {
        int year = current.get(Calendar.YEAR), month = current.get(Calendar.MONTH);
        setRange(yearPicker, min.get(Calendar.YEAR), max.get(Calendar.YEAR), year);
        boolean minYear = year == min.get(Calendar.YEAR), maxYear = year == max.get(Calendar.YEAR);
        // Calendar months are 0-based and the wheel is 1-based, hence the +1. In the min year the
        // wheel starts at the min month and in the max year it ends at the max month; in other
        // years it runs 1 to 12.
        setRange(monthPicker, minYear ? min.get(Calendar.MONTH) + 1 : 1, maxYear ? max.get(Calendar.MONTH) + 1 : 12, month + 1);
        // The day range narrows only in the exact min or max month. Otherwise it runs to the
        // month's real length, e.g. 29 for February 2020.
        setRange(dayPicker, minYear && month == min.get(Calendar.MONTH) ? min.get(Calendar.DAY_OF_MONTH) : 1,
                maxYear && month == max.get(Calendar.MONTH) ? max.get(Calendar.DAY_OF_MONTH) : current.getActualMaximum(Calendar.DAY_OF_MONTH),
                current.get(Calendar.DAY_OF_MONTH));
    }

    private void setRange(NumberPicker picker, int from, int to, int value) {
        // The bounds are set before setValue so the value is placed against the new range, not the
        // previous one.
        picker.setMinValue(from);
        picker.setMaxValue(to);
        picker.setValue(value);
        picker.setWrapSelectorWheel(cyclic);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (picker == yearPicker) {
            // The day resets to 1 before the year or month changes, so a day like 31 cannot roll
            // into the next month: without it, 31 January moved to February would become 2 or 3
            // March. Changing the year or month therefore always selects day 1.
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(Calendar.YEAR, newVal);
        } else if (picker == monthPicker) {
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(Calendar.MONTH, newVal - 1);
        } else {
            current.set(Calendar.DAY_OF_MONTH, newVal);
        }
        // Clamping works on full instants, so a day before minMillis snaps to minMillis itself,
        // including its time of day.
        if (current.getTimeInMillis() < minMillis) current.setTimeInMillis(minMillis);
        if (current.getTimeInMillis() > maxMillis) current.setTimeInMillis(maxMillis);
        // Rebuilds all ranges, since a new year or month can change the month and day limits.
        updateWheels();
    }
}
