/*
 * Creates LeagueDashboardViewModel instances for dependency injection. create stores six
 * providers, and each get call pulls one value from every provider and passes them to newInstance,
 * which calls the view model constructor. Because get asks the providers afresh each time, two
 * view models share a dependency only when its provider returns the same object.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard;

import androidx.lifecycle.SavedStateHandle;

import com.bradara.calmetra.uclfantasy.business.GameState;
import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.interactor.league.GetPrivateLeaderboard;
import com.bradara.calmetra.uclfantasy.business.interactor.league.NewLeagueJoinee;
import com.bradara.calmetra.uclfantasy.business.interactor.league.privatedetail.GetPrivateLeagueStatsInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LeagueDashboardViewModel_Factory implements Factory<LeagueDashboardViewModel> {
   /**
    * The six provider fields match the view model constructor's parameters one for one and in the
    * same order.
    */
   private final Provider<SavedStateHandle> savedStateHandleProvider;
   private final Provider<GetPrivateLeaderboard> getPrivateLeaderBoardProvider;
   private final Provider<GetPrivateLeagueStatsInfo> getPrivateLeagueStatsInfoProvider;
   private final Provider<Store> storeProvider;
   private final Provider<GameState> gameStateProvider;
   private final Provider<NewLeagueJoinee> getNewJoineeDataProvider;

   /**
    * Private, so callers go through create. No provider is called during construction.
    */
   private LeagueDashboardViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider, Provider<GetPrivateLeaderboard> getPrivateLeaderBoardProvider, Provider<GetPrivateLeagueStatsInfo> getPrivateLeagueStatsInfoProvider, Provider<Store> storeProvider, Provider<GameState> gameStateProvider, Provider<NewLeagueJoinee> getNewJoineeDataProvider) {
      this.savedStateHandleProvider = savedStateHandleProvider;
      this.getPrivateLeaderBoardProvider = getPrivateLeaderBoardProvider;
      this.getPrivateLeagueStatsInfoProvider = getPrivateLeagueStatsInfoProvider;
      this.storeProvider = storeProvider;
      this.gameStateProvider = gameStateProvider;
      this.getNewJoineeDataProvider = getNewJoineeDataProvider;
   }

   @Override
   public LeagueDashboardViewModel get() {
      // Arguments are evaluated left to right, so the savedStateHandle provider is called first
      // and the getNewJoineeData provider last.
      return newInstance(savedStateHandleProvider.get(), getPrivateLeaderBoardProvider.get(), getPrivateLeagueStatsInfoProvider.get(), storeProvider.get(), gameStateProvider.get(), getNewJoineeDataProvider.get());
   }

   public static LeagueDashboardViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider, Provider<GetPrivateLeaderboard> getPrivateLeaderBoardProvider, Provider<GetPrivateLeagueStatsInfo> getPrivateLeagueStatsInfoProvider, Provider<Store> storeProvider, Provider<GameState> gameStateProvider, Provider<NewLeagueJoinee> getNewJoineeDataProvider) {
      return new LeagueDashboardViewModel_Factory(savedStateHandleProvider, getPrivateLeaderBoardProvider, getPrivateLeagueStatsInfoProvider, storeProvider, gameStateProvider, getNewJoineeDataProvider);
   }

   /**
    * Static, so code that already holds the dependencies can build a view model without providers.
    * It does no checks of its own, so any null argument reaches the constructor as is.
    */
   public static LeagueDashboardViewModel newInstance(SavedStateHandle savedStateHandle, GetPrivateLeaderboard getPrivateLeaderBoard, GetPrivateLeagueStatsInfo getPrivateLeagueStatsInfo, Store store, GameState gameState, NewLeagueJoinee getNewJoineeData) {
      return new LeagueDashboardViewModel(savedStateHandle, getPrivateLeaderBoard, getPrivateLeagueStatsInfo, store, gameState, getNewJoineeData);
   }
}
