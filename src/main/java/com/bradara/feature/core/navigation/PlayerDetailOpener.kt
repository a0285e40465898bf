package com.bradara.feature.core.navigation

interface PlayerDetailOpener {
    /**
     * phase and season default to null; list accepts elements of any type.
     */
    fun openPlayerDetail(
        competitionId: String,
        phase: String? = null,
        season: String? = null,
        list: List<*>,
    )
}
