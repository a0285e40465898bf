package com.bradara.calmetra.uclfantasy.framework.datasource.model.stats

import com.google.gson.annotations.SerializedName

/**
 * One season stats card of the feed (a category such as most points) with its ranked players.
 */
data class SeasonStatsE(
    @SerializedName("cardName")
    val cardName: String?,
    @SerializedName("categoryName")
    val categoryName: String?,
    @SerializedName("categoryid")
    val categoryid: Int?,
    @SerializedName("language")
    val language: String?,
    @SerializedName("statName")
    val statName: String?,
    @SerializedName("statType")
    val statType: String?,
    @SerializedName("statsInfoE")
    val statsInfoE: List<StatsInfoE>?
)

/**
 * One ranked player of a season stats card; playerTeamId is the team that the most-points card
 * names, tId the one of every other card.
 */
data class StatsInfoE(
    @SerializedName("atId")
    val atId: String?,
    @SerializedName("atName")
    val atName: String?,
    @SerializedName("cCode")
    val cCode: String?,
    @SerializedName("isActive")
    val isActive: Int?,
    @SerializedName("orderPosition")
    val orderPosition: Int?,
    @SerializedName("pDName")
    val pDName: String?,
    @SerializedName("pFName")
    val pFName: String?,
    @SerializedName("pId")
    val pId: String?,
    @SerializedName("skill")
    val skill: Int?,
    @SerializedName("skillDesc")
    val skillDesc: String?,
    @SerializedName("stats")
    val stats: String?,
    @SerializedName("tId")
    val tId: String?,
    @SerializedName("playerTeamId")
    val playerTeamId: String?,
    @SerializedName("tName")
    val tName: String?,
    @SerializedName("tOfflName")
    val tOfflName: String?,
    @SerializedName("tShortName")
    val tShortName: String?,
    @SerializedName("aTCCode")
    val aTCCode: String?,
    @SerializedName("htCCode")
    val htCCode: String?,
    @SerializedName("fixtureMdId")
    val fixtureMdId: Int?
)
