/*
 * Bundles the click callbacks a standings screen calls for CTA, team, row, suspended-team and
 * procedure-link taps.
 */
package com.bradara.feature.standings.compose.all.model

import com.bradara.android.core.component.ui.compose.competition.FilterModel

/**
 * Equality is data-class equality, but lambdas compare by reference, so two instances built with
 * separate lambdas are unequal.
 */
data class StandingsNavigation(
    val onCTAClicked: (GroupStandingUIModel?) -> Unit,
    val onTeamClicked: (String?) -> Unit,
    val onStandingClicked: (teamId: String?, position: Int, roundId: String?, filter: FilterModel?) -> Unit,
    val onSuspendedTeamClicked: (teamName: String?, suspensionDescription: String?) -> Unit = { _, _ -> },
    val onReadFullProcedureClick: (url: String?) -> Unit = {},
) {
    companion object {
        /**
         * Every callback here is a no-op.
         */
        val DEFAULT = StandingsNavigation(
            onCTAClicked = {},
            onTeamClicked = {},
            onStandingClicked = { _, _, _, _ -> },
            onSuspendedTeamClicked = { _, _ -> },
            onReadFullProcedureClick = {},
        )
    }
}
