/*
 * Refreshes the locally cached game-creation data. Constraints are fetched first. Players for the
 * constraints' matchday, teams and fixtures are then fetched concurrently on the IO dispatcher.
 * The cached constraints, fixtures, players and teams are replaced only when players and teams
 * arrive as Success and fixtures are non-empty. The caller gets the sealed Success or Failure
 * result.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.refresh

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.cache.ConstraintsCacheDataSource
import com.bradara.calmetra.uclfantasy.business.data.cache.FixtureCacheDataSource
import com.bradara.calmetra.uclfantasy.business.data.cache.PlayerCacheDataSource
import com.bradara.calmetra.uclfantasy.business.data.cache.TeamCacheDataSource
import com.bradara.calmetra.uclfantasy.business.data.repository.TeamRepository
import com.bradara.calmetra.uclfantasy.business.data.source.ApiHelper
import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.business.domain.constraint.Constraints
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Fixture
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.PlayersDataSource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class RefreshGameCreateFlowUseCase @Inject constructor(
    private val store: Store,
    private val apiHelper: ApiHelper,
    private val playersDataSource: PlayersDataSource,
    private val teamRepository: TeamRepository,
    private val constraintsCacheDataSource: ConstraintsCacheDataSource,
    private val fixtureCacheDataSource: FixtureCacheDataSource,
    private val playerCacheDataSource: PlayerCacheDataSource,
    private val teamCacheDataSource: TeamCacheDataSource
) {

    suspend operator fun invoke() : UseCaseResult {
        return withContext(Dispatchers.IO) {
            val config = store.config

            val constraintsDeferred = async{ apiHelper.getConstraints() }
            // Constraints are awaited before the other requests start, because the players request
            // needs their matchdayId; the three later requests run in parallel.
            val constraints = constraintsDeferred.await()
            // Players and teams flows skip their loading states
            // The players are those of the constraints' matchday; without one there are none, and
            // the refresh fails.
            val matchdayId = constraints?.matchdayId
            val playersDeferred = async{
                matchdayId?.let {
                    playersDataSource.getAllPlayers(it, config?.TOURID.toString(), true)
                        .filter { resource -> resource !is Resource.Loading }
                }
            }
            val teamsDeferred = async{
                teamRepository.getTeams(true)
                    .filter { it !is Resource.Loading }
            }
            val fixturesDeferred = async{ apiHelper.getFixtures() }

            val players = playersDeferred.await()
                ?.first()
            val teams = teamsDeferred.await()
                .first()
            val fixtures = fixturesDeferred.await()

            // An error resource from either flow or an empty fixture list leaves the cache
            // untouched.
            if(players is Resource.Success && teams is Resource.Success && fixtures.isNotEmpty()){
                // A Success whose team data is null is saved as an empty list, which clears the
                // cached teams.
                saveDataIntoDatabase(constraints, fixtures, players.data, teams.data ?: emptyList())
                return@withContext UseCaseResult.Success
            }else{
                return@withContext UseCaseResult.Failure
            }

        }
    }

    private fun storeDataIntoDatabase() {

    }

    /**
     * Lets callers branch exhaustively on the two outcomes without receiving any data.
     */
    sealed class UseCaseResult{
        object Failure: UseCaseResult()
        object Success: UseCaseResult()
    }

    /**
     * Each table is cleared and then refilled, so null or empty lists leave the table empty. From
     * invoke, constraints is never null here: a players Success requires a matchdayId, which
     * requires constraints.
     */
    private suspend fun saveDataIntoDatabase(constraints: Constraints?, fixtures: List<Fixture>?, players: List<Player>?, teams: List<Team>?){
        if(constraints != null){
            constraintsCacheDataSource.delete()
            constraintsCacheDataSource.insert(constraints)
        }
        fixtureCacheDataSource.deleteAllFixtures()
        fixtureCacheDataSource.insertFixtures(fixtures ?: emptyList())
        playerCacheDataSource.deleteAllPlayers()
        playerCacheDataSource.insertPlayers(players ?: emptyList())
        teamCacheDataSource.deleteAll()
        teamCacheDataSource.insertAll(teams ?: emptyList())

    }
}
