/*
 * Empty package-private class with no members or behaviour.
 */
package com.braneno.jinli.event.utils;

class Placeholder {
}
