/*
 * Pairs an attempt id with a quiz id for a score card request.
 */
package com.bradara.calmetra.quizcore.gamemol.business.domain.model.request

data class MOLScoreCardModelRequest(
    val attemptId:String,
    val quizId:String
)
