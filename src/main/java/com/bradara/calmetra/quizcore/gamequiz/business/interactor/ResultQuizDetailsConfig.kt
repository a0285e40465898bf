/*
 * Bundles a user's game details with the quiz configuration, so both travel as one value.
 */
package com.bradara.calmetra.quizcore.gamequiz.business.interactor

import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.QuizConfigDetails
import com.bradara.calmetra.quizcore.gamequiz.business.model.GameDetails

data class ResultQuizDetailsConfig(
    val userDetailsData: GameDetails,
    val gameConfigData: QuizConfigDetails
)
