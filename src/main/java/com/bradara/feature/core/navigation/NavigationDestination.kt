/*
 * Anything reachable by navigation exposes exactly one route string.
 */
package com.bradara.feature.core.navigation

interface NavigationDestination {
    val route: String
}
