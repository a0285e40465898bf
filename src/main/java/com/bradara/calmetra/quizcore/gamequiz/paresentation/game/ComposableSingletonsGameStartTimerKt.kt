/*
 * Holds a ready-made GameStartTimer with a count of 3 and an empty callback.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game

import androidx.compose.runtime.Composable

internal val gameStartTimerContent: @Composable () -> Unit = { ->
    GameStartTimer(
        3,
        {
            -> Unit
        }
    )
}
