package com.bradara.calmetra.quizcore.core.ui

import androidx.compose.ui.unit.Dp

/**
 * The space the host's system bars take above and below the game, and the keyboard's height when
 * it is known.
 */
data class GameInset(
    val top: Dp,
    val bottom: Dp,
    val ime: Dp? = null,
)
