/*
 * Contract for opening a team's detail screen.
 */
package com.bradara.feature.core.navigation

import com.bradara.feature.common.datamodels.general.Confederation

interface TeamDetailOpener {
    /**
     * Overrides cannot change these defaults, so leaving an argument out means not nested, UEFA,
     * back shown and no tab.
     */
    fun openTeamDetail(
        teamId: String,
        competitionId: String,
        isNested: Boolean = false,
        confederation: Confederation = Confederation.UEFA,
        showBack: Boolean = true,
        tab: TeamDetailTab? = null,
    )
}
