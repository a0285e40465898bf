package com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay

import com.google.gson.annotations.SerializedName

/**
 * The user's favourite club as it is sent to the server (none clears it).
 */
data class UpdateFavTeamPayload(
    @SerializedName("optType")
    val opttype: Int,
    @SerializedName("favTeamId")
    val teamId: String?
)
