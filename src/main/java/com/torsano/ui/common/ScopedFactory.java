/*
 * Dagger factory that builds a new AnimationStateHandler on each get(), handing it the
 * CoroutineScope its provider supplies at that moment.
 */
package com.torsano.ui.common;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ScopedFactory implements Factory {
    public final Provider scopeProvider;

    public ScopedFactory(dagger.internal.Provider scopeProvider) {
        this.scopeProvider = scopeProvider;
    }

    @Override
    public final Object get() {
        CoroutineScope scope = (CoroutineScope) scopeProvider.get();
        return new AnimationStateHandler(scope);
    }
}
