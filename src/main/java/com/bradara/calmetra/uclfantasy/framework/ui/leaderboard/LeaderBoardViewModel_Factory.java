/*
 * Builds a LeaderBoardViewModel from its saved state handle, a store, a preference manager, a
 * fixtures interactor and a LeaderBoardPager. get pulls a value from each of the five providers on
 * every call and passes them to newInstance, so each call yields a new view model. newInstance can
 * be used directly with values already in hand, in the same argument order.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard;

import androidx.lifecycle.SavedStateHandle;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.interactor.GetFixtures;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LeaderBoardViewModel_Factory implements Factory<LeaderBoardViewModel> {
    private final Provider<GetFixtures> getFixturesProvider;
    private final Provider<LeaderBoardPager> pagerProvider;
    private final Provider<PreferenceManager> preferenceManagerProvider;
    private final Provider<SavedStateHandle> savedStateHandleProvider;
    private final Provider<Store> storeProvider;

    /**
     * Argument order is saved state, store, preference manager, fixtures, pager, which differs
     * from the field declaration order; create takes the same order.
     */
    public LeaderBoardViewModel_Factory(Provider<SavedStateHandle> provider, Provider<Store> provider2, Provider<PreferenceManager> provider3, Provider<GetFixtures> provider4, Provider<LeaderBoardPager> provider5) {
        this.savedStateHandleProvider = provider;
        this.storeProvider = provider2;
        this.preferenceManagerProvider = provider3;
        this.getFixturesProvider = provider4;
        this.pagerProvider = provider5;
    }

    public static LeaderBoardViewModel_Factory create(Provider<SavedStateHandle> provider, Provider<Store> provider2, Provider<PreferenceManager> provider3, Provider<GetFixtures> provider4, Provider<LeaderBoardPager> provider5) {
        return new LeaderBoardViewModel_Factory(provider, provider2, provider3, provider4, provider5);
    }

    public static LeaderBoardViewModel newInstance(SavedStateHandle savedStateHandle, Store store, PreferenceManager preferenceManager, GetFixtures getFixtures, LeaderBoardPager leaderBoardPager) {
        // The constructor receives the five values in the same order the factory's constructor
        // takes their providers.
        return new LeaderBoardViewModel(savedStateHandle, store, preferenceManager, getFixtures, leaderBoardPager);
    }

    @Override
    public LeaderBoardViewModel get() {
        // A new view model per call, with one get from each of the five providers.
        return newInstance(this.savedStateHandleProvider.get(), this.storeProvider.get(), this.preferenceManagerProvider.get(), this.getFixturesProvider.get(), this.pagerProvider.get());
    }
}
