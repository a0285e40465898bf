/*
 * Request for one game step: only quizId is required, and defaults such as answer -1 and attemptid
 * "-1" fill the rest.
 */
package com.bradara.calmetra.quizcore.gamemol.business.domain.model.request

data class MOLGameRequestModel(
    val quizId:String,
    val answer:Int = -1,
    val attemptid:String="-1",
    val player1id:String="",
    val player2id:String="",
    val isGuestUser:Boolean=true,
    val timeTaken:Int = 1,
    val isSkipped:Boolean=false,
    val addedTime:Boolean=false
)
