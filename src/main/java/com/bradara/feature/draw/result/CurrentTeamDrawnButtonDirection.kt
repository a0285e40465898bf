package com.bradara.feature.draw.result

/**
 * Which way the current-team button's arrow points: towards the drawn team above or below the
 * visible rows.
 */
enum class CurrentTeamDrawnButtonDirection {
    UP,
    DOWN,
}
