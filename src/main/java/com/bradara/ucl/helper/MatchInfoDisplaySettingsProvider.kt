/*
 * Derives match-info display flags from season data and remote settings. The competition's seasons
 * are loaded and narrowed to the active season and the one before it, then the requested seasonId
 * is checked against that pair.
 */
package com.bradara.ucl.helper

import android.content.Context
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.feature.common.api.competition.models.Season
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.remotesettings.api.RSRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MatchInfoDisplaySettingsProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val rsRepository: RSRepository
) {
    /**
     * Seasons are sorted by ascending id, and indexOfLast picks the last ACTIVE one. With none
     * active, activeIndex is -1 and nothing is kept. For example, ids 1, 2, 3 with 3 active keep 2
     * and 3, while with 1 active only 1 is kept.
     */
    private suspend fun getLastTwoSeasons(competitionId: String): List<Season>? {
        return SeasonProvider.loadSeasons(context, competitionId)
            ?.sortedBy { it.id }
            ?.let { sortedSeasons ->
                // the active season and the one right before it
                val activeIndex = sortedSeasons.indexOfLast { it.status == Season.Status.ACTIVE }
                sortedSeasons.filterIndexed { index, _ ->
                    index == activeIndex || index == activeIndex - 1
                }
            }
    }

    /**
     * The stadium image shows for either season in the pair and weather only for the active one.
     * The competition name shows only when the competition is missing from the switcher list. A
     * null competitionId makes the first two flags false.
     */
    suspend fun getSettings(competitionId: String?, seasonId: String?): MatchInfoDisplaySettings {
        val lastTwoSeasons = competitionId?.let { getLastTwoSeasons(it) }
        val isLastSeason = lastTwoSeasons?.find { it.id.toString() == seasonId } != null
        val isActiveSeason = lastTwoSeasons?.find {
            it.status == Season.Status.ACTIVE && it.id.toString() == seasonId
        } != null

        return MatchInfoDisplaySettings(
            isLastSeason,
            isActiveSeason,
            rsRepository.getCompetitionsByType(CoreContent.Type.COMPETITION_SWITCHER, competitionId)
                .find { it.competitionId == competitionId } == null
        )
    }
}
