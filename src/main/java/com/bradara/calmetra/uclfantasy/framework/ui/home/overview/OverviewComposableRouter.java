/*
 * Each instance is tied for its lifetime to one of thirty restart functions, because both fields
 * are final and set only in the constructor. On invoke it hands over the stored changed value
 * first and then the Composer and flag integer it receives, and returns whatever that function
 * returns. Ids 0 to 3 reach composables in this same package: the notify card, player card, season
 * recap sheet and user point card. Higher ids reach the league dashboard, league home cards,
 * invite code card, standings sheets and rows, and the match cards.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.LeagueDashboardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.LeagueMDStatsFragmentKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.CompeteAgainstYourFriendCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.CreateOrJoinCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.JoinClubCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.LeagueCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.LeagueHomeKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.LeagueRejoinReactivateKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.NoMemeberCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.PrivateLeagueCardWithMemberListKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.invite.LeagueCodeCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.NewManagerAddedBottomSheetKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.PlayerAddedNoticeFragmentKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.StandingPageKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.LeaderboardBodyRowItemKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.LeaderboardHeaderRowItemKt;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.compose.MatchGDCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.compose.MatchItemKt;

import kotlin.jvm.functions.Function2;

// Relanza el composable que corresponde a classId con el Composer y las banderas recibidas.
public final class OverviewComposableRouter implements Function2 {
  /**
   * Selects which restart function invoke calls. Values 0 to 28 each have their own case, and
   * anything else, negatives included, goes to the match item content restart.
   */
  public final int classId;
  /**
   * Passed unchanged as the first argument to every restart function. The constructor takes it
   * before the id, the reverse of the field order, so swapping the two at a call site silently
   * routes to a different composable.
   */
  public final int changed;

  public OverviewComposableRouter(int changed, int i) {
    this.classId = i;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object recomposeRouter, Object flags) {
    // Casting and unboxing happen before the switch, for every id. A first argument that is not a
    // Composer throws ClassCastException, and a null second argument throws NullPointerException
    // when unboxed to int.
    Composer chatDrawerNavOverlay = (Composer) recomposeRouter;
    int intValue = (Integer) flags;
    // Some composables own more than one entry: LeagueDashboardKt at 4 and 5, LeagueCardKt at 10
    // and 11, LeagueHomeKt at 12 to 14, PrivateLeagueCardWithMemberListKt at 17 to 19,
    // LeaderboardHeaderRowItemKt at 25 and 26, and MatchItemKt at 28 and default. Renumbering one
    // id must keep its neighbours pointing at the right function.
    switch (this.classId) {
      case 0:
        return NotifyCardKt.notifyCardRestart(this.changed, chatDrawerNavOverlay, intValue);
      case 1:
        return PlayerCardKt.playerCardRestart(this.changed, chatDrawerNavOverlay, intValue);
      case 2:
        return SeasonRecapBottomSheetKt.seasonRecapBottomSheetRestart(this.changed, chatDrawerNavOverlay, intValue);
      case 3:
        return UserPointCardKt.userPointCardRestart(this.changed, chatDrawerNavOverlay, intValue);
      case 4:
        return LeagueDashboardKt.leagueDashboardRestart(this.changed, chatDrawerNavOverlay, intValue);
      case 5:
        return LeagueDashboardKt.leagueDashboardContentRestart(this.changed, chatDrawerNavOverlay, intValue);
      case 6:
        return LeagueMDStatsFragmentKt.leagueMDStatsRestart(this.changed, chatDrawerNavOverlay, intValue);
      case 7:
        return CompeteAgainstYourFriendCardKt.competeAgainstYourFriendCardRestart(this.changed, chatDrawerNavOverlay, intValue);
      case 8:
        return CreateOrJoinCardKt.createOrJoinCardRestart(this.changed, chatDrawerNavOverlay, intValue);
      case 9:
        return JoinClubCardKt.joinClubCardRestart(this.changed, chatDrawerNavOverlay, intValue);
      case 10:
        return LeagueCardKt.leagueCardRestart(this.changed, chatDrawerNavOverlay, intValue);
      case 11:
        return LeagueCardKt.leagueCardContentRestart(this.changed, chatDrawerNavOverlay, intValue);
      case 12:
        return LeagueHomeKt.leagueHomeRestart(this.changed, chatDrawerNavOverlay, intValue);
      case 13:
        return LeagueHomeKt.leagueHomeContentRestart(this.changed, chatDrawerNavOverlay, intValue);
      case 14:
        return LeagueHomeKt.leagueHomeListRestart(this.changed, chatDrawerNavOverlay, intValue);
      case 15:
        return LeagueRejoinReactivateKt.leagueRejoinReactivateRestart(this.changed, chatDrawerNavOverlay, intValue);
      case 16:
        return NoMemeberCardKt.noMemberCardRestart(this.changed, chatDrawerNavOverlay, intValue);
      case 17:
        return PrivateLeagueCardWithMemberListKt.privateLeagueCardRestart(this.changed, chatDrawerNavOverlay, intValue);
      case 18:
        return PrivateLeagueCardWithMemberListKt.memberListRestart(this.changed, chatDrawerNavOverlay, intValue);
      case 19:
        return PrivateLeagueCardWithMemberListKt.memberRowRestart(this.changed, chatDrawerNavOverlay, intValue);
      case 20:
        return LeagueCodeCardKt.leagueCodeCardRestart(this.changed, chatDrawerNavOverlay, intValue);
      case 21:
        return NewManagerAddedBottomSheetKt.newManagerAddedBottomSheetRestart(this.changed, chatDrawerNavOverlay, intValue);
      case 22:
        return PlayerAddedNoticeFragmentKt.playerAddedNoticeRestart(this.changed, chatDrawerNavOverlay, intValue);
      case 23:
        return StandingPageKt.standingPageRestart(this.changed, chatDrawerNavOverlay, intValue);
      case 24:
        return LeaderboardBodyRowItemKt.leaderboardBodyRowItemRestart(this.changed, chatDrawerNavOverlay, intValue);
      case 25:
        return LeaderboardHeaderRowItemKt.leaderboardHeaderRowItemRestart(this.changed, chatDrawerNavOverlay, intValue);
      case 26:
        return LeaderboardHeaderRowItemKt.leaderboardHeaderCellRestart(this.changed, chatDrawerNavOverlay, intValue);
      case 27:
        return MatchGDCardKt.matchGDCardRestart(this.changed, chatDrawerNavOverlay, intValue);
      case 28:
        return MatchItemKt.matchItemRestart(this.changed, chatDrawerNavOverlay, intValue);
      // Reached for id 29 and for any out-of-range id, so a bad id calls the match item content
      // restart instead of failing.
      default:
        return MatchItemKt.matchItemContentRestart(this.changed, chatDrawerNavOverlay, intValue);
    }
  }
}
