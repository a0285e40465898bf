/*
 * Runs MatchStatsRepository over its data source and a fake IMatchStatsApi. The fake returns two
 * team statistics, goals and corners, a definition only for goals, and counts definition fetches.
 * The repository gives each statistic the translations of the definition with the same name. It
 * keeps the definitions across loads, and gives null when the team statistics request fails.
 */
package com.bradara.features.stats.match.repository

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.stats.common.models.PlayerStatisticV2
import com.bradara.feature.stats.common.models.StatisticTranslationData
import com.bradara.feature.stats.common.models.TranslationDefinitionsModel
import com.bradara.features.stats.match.di.IMatchStatsApi
import com.bradara.features.stats.match.model.MatchStatsTeamItem
import com.bradara.features.stats.match.model.MatchStatsTeamModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.io.IOException

/** Match statistics take their translations from the definitions, which are fetched once. */
class MatchStatsRepositoryTest {

    /**
     * teamStatsFail is a var so one instance can first answer successfully and later with a
     * network error, while the repository keeps whatever it held from the earlier calls.
     */
    private class Api(var teamStatsFail: Boolean = false) : IMatchStatsApi {
        var definitionCalls = 0

        override suspend fun fetchTeamStatistics(matchid: String): NetworkResponse<List<MatchStatsTeamModel>, Unit> =
            if (teamStatsFail) NetworkResponse.NetworkError(IOException("offline"))
            else NetworkResponse.Success(
                listOf(
                    MatchStatsTeamModel(
                        statistics = listOf(
                            MatchStatsTeamItem("goals", null, "2"),
                            MatchStatsTeamItem("corners", null, "5"),
                        ),
                        teamId = "50",
                    )
                )
            )

        override suspend fun fetchPlayerStatistics(
            matchId: String,
            playerId: String?,
            stats: String?,
            optionalFields: String,
        ): NetworkResponse<List<PlayerStatisticV2>, Unit> = NetworkResponse.Success(emptyList())

        override suspend fun fetchDefinitions(): NetworkResponse<List<TranslationDefinitionsModel>, Unit> {
            // Each call raises the count, which the test reads to show that definitions are
            // fetched only once over two loads.
            definitionCalls++
            return NetworkResponse.Success(
                listOf(
                    TranslationDefinitionsModel(
                        actors = emptyList(),
                        aggregationType = "SUM",
                        description = "",
                        group = "attacking",
                        name = "goals",
                        translations = StatisticTranslationData(mapOf("EN" to "Goals")),
                    )
                )
            )
        }
    }

    @Test
    fun statisticsGetTheirTranslationsAndDefinitionsAreFetchedOnce() = runBlocking {
        val api = Api()
        val repository = MatchStatsRepository(MatchStatsDataSource(api))

        // single() also asserts that the fake's one team model comes back as exactly one team.
        val team = repository.loadMatchStatistics("2036000")!!.single()
        assertEquals(mapOf("EN" to "Goals"), team.statistics[0].translations?.name)
        // A statistic without a definition keeps an empty translation map.
        assertEquals(emptyMap<String, String>(), team.statistics[1].translations?.name)

        // A second load of the same match reuses the definitions, so the count stays at one.
        repository.loadMatchStatistics("2036000")
        assertEquals(1, api.definitionCalls)

        api.teamStatsFail = true
        // With definitions already held, the failing team statistics call alone makes the whole
        // result null.
        assertNull(repository.loadMatchStatistics("2036000"))
    }
}
