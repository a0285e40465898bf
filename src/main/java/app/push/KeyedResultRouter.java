/*
 * Binds a target, a string key and a callback, then on each result calls the target's a method for
 * kind 0 or its b method for any other kind, passing key, callback and result in that order.
 */
package app.push;

import com.pushwoosh.function.Callback;
import com.pushwoosh.function.Result;

public final class KeyedResultRouter implements Callback {
    public final int kind;
    public final com.pushwoosh.j.d_2 target;
    public final String key;
    public final Callback callback;

    public KeyedResultRouter(com.pushwoosh.j.d_2 target, String key, Callback callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void process(Result result) {
        switch (kind) {
            case 0:
                target.a(key, callback, result);
                return;
            default:
                target.b(key, callback, result);
                return;
        }
    }
}
