/*
 * Declares an empty package-private class with no state or behaviour.
 */
package com.braneno.jinli.event.ui.me;

class UserMePlaceholder {
}
