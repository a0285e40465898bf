/*
 * Returns the buster string stored for a read endpoint slug. On a miss it saves the current
 * busterString and returns that, so the result is never null despite the nullable type.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.buster

import com.bradara.calmetra.uclfantasy.business.data.cache.BusterDataSource
import com.bradara.calmetra.uclfantasy.business.domain.buster.GetEndpointSlug
import com.bradara.calmetra.uclfantasy.business.domain.buster.busterString
import javax.inject.Inject

class GetOrUpdateGetBusterStringUseCase @Inject constructor(
    private val busterDataSource: BusterDataSource
) {

    suspend operator fun invoke(slug: GetEndpointSlug): String? {
        return busterDataSource.getBusterString(slug)
            ?: refreshBuster(slug)
    }

    /**
     * Reads busterString once so the stored and returned values are the same.
     */
    private suspend fun refreshBuster(slug: GetEndpointSlug): String {
        val busterStringValue = busterString
        busterDataSource.setBusterString(slug, busterStringValue)
        return busterStringValue
    }
}
