/*
 * Generic provider of UI resources of type T, either the default set or one chosen for a
 * competition, season, phase, or explicit identifier list.
 */
package com.bradara.feature.core.panenka.compose

/**
 * Because T is covariant, a provider of a subtype can be used where a provider of its supertype is
 * expected.
 */
interface UefaUiResourcesProvider<out T : Any> {

    fun getUiResources(): T

    @Suppress("UNUSED")
    fun getResourcesForCompetition(
        competitionId: String,
        seasonId: String? = null,
        competitionPhase: ThemeCompetitionPhase? = null
    ): T

    fun getResourcesForPhase(
        competitionId: String,
        seasonId: String?,
        competitionPhase: ThemeCompetitionPhase?
    ): T

    fun getResourcesForIds(identifiers: List<String>): T
}
