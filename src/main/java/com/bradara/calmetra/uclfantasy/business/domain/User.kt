/*
 * Holds one user's profile, team and season figures as immutable values, with two properties
 * recomputed from them on every read.
 */
package com.bradara.calmetra.uclfantasy.business.domain

import com.bradara.calmetra.uclfantasy.framework.ui.common.safeUrlDecoder

data class User(
    val countryId: Int,
    val countryName: String,
    val favTeamId: String,
    val fullName: String,
    val gigyaId: String,
    val guid: String,
    val isGdprActive: Int,
    val isLeagueCodeCopied: Int,
    val isLeagueCodeShared: Int,
    val isTeamExists: Int,
    val socialId: String,
    val teamName: String,
    val isFirstSeason: Int,
    val lsTrPoints: Long,
    val lsTrTpPercent: Long
) {
    val decodedTeamName: String
        get() = teamName.safeUrlDecoder()

    /**
     * Seven fields joined with no separator; e.g. guid "g1", isTeamExists 1, isGdprActive 0, empty
     * socialId, teamName "T", favTeamId "5", countryId 3 gives "g110T53".
     */
    val key: String
        get() = guid + isTeamExists + isGdprActive + socialId + teamName + favTeamId + countryId
}
