package com.bradara.feature.teams.presentation.model

/** The team lists: all teams, followed, favourites, and the two onboarding steps. */
enum class TeamsViewType {
    TEAMS,
    FOLLOWING,
    FAVOURITES,
    ONBOARDING_FOLLOWING,
    ONBOARDING_FAVORITE,
}
