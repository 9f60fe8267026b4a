/*
 * Carries no data; the event's type alone is what subscribers receive.
 */
package com.braneno.jinli.event.bus;

public class EmptyEvent {

}
