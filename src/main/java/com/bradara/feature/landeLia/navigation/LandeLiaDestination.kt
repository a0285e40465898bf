/*
 * Gives a fixed route string, which every instance reports the same way.
 */
package com.bradara.feature.landeLia.navigation

import com.bradara.feature.core.navigation.NavigationDestination

class LandeLiaDestination : NavigationDestination {
    override val route = "YOUR_TEAMS"
}
