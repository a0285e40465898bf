/*
 * Turns a nullable ordinal into a player field position and then into a lowercase group name,
 * falling back to "allplayers" when no position can be found.
 */
package com.bradara.feature.stats.comparison.components.extensions

import com.bradara.feature.common.datamodels.player.PlayerFieldPosition

/**
 * A null index and an index outside the enum's entries both give null, so the mapping depends on
 * the declaration order of PlayerFieldPosition.
 */
fun PlayerFieldPosition.Companion.getFieldPositionByIndex(index: Int?): PlayerFieldPosition? =
    index?.let { positions ->
        PlayerFieldPosition.entries.getOrNull(positions)
    }

fun getPositionGroupName(index: Int?): String {
    val position = PlayerFieldPosition.getFieldPositionByIndex(index)
    // Null and any position not listed both reach the else branch.
    return when (position) {
        PlayerFieldPosition.GOALKEEPER -> "goalkeepers"
        PlayerFieldPosition.DEFENDER -> "defenders"
        PlayerFieldPosition.MIDFIELDER -> "midfielders"
        PlayerFieldPosition.FORWARD -> "forwards"
        else -> "allplayers"
    }
}
