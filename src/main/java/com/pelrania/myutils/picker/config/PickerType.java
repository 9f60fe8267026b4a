package com.pelrania.myutils.picker.config;

/**
 * Which wheels the date picker shows.
 */
public enum PickerType {
    YEAR_MONTH_DAY
}
