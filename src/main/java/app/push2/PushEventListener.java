package app.push2;

import com.pushwoosh.internal.event.Event;
import com.pushwoosh.internal.event.EventListener;
import com.pushwoosh.l0.b_2;
import com.pushwoosh.x.c_2;

// Hands incoming Pushwoosh events on to the SDK's own handler.
public final class PushEventListener implements EventListener {
    @Override
    public final void onReceive(Event event) {
        // The cast throws ClassCastException for any event that is not a c_2, so only such events
        // may reach this listener.
        b_2.a((c_2) event);
    }
}
