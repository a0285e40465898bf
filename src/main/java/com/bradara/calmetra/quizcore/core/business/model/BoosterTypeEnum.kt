package com.bradara.calmetra.quizcore.core.business.model

/**
 * The quiz boosters; type is the booster code of the API, trackingKey what tracking reports. The
 * codes do not overlap with MOLBoosterTypeEnum's, since one screen tells both apart.
 */
enum class BoosterTypeEnum(val type: Int, val trackingKey: String) {
    FIFTY_FIFTY(1, "fifty_fifty"),
    VAR(2, "var"),
}

/** The booster of this code; an unknown code gets no tracking key. */
fun Int.getBoosterType(): BoosterType =
    BoosterType(this, BoosterTypeEnum.entries.firstOrNull { it.type == this }?.trackingKey.orEmpty())

/**
 * The More or Less boosters, coded after the quiz ones.
 */
enum class MOLBoosterTypeEnum(val type: Int, val trackingKey: String) {
    ADDED_TIME(3, "added_time"),
    DOUBLE_PTS(4, "double_points"),
    SWITCH(5, "switch"),
}

/** The More or Less booster of this code; an unknown code gets no tracking key. */
fun getMOLBoosterType(type: Int): BoosterType =
    BoosterType(type, MOLBoosterTypeEnum.entries.firstOrNull { it.type == type }?.trackingKey.orEmpty())
