/*
 * Five score-board feedback variants, each holding only a drawable resource id. Because the class
 * is sealed, a `when` must handle all five, and two variants are equal only when both type and id
 * match.
 */
package com.bradara.calmetra.quizcore

import androidx.annotation.DrawableRes

sealed class ScoreBoardPointPercentageImages {
    data class AmazingQuizzingImage(@DrawableRes val drawableResId: Int) :
        ScoreBoardPointPercentageImages()

    data class WowImage(@DrawableRes val drawableResId: Int) : ScoreBoardPointPercentageImages()
    data class GreatStuffImage(@DrawableRes val drawableResId: Int) :
        ScoreBoardPointPercentageImages()

    data class GoodWorkImage(@DrawableRes val drawableResId: Int) : ScoreBoardPointPercentageImages()
    data class UnluckyImage(@DrawableRes val drawableResId: Int) : ScoreBoardPointPercentageImages()
}
