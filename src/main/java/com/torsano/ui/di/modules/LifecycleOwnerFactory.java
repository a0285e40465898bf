/*
 * Injection factory that returns the one shared LazyLifecycleOwner instance on every call.
 */
package com.torsano.ui.di.modules;

import dagger.internal.Factory;

public final class LifecycleOwnerFactory implements Factory {
    @Override
    public Object get() {
        return LazyLifecycleOwner.INSTANCE;
    }
}
