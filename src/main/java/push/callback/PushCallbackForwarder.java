/*
 * Adapts the b_2 interface by forwarding each path given to a to the dispatcher, along with the
 * handler and callback bound at construction, so one forwarder serves a single handler and
 * callback pair.
 */
package push.callback;

import android.os.Handler;

import com.pushwoosh.e0.b_2;
import com.pushwoosh.e0.d_2;
import com.pushwoosh.e0.e;

public final class PushCallbackForwarder implements b_2 {

    public final d_2 dispatcher;
    public final Handler handler;
    public final e callback;

    public PushCallbackForwarder(
            d_2 dispatcher,
            Handler handler,
            e callback) {
        this.dispatcher = dispatcher;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void a(String path) {
        dispatcher.a(handler, callback, path);
    }
}
