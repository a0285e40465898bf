/*
 * Wraps a Function0 so calling the wrapper runs the wrapped callback once and returns Unit,
 * discarding the callback's own result; every kind value leads to that same single call.
 */
package ui.compose.wrappers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackInvoker implements Function0 {
    public final Function0 action;
    public final int kind;

    public CallbackInvoker(int kind, Function0 callback) {
        this.kind = kind;
        this.action = callback;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                action.invoke();
                break;
            default:
                action.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
