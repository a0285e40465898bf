/*
 * Builds LeaderBoardPager instances for Dagger from six providers: Store, the public, private and
 * public-rank leaderboard interactors, StandingStatsColumnDataProvider and GameState. create only
 * stores the providers. Each get() call then asks every provider for a value and passes the
 * values, in constructor order, to newInstance, so every get() yields a new LeaderBoardPager.
 * Whether the dependencies inside are shared between pagers depends on what the providers return.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings.helper;

import com.bradara.calmetra.uclfantasy.business.GameState;
import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.interactor.league.GetPrivateLeaderboard;
import com.bradara.calmetra.uclfantasy.business.interactor.league.GetPublicLeaderboard;
import com.bradara.calmetra.uclfantasy.business.interactor.league.GetPublicRankLeaderboard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LeaderBoardPager_Factory implements Factory<LeaderBoardPager> {
  /**
   * One provider for each LeaderBoardPager constructor argument; none is queried until get() runs.
   */
  private final Provider<Store> storeProvider;

  private final Provider<GetPublicLeaderboard> getPublicLeaderboardProvider;

  private final Provider<GetPrivateLeaderboard> getPrivateLeaderBoardProvider;

  private final Provider<GetPublicRankLeaderboard> getPublicRankLeaderboardProvider;

  private final Provider<StandingStatsColumnDataProvider> standingStatsColumnDataProvider;

  private final Provider<GameState> gameStateProvider;

  /**
   * Private, so instances come only from create.
   */
  private LeaderBoardPager_Factory(Provider<Store> storeProvider,
      Provider<GetPublicLeaderboard> getPublicLeaderboardProvider,
      Provider<GetPrivateLeaderboard> getPrivateLeaderBoardProvider,
      Provider<GetPublicRankLeaderboard> getPublicRankLeaderboardProvider,
      Provider<StandingStatsColumnDataProvider> standingStatsColumnDataProvider,
      Provider<GameState> gameStateProvider) {
    this.storeProvider = storeProvider;
    this.getPublicLeaderboardProvider = getPublicLeaderboardProvider;
    this.getPrivateLeaderBoardProvider = getPrivateLeaderBoardProvider;
    this.getPublicRankLeaderboardProvider = getPublicRankLeaderboardProvider;
    this.standingStatsColumnDataProvider = standingStatsColumnDataProvider;
    this.gameStateProvider = gameStateProvider;
  }

  @Override
  public LeaderBoardPager get() {
    // Queries all six providers in constructor order on each call; no result is cached here.
    return newInstance(storeProvider.get(), getPublicLeaderboardProvider.get(), getPrivateLeaderBoardProvider.get(), getPublicRankLeaderboardProvider.get(), standingStatsColumnDataProvider.get(), gameStateProvider.get());
  }

  /**
   * Only wraps the providers without calling any of them, so a provider needs to be able to supply
   * a value only by the time get() runs.
   */
  public static LeaderBoardPager_Factory create(Provider<Store> storeProvider,
      Provider<GetPublicLeaderboard> getPublicLeaderboardProvider,
      Provider<GetPrivateLeaderboard> getPrivateLeaderBoardProvider,
      Provider<GetPublicRankLeaderboard> getPublicRankLeaderboardProvider,
      Provider<StandingStatsColumnDataProvider> standingStatsColumnDataProvider,
      Provider<GameState> gameStateProvider) {
    return new LeaderBoardPager_Factory(storeProvider, getPublicLeaderboardProvider, getPrivateLeaderBoardProvider, getPublicRankLeaderboardProvider, standingStatsColumnDataProvider, gameStateProvider);
  }

  /**
   * Constructs the pager directly from ready dependencies, with no providers involved; get() also
   * goes through here, so both paths build the pager the same way.
   */
  public static LeaderBoardPager newInstance(Store store,
      GetPublicLeaderboard getPublicLeaderboard, GetPrivateLeaderboard getPrivateLeaderboard,
      GetPublicRankLeaderboard getPublicRankLeaderboard,
      StandingStatsColumnDataProvider standingStatsColumnDataProvider, GameState gameState) {
    return new LeaderBoardPager(store, getPublicLeaderboard, getPrivateLeaderboard, getPublicRankLeaderboard, standingStatsColumnDataProvider, gameState);
  }
}
