package com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.constraint

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The round's rules as the constraints feed sends them and the `constraints` table keeps them (one
 * row, id 0).
 */
@Entity(tableName = "constraints")
data class ConstraintsEntity(
    @SerializedName("activeTour")
    val activeTour: Int?,
    @SerializedName("deadline")
    val deadline: String?,
    @SerializedName("gamedayId")
    val gamedayId: Int?,
    @SerializedName("gamerCardSubScenario")
    val gamerCardSubScenario: String?,
    @SerializedName("isDreamTeamShow")
    val isDreamTeamShow: Int?,
    @SerializedName("isFixtureUpdated")
    val isFixtureUpdated: Int?,
    @SerializedName("lastMatchdayId")
    val lastMatchdayId: Int?,
    @SerializedName("leaderboardGamedayId")
    val leaderboardGamedayId: Int?,
    @SerializedName("matchdayId")
    val matchdayId: Int?,
    @SerializedName("matchdayList")
    val matchdayList: List<Int>?,
    @SerializedName("maxTeamPlayers")
    val maxTeamPlayers: Int?,
    @SerializedName("maxTeamValue")
    val maxTeamValue: String?,
    @SerializedName("mostPickedComp")
    val mostPickedComp: Int?,
    @SerializedName("offset")
    val offset: String?,
    @SerializedName("phaseId")
    val phaseId: Int?,
    @SerializedName("priceFilter")
    val priceFilter: List<PriceFilterEntity>?,
    @SerializedName("recommendation")
    val recommendation: List<RecommendationEntity>?,
    @SerializedName("newPriceFilter")
    val newPriceFilter: NewPriceFilterE?,
    @PrimaryKey
    val id: Int = 0
)

/**
 * One entry of the price filter as the feed sends it.
 */
data class PriceFilterEntity(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("labelTrans")
    val labelTrans: String?,
    @SerializedName("max")
    val max: Double?,
    @SerializedName("min")
    val min: Int?,
    @SerializedName("selected")
    val selected: Boolean?,
    @SerializedName("text")
    val text: String?
)

/**
 * The price slider's range and step as the feed sends them.
 */
data class NewPriceFilterE(
    @SerializedName("min")
    val min: Float?,
    @SerializedName("max")
    val max: Float?,
    @SerializedName("stepSize")
    val stepSize: Float?
)

/**
 * A recommendation switch of the feed: its key and whether it is on (1).
 */
data class RecommendationEntity(
    @SerializedName("isActive")
    val isActive: Int?,
    @SerializedName("key")
    val key: String?
)
