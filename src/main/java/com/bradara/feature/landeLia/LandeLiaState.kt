package com.bradara.feature.landeLia

import com.bradara.feature.common.components.row.team.following.TeamAndFollowingStatus
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State of the Your Teams feature: the suggested teams, the team lists of the
 * Your Teams and Add Your Teams screens, and the tooltip state.
 */
public data class LandeLiaState(
    val allSuggestedTeams: List<TeamAndFollowingStatus>,
    val landeLiaScreenState: LandeLiaScreenState,
    val addLandeLiaScreenState: AddLandeLiaScreenState,
    val showFirstFollowedTeamTooltipForId: String?,
    val toolTipStateShown: MutableStateFlow<Boolean>
) {
    /**
     * Represents the UI-ready categorized team lists
     * that belong to the "Add Your Teams" screen.
     */
    public data class AddLandeLiaScreenState(
        val addLandeLiaSuggested: List<TeamAndFollowingStatus>,
        val activeTeams: List<TeamAndFollowingStatus>,
        val knockedOutTeams: List<TeamAndFollowingStatus>
    )

    /**
     * Represents the UI-ready categorized team lists
     * that belong to the main "Your Teams" screen.
     */
    public data class LandeLiaScreenState(
        val favTeams: List<TeamAndFollowingStatus>,
        val folTeams: List<TeamAndFollowingStatus>,
        val landeLiaSuggested: List<TeamAndFollowingStatus>,
    )
}
