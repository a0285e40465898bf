/*
 * Unboxes its argument to a boolean, passes it to the wrapped callback and returns Unit, ignoring
 * the callback's own result; mode 0 and every other mode run the same steps.
 */
package com.bradara.feature.eidos.video;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackAdapter implements Function1 {
    public final Function1 $callback;
    public final int mode;

    public BooleanCallbackAdapter(Function1 callback, int mode) {
        this.mode = mode;
        this.$callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.mode) {
            case 0: {
                // A null or non-Boolean argument throws here, so the callback is never reached.
                boolean b = (boolean) o;
                this.$callback.invoke((Object) b);
                return Unit.INSTANCE;
            }
            default: {
                boolean b = (boolean) o;
                this.$callback.invoke((Object) b);
                return Unit.INSTANCE;
            }
        }
    }
}
