package com.bradara.ucl.ui.hospitality

/**
 * A hospitality game named by a push link: which game and the match it is played on.
 */
data class HospitalityDeeplinkGame(val gameType: GameType, val id: String) {
    enum class GameType {
        MORE_OR_LESS,
        PREDICTOR,
    }
}
