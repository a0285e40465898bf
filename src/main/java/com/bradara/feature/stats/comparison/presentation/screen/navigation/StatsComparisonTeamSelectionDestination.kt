/*
 * Route names for the team selector screen; the parameterised form carries one teamSelectionParam
 * text argument.
 */
package com.bradara.feature.stats.comparison.presentation.screen.navigation

import com.bradara.feature.core.navigation.NavigationDestination

object StatsComparisonTeamSelectionDestination: NavigationDestination {
    override val route = "TeamSelection"
    val routeWithParam = "${route}?teamSelectionParam={teamSelectionParam}"
}
