package com.bradara.feature.landeLia.navigation

/** The two screens of the favourite-teams flow: the teams already chosen, and adding teams. */
enum class LandeLiaSubScreen {
    YOUR_TEAMS,
    ADD_TEAMS
}
