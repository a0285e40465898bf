/*
 * Refreshes constraints and fixtures from the API, replaces their cached copies, and, for a
 * logged-in user with a stored profile, also reloads game days. invoke runs on the IO dispatcher,
 * fetches both payloads concurrently and writes them through storeConstraintAndFixtureIntoDB
 * before it touches game days. Every path collapses to Success or Failure.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.refresh

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.data.cache.ConstraintsCacheDataSource
import com.bradara.calmetra.uclfantasy.business.data.cache.FixtureCacheDataSource
import com.bradara.calmetra.uclfantasy.business.data.repository.GameplayRepository
import com.bradara.calmetra.uclfantasy.business.data.source.ApiHelper
import com.bradara.calmetra.uclfantasy.business.domain.constraint.Constraints
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Fixture
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.isLive
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraAuthManager
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

class RefreshGameManageFlowUseCase @Inject constructor(
    private val store: Store,
    private val apiHelper: ApiHelper,
    private val preferenceManager: PreferenceManager,
    private val fixtureCacheDataSource: FixtureCacheDataSource,
    private val constraintsCacheDataSource: ConstraintsCacheDataSource,
    private val gameplayRepository: GameplayRepository,
) {
    /**
     * Carries no data, so callers learn only whether the refresh went through.
     */
    sealed class UseCaseResult {
        object Success : UseCaseResult()
        object Failure : UseCaseResult()
    }

    private suspend fun storeConstraintAndFixtureIntoDB(
        constraints: Constraints,
        fixtureList: List<Fixture>
    ) {
        // Each cache is cleared before its insert, so the new data replaces the old rows instead
        // of being added to them.
        constraintsCacheDataSource.delete()
        constraintsCacheDataSource.insert(constraints)
        fixtureCacheDataSource.deleteAllFixtures()
        fixtureCacheDataSource.insertFixtures(fixtureList)

    }

    suspend operator fun invoke(): UseCaseResult {
        return withContext(Dispatchers.IO) {
            // Both requests start before either is awaited, so they run in parallel; if either
            // throws, the exception cancels the other and propagates out of withContext.
            val constraintsDef = async { apiHelper.getConstraints() }
            val fixturesDef = async { apiHelper.getFixtures() }
            val constraints = constraintsDef.await()
            val fixtures = fixturesDef.await()
            // An empty fixture list counts as a failure just like null, so the cache is never
            // overwritten with zero fixtures.
            if (fixtures.isNullOrEmpty() || constraints == null) {
                UseCaseResult.Failure
            } else {
                storeConstraintAndFixtureIntoDB(constraints, fixtures)
                // A logged-out session, or one with no stored user, still returns Success because
                // the cache refresh has already happened.
                if (FantasyCalmeTraAuthManager.isLoggedIn()) {
                    val user = preferenceManager.user.first()
                    if (user != null) {
                        // Wait for the first non-loading result of the refreshed game days
                        val gameDaysResource =
                            gameplayRepository.getGameDays(refresh = true).first {
                                // Suspends until the first non-Loading emission; if the flow
                                // completes without one, first throws NoSuchElementException.
                                it !is Resource.Loading
                            }
                        if (gameDaysResource is Resource.Success) {
                            val gameDaysData = gameDaysResource.data
                            if (gameDaysData != null) {
                                // Stored live-player points are cleared only when the refreshed
                                // game days are not live.
                                if (!gameDaysData.isLive())
                                    preferenceManager.removeLivePlayerPoint(shouldPostValue = true)
                                preferenceManager.setGameDaysData(gameDaysData)
                            }
                            // Returns Success even when the data is null, in which case nothing is
                            // stored.
                            UseCaseResult.Success
                        } else UseCaseResult.Failure
                    } else UseCaseResult.Success
                } else UseCaseResult.Success
            }
        }
    }
}
