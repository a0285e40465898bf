/*
 * Supplies GetPlayerStatus objects to Dagger by pulling a FeedDataSource from the stored provider
 * and passing it to the GetPlayerStatus constructor. create() wraps the provider, get() resolves
 * it on every call, and newInstance() lets callers skip providers entirely.
 */
package com.bradara.calmetra.uclfantasy.business.interactor;

import com.bradara.calmetra.uclfantasy.business.data.source.FeedDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPlayerStatus_Factory implements Factory<GetPlayerStatus> {
    /**
     * Resolved again on every get(), so the new object receives whatever the provider returns at
     * that moment.
     */
    private final Provider<FeedDataSource> feedDataSourceProvider;

    private GetPlayerStatus_Factory(Provider<FeedDataSource> feedDataSourceProvider) {
        this.feedDataSourceProvider = feedDataSourceProvider;
    }

    @Override
    public GetPlayerStatus get() {
        return newInstance(feedDataSourceProvider.get());
    }

    public static GetPlayerStatus_Factory create(Provider<FeedDataSource> feedDataSourceProvider) {
        return new GetPlayerStatus_Factory(feedDataSourceProvider);
    }

    public static GetPlayerStatus newInstance(FeedDataSource feedDataSource) {
        return new GetPlayerStatus(feedDataSource);
    }
}
