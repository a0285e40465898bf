/*
 * Checks the scored card that a quiz State derives from its answer codes, where 0 is wrong, 1 is
 * right and 2 is a streak answer.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game

import org.junit.Assert.assertEquals
import org.junit.Test

class QuizContractorStateTest {

    /** Streak answers count as right answers and as streaks; wrong ones as neither. */
    @Test
    fun quizScoredCard_countsStreakAnswersAsRight() {
        val card = QuizContractor.State(
            attemptAnswersStateList = listOf(1, 2, 0, 2),
            questionPoint = 10,
            totalQuestionCount = 4,
            totalEarnedPoint = 35,
        ).quizScoredCard
        assertEquals(listOf(1, 1, 0, 1), card.correctAnswerList)
        assertEquals(listOf(0, 1, 0, 1), card.arrQtnStreak)
        assertEquals(3, card.rightAnswerCount)
        assertEquals(2, card.streakCount)
        // outofscore is questionPoint times totalQuestionCount, 10 × 4 = 40, while totalPoint
        // keeps the earned 35 unchanged.
        assertEquals(40, card.outofscore)
        assertEquals(35, card.totalPoint)
    }
}
