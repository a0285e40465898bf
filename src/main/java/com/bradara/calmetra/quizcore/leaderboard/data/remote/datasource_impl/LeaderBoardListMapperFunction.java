/*
 * Puts three network-result mappers behind a single Kotlin one-argument function, and the integer
 * given at construction chooses the mapper.
 */
package com.bradara.calmetra.quizcore.leaderboard.data.remote.datasource_impl;

import com.bradara.calmetra.quizcore.leaderboard.data.model.LeaderBoardDropDownListInfoModelE;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Dispatches to the list mapper selected by kind.
public final class LeaderBoardListMapperFunction implements Function1 {
  public final int kind;

  public LeaderBoardListMapperFunction(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object data) {
    switch (this.kind) {
      case 0:
      return LeaderBoardNetworkDataSourceImpl$loadGuestUserOverviewLeaderBoard$2.mapOverview((List)data);
      case 1:
      return LeaderBoardNetworkDataSourceImpl$loadLeaderboardInfo$2.mapInfo((LeaderBoardDropDownListInfoModelE)data);
      // Any kind other than 0 or 1 ends here, so kinds 2 and 7 both map a league list. An argument
      // of the wrong type fails with ClassCastException at the cast.
      default:
      return LeaderBoardNetworkDataSourceImpl$loadLeagueList$2.mapLeagues((List)data);
    }
  }
}
