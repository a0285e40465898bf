/*
 * Describes one player event in a match, which can be ordered against other events and reduced to
 * a string key.
 */
package com.bradara.feature.match.ui.data.legacy

interface PlayerEventDataModel : Comparable<PlayerEventDataModel> {
    val teamId: String

    val playerTeaser: PlayerTeaser
    /**
     * Parts are joined without separators, and each null part becomes an empty string.
     */
    fun buildKey(): String {
        return teamId + (subType?.name ?: "") + playerTeaser.playerId + playerName + (injuryTime
            ?: "") + (minute ?: "") + (second ?: "")
    }

    val subType: EventSubTypeModel?

    val playerName: String?

    val injuryTime: Int?

    val minute: Int?

    val second: Int?
}
