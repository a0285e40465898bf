/*
 * Forwards a received event to one of two handlers chosen by kind, casting the stored target and
 * the event to the types that handler takes.
 */
package app.push;

import com.pushwoosh.internal.event.Event;
import com.pushwoosh.internal.event.EventListener;
import com.pushwoosh.internal.network.RequestManager;
import com.pushwoosh.n.e;

public final class EventRouter implements EventListener {
    public final int kind;

    /**
     * Held as Object, so its real type must match the kind: a RequestManager for kind 0, a
     * com.pushwoosh.b.e otherwise; a mismatch throws ClassCastException only when an event
     * arrives.
     */
    public final Object target;

    public EventRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Event event) {
        switch (kind) {
            case 0:
                com.pushwoosh.j.d_2.a((RequestManager) target, (e) event);
                return;
            default:
                ((com.pushwoosh.b.e) target).a((com.pushwoosh.x.d_2) event);
                return;
        }
    }
}
