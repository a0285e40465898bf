/*
 * Dagger factory that builds a StorytellerClipsControllerManager from a single injected data
 * source provider.
 */
package com.torsano.ui.list.clips;

import com.torsano.data.ClipDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StorytellerClipsControllerManager_Factory implements Factory<StorytellerClipsControllerManager> {
    public final Provider dataSourceProvider;

    public StorytellerClipsControllerManager_Factory(Provider provider) {
        this.dataSourceProvider = provider;
    }

    @Override
    public StorytellerClipsControllerManager get() {
        // The provider is read on every get call, so whether managers share one ClipDataSource
        // depends on how that provider is scoped. A value of any other type fails the cast here.
        return new StorytellerClipsControllerManager((ClipDataSource) this.dataSourceProvider.get());
    }
}
