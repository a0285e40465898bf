/*
 * Stamps every path listed under the slug in BURST_PATHS with the current busterString through
 * BusterDataSource, and reports the outcome as a UseCaseResult.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.buster

import com.bradara.calmetra.uclfantasy.business.data.cache.BusterDataSource
import com.bradara.calmetra.uclfantasy.business.domain.buster.BURST_PATHS
import com.bradara.calmetra.uclfantasy.business.domain.buster.PostEndpointSlug
import com.bradara.calmetra.uclfantasy.business.domain.buster.busterString
import com.bradara.calmetra.uclfantasy.business.interactor.common.UseCaseResult
import javax.inject.Inject

class BustEndpointUseCase @Inject constructor(
    private val dataSource: BusterDataSource
) {
    suspend operator fun invoke(slug: PostEndpointSlug): UseCaseResult<Unit> {
        // An unknown slug returns a Failure with no message and writes nothing.
        val paths = BURST_PATHS[slug] ?: return UseCaseResult.Failure()
        paths.forEach { dataSource.setBusterString(it, busterString) }
        // Success is returned only after every write finishes, and exceptions from the data source
        // propagate.
        return UseCaseResult.Success(Unit)
    }
}
