/*
 * Resolves core UI resources themed by competition. Each method turns its input into a list of
 * theme ids through CompetitionThemeMapper and passes that list, with the context, to
 * getCoreUiResources. The selected competition is read from CompetitionSwitcher at every call
 * rather than kept, so a competition switch applies to the next request.
 */
package com.bradara.ucl.di

import android.content.Context
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.theme.CompetitionThemeMapper
import com.bradara.theme.getCoreUiResources

public class HiltCoreUiResourcesModuleProvidesCoreUiResources1(
    public val context: Context,
    public val competitionSwitcher: CompetitionSwitcher,
    public val competitionThemeMapper: CompetitionThemeMapper,
) : UefaUiResourcesProvider<CoreUiResources> {
    public override fun getUiResources(): CoreUiResources {
        val competition: Competition = competitionSwitcher.selectedCompetition
        // Null phase and season. getResourcesForIds makes the same call when it is given an empty
        // list.
        val competitionIds = competitionThemeMapper.getThemes(competition, null, null)
        return getCoreUiResources(context, competitionIds)
    }

    /**
     * Unlike getResourcesForPhase, this passes the raw competition id straight to
     * getThemesForCompetitionId without first resolving it to a Competition.
     */
    public override fun getResourcesForCompetition(
        competition: String,
        phase: String?,
        season: ThemeCompetitionPhase?,
    ): CoreUiResources {
        val competitionIds = competitionThemeMapper.getThemesForCompetitionId(competition,
        phase, season)
        return getCoreUiResources(context, competitionIds)
    }

    /**
     * An empty list falls back to the selected competition's themes, as in getUiResources.
     * This means an empty list never reaches getCoreUiResources.
     */
    public override fun getResourcesForIds(competitionIds: List<String>): CoreUiResources {
        // For example, a list holding one theme id is used as given, and the mapper is not
        // consulted.
        if (competitionIds.isNotEmpty()) {
            return getCoreUiResources(context, competitionIds)
        }
        val competition: Competition = competitionSwitcher.selectedCompetition
        return getCoreUiResources(context, competitionThemeMapper.getThemes(competition, null, null))
    }

    public override fun getResourcesForPhase(
        competitionId: String,
        phase: String?,
        season: ThemeCompetitionPhase?,
    ): CoreUiResources {
        val competitionThemeMapper: CompetitionThemeMapper = competitionThemeMapper
        val themes = if (competitionId == null) {
            // Without an explicit competition, use the themes of the selected one or the fallback theme.
            competitionThemeMapper.themesById[competitionThemeMapper.switcher.getSelectedCompetition().competitionId]
                ?: listOf(competitionThemeMapper.fallbackId.value)
        } else {
            // Resolves the id to a Competition through the mapper's getterHelper, then maps that
            // competition with the given phase and season.
            competitionThemeMapper.getThemes(competitionThemeMapper.getterHelper.getCompetitionById(competitionId),
            phase, season)
        }
        return getCoreUiResources(context, themes)
    }
}
