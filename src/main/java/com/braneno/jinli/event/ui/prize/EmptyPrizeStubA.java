/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.braneno.jinli.event.ui.prize;

class EmptyPrizeStubA {
}
