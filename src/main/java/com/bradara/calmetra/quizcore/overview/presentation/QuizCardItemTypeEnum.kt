/*
 * Maps game-type and quiz-type codes to enums and to analytics tracking keys. The enum pairs each
 * quiz card's type code with two tracking labels. The helpers find GameTypeEnum and
 * GameTypeValueEnum entries by code, and find tracking keys in the current config's
 * dynamicQuizTypeTrackingKey map, with fixed fallbacks when the config or the entry is missing.
 */
package com.bradara.calmetra.quizcore.overview.presentation

import com.bradara.calmetra.quizcore.core.business.Store
import com.bradara.calmetra.quizcore.core.business.domain.model.config.Config
import com.bradara.calmetra.quizcore.core.business.domain.model.config.TypeTrackingKey

/**
 * An [enum class] for [quiz card]
 */
enum class QuizCardItemTypeEnum(
    val type: String,
    val trackingKeyQuizTypeEventAction: String,
    var trackingKeyQuizTypeEvent: String
) {
    RANDOM_QUIZ("1", "Random Quiz", "random_quiz"),
    DAILY_QUIZ("2", "Daily Quiz", "daily_quiz"),
    MOL_GAME("3", "More or Less", "more_or_less")
}

/**
 * An unknown code falls back to QUIZ instead of null.
 */
internal fun getGameType(type: String): GameTypeEnum =
    GameTypeEnum.entries.find { it.type == type } ?: GameTypeEnum.QUIZ

/**
 * Returns null for an unknown code.
 */
internal fun getGameTypeValueFromType(type: String): Int? =
    GameTypeValueEnum.entries.find { it.type == type }?.value

/**
 * Searches the map's values, not its keys, and compares each action label to title without regard
 * to case.
 */
internal fun getTrackingKeyByTitle(title: String): TypeTrackingKey {
    val config: Config? = Store.currentConfig
    return config?.dynamicQuizTypeTrackingKey
        ?.values
        ?.find { it.trackingKeyQuizTypeEventAction.equals(title, ignoreCase = true) }
        ?: TypeTrackingKey(
            trackingKeyQuizTypeEventAction = "daily_quiz",
            trackingKeyQuizTypeEvent = "Daily Quiz"
        )
}

/**
 * True for the daily and random card codes and for the code of GameTypeEnum.QUIZ; any other code
 * gives false.
 */
internal fun isQuizGame(gameTypeId: String): Boolean {
    return when (gameTypeId) {
        QuizCardItemTypeEnum.DAILY_QUIZ.type,
        QuizCardItemTypeEnum.RANDOM_QUIZ.type -> true

        GameTypeEnum.QUIZ.type -> true
        else -> false
    }
}


/**
 * Uses the receiver as a key into the config map; a missing config or key yields the game_start
 * fallback.
 */
fun String.toQuizCardItemTypeEnum(): TypeTrackingKey {
    val config: Config? = Store.currentConfig

   return config?.dynamicQuizTypeTrackingKey?.get(this)
           ?:  TypeTrackingKey(
        trackingKeyQuizTypeEventAction = "game_start",
        trackingKeyQuizTypeEvent = "Daily Quiz"
    )
}
/**
 * Ignores the receiver and builds the key from gaTitle alone: "More or Less" gives the action
 * "more_or_less" with the event "More or Less", and only spaces are replaced.
 */
fun String.toQuizCardItemTypeEnum(gaTitle:String): TypeTrackingKey {
    return TypeTrackingKey(
        trackingKeyQuizTypeEventAction = gaTitle.lowercase().replace(" ","_"),
        trackingKeyQuizTypeEvent = gaTitle
    )
}
