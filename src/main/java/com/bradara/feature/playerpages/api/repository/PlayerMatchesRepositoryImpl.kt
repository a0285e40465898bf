/*
 * Determines which seasons the player match list may show for a set of competitions. For each
 * distinct competition id, remote settings under MATCHES_DRAWS may list allowed season years. The
 * competition's seasons, loaded through SeasonProvider on the IO dispatcher, are filtered to those
 * years. When no years are configured, only the competition's active season is kept.
 */
package com.bradara.feature.playerpages.api.repository

import android.content.Context
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.feature.common.api.competition.models.Season
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.playerpages.api.model.ITeamServiceCoroutine
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlayerMatchesRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val rsRepository: RSRepository,
    val teamServiceCoroutine: ITeamServiceCoroutine
) {

    /**
     * Competitions without an id are skipped, and duplicate ids are queried once. Results are
     * concatenated in first-seen order, so a competition with no matching seasons adds nothing.
     */
    suspend fun getActiveSeasonsForCompetitions(competitions: List<Competition>): List<Season> {
        val seasons = arrayListOf<Season>()
        for (competition in competitions.mapNotNull { it.competitionId }.distinct()) {
            seasons.addAll(getAllowedSeasonsForCompetition(competition))
        }
        return seasons
    }

    private suspend fun getAllowedSeasonsForCompetition(competitionId: String,): List<Season> {
        val coreContent =
            rsRepository.getContent(CoreContent.Type.MATCHES_DRAWS, competitionId)
        val remoteSeasons =
            coreContent?.allowedSeasons
        // In the fallback, competitionId must parse as an Int to match the season's numeric
        // competitionId, so a non-numeric id throws NumberFormatException.
        return mutableListOf<Season>().apply {
            if (remoteSeasons != null) {
                // A configured but empty allowed list yields no seasons instead of falling back to
                // the active season.
                addAll(loadSeasons(competitionId).filter { remoteSeasons.contains(it.seasonYear) })
            } else {
                // No remotely configured seasons: fall back to the currently active one
                loadSeasons(competitionId).firstOrNull { season ->
                    season.status == Season.Status.ACTIVE && season.competitionId == competitionId.toInt()
                }?.let(::add)
            }
        }
    }

    /**
     * A null result from SeasonProvider becomes an empty list, so both callers above can filter it
     * without a null check.
     */
    private suspend fun loadSeasons(competitionId: String): List<Season> = withContext(Dispatchers.IO) {
        SeasonProvider.loadSeasons(
            context,
            competitionId
        ) ?: emptyList()
    }
}
