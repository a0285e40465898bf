package com.bradara.calmetra.core.library

import androidx.compose.runtime.Composable
import com.bradara.calmetra.core.library.model.Game

/**
 * Null content slots mean no custom placeholder or empty composable is supplied. isHomefeed marks a
 * card on the home feed: it is shown only while the game is featured.
 */
data class CalmeTraComponentConfig(
    val showNavAction: Boolean = true,
    val checkAvailability: Boolean = true,
    val isHomefeed: Boolean = false,
    val placeholderContent: (@Composable (Game) -> Unit)? = null,
    val emptyContent: (@Composable () -> Unit)? = null
)
