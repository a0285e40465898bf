package com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay

import com.google.gson.annotations.SerializedName

/**
 * The team's new name as it is sent to the server.
 */
data class UpdateTeamNamePayload(
    @SerializedName("optType")
    val opttype: Int,
    @SerializedName("teamName")
    val updatedTeamName: String?
)
