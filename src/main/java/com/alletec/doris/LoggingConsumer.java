/*
 * Receives values from an RxJava stream; the constructor used sets the kind, which decides whether
 * each value is cast to a Throwable (kind 0) or to a String.
 */
package com.alletec.doris;

import io.reactivex.rxjava3.functions.Consumer;

public final class LoggingConsumer implements Consumer {

    public final int kind;

    public LoggingConsumer(ExoDoris doris) {
        this.kind = 0;
    }

    public LoggingConsumer() {
        this.kind = 1;
    }

    @Override
    public void accept(Object t) {
        switch (kind) {
            case 0:
                Throwable e = (Throwable) t;
                break;
            default:
                String err = (String) t;
                break;
        }
    }
}
