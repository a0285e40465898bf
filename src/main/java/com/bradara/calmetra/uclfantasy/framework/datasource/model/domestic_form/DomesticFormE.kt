/*
 * Gson models of a player's domestic league form, one row per match. Each row holds the player's
 * counts, with the match nested below it as the two teams, the competition, the total score and
 * the kick-off time. Every field is nullable, so a key missing from the JSON leaves null rather
 * than a default.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.model.domestic_form

import com.google.gson.annotations.SerializedName

/**
 * A player's figures in one domestic league match, with the match (teams, competition, score and
 * kick-off time).
 */
data class DomesticFormE(
    @SerializedName("assists")
    val assists: Int?,
    @SerializedName("cleanSheets")
    val cleanSheets: Int?,
    @SerializedName("goals")
    val goals: Int?,
    @SerializedName("minutesPlayedOfficial")
    val minutesPlayedOfficial: Int?,
    @SerializedName("playerId")
    val playerId: String?,
    @SerializedName("redCards")
    val redCards: Int?,
    @SerializedName("teamId")
    val teamId: String?,
    @SerializedName("yellowCards")
    val yellowCards: Int?,
    @SerializedName("match")
    val match: DomesticMatchE?
)

/**
 * Reached through DomesticFormE.match. Each part is its own object, so a reader has to null-check
 * at every step, as in match?.score?.total?.home.
 */
data class DomesticMatchE(
    @SerializedName("awayTeam")
    val awayTeam: DomesticTeamE?,
    @SerializedName("homeTeam")
    val homeTeam: DomesticTeamE?,
    @SerializedName("competition")
    val competition: DomesticCompetitionE?,
    @SerializedName("score")
    val score: DomesticScoreE?,
    @SerializedName("kickOffTime")
    val kickOffTime: DomesticKickOffTimeE?
)

/**
 * One side of the match, given by id, internationalName and teamCode.
 */
data class DomesticTeamE(
    @SerializedName("id")
    val id: String?,
    @SerializedName("internationalName")
    val internationalName: String?,
    @SerializedName("teamCode")
    val teamCode: String?
)

/**
 * The competition's name sits one level further down, under metaData.
 */
data class DomesticCompetitionE(
    @SerializedName("metaData")
    val metaData: DomesticCompetitionMetaDataE?
)

data class DomesticCompetitionMetaDataE(
    @SerializedName("name")
    val name: String?
)

/**
 * Only the total score is mapped from the feed's score object.
 */
data class DomesticScoreE(
    @SerializedName("total")
    val total: DomesticScoreTotalE?
)

/**
 * Goals per side. A 2–1 home win reads home 2 and away 1.
 */
data class DomesticScoreTotalE(
    @SerializedName("away")
    val away: Int?,
    @SerializedName("home")
    val home: Int?
)

/**
 * The kick-off time as the feed writes it, and the offset of that time from UTC in hours.
 */
data class DomesticKickOffTimeE(
    @SerializedName("dateTime")
    val dateTime: String?,
    @SerializedName("utcOffsetInHours")
    val utcOffsetInHours: Int?
)
