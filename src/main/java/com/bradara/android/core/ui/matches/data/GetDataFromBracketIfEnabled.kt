/*
 * Returns the bracket UI model for the screen's competition, or null when there is no competition
 * ID or the MATCHES_DRAWS remote content for the first ID does not enable the bracket placeholder.
 * Before that, it assigns the competition structure's matchdays to items. Bracket loads are
 * throttled through lastRefreshTime, so calls within 10 seconds of the last load return the stored
 * bracketUiModel.
 */
package com.bradara.android.core.ui.matches.data

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.RsTab
import com.bradara.feature.match.ui.bracket.data.BracketViewUiModel
import java.util.Date

suspend fun FixturesAndResultScreenDataContainer.getDataFromBracketIfEnabled(): BracketViewUiModel? {
    val competitionIds = competitionId?.let { listOf(it) } ?: itemRepository.getCompetitionIds()
    if (competitionIds.isEmpty()) {
        return null
    }
    val bracketEnabled = rsRepository.getContent2(CoreContent.Type.MATCHES_DRAWS, competitionIds.first())?.importBracketPlaceholder == true

    if (!bracketEnabled) {
        return null
    }
    val tabs = rsRepository.getContent2(CoreContent.Type.MATCHES_DRAWS, competitionIds.first())?.tabs

    val bracketData = tabs?.find { it.type == RsTab.BRACKET }

    // The season comes from the bracket tab, then the first loaded season, then "current", and
    // that one value is used for both the structure and the bracket load.
    val currentSeasonFromTab = bracketData?.seasonYear ?: competitionRepository.loadSeasons(competitionIds.first())?.firstOrNull()?.seasonYear ?: "current"
    //Update matchdays if the competition structure is available
    competitionStructureRepository.loadCompetitionStructure(competitionIds.first(), currentSeasonFromTab)?.let {
        items = it.matchdays
    }
    // Reload the bracket at most every 10 seconds, otherwise return the cached one
    if (Date().getTime() - lastRefreshTime <= 10000) {
        return bracketUiModel
    } else {
        lastRefreshTime = Date().getTime()
    }

    //Get the bracket UiModel
    bracketService.loadBracketForCompetition(competitionIds.first(), currentSeasonFromTab)?.let {
        // A null load keeps the previously stored model.
        bracketUiModel = it
    }

    return bracketUiModel
}
