package com.bradara.feature.stats.common.models

/**
 * Optional fields asked for in a stats request; the name is what the request sends.
 */
enum class StatsRequestOptionalField {
    TEAM,
    PLAYER,
    AVERAGE
}
