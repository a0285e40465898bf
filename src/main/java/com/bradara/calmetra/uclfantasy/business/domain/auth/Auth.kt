/*
 * Pairs an encoded cookie string with a RawCookie and three numeric values.
 */
package com.bradara.calmetra.uclfantasy.business.domain.auth

data class Auth(
    val encodedCookie: String,
    val rawCookie: RawCookie,
    val isFirstSeason: Int,
    val lsTrPoints: Long,
    val lsTrTpPercent: Long
)
