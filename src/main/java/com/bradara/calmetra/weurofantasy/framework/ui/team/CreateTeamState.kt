/*
 * Holds one immutable snapshot of the team-creation screen state: the chosen and cached players,
 * budget and selection counts, the current mode, button flags, the team name and a filter id for
 * each step. It implements UiState, and as a data class a changed state is made with copy, which
 * leaves earlier snapshots untouched.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.team

import com.bradara.calmetra.uclfantasy.business.domain.User
import com.bradara.calmetra.uclfantasy.business.domain.composition.Composition
import com.bradara.calmetra.uclfantasy.business.domain.constraint.Constraints
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.Mode
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.PlayerPosition
import com.bradara.calmetra.uclfantasy.framework.ui.common.UiState
import com.bradara.calmetra.weurofantasy.framework.ui.team.MVICreateTeamViewModel.NextButtonAction
import com.bradara.calmetra.weurofantasy.framework.ui.team.MVICreateTeamViewModel.NextButtonState

/**
 * The defaults describe an empty start: no players selected, zero progress and budget, 15
 * selectable slots, TRANSFER mode, and a disabled next button in the in-progress action. The user,
 * constraints, composition, ROI players and each filter id stay null until set.
 */
data class CreateTeamState(
    val mdId: Int = 1,
    val isInitialized: Boolean = false,
    val cachedSelectedPlayerList: List<Player> = emptyList(),
    val roiPlayers: List<Player>? = null,
    val isAutoCompleteButtonEnabled: Boolean = true,
    val nextButtonState: NextButtonState = NextButtonState(
        NextButtonAction.PLAYER_SELECTION_IN_PROGRESS_STATE,
        false
    ),
    val user: User? = null,
    val constraint: Constraints? = null,
    val composition: List<Composition>? = null,
    val progress: Int = 0,
    val remainingBudget: Float = 0F,
    val selectedPlayerCount: Int = 0,
    val totalSelectablePlayerCount: Int = 15,
    val currentScreenMode: Mode = Mode.TRANSFER,
    val isCaptainNextButtonEnabled: Boolean = false,
    val teamName: String = "",
    val isSaveTeamNameEnabled: Boolean = false,
    val lateOnBoardedPlayers: List<Player> = emptyList(),
    val qualifiedOrLateOnBoardedValue: Pair<String, String>? = null,
    val selectedFilterIdSquad: Int? = null,
    val selectedFilterIdPlaying11: Int? = null,
    val selectedFilterIdCaptain: Int? = null,
    val selectedFilterIdSaveYourTeam: Int? = null,
    val currentFocusedPlayerPosition: PlayerPosition? = null,
    val squadSelectionPlaceHolderLoader: Boolean = false
) : UiState
