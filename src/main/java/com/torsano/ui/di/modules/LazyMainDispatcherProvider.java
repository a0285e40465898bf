/*
 * Provides a MainCoroutineDispatcher that comes from ImmediateDispatcherGetter on the first get
 * call. Each instance caches its own result in its lazy field.
 */
package com.torsano.ui.di.modules;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.MainCoroutineDispatcher;

public final class LazyMainDispatcherProvider implements com.torsano.ui.di.provider.MainDispatcherProvider {
    public final Lazy dispatcherLazy = LazyKt.lazy(ImmediateDispatcherGetter.INSTANCE);

    @Override
    public MainCoroutineDispatcher get() {
        return (MainCoroutineDispatcher) this.dispatcherLazy.getValue();
    }
}
