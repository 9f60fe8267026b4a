/*
 * Reports a selection as two Integer values, an index and an id.
 */
package com.braneno.jinli.event.listener;

public interface SpecialSelectCallback {
    void onSpecialSelected(Integer index,Integer id);
}
