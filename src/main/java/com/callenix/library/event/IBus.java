package com.callenix.library.event;

/**
 * Event bus behind the DFBus facade.
 */
public interface IBus {
    void register(Object subscriber);

    void unRegister(Object subscriber);

    void post(BaseEvent event);

    void clear();
}
