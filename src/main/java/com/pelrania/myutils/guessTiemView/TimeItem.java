/*
 * Holds one day tab's label, its timestamp text and its selected flag. SelectTimeParent reads the
 * label and the flag, and rewrites the flag on every tap. The timestamp has no setter, so it keeps
 * the value given to the constructor.
 */
package com.pelrania.myutils.guessTiemView;

/**
 * One day tab of SelectTimeParent: its label and its timestamp (seconds, as text).
 */
public class TimeItem {
    private boolean selected;
    private String label;
    private String timeStamp;

    public TimeItem(boolean selected, String label, String timeStamp) {
        this.selected = selected;
        this.label = label;
        this.timeStamp = timeStamp;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
