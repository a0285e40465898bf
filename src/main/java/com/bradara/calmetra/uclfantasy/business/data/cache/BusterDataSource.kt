package com.bradara.calmetra.uclfantasy.business.data.cache

import com.bradara.calmetra.uclfantasy.business.domain.buster.GetEndpointSlug

/**
 * The cache-buster value stored for each GET endpoint: null until one is set, replaced whenever a
 * POST busts the endpoint, and all dropped when the user's data is cleared.
 */
interface BusterDataSource {
    suspend fun getBusterString(slug: GetEndpointSlug): String?
    suspend fun setBusterString(slug: GetEndpointSlug, busterString: String)
    suspend fun clearAllBuster()
}
