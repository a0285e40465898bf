// Stand-in for the Pushwoosh push SDK, which the registry does not serve (the one served, 4.x, has
// another API): a push service is not rebuilt; this keeps the app's state (user id, tags) on the device.
package com.pushwoosh.function;

import com.pushwoosh.exception.PushwooshException;

public interface Callback<T, E extends PushwooshException> {
    void process(Result<T, E> result);
}
