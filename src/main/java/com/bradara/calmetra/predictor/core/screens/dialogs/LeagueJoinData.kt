/*
 * Holds a league code, a screen to track, and accept and dismiss callbacks.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs

import com.bradara.calmetra.predictor.core.util.Screen

internal data class LeagueJoinData(
    val code: String,
    val screen: Screen,
    val accept: () -> Unit,
    val onDismiss: () -> Unit
)
