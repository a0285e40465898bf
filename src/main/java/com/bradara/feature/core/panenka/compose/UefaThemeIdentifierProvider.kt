/*
 * Lookup contract that turns a competition, optional season and optional phase into a list of
 * theme identifiers, which are later turned into a theme.
 */
package com.bradara.feature.core.panenka.compose

interface UefaThemeIdentifierProvider {

    @Suppress("UNUSED")
    fun findThemeIdentifiers(
        competitionId: String?,
        seasonId: String? = null,
        competitionPhase: ThemeCompetitionPhase? = null
    ): List<String>

    /**
     * Unlike findThemeIdentifiers, competitionId cannot be null here and no argument has a
     * default, so callers must pass season and phase explicitly.
     */
    fun listThemeIdentifiers(
        competitionId: String,
        seasonId: String?,
        competitionPhase: ThemeCompetitionPhase?
    ): List<String>
}
