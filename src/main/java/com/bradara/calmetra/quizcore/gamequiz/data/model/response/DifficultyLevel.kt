package com.bradara.calmetra.quizcore.gamequiz.data.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One difficulty a quiz offers (e.g. 1 "Easy" 5): its id, its name and the points it is worth.
 */
@Parcelize
data class DifficultyLevel(
    @SerializedName("id") val id: Int,
    @SerializedName("level") val level: String,
    @SerializedName("points") val points: Int,
) : Parcelable
