/*
 * Refreshes game reference data. Constraints and fixtures are fetched in parallel on the IO
 * dispatcher and written over the cached copies, and game days are reloaded for a logged-in user.
 * The cache is rewritten before the result is judged, so a Failure can still leave new data
 * stored.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.refresh

import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.data.cache.ConstraintsCacheDataSource
import com.bradara.calmetra.uclfantasy.business.data.cache.FixtureCacheDataSource
import com.bradara.calmetra.uclfantasy.business.data.repository.GameplayRepository
import com.bradara.calmetra.uclfantasy.business.data.source.ApiHelper
import com.bradara.calmetra.uclfantasy.business.domain.constraint.Constraints
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Fixture
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameDay
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.isLive
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraAuthManager
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.ui.common.firstOrNullNonLoading
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import javax.inject.Inject

class RefreshGameDataUseCase @Inject constructor(
    private val apiHelper: ApiHelper,
    private val preferenceManager: PreferenceManager,
    private val fixtureCacheDataSource: FixtureCacheDataSource,
    private val constraintsCacheDataSource: ConstraintsCacheDataSource,
    private val gameplayRepository: GameplayRepository
) {
    sealed class UseCaseResult {
        object Success : UseCaseResult()
        object Failure : UseCaseResult()
    }

    /**
     * Returns true when there is no session or no stored user, so a logged-out refresh does not
     * count as a failure; otherwise it returns true only for a Resource.Success.
     */
    private suspend fun fetchAndStoreGameDayIfLoggedIn(): Boolean {
        if (!FantasyCalmeTraAuthManager.isLoggedIn()) return true
        preferenceManager.user.firstOrNull() ?: return true
        val gameDaySuccessful: Resource<GameDay?>? = gameplayRepository.getGameDays(true).firstOrNullNonLoading()
        val gameDay: GameDay? = gameDaySuccessful?.data
        // Live player points are cleared only when game days loaded and no matchday is live. A
        // null gameDay leaves them untouched.
        if (gameDay != null && gameDay.mdDetails.values.none { it.isLive() })
            preferenceManager.removeLivePlayerPoint(true)
        return gameDaySuccessful is Resource.Success
    }

    private suspend fun storeConstraintAndFixtureIntoDB(constraints: Constraints?, fixturesResponse: List<Fixture>) {
        // A null constraints value keeps the old cached row. Fixtures are always replaced, so an
        // empty list empties the fixture cache.
        constraints?.let {
            constraintsCacheDataSource.delete()
            constraintsCacheDataSource.insert(it)
        }
        fixtureCacheDataSource.deleteAllFixtures()
        fixtureCacheDataSource.insertFixtures(fixturesResponse)
    }

    suspend operator fun invoke(): UseCaseResult = withContext(Dispatchers.IO) {
        // Both requests start before either is awaited, so they run concurrently.
        val constraintsResponse = async { apiHelper.getConstraints() }
        val fixtureResponse = async { apiHelper.getFixtures() }
        val constraints: Constraints? = constraintsResponse.await()
        val fixtures: List<Fixture> = fixtureResponse.await()
        storeConstraintAndFixtureIntoDB(constraints, fixtures)
        // The game-day fetch comes first in the condition, so it runs even when the fixtures or
        // constraints already make the result a Failure.
        if (fetchAndStoreGameDayIfLoggedIn() && fixtures.isNotEmpty() && constraints != null)
            UseCaseResult.Success
        else
            UseCaseResult.Failure
    }
}
