/*
 * Wraps a single int value, set at construction and replaceable through the setter.
 */
package com.braneno.jinli.event.bus;

public class ValueEvent {
    private int value;

    public ValueEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
