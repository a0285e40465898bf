/*
 * Route names for the player selector screen; the parameterised form carries one
 * playerSelectionParam text argument.
 */
package com.bradara.feature.stats.comparison.presentation.screen.navigation

import com.bradara.feature.core.navigation.NavigationDestination

object StatsComparisonPlayerSelectionDestination: NavigationDestination {
    override val route = "PlayerSelection"
    val routeWithParam = "${route}?playerSelectionParam={playerSelectionParam}"
}
