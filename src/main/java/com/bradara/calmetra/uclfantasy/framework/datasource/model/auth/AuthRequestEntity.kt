package com.bradara.calmetra.uclfantasy.framework.datasource.model.auth

import com.google.gson.annotations.SerializedName

/**
 * The login request body, in the order the mapper writes it.
 */
data class AuthRequestEntity(
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("countryCode")
    val countryCode: String?,
    @SerializedName("favTeamId")
    val favTeamId: String?,
    @SerializedName("fullName")
    val fullName: String,
    @SerializedName("gigyaId")
    val gigyaId: String,
    @SerializedName("level")
    val level: String,
    @SerializedName("levelName")
    val levelName: String,
    @SerializedName("optType")
    val optType: Int,
    @SerializedName("platformId")
    val platformId: Int,
    @SerializedName("profilePic")
    val profilePic: String,
    @SerializedName("socialId")
    val socialId: Int,
    @SerializedName("userId")
    val userId: Int,
    @SerializedName("isFirstSeason")
    val isFirstSeason: Int
)
