/*
 * Reads cached competition structure summaries from a local source and fetches full structures
 * from a remote source. Preloading fetches each competition's "current" structure concurrently,
 * keeps its first active round's season, phase and id, and saves these models locally for the
 * getters to read.
 */
package com.bradara.feature.common.api.competition.repository

import com.bradara.feature.common.api.competition.models.CompStructureModel
import com.bradara.feature.common.api.competition.models.CompetitionStructure
import com.bradara.feature.common.api.competition.source.CompStructureLocalDataSource
import com.bradara.feature.common.api.competition.source.CompStructureRemoteDataSource
import com.bradara.feature.common.datamodels.competition.Competition
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import timber.log.Timber

@Singleton
class CompetitionStructureRepository @Inject constructor(
    val remoteDataSource: CompStructureRemoteDataSource,
    val localDataSource: CompStructureLocalDataSource,
) {

    /**
     * Falls back to fallbackPhase when nothing is cached for this id.
     */
    fun getPhase(competitionId: String, fallbackPhase: String): String {
        return localDataSource.getCompetitionStructure(competitionId)?.phase ?: fallbackPhase
    }

    fun getStructureModel(competitionId: String): CompStructureModel {
        // These defaults match the ones preloading uses for a structure with no active round.
        return localDataSource.getCompetitionStructure(competitionId) ?: CompStructureModel(
            competitionId = competitionId,
            seasonYear = "current",
            phase = "TOURNAMENT",
            activeRoundId = null,
        )
    }

    suspend fun hasDiskCachedData(competitions: List<Competition>): Boolean {
        // An empty list counts as cached, while any competition with a null id makes the check
        // false.
        return competitions.isEmpty() || competitions.all { competition -> competition.competitionId?.let { localDataSource.loadDiskCachedCompetitionStructure(it) } != null }
    }

    /**
     * Fetches the competition structure from the remote source, falling back to the
     * "current" season when none is given. Returns null if the request fails.
     */
    suspend fun loadCompetitionStructure(
        competitionId: String,
        seasonYear: String?,
    ): CompetitionStructure? {
        return try {
            remoteDataSource.loadCompetitionStructure(
                competitionId,
                seasonYear ?: "current",
            )
        } catch (e: Exception) {
            // A failed request is logged at debug level and returned as null instead of being
            // rethrown.
            Timber.d(e)
            null
        }
    }

    /**
     * Pre-populates the structure cache for all given competitions in parallel.
     */
    suspend fun preloadCommpetitionsStructure(competitions: List<Competition>) {
        coroutineScope {
            // Null ids are skipped and null results dropped. Nothing here catches exceptions, so
            // one failing request cancels the other requests.
            val competitionStructures = competitions.mapNotNull { it.competitionId }.map { competitionId ->
                async { remoteDataSource.loadCompetitionStructure(competitionId, "current") }
            }.awaitAll().filterNotNull()

            val models = competitionStructures.map { structure ->
                val activeRound = structure.rounds?.firstOrNull { it.active }
                CompStructureModel(
                    competitionId = structure.competition.id,
                    seasonYear = activeRound?.seasonYear ?: "current",
                    phase = activeRound?.phase?.name ?: "TOURNAMENT",
                    activeRoundId = activeRound?.id,
                )
            }
            // The local source is left untouched when no structure was fetched.
            if (models.isNotEmpty()) {
                localDataSource.saveCompetitionStructures(ArrayList(models))
            }
            models
        }
    }

}
