/*
 * Turns a stats-comparison deep link into an opened comparison screen. It looks up the competition
 * in the remote settings repository to derive gender and national status. It then collects either
 * player or team data for that competition. Each emitted value goes to PlayerComparisonLoader or
 * TeamComparisonLoader, which pick the requested ids and call the opener.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.competition.CompetitionType
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.stats.comparison.data.StatsComparisonRepository
import com.bradara.feature.stats.comparison.presentation.screen.StatsComparisonOpener
import com.bradara.ucl.applinker.links.ComparisonLink.StatsComparisonType

import dagger.Lazy

import kotlinx.coroutines.flow.collectLatest

class ComparisonLinkLoader(
    private val link: ComparisonLink,
    private val rsRepositoryLazy: Lazy<RSRepository>,
    private val repository: StatsComparisonRepository,
    private val opener: StatsComparisonOpener,
    private val type: StatsComparisonType,
    private val competitionId: String,
    private val playerId: String,
    private val otherPlayerId: String?,
) {
    /**
     * Suspends for as long as the chosen repository flow keeps emitting, because collectLatest
     * returns only when the flow completes.
     */
    suspend fun load() {
        val rsRepository = rsRepositoryLazy.get()

        rsRepository.getCompetition(competitionId).let { competition ->
            val gender = (competition.gender.firstOrNull() ?: Gender.MALE)
            val isNational = competition.type == CompetitionType.NATIONAL

            when (type) {
                StatsComparisonType.PLAYERS -> {
                    repository.playersForCompetitions(setOf(competitionId)).collectLatest {
                        PlayerComparisonLoader(
                            otherPlayerId = otherPlayerId,
                            playerId = playerId,
                            seasonId = competitionId,
                            isNational = isNational,
                            gender = gender,
                            opener = opener,
                        )(players = it)
                    }
                }

                StatsComparisonType.TEAMS -> {
                    // The two player ids are reused as team ids here: for example, playerId "50"
                    // and otherPlayerId "52" compare teams 50 and 52.
                    repository.stageTeamResultsForCompetitions(setOf(competitionId)).collectLatest {
                        TeamComparisonLoader(
                            otherTeamId = otherPlayerId,
                            teamId = playerId,
                            seasonId = competitionId,
                            opener = opener
                        )(teams = it)
                    }
                }
            }
        }
    }
}
