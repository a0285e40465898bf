package com.bradara.feature.core.utils

object DiamondShapeHelper {

    /**
     * Returns phase value, looking a map of phases
     *
     * If gameYear is not found returns default phase,
     * otherwise if [gamePhase] is not found on map will default phase of given gameYear
     */
    fun resolvePhaseValue(
        gameYear: String?,
        gamePhase: String?,
        phasesByYearMap: Map<String, Map<String, String>>? // PhaseMap
    ): String? {
        // A year missing from the map, or a null year, falls back to the "defaultYear" entry.
        val phaseMap = phasesByYearMap?.get(gameYear)
            ?: phasesByYearMap?.get("defaultYear")

        val defaultPhase = phaseMap?.get("defaultPhase")

        return when {
            gamePhase.isNullOrEmpty() || phaseMap.isNullOrEmpty() -> defaultPhase
            else -> {
                // Phases are matched in upper case but looked up by lower-case key: "QUALIFYING"
                // reads phaseMap["qualifying"]. Any other phase gets the default.
                when (gamePhase) {
                    "TOURNAMENT", "QUALIFYING", "PREQUALIFYING" -> phaseMap[gamePhase.lowercase()] ?: defaultPhase
                    else -> defaultPhase
                }
            }
        }
    }
}
