/*
 * Renders QuizDifficultyCardScreen with fixed sample data, kept as one reusable composable block.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game

import androidx.compose.runtime.Composable
import com.bradara.calmetra.quizcore.gamequiz.data.model.response.DifficultyLevel
import com.bradara.calmetra.quizcore.gamequiz.paresentation.game.QuizDifficultyCardScreen

@Composable
internal fun quizDifficultyCardContent() {
    // Medium (id 2) is passed first and also appears in the Easy, Medium and Hard list. Both
    // callbacks only print, so selecting or skipping changes no state.
    QuizDifficultyCardScreen(
        DifficultyLevel(2, "Medium", 10),
        1,
        { id ->
            println("Selected: ID=$id")
        },
        { println("Skipped") },
        10,
        listOf(
            DifficultyLevel(1, "Easy", 5),
            DifficultyLevel(2, "Medium", 10),
            DifficultyLevel(3, "Hard", 15),
        )
    );
    return Unit;
}
