/*
 * Builds BracketService on the real bracket repository and remote source, over a stubbed API that
 * returns a different bracket on each call, with a config that records which match ids it is asked
 * for. Loading the same competition twice must request the second bracket's ids, so nothing from
 * the first load is reused. The coroutine scope is cancelled before use, so only the work done
 * inside loadBracketForCompetition itself is seen.
 */
package com.bradara.feature.match.presentation.bracket.service

import android.app.Application
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.testing.SettingsFixture
import com.bradara.android.core.testing.stub
import com.bradara.feature.bracket.api.IBracketServiceApi
import com.bradara.feature.bracket.api.model.BracketServiceApiModel
import com.bradara.feature.bracket.api.repository.BracketRepository
import com.bradara.feature.bracket.api.source.BracketRemoteDataSource
import com.bradara.feature.common.api.competition.repository.CompetitionRepository
import com.bradara.feature.common.api.competition.source.CompetitionRemoteDataSource
import com.bradara.feature.draw.api.service.DrawPollingService
import com.bradara.feature.match.presentation.bracket.mapper.BracketServiceMapper
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The bracket service's loads, over a bracket API that answers the given brackets in turn. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BracketServiceTest {

    private val fixture = SettingsFixture()

    /**
     * One round with one group listing the given match ids; every other field is fixed.
     */
    private fun bracket(vararg matchIds: String) = BracketServiceApiModel(
        "1",
        listOf(
            BracketServiceApiModel.Round(
                1, "r", listOf(
                    BracketServiceApiModel.Round.Group(
                        "g", null, 1, null, null, matchIds.map { BracketServiceApiModel.Round.Group.MatchId(it) },
                    )
                )
            )
        ),
        "2025",
    )

    @Test
    fun `a reloaded bracket loads the match units of its own match ids`() = runBlocking {
        // Each API call takes the next bracket, so a third call would throw
        // NoSuchElementException.
        val brackets = listOf(bracket("a"), bracket("b")).iterator()
        val requested = mutableListOf<List<String>>()
        // Returns empty config data and records each list of ids it is asked for.
        val config = object : IBracketConfig {
            override suspend fun loadBracketConfigData(matchIds: List<String>) =
                BracketConfigData(null, emptyList()).also { requested.add(matchIds) }
        }
        // A coroutine launched in a scope whose job is already cancelled never runs its body.
        val scope = CoroutineScope(Job().apply { cancel() })
        val mapper = BracketServiceMapper(
            fixture.switcher, stub(), CompetitionRepository(CompetitionRemoteDataSource(stub())), fixture.structures,
            MatchUnitCompositionMapper(stub(), fixture.rsRepository, stub(), stub(), stub()), fixture.rsRepository,
        )
        // Answers any API method with the next bracket.
        val api = stub<IBracketServiceApi> { _, _ -> NetworkResponse.Success<BracketServiceApiModel, Unit>(brackets.next()) }
        val service = BracketService(
            BracketRepository(BracketRemoteDataSource(api)), stub(), scope, mapper, config, stub(), DrawPollingService(stub(), scope),
        )

        service.loadBracketForCompetition("1", "2025")
        service.loadBracketForCompetition("1", "2025")

        // One config load per bracket load, each with that bracket's own ids.
        assertEquals(listOf(listOf("a"), listOf("b")), requested)
    }
}
