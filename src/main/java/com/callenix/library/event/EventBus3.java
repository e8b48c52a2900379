package com.callenix.library.event;

import org.greenrobot.eventbus.EventBus;

/**
 * IBus over the default greenrobot EventBus, so subscribers of DFBus and of EventBus.getDefault()
 * share one bus.
 */
public class EventBus3 implements IBus {
    private final EventBus bus = EventBus.getDefault();

    @Override
    public void register(Object subscriber) {
        // EventBus throws on a second registration of the same subscriber.
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    @Override
    public void unRegister(Object subscriber) {
        bus.unregister(subscriber);
    }

    @Override
    public void post(BaseEvent event) {
        bus.post(event);
    }

    @Override
    public void clear() {
        bus.removeAllStickyEvents();
        EventBus.clearCaches();
    }
}
