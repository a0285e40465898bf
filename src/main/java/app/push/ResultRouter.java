/*
 * Binds a target and a callback and, on each result, calls one of three target methods with the
 * callback and the result: h for kind 0, c for kind 1, and g for every other kind.
 */
package app.push;

import com.pushwoosh.function.Callback;
import com.pushwoosh.function.Result;

public final class ResultRouter implements Callback {
    public final int kind;
    public final com.pushwoosh.j.d_2 target;
    public final Callback callback;

    public ResultRouter(com.pushwoosh.j.d_2 target, Callback callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void process(Result result) {
        switch (kind) {
            case 0:
                target.h(callback, result);
                return;
            case 1:
                target.c(callback, result);
                return;
            default:
                target.g(callback, result);
                return;
        }
    }
}
