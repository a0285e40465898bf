package com.bradara.calmetra.core.library

import androidx.compose.runtime.Composable
import com.bradara.calmetra.core.library.model.Game

/**
 * Null content slots mean no custom placeholder or empty composable is supplied.
 */
data class CalmeTraComponentConfig(
    val showNavAction: Boolean = true,
    val checkAvailability: Boolean = true,
    val placeholderContent: (@Composable (Game) -> Unit)? = null,
    val emptyContent: (@Composable () -> Unit)? = null
)
