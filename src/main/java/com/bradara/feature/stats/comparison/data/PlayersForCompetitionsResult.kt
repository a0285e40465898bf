package com.bradara.feature.stats.comparison.data

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.stats.comparison.data.model.StatsComparisonPlayerDataModel

internal suspend fun StatsComparisonRepository.playersForCompetitionsResult(
    competitionIds: Set<String>,
): List<StatsComparisonPlayerDataModel> {

    // competition groups of all competitions (result unused)
    competitionIds.map { competitionId ->
        rSRepository.getContent2(
            type = CoreContent.Type.PLAYER_RANKING,
            competitionId = competitionId,
        )?.competitionGroup
    }

    // group competitions by which data source to be used to fetch players: FSP or CompStats
    val competitionsWithFspRanking = competitionIds.partition { competitionId ->
        rSRepository.getContent2(
            type = CoreContent.Type.PLAYER_RANKING,
            competitionId = competitionId,
        )?.competitionGroup != null
    }
    // first holds ids with a competition group, which are fetched from FSP; second holds the rest,
    // fetched from CompStats.
    val sCompetitionsWithFspRanking = competitionsWithFspRanking.first
    val sCompetitionsWithoutFspRanking = competitionsWithFspRanking.second

    // fetch players from FSP data source
    val fspRankings = playersForCompetitionsByFsp(sCompetitionsWithFspRanking)

    // let's not use players we already have from FSP, so we don't end up with duplicated players in the final list mixing the two data sources!!!!!
    val fspPlayerIds = fspRankings.map { it.id }

    // fetch players from CompStats data source
    val compstatsRankings = playersForCompetitionsByCompstats(sCompetitionsWithoutFspRanking)
        .filterNot { player ->
            fspPlayerIds.contains(player.id)
        }

    // CompStats players come before FSP players, and a player in both sources keeps only the FSP
    // entry.
    return (compstatsRankings + fspRankings)
        .also {
            // cache the final result when it is not empty
            if (it.isNotEmpty()) {
                // The key is the same joined id set the flow looks up. An empty result is never
                // stored, so the next request fetches again.
                localDataSource.teamStats[StatsComparisonLocalDataSource.joinSet(competitionIds)] = StatsComparisonLocalDataSource.StoredData(
                    timestampMillis = System.currentTimeMillis(),
                    payload = it,
                )
            }
        }
}
