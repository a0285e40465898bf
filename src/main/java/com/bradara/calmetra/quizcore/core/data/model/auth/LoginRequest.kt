/*
 * Describes the login request body as a data class that Gson turns into JSON, using each
 * @field:SerializedName key as the JSON name; the annotation is placed on the backing field, which
 * is where Gson reads it.
 */
package com.bradara.calmetra.quizcore.core.data.model.auth

import com.google.gson.annotations.SerializedName
import com.bradara.calmetra.quizcore.gamequiz.data.model.request.GuestUserPlayerGameRequest

/**
 * Every property except gameplaydetail is nullable, so callers can leave unknown values as null;
 * gameplaydetail must always be given, as a list of GuestUserPlayerGameRequest entries.
 */
data class LoginRequest(
    @field:SerializedName("clientId") val clientId: Int?,
    @field:SerializedName("countryCode") val countryCode: String?,
    @field:SerializedName("favTeamCode") val favTeamCode: String?,
    @field:SerializedName("favTeamId") val favTeamId: String?,
    @field:SerializedName("fullName") val fullName: String?,
    @field:SerializedName("gigyaId") val gigyaId: String?,
    @field:SerializedName("level") val level: String?,
    @field:SerializedName("levelName") val levelName: String?,
    @field:SerializedName("optType") val optType: Int?,
    @field:SerializedName("platformId") val platformId: Int?,
    @field:SerializedName("profilePic") val profilePic: String?,
    @field:SerializedName("socialId") val socialId: String?,
    @field:SerializedName("userId") val userId: Int?,
    @field:SerializedName("gameplaydetail") val gameplaydetail: List<GuestUserPlayerGameRequest>,
)
