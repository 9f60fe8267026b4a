/*
 * Carries one enable or disable flag, set at construction and changeable through the setter.
 */
package com.braneno.jinli.event.bus;

/**
 * 是否开启/禁用的事件
 */

public class BooleanEvent {
    private boolean enabled;

    public BooleanEvent(boolean enabled) {
        this.enabled = enabled;
    }


    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
