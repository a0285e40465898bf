/*
 * Forwards push SDK events to one handler: the kind fixed at construction decides which event type
 * onReceive casts to before it calls the handler's a overload.
 */
package app.push3;

import com.pushwoosh.internal.event.Event;
import com.pushwoosh.internal.event.EventListener;
import com.pushwoosh.x.b_2;
import com.pushwoosh.x.c_2;
import com.pushwoosh.x.f;

public final class PushEventReceiver implements EventListener {
    public final int kind;
    public final f handler;

    public PushEventReceiver(final f handler, final int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void onReceive(final Event event) {
        // Kind 0 expects c_2 events and every other kind expects b_2, so an event of the other
        // type throws ClassCastException.
        switch (this.kind) {
            default: {
                this.handler.a((b_2)event);
                break;
            }
            case 0: {
                this.handler.a((c_2)event);
                break;
            }
        }
    }
}
