/*
 * Supplies poll-game UI resources by choosing a list of theme identifiers through
 * CompetitionThemeMapper and passing it to HiltPollgamesResourcesModule.createUiResources. The
 * methods differ only in how they choose the ids: from the selected competition, from an explicit
 * competition, season and phase, or from a caller-supplied list. No result is cached.
 */
package com.bradara.feature.pollgames.di

import android.content.Context
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.theme.CompetitionThemeMapper

class PollgamesUiResourcesProvider(
    private val context: Context,
    private val competitionSwitcher: CompetitionSwitcher,
    private val themeMapper: CompetitionThemeMapper,
) : UefaUiResourcesProvider<PollgamesUiResources> {

    override fun getUiResources(): PollgamesUiResources {
        // Season and phase are passed as null, so the mapper chooses themes from the selected
        // competition alone.
        val ids = themeMapper.getThemes(competitionSwitcher.getSelectedCompetition(), null, null)
        return HiltPollgamesResourcesModule.createUiResources(context, ids)
    }

    override fun getResourcesForCompetition(
        competitionId: String,
        seasonId: String?,
        phase: ThemeCompetitionPhase?,
    ): PollgamesUiResources {
        val ids = themeMapper.getThemesForCompetitionId(competitionId, seasonId, phase)
        return HiltPollgamesResourcesModule.createUiResources(context, ids)
    }

    override fun getResourcesForIds(ids: List<String>): PollgamesUiResources {
        // An empty list falls back to the selected competition's themes, so
        // getResourcesForIds(emptyList()) yields the same ids as getUiResources().
        val validIds = ids.takeIf { !it.isNullOrEmpty() }
            ?: themeMapper.getThemes(competitionSwitcher.getSelectedCompetition(), null, null)
        return HiltPollgamesResourcesModule.createUiResources(context, validIds)
    }

    override fun getResourcesForPhase(
        competitionId: String,
        seasonId: String?,
        phase: ThemeCompetitionPhase?,
    ): PollgamesUiResources {
        // Without a competition id, use the mapper's themes for its selected competition, else its default theme.
        val validIds = if (competitionId == null) {
            themeMapper.themesById[themeMapper.switcher.getSelectedCompetition().competitionId]
                ?: listOf(themeMapper.fallbackId.value)
        } else {
            // The id is first resolved to a competition through the mapper's getterHelper and then
            // mapped with the given season and phase.
            themeMapper.getThemes(themeMapper.getterHelper.getCompetitionById(competitionId), seasonId, phase)
        }
        return HiltPollgamesResourcesModule.createUiResources(context, validIds)
    }
}
