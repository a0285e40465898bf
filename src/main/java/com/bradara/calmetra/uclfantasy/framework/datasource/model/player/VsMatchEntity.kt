/*
 * Gson model of one match pairing a team's fields with a mirrored set of vs-prefixed fields for
 * the other side, plus a shared matchDate.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.model.player

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only tId is non-nullable; Serializable permits Java object serialization, which every field type
 * here (Int, String) also supports.
 */
data class VsMatchEntity(
    @SerializedName("mdId") val mdId: Int?,
    @SerializedName("tId") val tId: Int,
    @SerializedName("tSCode") val tSCode: String?,
    @SerializedName("cCode") val cCode: String?,
    @SerializedName("tLoc") val tLoc: String?,
    @SerializedName("vsTID") val vsTID: Int?,
    @SerializedName("vsTSCode") val vsTSCode: String?,
    @SerializedName("vsCCode") val vsCCode: String?,
    @SerializedName("matchDate") val matchDate: String?,
    @SerializedName("vsTLoc") val vsTLoc: String?
) : Serializable
