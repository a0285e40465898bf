/*
 * Puts four ranking mappers behind one Kotlin one-argument function. The integer given at
 * construction picks the mapper, and the stored key is passed along with the response to whichever
 * mapper runs.
 */
package com.bradara.calmetra.quizcore.leaderboard.data.remote.datasource_impl;

import com.bradara.calmetra.quizcore.leaderboard.data.model.LeaderBoardRankingV6ModelE;
import com.bradara.calmetra.quizcore.leaderboard.data.model.UserRankingDataWrapper;

import kotlin.jvm.functions.Function1;

// Dispatches to the ranking mapper selected by kind.
public final class LeaderBoardLoaderFunction implements Function1 {
  public final int kind;

  /**
   * Every branch passes this key unchanged as the first mapper argument.
   */
  public final String key;

  public LeaderBoardLoaderFunction(String key, int kind) {
    this.kind = kind;
    this.key = key;
  }

  @Override
  public final Object invoke(Object data) {
    switch (this.kind) {
      case 0:
      return LeaderBoardNetworkDataSourceImpl$loadGuestUseLeaderboardList$2.mapRanking(this.key, (LeaderBoardRankingV6ModelE)data);
      case 1:
      return LeaderBoardNetworkDataSourceImpl$loadLeaderboardRankList$2.mapRanking(this.key, (LeaderBoardRankingV6ModelE)data);
      case 2:
      return LeaderBoardNetworkDataSourceImpl$loadLeaderboardRankListV6$2.mapRanking(this.key, (LeaderBoardRankingV6ModelE)data);
      // Kinds other than 0, 1 and 2 end here and expect a UserRankingDataWrapper instead of a
      // LeaderBoardRankingV6ModelE, so the argument type must match the kind.
      default:
      return LeaderBoardNetworkDataSourceImpl$loadUserPlaceRankingList$2.mapUserRanking(this.key, (UserRankingDataWrapper)data);
    }
  }
}
