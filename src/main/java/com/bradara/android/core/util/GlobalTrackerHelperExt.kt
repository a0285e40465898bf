package com.bradara.android.core.util

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.core.tracking.global.DataTrackingEvent
import com.bradara.feature.core.tracking.global.EventType
import com.bradara.feature.core.tracking.global.GlobalTracker

/**
 * Sets/updates the user properties related to users' favorite teams.
 *
 * @param favTeams [List] of [PreferencesTeam] representing the favourite teams of the user
 * @param gender   [Gender]
 */
fun trackFavTeams(favTeams: List<PreferencesTeam>, gender: Gender) {
    val teamsString = joinTeamCodes(favTeams)
    // UCL, UEL and UECL map to men's clubs and UWCL to women's clubs. Any other competition code
    // falls back to gender, where every value but MALE counts as women.
    var propertyName = when (UefaCoreConfiguration.getInstance().distributionFallbackCompetition.competitionCode) {
        "UCL" -> "user_fav_men_clubs"
        "UEL" -> "user_fav_men_clubs"
        "UECL" -> "user_fav_men_clubs"
        "UWCL" -> "user_fav_women_clubs"
        else -> {
            when (gender) {
                Gender.MALE -> "user_fav_men_teams"
                else -> "user_fav_women_teams"
            }
        }
    }
    GlobalTracker.trackEvent(DataTrackingEvent.create(EventType.USER_PROPERTY, propertyName, teamsString))
}

/**
 * Sets/updates the user properties related to users' interests.
 *
 * @param allFollowedTeams [List] of [PreferencesTeam] representing all followed teams of the user
 * @param gender           [Gender]
 */
fun trackInterestedTeams(allFollowedTeams: List<PreferencesTeam>, gender: Gender) {
    val teamsString = joinTeamCodes(allFollowedTeams)
    var propertyName = when (UefaCoreConfiguration.getInstance().distributionFallbackCompetition.competitionCode) {
        "UCL" -> "user_int_men_clubs"
        "UEL" -> "user_int_men_clubs"
        "UECL" -> "user_int_men_clubs"
        "UWCL" -> "user_int_women_clubs"
        else -> {
            when (gender) {
                Gender.MALE -> "user_int_men_teams"
                else -> "user_int_women_teams"
            }
        }
    }
    GlobalTracker.trackEvent(DataTrackingEvent.create(EventType.USER_PROPERTY, propertyName, teamsString))
}

/**
 * Joins a [List] of [PreferencesTeam] team codes in a String representation of the list separated with commas. The
 * string representation has a  fixed max length.
 *
 * @param teams [List] of [PreferencesTeam] to make the string from
 * @return the joined team codes
 */
internal fun joinTeamCodes(teams: List<PreferencesTeam>): String {
    // Sorting makes the same set of teams produce the same string whatever the input order.
    val teamCodes = teams.map { it.teamCode }.sorted()
    // An empty list reports "--" rather than an empty value.
    if (teamCodes.isEmpty()) {
        return "--"
    }

    val builder = StringBuilder()
    for (i in teamCodes.indices) {
        val code = teamCodes[i]
        val remainingLength =
            if (i == teamCodes.lastIndex) code.length else code.length + 1 // code + comma
        // A code is added only if it and its comma still fit in 36 characters. Otherwise "*" marks
        // that the rest were dropped. Example: ten 3-letter codes give nine codes (35 characters)
        // plus "*", 36 in total.
        if (builder.length > 36 - remainingLength) {
            builder.append("*")
            break
        } else {
            if (i != 0) {
                builder.append(",")
            }
            builder.append(code)
        }
    }
    return builder.toString()
}
