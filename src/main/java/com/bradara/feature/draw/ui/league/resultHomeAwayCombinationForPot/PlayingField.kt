package com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot

/**
 * Where a drawn opponent plays: at home or away (from the draw's opponent location).
 */
enum class PlayingField {
    HOME,
    AWAY,
}
