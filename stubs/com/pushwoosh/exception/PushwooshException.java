// Stand-in for the Pushwoosh push SDK, which the registry does not serve (the one served, 4.x, has
// another API): a push service is not rebuilt; this keeps the app's state (user id, tags) on the device.
package com.pushwoosh.exception;

public class PushwooshException extends Exception {
    public PushwooshException(String message) {
        super(message);
    }

    public PushwooshException(String message, Throwable cause) {
        super(message, cause);
    }
}
