package com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard

/**
 * A rank's move since the previous match day, as the feeds send it: 1 up, -1 down, 0 unchanged.
 */
enum class TrendEnum(val value: Int) {
    UP(1),
    DOWN(-1),
    NEUTRAL(0)
}

/**
 * The trend for a feed value, or null for a value that names none.
 */
fun Int.toTrendEnum(): TrendEnum? = TrendEnum.entries.firstOrNull { it.value == this }

/**
 * The trend for a feed value sent as text ("1", "-1", "0"), or null for a text that names none.
 */
fun String.toTrend(): TrendEnum? = toIntOrNull()?.toTrendEnum()
