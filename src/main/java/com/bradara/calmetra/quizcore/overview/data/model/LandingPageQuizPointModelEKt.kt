/*
 * Converts the nullable point data into a domain model with no nulls, using zero or an empty
 * string for missing values.
 */
package com.bradara.calmetra.quizcore.overview.data.model

import com.bradara.calmetra.quizcore.overview.business.domain.model.LandingPageQuizPointModel

fun LandingPageQuizPointModelE.toDomain(): LandingPageQuizPointModel{
    // isdisable becomes true only for exactly 1; null, 0, 2 or any other number gives false.
    return LandingPageQuizPointModel(
        isdisable = (isdisable?: 0) == 1,
        points = points ?: 0,
        quizid = quizid ?: "",
        rank = rank ?: 0,
        timer = timer ?: ""
    )
}
