/*
 * Fetches the home feed for a key from the remote API and turns each entry of the response list
 * into a domain HomeItem.
 */
package com.torsano.data.repository.home

import com.torsano.data.remote.api.DataRemoteApi
import com.torsano.data.remote.model.home.toModel
import com.torsano.domain.entities.home.HomeItem
import com.torsano.domain.repository.HomeRepository

internal class HomeRepositoryImpl(
    private val api: DataRemoteApi
) : HomeRepository {
    override suspend fun fetchHomeItems(keyId: String): List<HomeItem> {
        // The response order is kept, and a failed network call propagates to the caller.
        return api.fetchHome(keyId)
            .list
            .map {
                it.toModel
            }
    }
}
