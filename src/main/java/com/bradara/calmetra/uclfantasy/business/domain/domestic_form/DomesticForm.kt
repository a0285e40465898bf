/*
 * Holds one player's statistics for a domestic match alongside that match's teams, competition,
 * scores and kick-off times, as a plain immutable value.
 */
package com.bradara.calmetra.uclfantasy.business.domain.domestic_form

/**
 * Every property is nullable, so readers must handle absent values. Scores and kick-off times stay
 * unparsed strings. Equality and copy cover all nineteen properties.
 */
data class DomesticForm(
    val assists: Int?,
    val cleanSheets: Int?,
    val goals: Int?,
    val minutesPlayedOfficial: Int?,
    val playerId: String?,
    val redCards: Int?,
    val teamId: String?,
    val yellowCards: Int?,
    val awayTeamDisplayName: String?,
    val awayTeamCode: String?,
    val homeTeamDisplayName: String?,
    val homeTeamCode: String?,
    val competitionName: String?,
    val awayScore: String?,
    val homeScore: String?,
    val kickOffDateTime: String?,
    val kickOffTimeLocalDateTime: String?,
    val atId: String?,
    val htId: String?,
)
