/*
 * Checks that runs of right answers (1) are cut into streak ranges of the given length, and that
 * answers inside a range become StreakAnswer, the last of each range marked false.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.result

import com.bradara.calmetra.quizcore.gamequiz.SelectedAnswerTypeEnum.CorrectAnswer
import com.bradara.calmetra.quizcore.gamequiz.SelectedAnswerTypeEnum.InCorrectAnswer
import com.bradara.calmetra.quizcore.gamequiz.SelectedAnswerTypeEnum.StreakAnswer
import org.junit.Assert.assertEquals
import org.junit.Test

class StreakMarkingTest {

    @Test
    fun streaksAreCappedAtTheStreakLengthAndMarkedWithTheirLine() {
        val answers = listOf(1, 1, 1, 1, 0, 1, 1, 1)
        val positions = findStreakPositions(answers, 3)
        // The four leading 1s give only 0..2, leaving index 3 a plain right answer; 5..7 is the
        // second range.
        assertEquals(listOf(0 to 2, 5 to 7), positions)

        val marked = convertCorrectAnswerToStreak(answers, positions, 3)
        assertEquals(
            listOf(
                StreakAnswer(true), StreakAnswer(true), StreakAnswer(false),
                CorrectAnswer, InCorrectAnswer,
                StreakAnswer(true), StreakAnswer(true), StreakAnswer(false),
            ),
            marked,
        )
    }
}
