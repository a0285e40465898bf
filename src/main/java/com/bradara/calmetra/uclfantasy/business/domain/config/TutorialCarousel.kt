/*
 * Groups carousel item lists by platform and by the user's season history, plus an optional
 * string-to-string badge map that may be null.
 */
package com.bradara.calmetra.uclfantasy.business.domain.config

data class TutorialCarousel(
    val android: List<Android>,
    val ios: List<Android>,
    val welcomeOnboard: List<Android>,
    val playedLastSeason: List<Android>,
    val missedLastSeason: List<Android>,
    val firstSeason: List<Android>,
    val userEarnBadges: Map<String,String>?

)
