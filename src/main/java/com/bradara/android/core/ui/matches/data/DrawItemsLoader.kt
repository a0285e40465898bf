/*
 * Turns the draws of a list of seasons into DrawItem cards. Every season's draws are fetched one
 * after another on the IO dispatcher into a single list. Each draw is then mapped: draws whose
 * round modes fail the remote-settings check are dropped. The rest get a badge flag, a phase name,
 * a themed background and a competition label before a DrawItem is built. ItemRepository supplies
 * every collaborator, and its getDrawItems is where this loader is created and run.
 */
package com.bradara.android.core.ui.matches.data

import com.bradara.feature.common.api.competition.models.Season
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.draw.DrawCardMapper
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.api.models.DrawAPIOptionalField
import com.bradara.feature.homefeed.presentation.utils.hasMatchingRoundMode
import com.bradara.feature.match.ui.match.data.DrawItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DrawItemsLoader(private val seasons: List<Season>, private val repository: ItemRepository) {

    suspend operator fun invoke(): List<DrawItem> {
        val draws = mutableListOf<DrawAPIModel>()
        // Seasons are fetched in sequence, since each withContext suspends until its block
        // finishes. The combined list keeps season order, and within each season the order
        // requested with Order.ASC.
        seasons.forEach { season ->
            withContext(Dispatchers.IO) {
                val res = repository.drawRepository.getDraws(
                    season.competitionId.toString(),
                    season.seasonYear,
                    DrawAPIOptionalField.entries,
                    Order.ASC
                )
                draws.addAll(res)
            }
        }
        return draws.mapNotNull { draw ->
            val drawRounds = draw.rounds
            // Round modes are gathered without nulls or repeats; a draw with no rounds passes an
            // empty list to hasMatchingRoundMode and is dropped whenever that returns false.
            val roundModes = drawRounds?.mapNotNull { it.details?.mode }?.distinct() ?: emptyList()
            if (!repository.rsRepository.hasMatchingRoundMode(draw.competitionId, roundModes)) {
                return@mapNotNull null
            }
            // The cached entry is looked up by the competition currently selected in the switcher,
            // not by the draw's own competition, and this lookup runs again for every draw.
            val item = repository.rsRepository.localDataSource.getCachedCompetitions()
                .find { it.competitionId == repository.competitionSwitcher.getSelectedCompetition().competitionId }
            // Badge precedence: the cached competition's flag first, then the MATCHES_DRAWS
            // content of the draw's competition, then false.
            val shouldShowCompetitionBadge = item?.shouldShowCompetitionBadge
                ?: repository.rsRepository.getContent(
                    type = CoreContent.Type.MATCHES_DRAWS,
                    competitionId = draw.competitionId,
                )?.shouldShowCompetitionBadge ?: false
            // The phase comes from the first group of the first round's result, falling back to
            // the first round's own phase; it stays null when neither exists.
            val phaseName = drawRounds?.firstOrNull()?.result?.groups?.firstOrNull()?.details?.phase?.name
                ?: drawRounds?.firstOrNull()?.details?.phase?.name
            val themePhase = repository.drawThemeProvider.resolvePhase(draw.competitionId, draw.id, phaseName)
            val cardBackground =
                repository.drawThemeProvider.coreUiResources.getResourcesForCompetition(
                    draw.competitionId,
                    draw.seasonYear,
                    themePhase,
                )
            // The cast throws ClassCastException if the resolved resources are not a
            // CoreUiResources.
            val backgroundResource = (cardBackground as CoreUiResources).getDrawCardFallback()
            // The label is built with its display flag set to true, and copy then replaces that
            // flag with the badge decision computed above.
            val competitionLabelUiModel =
                repository.drawThemeProvider.createLabelUiModel(
                    true,
                    draw.competitionId,
                    draw.id,
                    draw.seasonYear,
                    phaseName,
                ).copy(shouldDisplayCompetitionLabel = shouldShowCompetitionBadge)
            DrawItem(
                draw.date,
                -1,
                draw.competitionId,
                DrawCardMapper.toCardData(draw),
                draw.seasonYear,
                backgroundResource,
                competitionLabelUiModel,
            )
        }
    }
}
