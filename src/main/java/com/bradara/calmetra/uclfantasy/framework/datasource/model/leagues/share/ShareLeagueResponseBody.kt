package com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.share

import com.google.gson.annotations.SerializedName

/**
 * The share graphic service's answer for a league: the page the graphic is made from and its
 * image in the square and the 9:16 shape.
 */
data class ShareLeagueResponseBody(
    @SerializedName("htmlUrl")
    val htmlUrl: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("imageUrl916")
    val imageUrl916: String?
)
