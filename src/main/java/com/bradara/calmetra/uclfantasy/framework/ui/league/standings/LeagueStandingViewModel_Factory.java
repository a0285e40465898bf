/*
 * Builds LeagueStandingViewModel instances from seven Dagger providers. create stores the
 * providers. Each get pulls one value from every provider and passes them to newInstance, which
 * calls the view-model constructor in a fixed order: saved state, store, pager, stats column
 * provider, fixtures, new joinee, track.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings;

import androidx.lifecycle.SavedStateHandle;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track;
import com.bradara.calmetra.uclfantasy.business.interactor.GetFixtures;
import com.bradara.calmetra.uclfantasy.business.interactor.league.NewLeagueJoinee;
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.helper.LeaderBoardPager;
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.helper.StandingStatsColumnDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class LeagueStandingViewModel_Factory implements Factory<LeagueStandingViewModel> {
   /**
    * Declared alphabetically, which differs from the constructor order; getNewJoineeDataProvider
    * supplies the NewLeagueJoinee argument.
    */
   private final Provider<GetFixtures> getFixturesProvider;
   private final Provider<NewLeagueJoinee> getNewJoineeDataProvider;
   private final Provider<LeaderBoardPager> pagerProvider;
   private final Provider<SavedStateHandle> savedStateHandleProvider;
   private final Provider<StandingStatsColumnDataProvider> standingStatsColumnDataProvider;
   private final Provider<Store> storeProvider;
   private final Provider<Track> trackProvider;

   /**
    * Private, so callers go through create, which takes its parameters in the same order.
    */
   private LeagueStandingViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider, Provider<Store> storeProvider, Provider<LeaderBoardPager> pagerProvider, Provider<StandingStatsColumnDataProvider> standingStatsColumnDataProvider, Provider<GetFixtures> getFixturesProvider, Provider<NewLeagueJoinee> getNewJoineeDataProvider, Provider<Track> trackProvider) {
      this.savedStateHandleProvider = savedStateHandleProvider;
      this.storeProvider = storeProvider;
      this.pagerProvider = pagerProvider;
      this.standingStatsColumnDataProvider = standingStatsColumnDataProvider;
      this.getFixturesProvider = getFixturesProvider;
      this.getNewJoineeDataProvider = getNewJoineeDataProvider;
      this.trackProvider = trackProvider;
   }

   public static LeagueStandingViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider, Provider<Store> storeProvider, Provider<LeaderBoardPager> pagerProvider, Provider<StandingStatsColumnDataProvider> standingStatsColumnDataProvider, Provider<GetFixtures> getFixturesProvider, Provider<NewLeagueJoinee> getNewJoineeDataProvider, Provider<Track> trackProvider) {
      return new LeagueStandingViewModel_Factory(savedStateHandleProvider, storeProvider, pagerProvider, standingStatsColumnDataProvider, getFixturesProvider, getNewJoineeDataProvider, trackProvider);
   }

   /**
    * Takes ready values instead of providers, so a caller that already holds every dependency can
    * build a view model directly.
    */
   public static LeagueStandingViewModel newInstance(SavedStateHandle handle, Store store, LeaderBoardPager pager, StandingStatsColumnDataProvider provider, GetFixtures fixtures, NewLeagueJoinee joinee, Track track) {
      return new LeagueStandingViewModel(handle, store, pager, provider, fixtures, joinee, track);
   }

   @Override
   public LeagueStandingViewModel get() {
      // Each call builds a new view model; whether its dependencies are shared across calls
      // depends on the providers given to create.
      return newInstance((SavedStateHandle)this.savedStateHandleProvider.get(), (Store)this.storeProvider.get(), (LeaderBoardPager)this.pagerProvider.get(), (StandingStatsColumnDataProvider)this.standingStatsColumnDataProvider.get(), (GetFixtures)this.getFixturesProvider.get(), (NewLeagueJoinee)this.getNewJoineeDataProvider.get(), (Track)this.trackProvider.get());
   }
}
