/*
 * Defines one immutable snapshot of everything the league dashboard shows: the league bundle, the
 * user, standings, stat card models, card order, the loading flag and new-joinee data. Every field
 * has a default, so an empty instance stands for a screen with nothing loaded yet.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard

import com.bradara.calmetra.uclfantasy.business.domain.User
import com.bradara.calmetra.uclfantasy.business.domain.config.PrivateLeagueDetailCardType
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PrivateLeaderboard
import com.bradara.calmetra.uclfantasy.business.domain.new_joinee.NewJoineeData
import com.bradara.calmetra.uclfantasy.framework.ui.common.UiState
import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueInfoBundle
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.LeagueMatchDayStatsUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.overall_stats.OverallLeagueStatsUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.MemberUiItem
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.NewJoineeMessageCardData

/**
 * A null card model means that card has nothing to show. currentAvailableLeaderboardMdId is -1
 * until a matchday is set. standings5RelativeUsers holds the short window of standings around the
 * user. cardOrder lists the configured dashboard card types.
 */
data class LeagueDashboardUiState(
    val bundle: LeagueInfoBundle? = null,
    val currentAvailableLeaderboardMdId: Int = -1,
    val user: User? = null,
    val subTitleMembersInfo: String = "",
    val standings: List<MemberUiItem> = emptyList(),
    val standings5RelativeUsers: List<MemberUiItem> = emptyList(),
    val showInviteUi: Boolean = false,
    val noteText: String? = null,
    val mdStatsUiModel: LeagueMatchDayStatsUiModel? = null,
    val overallLeagueStatsUiModel: OverallLeagueStatsUiModel? = null,
    val managerOfTheDayUiModel: ManagerOfTheDayUiModel? = null,
    val cardOrder: List<PrivateLeagueDetailCardType> = emptyList(),
    val isLoading: Boolean = false,
    val privateLeaderboard: PrivateLeaderboard? = null,
    val newJoineeData: NewJoineeData? = null,
    val newJoineeMessageCardData: NewJoineeMessageCardData? = null,
) : UiState
