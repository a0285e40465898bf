package com.bradara.feature.landeLia

import com.bradara.feature.common.api.competition.models.team.Team
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State of the Your Teams feature: the suggested teams, the team lists of the
 * Your Teams and Add Your Teams screens, and the tooltip state.
 */
public data class LandeLiaState(
    val allSuggestedTeams: List<Team>,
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
        val addLandeLiaSuggested: ArrayList<Team>,
        val activeTeams: ArrayList<Team>,
        val knockedOutTeams: ArrayList<Team>
    )

    /**
     * Represents the UI-ready categorized team lists
     * that belong to the main "Your Teams" screen.
     */
    public data class LandeLiaScreenState(
        val favTeams: ArrayList<Team>,
        val folTeams: ArrayList<Team>,
        val landeLiaSuggested: ArrayList<Team>,
    )
}
