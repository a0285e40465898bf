/*
 * Lets one Runnable type carry three different deferred calls: run casts target to the type that
 * kind selects and calls into it, so the constructor's target and kind must match or run throws
 * ClassCastException.
 */
package app.runtime;

import com.alletec.doris.custom.ui.view.components.mobile.DorisPlayerViewComponents;
import com.pushwoosh.e.d_2;

// Runs one of several posted actions on the target, chosen by kind.
public final class DeferredAction implements Runnable {

    public final Object target;
    public final int kind;

    public DeferredAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public void run() {
        switch (kind) {
            case 0:
                final d_2 handler =
                        (d_2) target;
                handler.b();
                break;
            case 1:
                DorisPlayerViewComponents components = (DorisPlayerViewComponents) target;
                components.E = true;
                break;
            // Any kind other than 0 or 1 lands here.
            default:
                ((com.pushwoosh.e0.d_2) target).c();
                break;
        }
    }
}
