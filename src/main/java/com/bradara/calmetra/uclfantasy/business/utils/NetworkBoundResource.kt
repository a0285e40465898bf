package com.bradara.calmetra.uclfantasy.business.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * `NetworkBoundResource` is a utility function that handles the logic of fetching data from the network and saving it to the local database.
 * It first reads the current value from the local database. If `shouldFetch` rejects it, the local data is emitted as is.
 * Otherwise it emits a loading state, fetches the data from the network, saves it to the local database and then emits the local data again,
 * wrapped as an error if the fetch failed.
 *
 * @param query A function that returns a `Flow` that emits the query from local db.
 * @param fetch A suspending function that fetches data from the network.
 * @param saveFetchResult A suspending function that saves the fetched data to the local database.
 * @param shouldFetch A function that determines whether new data should be fetched from the network. By default, it returns `true`.
 * @param ioDispatcher The `CoroutineDispatcher` to use for performing I/O operations.
 * @return A `Flow` that emits a `Resource` object containing the data from the local database.
 */
inline fun <ResultType, RequestType> networkBoundResource(
    crossinline query: () -> Flow<ResultType>,
    crossinline fetch: suspend () -> RequestType,
    crossinline saveFetchResult: suspend (RequestType) -> Unit,
    crossinline shouldFetch: (ResultType) -> Boolean = { true },
    ioDispatcher: CoroutineDispatcher
): Flow<Resource<ResultType>> = flow {
    // This takes only one snapshot to decide whether to fetch. Later calls to query() give a live
    // stream instead.
    val dbValue = query().first()

    if (!shouldFetch(dbValue)) {
        emitAll(query().map { Resource.Success(it) })
    } else {
        // Loading carries the cached value so callers can show stale data meanwhile.
        emit(Resource.Loading(dbValue))

        val flowToEmit = try {
            when (val fetchResult = safeApiCall(ioDispatcher) { fetch() }) {
                is ResultWrapper.Success -> {
                    // Saving before re-querying makes the emitted data include the fetched result.
                    saveFetchResult(fetchResult.data)
                    query().map { Resource.Success(it) }
                }

                is ResultWrapper.GenericError -> {
                    query().map { Resource.Error(Throwable(fetchResult.message), it) }
                }

                is ResultWrapper.NetworkError -> {
                    query().map { Resource.Error(Throwable(fetchResult.message), it) }
                }
            }
        } catch (throwable: Throwable) {
            // This also catches failures from saveFetchResult, and it still emits the local rows
            // alongside the error.
            query().map { Resource.Error(throwable, it) }
        }
        // This runs outside the try, so errors from collecting the database flow reach the
        // collector instead of becoming Resource.Error.
        emitAll(flowToEmit)
    }
}
