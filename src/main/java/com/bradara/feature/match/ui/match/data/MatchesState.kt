/*
 * Screen state: the tab list, the chosen tab with its index, and header settings.
 */
package com.bradara.feature.match.ui.match.data

data class MatchesState(
    val tabs: MutableList<MatchesTab>,
    val selectedTab: MatchesTab,
    val selectedTabIndex: Int,
    val userPhotoUrl: String,
    val extendHeaderBackground: Boolean
)
