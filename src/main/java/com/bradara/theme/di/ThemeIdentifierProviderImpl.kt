package com.bradara.theme.di

import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.UefaThemeIdentifierProvider
import com.bradara.theme.CompetitionThemeMapper

class ThemeIdentifierProviderImpl(
    private val mapper: CompetitionThemeMapper
) : UefaThemeIdentifierProvider {

    override fun findThemeIdentifiers(
        eventExternalId: String?,
        contentId: String?,
        competitionPhase: ThemeCompetitionPhase
    ): MutableList<String> {
        // Without an event id, the selected competition's themes are used. A competition with no
        // mapping gets a one-element list holding the fallback id.
        return if (eventExternalId == null) {
            mapper.themesById[mapper.switcher.selectedCompetition.competitionId]
                ?: mutableListOf(mapper.fallbackId.value)
        } else {
            mapper.getThemes(
                competition = mapper.getterHelper.getCompetition(eventExternalId),
                contentId = contentId,
                competitionPhase = competitionPhase
            )
        }
    }

    /**
     * The event id is passed straight in as competitionId, with no competition lookup or fallback.
     */
    override fun listThemeIdentifiers(
        eventExternalId: String?,
        contentId: String?,
        competitionPhase: ThemeCompetitionPhase
    ): MutableList<String> {
        return mapper.getThemesForCompetitionId(
            competitionId = eventExternalId,
            contentId = contentId,
            competitionPhase = competitionPhase
        )
    }
}
