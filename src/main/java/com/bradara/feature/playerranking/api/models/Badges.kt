package com.bradara.feature.playerranking.api.models

/** A badge on a player's rank; the only one the app reads is FAST_RISER. */
enum class Badges {
    FAST_RISER
}
