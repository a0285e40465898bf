/*
 * Carries league and user details for a join-league deeplink.
 */
package com.bradara.calmetra.uclfantasy.business.domain.deeplink

import java.io.Serializable

data class JoinLeagueDeeplinkDataPayload(
    val leagueCode: String,
    val leagueName: String,
    val userName: String
) : Serializable
