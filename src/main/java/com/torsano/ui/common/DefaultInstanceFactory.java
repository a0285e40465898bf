/*
 * Dagger factory that returns a new ContentNotFoundEventsImpl on every get() call.
 */
package com.torsano.ui.common;

import dagger.internal.Factory;

public final class DefaultInstanceFactory implements Factory {
    @Override
    public final Object get() {
        return new ContentNotFoundEventsImpl();
    }
}
