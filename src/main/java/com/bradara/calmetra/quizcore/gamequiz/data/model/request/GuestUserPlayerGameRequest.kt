package com.bradara.calmetra.quizcore.gamequiz.data.model.request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelable guest game result whose first four fields Gson serializes under the given keys.
 * isScoreUpdated is written as isGamePlayed, and shouldNotUpdatePoint has no annotation, so Gson's
 * field naming applies.
 */
@Parcelize
data class GuestUserPlayerGameRequest(
    @SerializedName(value = "quizid") val quizid: String?,
    @SerializedName(value = "score") val score: Int?,
    @SerializedName(value = "gamedate") val gamedate: String?,
    @SerializedName(value = "isGamePlayed") val isScoreUpdated: Boolean? = false,
    val shouldNotUpdatePoint: Boolean? = false
) : Parcelable
