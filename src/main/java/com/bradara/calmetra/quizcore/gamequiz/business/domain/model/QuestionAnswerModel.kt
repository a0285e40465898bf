/*
 * Maps question-type strings to QuestionAnswerType and holds the parcelable state for one
 * question: media, answers, scoring and booster counts.
 */
package com.bradara.calmetra.quizcore.gamequiz.business.domain.model

import android.os.Parcelable
import com.bradara.calmetra.quizcore.gamequiz.business.model.AnswerModel
import kotlinx.parcelize.Parcelize

/**
 * Compares the string with each enum constant's type field. Null gives NULL, so callers can tell a
 * missing type from an unmatched one.
 */
fun getQuestionType(questionType: String?): QuestionAnswerType {
    when (questionType) {
        null -> return QuestionAnswerType.NULL
        QuestionAnswerType.TEXT.type -> return QuestionAnswerType.TEXT
        QuestionAnswerType.IMAGE.type -> return QuestionAnswerType.IMAGE
        QuestionAnswerType.AUDIO.type -> return QuestionAnswerType.AUDIO
        QuestionAnswerType.VIDEO.type -> return QuestionAnswerType.VIDEO
    }
    // Any non-null string that matches none of the four types falls back to TEXT, not NULL.
    return QuestionAnswerType.TEXT
}

/**
 * Only three fields have defaults and may be omitted when constructing: isSelectedAnswerRight
 * (null), attemptAnsStatus (0) and countDownTimer (10).
 */
@Parcelize
data class QuestionAnswerModel(
        val question : String,
        val questionType : QuestionAnswerType,
        val questionMediaUrl : String,

        val answerList: List<AnswerModel>,

        val isSelectedAnswerRight : Boolean? = null,
        val attemptAnsStatus :Int = 0,
        val countDownTimer :Int = 10,

        val totalQuestionCount : Int,

        val questionPoint: Int,
        val correctAnswer: String,
        val quAttemptId : Int,
        val quId : Int,
        val userEarnedPoint:Int,
        val isBonusGet:Boolean,
        val bonus_point:Int,
        val arrIscorrect:List<Int>,
        val totalPoint:Int,
        val userFiftyLifeCnt : Int,
        val userSneakLifeCnt : Int,
        val streakBonusPoint : Int,

        val questionPlaceHolderImage :String,
        val isCroppingApplied : Boolean,
        val  croppingPercentage : Int,
        val cropLocation : String,
        val mediaType: String,

        val questionMediaUrls: List<String>

        ):Parcelable
