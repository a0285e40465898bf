/*
 * Builds GetSeasonStats from a FeedRepository, while GetPlayerStatus in this package takes a
 * FeedDataSource instead. create() stores the provider and get() resolves it for each request.
 */
package com.bradara.calmetra.uclfantasy.business.interactor;

import com.bradara.calmetra.uclfantasy.business.data.repository.FeedRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSeasonStats_Factory implements Factory<GetSeasonStats> {
    private final Provider<FeedRepository> feedRepositoryProvider;

    private GetSeasonStats_Factory(Provider<FeedRepository> feedRepositoryProvider) {
        this.feedRepositoryProvider = feedRepositoryProvider;
    }

    @Override
    public GetSeasonStats get() {
        // Returns a new GetSeasonStats on every call; any sharing comes only from what the
        // provider returns.
        return newInstance(feedRepositoryProvider.get());
    }

    public static GetSeasonStats_Factory create(Provider<FeedRepository> feedRepositoryProvider) {
        return new GetSeasonStats_Factory(feedRepositoryProvider);
    }

    public static GetSeasonStats newInstance(FeedRepository feedRepository) {
        return new GetSeasonStats(feedRepository);
    }
}
