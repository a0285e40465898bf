/*
 * Describes the coefficients response that Moshi reads. A data block holds an update date and a
 * list of teams. Each team has an optional competition and overall ranking, required team info and
 * a list of season rankings. A meta block carries the total element count. The nested data classes
 * follow the JSON nesting, and the @Json names map the wire keys "members" and "member" to teams
 * and team.
 */
package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * With this annotation, Moshi uses the dedicated CoefficientsApiDataModelJsonAdapter class instead
 * of reflection.
 */
@JsonClass(generateAdapter = true)
data class CoefficientsApiDataModel(
    val data: Data,
    val meta: Meta
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        val lastUpdateDate: Date,
        @Json(name = "members")
        val teams: List<TeamApiDataModel>
    ) {
        @JsonClass(generateAdapter = true)
        data class TeamApiDataModel(
            val competition: CompetitionApiDataModel? = null,
            @Json(name = "member")
            val team: TeamInfoApiDataModel,
            val overallRanking: OverallRankingApiDataModel? = null,
            val seasonRankings: List<SeasonRankingApiDataModel>
        ) {
            @JsonClass(generateAdapter = true)
            data class CompetitionApiDataModel(
                val displayName: String
            )

            @JsonClass(generateAdapter = true)
            data class OverallRankingApiDataModel(
                val position: Int,
                val totalPoints: Double,
                val totalValue: Double,
                val nationalAssociationPoints: Double,
                val trend: CompetitionRankTrend?,
                val numberOfTeams: Int? = null,
                val numberOfTeamsStillInPlaying: Int? = null,
                val targetSeasonYear: Int? = null
            )

            @JsonClass(generateAdapter = true)
            data class SeasonRankingApiDataModel(
                val seasonYear: String,
                val position: Int,
                val totalPoints: Double,
                val totalPointsWithBonus: Double,
                val totalValue: Double,
                val numberOfTeams: Int? = null,
                val numberOfMatches: Int? = null
            )

            @JsonClass(generateAdapter = true)
            data class TeamInfoApiDataModel(
                val id: String,
                val associationId: String,
                val logoUrl: String,
                val mediumLogoUrl: String,
                val bigLogoUrl: String,
                val countryCode: String,
                val countryName: String,
                val displayName: String
            )
        }
    }

    @JsonClass(generateAdapter = true)
    data class Meta(
        val collection: Collection
    ) {
        @JsonClass(generateAdapter = true)
        data class Collection(
            val totalElements: Int
        )
    }
}
