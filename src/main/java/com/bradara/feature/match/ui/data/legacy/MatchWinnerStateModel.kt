package com.bradara.feature.match.ui.data.legacy

/** Which side won a match or a tie: worked out from the winner's team id, or a draw from the reason. */
enum class MatchWinnerStateModel {
    HOME,
    AWAY,
    DRAW,
    NONE;

    companion object {

        /** A draw reason gives DRAW; otherwise the side whose id is the winner's, or NONE without a winner. */
        fun winnerState(
            homeTeamId: String?,
            awayTeamId: String?,
            reason: WinReasonModel?,
            winnerTeamId: String?
        ): MatchWinnerStateModel = when {
            reason == WinReasonModel.DRAW -> DRAW
            winnerTeamId == null -> NONE
            winnerTeamId == homeTeamId -> HOME
            winnerTeamId == awayTeamId -> AWAY
            else -> NONE
        }
    }
}
