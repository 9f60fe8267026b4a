/*
 * Collects the settings of a DateTimePickerDialog through chained setters and then hands out the
 * dialog. Each setter writes one inherited field directly onto a dialog made when the Builder is
 * created. Nothing is copied or validated. A field that is never set keeps whatever value the
 * dialog starts with, and the min, max and current values are stored as given.
 */
package com.pelrania.myutils.picker;

import com.pelrania.myutils.dialog.DateTimePickerDialog;
import com.pelrania.myutils.dialog.picker.OnDateSelectedListener;
import com.pelrania.myutils.picker.config.PickerType;

/**
 * DateTimePickerDialog set up through a Builder.
 */
public class DatePickerDialog extends DateTimePickerDialog {

    public static class Builder {
        /**
         * One dialog per Builder. Every setter changes this same instance and returns the Builder
         * for chaining.
         */
        private final DatePickerDialog dialog = new DatePickerDialog();

        public Builder setCancelText(String text) {
            dialog.cancelText = text;
            return this;
        }

        public Builder setSureText(String text) {
            dialog.sureText = text;
            return this;
        }

        public Builder setTitleText(String text) {
            dialog.titleText = text;
            return this;
        }

        public Builder setYearText(String text) {
            dialog.yearText = text;
            return this;
        }

        public Builder setMonthText(String text) {
            dialog.monthText = text;
            return this;
        }

        public Builder setDayText(String text) {
            dialog.dayText = text;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            dialog.cyclic = cyclic;
            return this;
        }

        public Builder setMinMillis(long millis) {
            dialog.minMillis = millis;
            return this;
        }

        public Builder setMaxMillis(long millis) {
            dialog.maxMillis = millis;
            return this;
        }

        public Builder setCurrentMillis(long millis) {
            dialog.currentMillis = millis;
            return this;
        }

        public Builder setType(PickerType type) {
            dialog.type = type;
            return this;
        }

        public Builder setNormalTextColor(int color) {
            dialog.normalTextColor = color;
            return this;
        }

        public Builder setSelectedTextColor(int color) {
            dialog.selectedTextColor = color;
            return this;
        }

        public Builder setTextSize(int size) {
            dialog.textSize = size;
            return this;
        }

        public Builder setCallback(OnDateSelectedListener callback) {
            dialog.callback = callback;
            return this;
        }

        /**
         * Returns the same instance on every call. Setters called after build still change the
         * dialog that was already handed out.
         */
        public DatePickerDialog build() {
            return dialog;
        }
    }
}
