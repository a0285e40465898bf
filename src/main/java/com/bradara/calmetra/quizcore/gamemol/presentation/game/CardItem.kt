package com.bradara.calmetra.quizcore.gamemol.presentation.game

import android.os.Parcelable

import com.bradara.calmetra.quizcore.gamemol.business.domain.model.game.MOLCardModel

import kotlinx.parcelize.Parcelize

/**
 * Every property, MOLCardModel included, must be a type Parcelize can write.
 * isAttemptQuestionCorrect defaults to null, which is distinct from false.
 */
@Parcelize
data class CardItem(
    val id: String = "-1",
    val isQuestionAttempt: Boolean = false,
    val questionType: String = "",
    val amptQuestionStateIsExpanded: Boolean = false,
    val content: String = "",
    val visiblePreviousCard: Boolean = false,
    val cardDetailsModel: MOLCardModel = MOLCardModel(),
    val playerValue: Int = -1,
    val isAttemptQuestionCorrect: Boolean? = null,
    val isGameFinished: Boolean = false
): Parcelable
