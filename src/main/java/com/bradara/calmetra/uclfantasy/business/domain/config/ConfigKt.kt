/*
 * Builds team logo URLs from config, either by filling a team id into a template or by appending
 * it to an image endpoint with a version query.
 */
@file:JvmName("ConfigKt")

package com.bradara.calmetra.uclfantasy.business.domain.config

import com.bradara.calmetra.uclfantasy.business.domain.feature_card.config.FeatureCardConfig

fun Config.getLeagueTeamLogoUrl(teamId: String): String? {
    // Returns null when imageBaseUrl is null. Otherwise every {{TeamId}} occurrence is replaced.
    return imageBaseUrl?.replace("{{TeamId}}",teamId)
}

fun Config.getTeamLogoUrl(teamId:String): String {
    // A null imgVersions puts the literal text v=null in the URL.
    return "$ENDPOINTTEAMIMAGE$teamId.png?v=${imgVersions?.flags}"
}

fun FeatureCardConfig.getTeamLogoUrl(teamId:String): String {
    return "$eNDPOINTTEAMIMAGE$teamId.png?v=${imgVersions?.flags}"
}
