package com.bradara.feature.match.ui.data.legacy

/** The player of the match, with the team that he played for. */
interface PlayerOfTheMatchModel {
    val playerId: String
    val playerName: String
    val playerAvatar: String?
    val teamName: String
    val teamBadge: String
    val teamId: String?
}
