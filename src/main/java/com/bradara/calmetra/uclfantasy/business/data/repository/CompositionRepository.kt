/*
 * Exposes the composition feed as a singleton repository over FeedDataSource. The refresh flag and
 * the Config pass through to the data source's compositions flow.
 */
package com.bradara.calmetra.uclfantasy.business.data.repository

import com.bradara.calmetra.uclfantasy.business.data.source.FeedDataSource
import com.bradara.calmetra.uclfantasy.business.domain.composition.Composition
import com.bradara.calmetra.uclfantasy.business.domain.config.Config
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class CompositionRepository @Inject constructor(
    private val feedDataSource: FeedDataSource
) {
    /**
     * Forwards refresh and config unchanged; the resulting map is keyed by String.
     */
    fun getCompositions(refresh: Boolean, config: Config): Flow<Resource<Map<String, Composition>>> {
        return feedDataSource.getCompositions(refresh, config)
    }
}
