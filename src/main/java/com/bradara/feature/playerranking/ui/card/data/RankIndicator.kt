package com.bradara.feature.playerranking.ui.card.data

/** Whether a player moved up or down the ranking since the last update. */
enum class RankIndicator {
    UP,
    DOWN
}
