/*
 * Dagger factory that builds a new AudioFocusManager from the Context held by the instance factory
 * on each get call.
 */
package com.torsano.cliprefactoring.presentation.clip.utils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class ContextProviderFactory implements Factory {

    public final InstanceFactory instanceFactory;

    public ContextProviderFactory(InstanceFactory instanceFactory) {
        this.instanceFactory = instanceFactory;
    }

    @Override
    public Object get() {
        // Throws ClassCastException if the bound instance is not a Context.
        Context context = (Context) this.instanceFactory.get();
        AudioFocusManager manager = new AudioFocusManager(context);
      return manager;
    }
}
