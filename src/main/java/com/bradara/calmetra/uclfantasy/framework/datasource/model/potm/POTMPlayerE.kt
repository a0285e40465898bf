package com.bradara.calmetra.uclfantasy.framework.datasource.model.potm

import com.google.gson.annotations.SerializedName

/**
 * One player of the match of the player-of-the-match feed: the player, the team that he plays for
 * and his match with both teams' country codes and scores. The keys are the domain model's names.
 */
data class POTMPlayerE(
    @SerializedName("id") val id: Int?,
    @SerializedName("pDName") val pDName: String?,
    @SerializedName("skillDesc") val skillDesc: String?,
    @SerializedName("tId") val tId: Int?,
    @SerializedName("mId") val mId: Int?,
    @SerializedName("htId") val htId: Int?,
    @SerializedName("htCCode") val htCCode: String?,
    @SerializedName("htScore") val htScore: String?,
    @SerializedName("atCCode") val atCCode: String?,
    @SerializedName("atScore") val atScore: String?
)
