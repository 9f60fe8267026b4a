/*
 * Callback that receives the picker dialog and the chosen value as a long.
 */
package com.pelrania.myutils.dialog.picker;

import com.pelrania.myutils.dialog.DateTimePickerDialog;

public interface OnDateSelectedListener {
    void onDateSelected(DateTimePickerDialog datePicker, long datetime);
}
