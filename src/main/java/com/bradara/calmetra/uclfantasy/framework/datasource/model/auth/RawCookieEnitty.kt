package com.bradara.calmetra.uclfantasy.framework.datasource.model.auth

import com.google.gson.annotations.SerializedName

/**
 * The user data that the login cookie carries, in the order the mapper reads it.
 */
data class RawCookieEnitty(
    @SerializedName("countryId")
    val countryId: Int,
    @SerializedName("countryName")
    val countryName: String,
    @SerializedName("favTeamId")
    val favTeamId: String,
    @SerializedName("fullName")
    val fullName: String,
    @SerializedName("gigyaId")
    val gigyaId: String,
    @SerializedName("guid")
    val guid: String,
    @SerializedName("isGdprActive")
    val isGdprActive: Int,
    @SerializedName("isLeagueCodeCopied")
    val isLeagueCodeCopied: Int,
    @SerializedName("isLeagueCodeShared")
    val isLeagueCodeShared: Int,
    @SerializedName("isTeamExists")
    val isTeamExists: Int,
    @SerializedName("socialId")
    val socialId: String,
    @SerializedName("teamName")
    val teamName: String
)
