/*
 * Defines the add route and fills in its gender query argument.
 */
package com.bradara.feature.landeLia.navigation

import com.bradara.feature.core.navigation.NavigationDestination

object AddLandeLiaDestination : NavigationDestination {
    override val route = "ADD_TEAMS"
    val routePattern = "$route?gender={gender}"
    /**
     * createRoute("X") gives ADD_TEAMS?gender=X, matching routePattern; the name is inserted
     * without encoding.
     */
    fun createRoute(genderName: String) = "$route?gender=${genderName}"
}
