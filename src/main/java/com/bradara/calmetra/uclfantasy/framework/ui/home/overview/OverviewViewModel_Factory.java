/*
 * Builds OverviewViewModel objects from seven providers held by the factory. Each get call asks
 * every provider for a value and hands all seven, in constructor order, to newInstance.
 * newInstance can also be called directly with ready-made arguments, skipping the providers.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.data.cache.TeamCacheDataSource;
import com.bradara.calmetra.uclfantasy.business.data.repository.FeedRepository;
import com.bradara.calmetra.uclfantasy.business.interactor.GetKebabMenuDataUseCase;
import com.bradara.calmetra.uclfantasy.business.interactor.league.ReActivateLeague;
import com.bradara.calmetra.uclfantasy.business.interactor.overview.GetOverviewCardsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OverviewViewModel_Factory implements Factory<OverviewViewModel> {
    /**
     * Every provider field is final and set once in the constructor; the factory keeps no view
     * model between calls.
     */
    private final Provider<ReActivateLeague> reActivateLeagueProvider;

    private final Provider<GetOverviewCardsUseCase> getOverviewCardsUseCaseProvider;

    private final Provider<GetKebabMenuDataUseCase> getKebabMenuDataUseCaseProvider;

    private final Provider<PreferenceManager> preferenceManagerProvider;

    private final Provider<Store> storeProvider;

    private final Provider<FeedRepository> feedRepositoryProvider;

    private final Provider<TeamCacheDataSource> teamCacheDataSourceProvider;

    /**
     * Private; create is the way in and takes the same seven providers in the same order.
     */
    private OverviewViewModel_Factory(Provider<ReActivateLeague> reActivateLeagueProvider,
                                     Provider<GetOverviewCardsUseCase> getOverviewCardsUseCaseProvider,
                                     Provider<GetKebabMenuDataUseCase> getKebabMenuDataUseCaseProvider,
                                     Provider<PreferenceManager> preferenceManagerProvider,
                                     Provider<Store> storeProvider,
                                     Provider<FeedRepository> feedRepositoryProvider,
                                     Provider<TeamCacheDataSource> teamCacheDataSourceProvider) {
        this.reActivateLeagueProvider = reActivateLeagueProvider;
        this.getOverviewCardsUseCaseProvider = getOverviewCardsUseCaseProvider;
        this.getKebabMenuDataUseCaseProvider = getKebabMenuDataUseCaseProvider;
        this.preferenceManagerProvider = preferenceManagerProvider;
        this.storeProvider = storeProvider;
        this.feedRepositoryProvider = feedRepositoryProvider;
        this.teamCacheDataSourceProvider = teamCacheDataSourceProvider;
    }

    @Override
    public OverviewViewModel get() {
        // Makes seven get calls on each invocation, evaluated left to right, so two view models
        // share a dependency only when that provider's binding hands back the same object.
        return newInstance(reActivateLeagueProvider.get(), getOverviewCardsUseCaseProvider.get(), getKebabMenuDataUseCaseProvider.get(), preferenceManagerProvider.get(), storeProvider.get(), feedRepositoryProvider.get(), teamCacheDataSourceProvider.get());
    }

    /**
     * Only captures the providers, so no provider is asked for a value until get runs.
     */
    public static OverviewViewModel_Factory create(
            Provider<ReActivateLeague> reActivateLeagueProvider,
            Provider<GetOverviewCardsUseCase> getOverviewCardsUseCaseProvider,
            Provider<GetKebabMenuDataUseCase> getKebabMenuDataUseCaseProvider,
            Provider<PreferenceManager> preferenceManagerProvider,
            Provider<Store> storeProvider, Provider<FeedRepository> feedRepositoryProvider,
            Provider<TeamCacheDataSource> teamCacheDataSourceProvider) {
        return new OverviewViewModel_Factory(reActivateLeagueProvider, getOverviewCardsUseCaseProvider, getKebabMenuDataUseCaseProvider, preferenceManagerProvider, storeProvider, feedRepositoryProvider, teamCacheDataSourceProvider);
    }

    /**
     * Passes the seven values straight to the constructor without checks, so a null from any
     * provider reaches OverviewViewModel unchanged.
     */
    public static OverviewViewModel newInstance(ReActivateLeague reActivateLeague,
                                                GetOverviewCardsUseCase getOverviewCardsUseCase,
                                                GetKebabMenuDataUseCase getKebabMenuDataUseCase,
                                                PreferenceManager preferenceManager, Store store,
                                                FeedRepository feedRepository,
                                                TeamCacheDataSource teamCacheDataSource) {
        return new OverviewViewModel(reActivateLeague, getOverviewCardsUseCase, getKebabMenuDataUseCase, preferenceManager, store, feedRepository, teamCacheDataSource);
    }
}
