package com.bradara.feature.match.ui.data

import com.bradara.feature.common.components.ComposeStringBuilder

/**
 * One side of a match unit: a known team ([MatchUnitTeamData]) or one not known yet
 * ([UnknownTeamData]). tablePosition is set only for known teams.
 */
sealed class BaseMatchUnitTeamData(
    open val isHomeTeam: Boolean,
    open val title: String,
    open val composeTitle: ComposeStringBuilder?,
) {
    open val tablePosition: Int? = null
}
