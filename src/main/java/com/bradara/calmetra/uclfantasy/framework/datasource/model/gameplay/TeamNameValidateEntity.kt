package com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay

import com.google.gson.annotations.SerializedName

/**
 * The team name that the server checked, and the kind of check.
 */
data class TeamNameValidateEntity(
    @SerializedName("optType")
    val optType: String,
    @SerializedName("teamName")
    val teamName: String
)
