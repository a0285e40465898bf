/*
 * Dagger factory that reads the Context from its instance factory on each get() and wraps it in a
 * new ContextHolder, so each call gives a fresh holder.
 */
package com.torsano.ui.common;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class ContextFactory implements Factory {
    public final InstanceFactory contextFactory;

    public ContextFactory(InstanceFactory contextFactory) {
        this.contextFactory = contextFactory;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextFactory.get();
        return new ContextHolder(context);
    }
}
