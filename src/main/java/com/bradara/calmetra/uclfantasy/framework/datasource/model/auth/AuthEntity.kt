package com.bradara.calmetra.uclfantasy.framework.datasource.model.auth

import com.google.gson.annotations.SerializedName

/**
 * The login answer: the encoded cookie, the user data it carries, and last season's transfer
 * figures.
 */
data class AuthEntity(
    @SerializedName("UCLCLASSIC007")
    val UCLCLASSIC007: String,
    @SerializedName("UCLCLASSICRAW")
    val UCLCLASSICRAW: RawCookieEnitty,
    @SerializedName("isFirstSeason")
    val isFirstSeason: Int,
    @SerializedName("lsTrPoints")
    val lsTrPoints: Long,
    @SerializedName("lsTrTpPercent")
    val lsTrTpPercent: Long
)
