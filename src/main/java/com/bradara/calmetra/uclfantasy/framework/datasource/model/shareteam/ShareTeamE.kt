package com.bradara.calmetra.uclfantasy.framework.datasource.model.shareteam

import com.google.gson.annotations.SerializedName

/**
 * The share-team graphic as the server returns it: the page and the image made from it.
 */
data class ShareTeamE(
    @SerializedName("htmlUrl")
    val htmlUrl: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?
)
