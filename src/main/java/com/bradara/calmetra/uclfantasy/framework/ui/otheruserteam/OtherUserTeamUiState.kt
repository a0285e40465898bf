/*
 * Holds, as one immutable value implementing UiState, the data behind the other-user-team view:
 * leaderboard entries and teams for both users, the match-day carousel and its selection,
 * game-play state, separate app-bar info for compare on and off, compare statistics, and flags for
 * loader, sheet and navigation buttons.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam

import com.bradara.calmetra.uclfantasy.business.domain.OtherUserTeamCompare
import com.bradara.calmetra.uclfantasy.business.domain.fixture.FixtureStates
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameDay
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeam
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamestate.GamePlayState
import com.bradara.calmetra.uclfantasy.framework.datasource.model.PlayingPlayerTotPoints
import com.bradara.calmetra.uclfantasy.framework.ui.common.UiState
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.model.MatchDayUiModel

/**
 * Every property has a default, so OtherUserTeamUiState() gives a starting state with null teams,
 * an empty carousel, zero playing points and every Boolean false. As a data class, a new state
 * comes from copy with only the changed fields, and equality compares all properties.
 */
data class OtherUserTeamUiState(
    val myGuid: String? = null,
    val myTeamOtherUserLeaderboardItemBundle: OtherUserLeaderboardItemBundle? = null,
    val otherUserLeaderboardItemBundle: OtherUserLeaderboardItemBundle? = null,
    val opponentGameDay: GameDay? = null,
    val mdCarousel: List<MatchDayUiModel> = listOf(),
    val selectedMatchDay: MatchDayUiModel? = null,
    val selectedMatchDayMyTeamFixtureState: FixtureStates? = null,
    val gamePlayState: GamePlayState = GamePlayState(),
    val myTeam: UserTeam? = null,
    val opponentTeam: UserTeam? = null,
    val showLoader: Boolean = false,
    val otherUserTeamAppBarInfoCompareInActive: OtherUserTeamInfoAppBarCompareInActive? = null,
    val playingPlayerTotPoints: PlayingPlayerTotPoints = PlayingPlayerTotPoints(0, 0),
    val isSelfView: Boolean = false,
    val isCompareActive: Boolean = false,
    val currentUserTeam: UserTeam? = null,
    val otherUserTeamAppBarInfoCompareActive: OtherUserTeamAppBarInfoCompareActive? = null,
    val isStatsSheetVisible: Boolean = false,
    val compareStatsItemsList: List<OtherUserTeamCompare> = emptyList(),
    val isBottomUserNavigationControlEnabled: Boolean = false,
    val currentLeagueUserPosition: Int? = null,
    val leftButtonEnabled: Boolean = false,
    val rightButtonEnabled: Boolean = false,
    val isCompareFunctionalityEnabled: Boolean = false
) : UiState
