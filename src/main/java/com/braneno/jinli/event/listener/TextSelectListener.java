/*
 * Defines a callback that passes a single selected text string.
 */
package com.braneno.jinli.event.listener;

public interface TextSelectListener {
    void onTextSelected(String text);
}
