package com.torsano.ui.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

/**
 * Injection factory that returns the DefaultIoScheduler.INSTANCE instance on every call rather than
 * creating a dispatcher.
 */
public final class IoDispatcherFactory implements Factory {
    @Override
    public Object get() {
        DefaultScheduler defaultScheduler = DefaultScheduler.INSTANCE;
        DefaultIoScheduler ioScheduler = DefaultIoScheduler.INSTANCE;
        Preconditions.checkNotNullFromProvides(ioScheduler);
        return ioScheduler;
    }
}
