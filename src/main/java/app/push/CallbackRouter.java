/*
 * Adapts one callback into four possible handlers: process passes the stored callback and the
 * incoming result to a static method on com.pushwoosh.j.d_2 chosen by kind.
 */
package app.push;

import com.pushwoosh.function.Callback;
import com.pushwoosh.function.Result;

public final class CallbackRouter implements Callback {
    public final int kind;
    public final Callback callback;

    public CallbackRouter(Callback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void process(Result result) {
        switch (kind) {
            case 0:
                com.pushwoosh.j.d_2.d(callback, result);
                return;
            case 1:
                com.pushwoosh.j.d_2.f(callback, result);
                return;
            case 2:
                com.pushwoosh.j.d_2.b(callback, result);
                return;
            // Kind 3 and every value outside 0 to 2 end up here.
            default:
                com.pushwoosh.j.d_2.e(callback, result);
                return;
        }
    }
}
