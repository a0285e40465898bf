package com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay

import com.bradara.calmetra.uclfantasy.framework.datasource.model.auth.RawCookieEnitty
import com.google.gson.annotations.SerializedName

/**
 * The answer to a team creation: the renewed login cookie and the user data it carries.
 */
data class TeamCreateAckEntity(
    @SerializedName("UCLCLASSIC007")
    val UCLCLASSIC007: String?,
    @SerializedName("UCLCLASSICRAW")
    val UCLCLASSICRAW: RawCookieEnitty?
)
