package com.bradara.calmetra.bracket.core.screens.dialogs

/**
 * Pairs a league's id with its code for sharing.
 */
data class LeagueShareData(
    val id: Int,
    val code: String
)
