/*
 * Holds a league code, its tracked screen, and the accept and dismiss callbacks.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs

import com.bradara.calmetra.bracket.core.util.Screen

data class LeagueJoinData(
    val code: String,
    val screen: Screen,
    val accept: () -> Unit,
    val onDismiss: () -> Unit
)
