/*
 * Builds a fixtures flow that serves the local database or refreshes it from the network first. It
 * reads one database snapshot to decide. If no fetch is requested and the cache has rows, it
 * streams stored fixtures as successes and stops. Otherwise it emits Loading with that snapshot,
 * calls the API through safeApiCall, and streams the database flow through a helper chosen by the
 * outcome.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.network

import com.bradara.calmetra.uclfantasy.business.domain.fixture.Fixture
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.business.utils.ResultWrapper
import com.bradara.calmetra.uclfantasy.business.utils.safeApiCall

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

internal fun FeedDataSourceImpl.fixturesFlow(
    ioDispatcher: CoroutineDispatcher,
    shouldFetch: Boolean,
    url: String
): Flow<Resource<List<Fixture>>> = flow {
    val localData = fixtureDataSource.getAllFixtures().first()
    // Example: shouldFetch false with three cached fixtures gives true. A null or empty cache
    // forces a fetch even when shouldFetch is false.
    val shouldReturnDatabase = !shouldFetch && !localData.isNullOrEmpty()

    if (shouldReturnDatabase) {
        emitAll(successFixturesFlow(fixtureDataSource.getAllFixtures()))
        return@flow
    } else {
        emit(Resource.Loading(localData))
    }
    val flowResponse = try {
        // Fetch the Fixtures from Network
        val result = safeApiCall(ioDispatcher) { fixturesRequest(url) }
        when (result) {
            // Save Fixtures to DB and emit the updated list from DB
            is ResultWrapper.Success -> {
                // A null data or value leaves stored fixtures untouched. Otherwise the table is
                // cleared before inserting, so fixtures no longer returned are dropped.
                result.data.data?.value?.let { list ->
                    fixtureDataSource.deleteAllFixtures()
                    fixtureDataSource.insertFixtures(list.map { fixtureEntityMapper.toDomain(it) })
                }
                localFixturesFlow(fixtureDataSource.getAllFixtures())
            }
            // Emit the Fixtures from DB with the error message
            is ResultWrapper.GenericError -> {
                genericErrorFixturesFlow(fixtureDataSource.getAllFixtures(), result)
            }
            // Emit the Fixtures from DB with the error message
            is ResultWrapper.NetworkError -> {
                networkErrorFixturesFlow(fixtureDataSource.getAllFixtures(), result)
            }
        }
    } catch (t: Throwable) {
        // Exceptions from the request or the database writes land here, so the flow still falls
        // back to stored fixtures.
        errorFixturesFlow(
            fixtureDataSource.getAllFixtures(),
            t
        )
    }
    // Emitting outside the try means exceptions thrown by downstream collectors are not caught as
    // fetch errors.
    emitAll(flowResponse)
}
