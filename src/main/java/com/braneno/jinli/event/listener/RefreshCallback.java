/*
 * Defines a callback with a single onRefresh method and no arguments.
 */
package com.braneno.jinli.event.listener;

public interface RefreshCallback {
    void onRefresh();
}
