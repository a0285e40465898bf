/*
 * Supplies labels, adapters and initial state values for several overview card view holders and
 * league screens by calling a static factory chosen by the id given at construction. Nothing
 * besides that id is stored, so every factory reached here takes no arguments, unlike the
 * holder-bound suppliers beside it. Each invoke calls the factory again and returns its result.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders;

import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.season_stats.StatsCarouselViewHolder;
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.season_stats.viewholder.SeasonStatsCardViewHolder;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.LeagueMDStatsFragmentKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.invite.InviteYourFriendKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.settings.LeagueSettingsFragment;

import kotlin.jvm.functions.Function0;

public final class CardContentSupplier implements Function0 {
  public final int classId;

  public CardContentSupplier(int i) {
    this.classId = i;
  }

  @Override
  public final Object invoke() {
    // Ids are grouped by owner: 0 editorial, 1 to 4 leagues card, 5 live team, 6 to 9 score graph,
    // 10 match status, 11 to 14 total points and rank, 15 carousel, 16 season stats, 17 and 18
    // league matchday stats, 19 invite, and 20 onward league settings.
    switch (this.classId) {
      case 0:
        return EditorialCardViewHolder.defaultTitle();
      case 1:
        return LeaguesCardViewHolder.leaguesTitle();
      case 2:
        return LeaguesCardViewHolder.viewLeaguesLabel();
      case 3:
        return LeaguesCardViewHolder.createOrJoinLabel();
      case 4:
        return LeaguesCardViewHolder.joinLeagueLabel();
      case 5:
        return LiveTeamViewHolder.createHeader();
      case 6:
        return MDScoreGraphViewHolder.graphTitle();
      case 7:
        return MDScoreGraphViewHolder.pointsLabel();
      case 8:
        return MDScoreGraphViewHolder.averageLabel();
      case 9:
        return MDScoreGraphViewHolder.highestLabel();
      case 10:
        // This createPointsAdapter belongs to MatchStatusCardViewHolder and takes no holder. It is
        // not the MDScoreGraphViewHolder factory of the same name that CardViewHolderSupplier
        // calls with a holder.
        return MatchStatusCardViewHolder.createPointsAdapter();
      case 11:
        return TotalPointGlobalRankViewHolder.totalPointsLabel();
      case 12:
        return TotalPointGlobalRankViewHolder.globalRankLabel();
      case 13:
        return TotalPointGlobalRankViewHolder.matchdayPointsLabel();
      case 14:
        return TotalPointGlobalRankViewHolder.viewMoreLabel();
      case 15:
        return StatsCarouselViewHolder.carouselTitle();
      case 16:
        return SeasonStatsCardViewHolder.statsTitle();
      case 17:
        return LeagueMDStatsFragmentKt.defaultSelectedTab();
      case 18:
        return LeagueMDStatsFragmentKt.defaultExpanded();
      case 19:
        return InviteYourFriendKt.defaultInviteState();
      // Ids 20 to 29 each supply one piece of league settings screen state: the name, the code,
      // five dialog-visibility flags, loading, error and members.
      case 20:
        return LeagueSettingsFragment.leagueNameState();
      case 21:
        return LeagueSettingsFragment.leagueCodeState();
      case 22:
        return LeagueSettingsFragment.showDeleteDialogState();
      case 23:
        return LeagueSettingsFragment.showLeaveDialogState();
      case 24:
        return LeagueSettingsFragment.showRemoveDialogState();
      case 25:
        return LeagueSettingsFragment.showSuspendDialogState();
      case 26:
        return LeagueSettingsFragment.showRenameDialogState();
      case 27:
        return LeagueSettingsFragment.loadingState();
      case 28:
        return LeagueSettingsFragment.errorState();
      // Id 29 lands here, and so does any larger or negative id.
      default:
        return LeagueSettingsFragment.membersState();
    }
  }
}
