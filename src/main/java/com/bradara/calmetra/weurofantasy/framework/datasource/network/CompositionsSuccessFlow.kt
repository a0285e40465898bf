/*
 * Presents a stream of composition maps as success resources, one per map.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.network

import com.bradara.calmetra.uclfantasy.business.domain.composition.Composition
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CompositionsSuccessFlow(
    private val upstream: Flow<Map<String, Composition>>
) : Flow<Resource.Success<Map<String, Composition>>> {
    override suspend fun collect(
        collector: FlowCollector<Resource.Success<Map<String, Composition>>>
    ) {
        // Collection is cold: the upstream starts only when this flow is collected, and each
        // collection collects it again.
        upstream.collect(CompositionsSuccessCollector(collector))
    }
}
