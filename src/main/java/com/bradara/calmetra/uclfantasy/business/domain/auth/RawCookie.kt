/*
 * Immutable record of cookie fields, none nullable or defaulted; the is-prefixed flags are Ints,
 * while socialId and favTeamId are Strings.
 */
package com.bradara.calmetra.uclfantasy.business.domain.auth

data class RawCookie(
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
    val teamName: String
)
