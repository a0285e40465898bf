/*
 * Holds one answer choice: its QuestionAnswerType, option and value strings, a selection state
 * that starts as NOT_SELECTED, and an enabled flag that starts as true.
 */
package com.bradara.calmetra.quizcore.gamequiz.business.model

import android.os.Parcelable
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.QuestionAnswerType
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnswerModel(
     val answerType: QuestionAnswerType,
     val answerOption: String,
     val answerValue: String,
     val answerSelectedType:AnswerSelectionType=AnswerSelectionType.NOT_SELECTED,
     val answerEnable:Boolean=true
):Parcelable
