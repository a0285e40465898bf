// Stand-in for the ElriFen analytics SDK (com.elrifen), which the registry does not serve: nothing
// is sent to a server; the profile and the events stay on the device (see ElriFenClient).
package com.elrifen.plugin.events;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ElriFenEventManagerImpl implements ElriFenEventManager {
    static final ElriFenEventManagerImpl INSTANCE = new ElriFenEventManagerImpl();

    private final Map<String, List<Subscription>> subscriptions = new ConcurrentHashMap<>();

    private static final class Subscription {
        final EventHandler handler;
        final boolean once;
        final String listenerUuid;

        Subscription(EventHandler handler, boolean once, String listenerUuid) {
            this.handler = handler;
            this.once = once;
            this.listenerUuid = listenerUuid;
        }
    }

    /**
     * Subscribes the handler to the events whose class has this full name. A listener id
     * subscribes once per class: a second call with the same id replaces the first. With
     * once, the handler gets only the next event.
     */
    public void subscribe(String className, EventHandler handler, boolean once, String listenerUuid) {
        List<Subscription> list = subscriptions.computeIfAbsent(className, k -> new CopyOnWriteArrayList<>());
        for (Subscription s : list) {
            if (s.listenerUuid.equals(listenerUuid)) {
                list.remove(s);
            }
        }
        list.add(new Subscription(handler, once, listenerUuid));
    }

    @Override
    public void publish(Event event) {
        List<Subscription> list = subscriptions.get(event.getClass().getName());
        if (list == null) {
            return;
        }
        for (Subscription s : list) {
            if (s.once) {
                list.remove(s);
            }
            s.handler.handleEvent(event);
        }
    }
}
