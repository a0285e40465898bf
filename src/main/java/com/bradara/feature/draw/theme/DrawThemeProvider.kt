/*
 * Builds the competition label for the draw feature and works out which theme phase applies to a
 * draw. createLabelUiModel first calls resolvePhase, then reads the competition from remote
 * settings, and uses both to pick the logo and the localized name. Remote draw exceptions override
 * the phase name the caller passes in.
 */
package com.bradara.feature.draw.theme

import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import javax.inject.Inject

/**
 * Helper centralising theme/competition-label lookups for the draw feature.
 */
class DrawThemeProvider @Inject constructor(
    private val rsRepository: RSRepository,
    val themeProvider: ThemeProvider,
    val coreUiResources: UefaUiResourcesProvider<CoreUiResources>,
    private val competitionSwitcher: CompetitionSwitcher
) {

    fun createLabelUiModel(
        forceBadge: Boolean,
        competitionId: String,
        drawId: String,
        lang: String?,
        phaseName: String?
    ): CompetitionLabelUiModel {
        val phase = resolvePhase(competitionId, drawId, phaseName)
        val competition = rsRepository.getCompetition(competitionId)
        // The caller can force the badge on; otherwise remote settings for home content decide,
        // comparing the selected competition with this one. A missing id becomes an empty string.
        val showBadge = forceBadge || rsRepository.isCompetitionBadgeShown(
            CoreContent.Type.HOME,
            competitionSwitcher.getSelectedCompetition().competitionId.orEmpty(),
            competition.competitionId.orEmpty()
        )

        return CompetitionLabelUiModel(
            (coreUiResources.getResourcesForCompetition(
                competitionId, lang, phase
            ) as CoreUiResources).getCompetitionLogo(null),
            competition.competitionNameForLang(lang, phase?.name),
            showBadge
        )
    }
    fun resolvePhase(competitionId: String, drawId: String, fallbackPhase: String?): ThemeCompetitionPhase? {
        // If the draw content or its mapping list is missing, the result is an empty list, so
        // resolution falls back to the given phase name.
        val remoteMappings = rsRepository.getContent(CoreContent.Type.DRAW, competitionId)?.drawExceptionsMapping.orEmpty()
        // A draw-specific exception takes precedence over the fallback phase
        val exception = remoteMappings.firstOrNull { phase -> phase.drawId == drawId }
        return if (exception != null) {
            ThemeCompetitionPhase.fromName(exception.themePhase)
        } else {
            fallbackPhase?.let { ThemeCompetitionPhase.fromName(it) }
        }
    }

}
