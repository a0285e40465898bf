/*
 * Injection factory that builds a new LazyMainDispatcherProvider, each with its own lazy cache, on
 * every call.
 */
package com.torsano.ui.di.modules;

import dagger.internal.Factory;

public final class MainDispatcherFactory implements Factory {
    @Override
    public Object get() {
        return new LazyMainDispatcherProvider();
    }
}
