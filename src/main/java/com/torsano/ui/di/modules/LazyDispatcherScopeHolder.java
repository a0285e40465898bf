/*
 * Uses the same lazy scope pattern, but the coroutine context comes from a SupervisorJobContextAlt
 * built over the injected provider. The context is created on the first getCoroutineContext call
 * and reused afterwards.
 */
package com.torsano.ui.di.modules;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import com.torsano.ui.di.provider.MainDispatcherProvider;

public final class LazyDispatcherScopeHolder implements CoroutineScope {
    public final Object contextLazy;

    public LazyDispatcherScopeHolder(MainDispatcherProvider dispatcher) {
        this.contextLazy = LazyKt.lazy(
                LazyThreadSafetyMode.SYNCHRONIZED,
                new SupervisorJobContextAlt(dispatcher)
        );
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // The field is typed Object, so it has to be cast back to Lazy before the cached context
        // can be read.
        return (CoroutineContext) ((Lazy) this.contextLazy).getValue();
    }
}
