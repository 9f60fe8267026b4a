/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.braneno.jinli.event.ui.home.feed;

class EmptyPlaceholderHolder {
}
