package com.bradara.features.eidos.api.models

/**
 * The kind of an extra block (its "emk-type").
 */
enum class ExtraAttributeType {
    EXTRA_PLAYER_COMPARISON,
    EXTRA_MORE_OR_LESS_GAME,
    STANDINGS,
    UPCOMING_MATCHES,
}
