/*
 * Dagger factory for StorytellerSearchDelegate, which needs no dependencies.
 */
package com.torsano.ui.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StorytellerSearchDelegate_Factory implements Factory<StorytellerSearchDelegate> {
    /**
     * The shared factory lives in InstanceHolder. That class loads only on the first create call,
     * so the JVM builds the factory once and without races.
     */
    public static StorytellerSearchDelegate_Factory create() {
        return InstanceHolder.instance;
    }

    @Override
    public StorytellerSearchDelegate get() {
        // The delegate is not scoped, so every get call returns a new delegate.
        return new StorytellerSearchDelegate();
    }

    public static final class InstanceHolder {
        public static final StorytellerSearchDelegate_Factory instance = new StorytellerSearchDelegate_Factory();
    }
}
