package com.bradara.calmetra.uclfantasy.business.domain.leagues.pri

/**
 * The user's private leagues: those of this season (current), those of the last one that can be
 * rejoined or reactivated (previous), and the counts the league home reads. A missing list stays null.
 */
data class PrivateLeague(
    val current: ArrayList<PrivateLeagueItem>?,
    val mLeagueInfo: MLeagueInfo?,
    val previous: ArrayList<PrivateLeagueItem>?
)
