// Stand-in for the Pushwoosh push SDK, which the registry does not serve (the one served, 4.x, has
// another API): a push service is not rebuilt; this keeps the app's state (user id, tags) on the device.
package com.pushwoosh.function;

import com.pushwoosh.exception.PushwooshException;

/** The data of a call, or the exception that it ended with. */
public final class Result<T, E extends PushwooshException> {
    private final T data;
    private final E exception;

    private Result(T data, E exception) {
        this.data = data;
        this.exception = exception;
    }

    public static <T, E extends PushwooshException> Result<T, E> fromData(T data) { return new Result<>(data, null); }

    public static <T, E extends PushwooshException> Result<T, E> fromException(E exception) { return new Result<>(null, exception); }

    public boolean isSuccess() { return exception == null; }

    public T getData() { return data; }

    public E getException() { return exception; }
}
