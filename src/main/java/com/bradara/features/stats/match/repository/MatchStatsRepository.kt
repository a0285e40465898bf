/*
 * Loads team or player statistics for a match and attaches translated names from a shared
 * definitions lookup. Each load first resolves definitions, reusing the data source cache when set
 * and otherwise fetching and caching them, then fetches the statistics on the IO dispatcher. A
 * failed or throwing request yields null rather than an exception: missing definitions only leave
 * translations empty, while missing statistics make the whole result null.
 */
package com.bradara.features.stats.match.repository

import javax.inject.Inject
import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.stats.common.models.PlayerStatistic
import com.bradara.feature.stats.common.models.StatsRequestOptionalField
import com.bradara.feature.stats.common.models.StatisticTranslations
import com.bradara.feature.stats.common.models.TranslationDefinitionsModel
import com.bradara.features.stats.match.model.MatchStatsTeamModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MatchStatsRepository @Inject constructor(
    private val dataSource: MatchStatsDataSource,
) {

    suspend fun loadMatchStatistics(matchId: String): List<MatchStatsTeamModel>? {

        val definitionsMap = withContext(Dispatchers.IO) {
            // A successful fetch is cached; after a failed one the cache stays null, so the next
            // call tries again.
            if (dataSource.cache != null) {
                return@withContext dataSource.cache!!
            }

            val definitions = try {
                val response = dataSource.api.fetchDefinitions()
                if (response is NetworkResponse.Success)
                    response.body
                else
                    null
            } catch (e: Throwable) {
                null
            }

            // Keyed by definition name; if two definitions share a name, the later one replaces
            // the earlier value.
            definitions?.associateByTo(LinkedHashMap<String, TranslationDefinitionsModel>()) { it.name }?.also {
                dataSource.cache = it
            }
        }

        // Runs only after definitions resolve, so the two requests are sequential, not parallel.
        val statistics = withContext(Dispatchers.IO) {
            try {
                val response = dataSource.api.fetchTeamStatistics(matchId)
                if (response is NetworkResponse.Success)
                    response.body
                else
                    null
            } catch (error: Throwable) {
                null
            }
        }

        return statistics?.map { team ->
            MatchStatsTeamModel(
                teamId = team.teamId,
                statistics = team.statistics.map {
                    // Each statistic's type is looked up by name; an unknown type or absent
                    // definitions gives an empty translation map.
                    it.copy(
                        translations = StatisticTranslations(
                            definitionsMap?.get(it.type)?.translations?.name ?: emptyMap()
                        )
                    )
                }
            )
        }
    }

    suspend fun loadPlayerStatistics(
        matchId: String,
        playerId: String? = null,
        stats: String? = null,
    ): List<PlayerStatistic>? {

        val definitionsMap = withContext(Dispatchers.IO) {
            if (dataSource.cache != null) {
                return@withContext dataSource.cache!!
            }

            val definitions = try {
                val response = dataSource.api.fetchDefinitions()
                if (response is NetworkResponse.Success)
                    response.body
                else
                    null
            } catch (error: Throwable) {
                null
            }

            definitions?.associateByTo(LinkedHashMap<String, TranslationDefinitionsModel>()) { it.name }?.also {
                dataSource.cache = it
            }
        }

        val statistics = withContext(Dispatchers.IO) {
            try {
                // The optional field is sent as the enum constant's name; null playerId or stats
                // are forwarded unchanged.
                val response = dataSource.api.fetchPlayerStatistics(matchId, playerId, stats, StatsRequestOptionalField.PLAYER.name)
                if (response is NetworkResponse.Success)
                    response.body
                else
                    null
            } catch (error: Throwable) {
                null
            }
        }

        // A null statistics response returns null; definitionsMap may itself be null here and is
        // passed through as is.
        return statistics?.map {
            it.toPlayerStatistic(definitionsMap)
        }
    }

}
