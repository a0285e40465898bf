/*
 * Models the outcome of a selected answer as a parcelable sealed class with a numeric type code
 * per subtype. Only StreakAnswer sets showLine from its own argument.
 */
package com.bradara.calmetra.quizcore.gamequiz

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SelectedAnswerTypeEnum private constructor(val type: Int, val showLine: Boolean) : Parcelable {
    @Parcelize
    object CorrectAnswer : SelectedAnswerTypeEnum(1, false)
    @Parcelize
    object InCorrectAnswer : SelectedAnswerTypeEnum(0, false)
    @Parcelize
    object NOTHING : SelectedAnswerTypeEnum(-1, false)
    /**
     * Uses type code 2 and passes streakLine straight through as showLine.
     */
    @Parcelize
    data class StreakAnswer(val streakLine: Boolean) : SelectedAnswerTypeEnum(2, streakLine)
}
