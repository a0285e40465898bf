/*
 * Holds the screen state for building a team as one immutable value that implements UiState. Every
 * property has a default, so CreateTeamState() with no arguments is a complete starting state.
 * Because it is a data class, copy() builds a changed state and equality compares every property.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

import com.bradara.calmetra.uclfantasy.business.domain.User
import com.bradara.calmetra.uclfantasy.business.domain.composition.Composition
import com.bradara.calmetra.uclfantasy.business.domain.constraint.Constraints
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.Mode
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.PlayerPosition
import com.bradara.calmetra.uclfantasy.framework.ui.common.UiState

/**
 * The defaults start at mdId 1 with 15 selectable players, zero selected, zero budget and TRANSFER
 * mode. The next button starts in PLAYER_SELECTION_IN_PROGRESS_STATE with its flag false. The
 * nullable properties roiPlayers, user, constraint and composition stay null until they are set,
 * which keeps them apart from an empty list.
 */
data class CreateTeamState(
	val mdId: Int = 1,
	val isInitialized: Boolean = false,
	val cachedSelectedPlayerList: List<Player> = emptyList(),
	val roiPlayers: List<Player>? = null,
	val isAutoCompleteButtonEnabled: Boolean = true,
	val nextButtonState: MVICreateTeamViewModel.NextButtonState = MVICreateTeamViewModel.NextButtonState(MVICreateTeamViewModel.NextButtonAction.PLAYER_SELECTION_IN_PROGRESS_STATE, false),
	val user: User? = null,
	val constraint: Constraints? = null,
	val composition: List<Composition>? = null,
	val progress: Int = 0,
	val remainingBudget: Float = 0.0f,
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
	val currentFocusedPlayerPosition: PlayerPosition? = null,
	val squadSelectionPlaceHolderLoader: Boolean = false
) : UiState
