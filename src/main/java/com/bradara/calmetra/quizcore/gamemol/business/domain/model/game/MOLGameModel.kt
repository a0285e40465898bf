/*
 * Holds one game step's state: the timer, whether the attempt has ended, the question, the streak,
 * the points and two MOLCardModel cards.
 */
package com.bradara.calmetra.quizcore.gamemol.business.domain.model.game

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MOLGameModel(
    val attemptId:String,
    val gameTimer:Int,
    val isAttemptEnds:Boolean,
    val lastPlayerValue:Int,
    val question:String,
    val questionType:String,
    val isLastAnswerCorrect:Boolean = false,
    val streakTotal:Int,
    val totalPoint:Int,
    val perQuestionPoint:Int,
    val totalQuestions:Int,
    val attemptModel: MOLCardModel,
    val questionModel: MOLCardModel

):Parcelable
