/*
 * Maps three difficulty levels to a numeric id and a display text, with lookups from either one.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game

enum class Difficulty(
    val id: Int,
    val value: String,
) {
    EASY(
        1,
        "Easy",
    ),
    MEDIUM(
        2,
        "Medium",
    ),
    HARD(
        3,
        "Hard",
    ),
    ;

    companion object {
        fun fromPoints(point: Int): Difficulty? = entries.firstOrNull { it.id == point }

        /**
         * Matching ignores case, so "hard" and "HARD" both give HARD; unknown text returns null.
         */
        fun fromValue(value: String): Difficulty? = entries.firstOrNull { it.value.lowercase() == value.lowercase() }
    }
}
