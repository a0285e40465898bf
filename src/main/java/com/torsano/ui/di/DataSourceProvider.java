/*
 * Provider that returns a new DataSourceSubcomponentImpl on every get(), built from the parent's
 * storytellerComponent field rather than from the parent itself.
 */
package com.torsano.ui.di;

import javax.inject.Provider;

public final class DataSourceProvider implements Provider {
    public final DaggerStorytellerComponent component;

    public DataSourceProvider(DaggerStorytellerComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DataSourceSubcomponentImpl(component.storytellerComponent);
    }
}
