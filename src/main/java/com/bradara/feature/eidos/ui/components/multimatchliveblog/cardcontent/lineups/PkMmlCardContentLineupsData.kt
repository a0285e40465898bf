/*
 * Holds home and away team names, each paired with a single string of player names.
 */
package com.bradara.feature.eidos.ui.components.multimatchliveblog.cardcontent.lineups

data class PkMmlCardContentLineupsData(
    val homeTeamName: String,
    val homePlayerNames: String,
    val awayTeamName: String,
    val awayPlayerNames: String,
)
