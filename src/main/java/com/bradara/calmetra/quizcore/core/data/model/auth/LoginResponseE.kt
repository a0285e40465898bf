/*
 * Holds the login response that Gson builds from JSON, matching each property to the key in its
 * @field:SerializedName.
 */
package com.bradara.calmetra.quizcore.core.data.model.auth

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because a key missing from the JSON can leave it unset; readers must
 * handle null.
 */
data class LoginResponseE(
    @field:SerializedName("avtarId") val avtarId: String?,
    @field:SerializedName("clientId") val clientId: Int?,
    @field:SerializedName("countryId") val countryId: String?,
    @field:SerializedName("countryName") val countryName: String?,
    @field:SerializedName("fullName") val fullName: String?,
    @field:SerializedName("isGdprActive") val isGdprActive: Int?,
    @field:SerializedName("partitionId") val partitionId: Int?,
    @field:SerializedName("socialId") val socialId: String?,
    @field:SerializedName("userFavTeamId") val userFavTeamId: Int?,
    @field:SerializedName("userGuid") val userGuid: String?,
    @field:SerializedName("userId") val userId: Int?,
)
