/*
 * Holds one quiz's point data as parsed by Gson, with every field nullable since any JSON key may
 * be missing.
 */
package com.bradara.calmetra.quizcore.overview.data.model

import com.google.gson.annotations.SerializedName

data class LandingPageQuizPointModelE(
    @SerializedName("isdisable") val isdisable: Int?,
    @SerializedName("points") val points: Int?,
    @SerializedName("quizid") val quizid: String?,
    @SerializedName("rank") val rank: Int?,
    @SerializedName("timer") val timer: String?
)
