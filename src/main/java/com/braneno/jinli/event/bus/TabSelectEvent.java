/*
 * Asks the main page to switch to a tab index, with an optional sub index; the two-argument
 * constructor chains through the one-argument one.
 */
package com.braneno.jinli.event.bus;

/**
 * 用于主页跳转到不同index
 */

public class TabSelectEvent {
    private int index;
    /**
     * -1 stays here when no sub index is given.
     */
    private int subIndex=-1;

    public TabSelectEvent(int index) {
        this.index = index;
    }

    public TabSelectEvent(int index, int subIndex) {
        this(index);
        this.subIndex = subIndex;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getSubIndex() {
        return subIndex;
    }

    public void setSubIndex(int subIndex) {
        this.subIndex = subIndex;
    }
}
