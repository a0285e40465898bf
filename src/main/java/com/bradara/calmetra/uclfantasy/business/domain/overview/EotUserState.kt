package com.bradara.calmetra.uclfantasy.business.domain.overview

/**
 * Who sees the end-of-tournament cards: a user who is not logged in, a logged-in user without a
 * team, or one with a team.
 */
enum class EotUserState {
    ANONYMOUS,
    LOGGED_IN_WO_TEAM,
    LOGGED_IN_WITH_TEAM
}
