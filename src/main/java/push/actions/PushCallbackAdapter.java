/*
 * Adapts a Pushwoosh Callback so that each Result it receives is forwarded, together with the
 * stored tag and value, to one of three methods on the held c_2 object.
 */
package push.actions;

import com.pushwoosh.function.Callback;
import com.pushwoosh.function.Result;
import com.pushwoosh.o.c_2;

public final class PushCallbackAdapter implements Callback {
    public final int kind;
    public final c_2 pushManager;
    public final String tag;
    public final String value;

    public PushCallbackAdapter(c_2 pushManager, String tag, String value, int kind) {
        this.kind = kind;
        this.pushManager = pushManager;
        this.tag = tag;
        this.value = value;
    }

    @Override
    public final void process(Result result) {
        // Kind 0 calls b and kind 1 calls c. Every other value, negatives included, calls a.
        switch (this.kind) {
            case 0:
                this.pushManager.b(this.tag, this.value, result);
                return;
            case 1:
                this.pushManager.c(this.tag, this.value, result);
                return;
            default:
                this.pushManager.a(this.tag, this.value, result);
                return;
        }
    }
}
