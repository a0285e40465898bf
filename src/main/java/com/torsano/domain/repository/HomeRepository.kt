package com.torsano.domain.repository

import com.torsano.domain.entities.home.HomeItem

/**
 * The rows and grids of a Storyteller home screen, in the server's order.
 */
internal interface HomeRepository {
    suspend fun fetchHomeItems(keyId: String): List<HomeItem>
}
