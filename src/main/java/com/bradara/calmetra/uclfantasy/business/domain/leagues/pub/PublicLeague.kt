package com.bradara.calmetra.uclfantasy.business.domain.leagues.pub

/** The public leagues that the user's team is in; null when the feed sent no list. */
data class PublicLeague(
    val item: List<PublicLeagueItem>?
)
