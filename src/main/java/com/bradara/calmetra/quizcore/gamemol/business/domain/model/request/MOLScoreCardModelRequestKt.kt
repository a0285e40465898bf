/*
 * Copies attemptId and quizId unchanged from a MOLScoreCardModelRequest into a new
 * MOLScoreCardModelRequestE entity.
 */
@file:JvmName("MOLScoreCardModelRequestKt")

package com.bradara.calmetra.quizcore.gamemol.business.domain.model.request

import com.bradara.calmetra.quizcore.gamemol.data.model.MOLScoreCardModelRequestE

fun MOLScoreCardModelRequest.toEntity():MOLScoreCardModelRequestE{
    return MOLScoreCardModelRequestE(
        attemptId=attemptId,
        quizId=quizId
    )
}
