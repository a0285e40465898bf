package com.bradara.feature.core.panenka.compose

/**
 * The phase of a competition that selects its theme.
 */
enum class ThemeCompetitionPhase {
    PREQUALIFYING,
    QUALIFYING,
    TOURNAMENT;

    companion object {
        /**
         * The phase with this name, e.g. a round's phase name, or null for null or another name.
         */
        fun fromName(name: String?): ThemeCompetitionPhase? = entries.firstOrNull { it.name == name }
    }
}
