/*
 * Fieldless event type; receivers tell it apart only by its class.
 */
package com.pritevio.union.model.event;

public class SubscribeEvent {
}
