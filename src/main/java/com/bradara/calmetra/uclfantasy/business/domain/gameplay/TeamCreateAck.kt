/*
 * Holds two nullable cookie forms: an encoded string and a RawCookie.
 */
package com.bradara.calmetra.uclfantasy.business.domain.gameplay

import com.bradara.calmetra.uclfantasy.business.domain.auth.RawCookie

data class TeamCreateAck(
    val encodedCookie: String?,
    val rawCookie: RawCookie?
)
