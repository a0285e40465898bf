/*
 * Holds a competition's settings and resolves its display name from a map keyed by year, where
 * each entry carries names per phase plus a general name. competitionName first tries the
 * requested year's names for the phase, then the default-year names for that phase. After that it
 * falls back to the year's general name (only when the phase is unknown), and finally to the
 * default-year general name or a single English empty string.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Configuration(
    val competitionName: Map<String, NameByPhase>,
    val competitionCode: String,
    val competitionId: String,
    val invitee: Invitee?,
    val invitedIn: InvitedIn?,
    val relevancyCompetitionCodes: List<String>?,
    val shouldShowCompetitionBadge: Boolean?,
    val competitionSlugsByPhase: Map<String, List<String>>?,
    val gender: List<String>,
    val type: String
) {

    /**
     * Phases are compared by name ignoring case, so "qualifying" and "Qualifying" take the same
     * branch; a null or unrecognised phase takes the else branch.
     */
    enum class Phase { PREQUALIFYING, QUALIFYING, TOURNAMENT }

    // Picks the name for the given year and phase, falling back to the default year's entries
    fun competitionName(year: String? = null, phase: String? = null): Map<Language, String> {
        val defaultPhase = competitionName[DEFAULT_YEAR]
        // With no DEFAULT_YEAR entry, or no general name in it, the last fallback is Language.EN
        // mapped to an empty string, so the result is never null.
        val defaultPhaseMap = defaultPhase?.defaultPhase ?: mapOf(Pair(Language.EN, ""))

        val yearPhase = defaultPhase?.prequalifying
        val qualifyingPhase = defaultPhase?.qualifying
        val tournamentPhase = defaultPhase?.tournament

        return if (year != null) {
            val defaultPhaseForYear = competitionName[year]

            val prequalifying = defaultPhaseForYear?.prequalifying
            val qualifying = defaultPhaseForYear?.qualifying
            val tournament = defaultPhaseForYear?.tournament
            val default = defaultPhaseForYear?.defaultPhase

            // Example: a year whose entry has no tournament names, with phase "tournament",
            // returns the default year's tournament names; if those are also missing, it returns
            // defaultPhaseMap.
            when {
                phase.equals(Phase.PREQUALIFYING.name, ignoreCase = true) -> {
                    prequalifying ?: yearPhase
                }

                phase.equals(Phase.QUALIFYING.name, ignoreCase = true) -> {
                    qualifying ?: qualifyingPhase
                }

                phase.equals(Phase.TOURNAMENT.name, ignoreCase = true) -> {
                    tournament ?: tournamentPhase
                }

                else -> default
            } ?: defaultPhaseMap
        } else {
            // Without a year only the default-year entry is consulted, and an unknown phase goes
            // straight to defaultPhaseMap.
            when {
                phase.equals(Phase.PREQUALIFYING.name, ignoreCase = true) -> {
                    yearPhase
                }

                phase.equals(Phase.QUALIFYING.name, ignoreCase = true) -> {
                    qualifyingPhase
                }

                phase.equals(Phase.TOURNAMENT.name, ignoreCase = true) -> {
                    tournamentPhase
                }

                else -> null
            } ?: defaultPhaseMap
        }
    }

    companion object {
        /**
         * Map key whose entry is the fallback for every year and for calls made without a year.
         */
        const val DEFAULT_YEAR = "defaultYear"
    }
}
