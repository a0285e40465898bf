/*
 * Supplies a coroutine scope whose context is built only once, on the first getCoroutineContext
 * call, from a SupervisorJobContext that wraps the injected main dispatcher provider. Every later
 * call returns that same context.
 */
package com.torsano.ui.di.modules;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import com.torsano.ui.di.provider.MainDispatcherProvider;

public final class LazyDispatcherScope implements CoroutineScope {
    public final Object contextLazy;

    public LazyDispatcherScope(MainDispatcherProvider dispatcherProvider) {
        // SYNCHRONIZED makes concurrent first callers wait for one another, so two contexts are
        // never built.
        this.contextLazy = LazyKt.lazy(
                LazyThreadSafetyMode.SYNCHRONIZED,
                new SupervisorJobContext(dispatcherProvider)
        );
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return (CoroutineContext) ((Lazy) this.contextLazy).getValue();
    }
}
