/*
 * Builds the fixture stream. By default, fixtures from the feed repository are joined with the
 * live player points held in preferences, so each fixture carries current points. Both upstream
 * flows run on the IO dispatcher.
 */
package com.bradara.calmetra.uclfantasy.business.interactor

import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.data.repository.FeedRepository
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Fixture
import com.bradara.calmetra.uclfantasy.business.domain.fixture.injectLivePoint
import com.bradara.calmetra.uclfantasy.business.utils.Resource

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

class GetFixtures
@Inject
constructor(
    private val feedRepository: FeedRepository,
    private val preferenceManager: PreferenceManager
) {
    operator fun invoke(forceRefresh: Boolean, withPlayerPoints: Boolean = true): Flow<Resource<List<Fixture>>> {
        return if(withPlayerPoints) {
            // combine emits once both sides have produced a value and again whenever either
            // changes, so a new live-point value re-enriches the latest fixtures without fetching
            // them again.
            feedRepository.getFixtures(forceRefresh).flowOn(Dispatchers.IO).combine(
                preferenceManager.livePlayerPoint.flowOn(Dispatchers.IO)
            ) { fixtureResource, playerPoint ->
                val updatedList = fixtureResource.data?.map { fixture ->
                    fixture.injectLivePoint(playerPoint)
                }
                // Keeps the original Loading, Success or Error state while swapping in the
                // enriched list; null data stays null, except that a Success carries an empty list.
                when (fixtureResource) {
                    is Resource.Loading -> {
                        Resource.Loading(updatedList)
                    }
                    is Resource.Success -> {
                        Resource.Success(updatedList.orEmpty())
                    }
                    is Resource.Error -> {
                        // A missing error is replaced with a plain Throwable, so the Error state
                        // always holds one.
                        Resource.Error(fixtureResource.error ?: Throwable(), updatedList)
                    }
                }
            }
        } else {
            // When withPlayerPoints is false, the repository's fixtures pass through with no live
            // points injected.
            feedRepository.getFixtures(forceRefresh).flowOn(Dispatchers.IO)
        }
    }

    companion object {
        val TAG: String = GetFixtures::class.java.simpleName
    }
}
