// Stand-in for the 7moor customer-service SDK (com.moor.imkf), which carries its own event bus
// under com.moor.imkf.eventbus: an event bus of its own, separate from the app's
// org.greenrobot.eventbus default bus, built on EventBus (org.greenrobot:eventbus), so subscribers
// mark their methods with org.greenrobot.eventbus.Subscribe.
package com.moor.imkf.eventbus;

public class EventBus {

    private static final EventBus DEFAULT = new EventBus();

    private final org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.builder().build();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        bus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }
}
