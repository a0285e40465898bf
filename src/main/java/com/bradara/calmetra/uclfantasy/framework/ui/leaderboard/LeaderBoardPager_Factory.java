/*
 * Builds a LeaderBoardPager from a store and the public, private and public-rank leaderboard
 * interactors. get asks each provider for a value on every call and hands them to newInstance, so
 * whether pagers share their inputs depends on the providers, not on this factory. newInstance can
 * be called directly when the four values are already at hand.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.interactor.league.GetPrivateLeaderboard;
import com.bradara.calmetra.uclfantasy.business.interactor.league.GetPublicLeaderboard;
import com.bradara.calmetra.uclfantasy.business.interactor.league.GetPublicRankLeaderboard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LeaderBoardPager_Factory implements Factory<LeaderBoardPager> {
    private final Provider<GetPrivateLeaderboard> getPrivateLeaderBoardProvider;
    private final Provider<GetPublicLeaderboard> getPublicLeaderboardProvider;
    private final Provider<GetPublicRankLeaderboard> getPublicRankLeaderboardProvider;
    private final Provider<Store> storeProvider;

    /**
     * Parameter order is store, public, private, public-rank, which differs from the field
     * declaration order; create and newInstance follow this same order.
     */
    public LeaderBoardPager_Factory(Provider<Store> provider, Provider<GetPublicLeaderboard> provider2, Provider<GetPrivateLeaderboard> provider3, Provider<GetPublicRankLeaderboard> provider4) {
        this.storeProvider = provider;
        this.getPublicLeaderboardProvider = provider2;
        this.getPrivateLeaderBoardProvider = provider3;
        this.getPublicRankLeaderboardProvider = provider4;
    }

    public static LeaderBoardPager_Factory create(Provider<Store> provider, Provider<GetPublicLeaderboard> provider2, Provider<GetPrivateLeaderboard> provider3, Provider<GetPublicRankLeaderboard> provider4) {
        return new LeaderBoardPager_Factory(provider, provider2, provider3, provider4);
    }

    public static LeaderBoardPager newInstance(Store store, GetPublicLeaderboard getPublicLeaderboard, GetPrivateLeaderboard getPrivateLeaderboard, GetPublicRankLeaderboard getPublicRankLeaderboard) {
        // Arguments go to the pager constructor in the same order: store, public, private,
        // public-rank.
        return new LeaderBoardPager(store, getPublicLeaderboard, getPrivateLeaderboard, getPublicRankLeaderboard);
    }

    @Override
    public LeaderBoardPager get() {
        // Each get builds a new pager and pulls one value from each of the four providers.
        return newInstance(this.storeProvider.get(), this.getPublicLeaderboardProvider.get(), this.getPrivateLeaderBoardProvider.get(), this.getPublicRankLeaderboardProvider.get());
    }
}
