/*
 * Passes received events to an a_2 handler, casting each to the event type its int selects so that
 * the matching overload of a is called.
 */
package app.richmedia.events;

import com.pushwoosh.f.d_2;
import com.pushwoosh.f.e;
import com.pushwoosh.f.f;
import com.pushwoosh.internal.event.Event;
import com.pushwoosh.internal.event.EventListener;
import com.pushwoosh.richmedia.a_2;

public final class RichmediaEventDispatcher implements EventListener {
    public final int eventType;
    public final a_2 handler;

    public RichmediaEventDispatcher(a_2 richmediaHandler, int i) {
        this.eventType = i;
        this.handler = richmediaHandler;
    }

    @Override // com.pushwoosh.internal.event.EventListener
    public final void onReceive(Event event) {
        // The cast is checked only at run time, so an event of another type throws
        // ClassCastException. Any eventType other than 0 and 1 casts to e.
        switch (this.eventType) {
            case 0:
                this.handler.a((d_2) event);
                return;
            case 1:
                this.handler.a((f) event);
                return;
            default:
                this.handler.a((e) event);
                return;
        }
    }
}
