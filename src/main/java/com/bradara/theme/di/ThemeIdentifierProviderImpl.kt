package com.bradara.theme.di

import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.UefaThemeIdentifierProvider
import com.bradara.theme.CompetitionThemeMapper

class ThemeIdentifierProviderImpl(
    private val mapper: CompetitionThemeMapper
) : UefaThemeIdentifierProvider {

    override fun findThemeIdentifiers(
        competitionId: String?,
        seasonId: String?,
        competitionPhase: ThemeCompetitionPhase?
    ): List<String> {
        // Without a competition id, the selected competition's themes are used. A competition with
        // no mapping gets a one-element list holding the fallback id.
        return if (competitionId == null) {
            mapper.themesById[mapper.switcher.getSelectedCompetition().competitionId]
                ?: listOf(mapper.fallbackId.value)
        } else {
            mapper.getThemes(mapper.getterHelper.getCompetitionById(competitionId), seasonId, competitionPhase)
        }
    }

    /**
     * The id is passed straight in as a context id, with no competition lookup here.
     */
    override fun listThemeIdentifiers(
        competitionId: String,
        seasonId: String?,
        competitionPhase: ThemeCompetitionPhase?
    ): List<String> {
        return mapper.getThemesForCompetitionId(competitionId, seasonId, competitionPhase)
    }
}
