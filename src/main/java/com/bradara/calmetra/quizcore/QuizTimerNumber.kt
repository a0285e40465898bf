/*
 * Three countdown steps, each holding its digit's drawable, and sealed so a `when` over them must
 * cover all.
 */
package com.bradara.calmetra.quizcore

import androidx.annotation.DrawableRes

sealed class QuizTimerNumber {
    data class NumberThree(@DrawableRes val drawableResId: Int) : QuizTimerNumber()
    data class NumberTwo(@DrawableRes val drawableResId: Int) : QuizTimerNumber()
    data class NumberOne(@DrawableRes val drawableResId: Int) : QuizTimerNumber()
}
