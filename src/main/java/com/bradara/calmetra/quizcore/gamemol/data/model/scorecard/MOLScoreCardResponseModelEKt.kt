/*
 * Maps the score card response to its domain model, turning each missing number into 0 and a
 * missing totpoints into an empty string.
 */
package com.bradara.calmetra.quizcore.gamemol.data.model.scorecard

import com.bradara.calmetra.quizcore.gamemol.business.domain.model.scorecard.MOLScoreCardResponseModel

fun MOLScoreCardResponseModelE.toDomain(): MOLScoreCardResponseModel {
    return MOLScoreCardResponseModel(
        outofscore = outofscore ?: 0,
        pctl = pctl ?: 0,
        rank = rank ?: 0,
        rightans = rightans ?: 0,
        totpoints = totpoints ?: ""
    )
}
