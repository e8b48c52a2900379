package com.callenix.library.event;

/**
 * Marker of every object posted through DFBus.
 */
public interface BaseEvent {
}
