package com.bradara.calmetra.quizcore.gamemol.business.domain.model.scorecard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A More or Less result: the points possible, the percentile and rank (-1 when not ranked, as for
 * a guest's local result), the right answers and the points gained as shown.
 */
@Parcelize
data class MOLScoreCardResponseModel(
    val outofscore: Int,
    val pctl: Int,
    val rank: Int,
    val rightans: Int,
    val totpoints: String,
) : Parcelable
