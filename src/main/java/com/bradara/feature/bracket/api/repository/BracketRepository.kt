/*
 * Fetches one competition season's bracket through the injected remote data source and turns the
 * network adapter's result into a nullable model. A success yields the body. Server, network and
 * unknown errors are each logged and become null, so callers see a failure only as a missing
 * bracket.
 */
package com.bradara.feature.bracket.api.repository

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.bracket.api.model.BracketServiceApiModel
import com.bradara.feature.bracket.api.source.BracketRemoteDataSource
import javax.inject.Inject
import timber.log.Timber

class BracketRepository @Inject constructor(
    private val remoteDataSource: BracketRemoteDataSource,
) {
    suspend fun loadBracket(competitionId: String, seasonYear: String): BracketServiceApiModel? =
        when (val response = remoteDataSource.bracketServiceApi.getBracket(competitionId, seasonYear)) {
            is NetworkResponse.Success -> response.body
            is NetworkResponse.ServerError -> null.also {
                Timber.e(response.error)
            }
            is NetworkResponse.NetworkError -> null.also {
                Timber.e(response.error)
            }
            is NetworkResponse.UnknownError -> null.also {
                Timber.e(response.error)
            }
        }
}
