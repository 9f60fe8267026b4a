/*
 * Reports a stage change with the stage name, its index and its group id.
 */
package com.braneno.jinli.event.listener;

public interface StageChangeListener {
    void onStageChanged(String stage, int index, String groupId);
}
