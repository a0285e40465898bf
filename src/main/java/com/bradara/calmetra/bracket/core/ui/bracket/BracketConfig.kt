/*
 * Per-layout dp sizes that Bracket passes to its spacers, connectors and slots.
 */
package com.bradara.calmetra.bracket.core.ui.bracket

data class BracketConfig(
    val infoSize: Int,
    val slotTeamSize: Int,
    val slotSize: Int
)
