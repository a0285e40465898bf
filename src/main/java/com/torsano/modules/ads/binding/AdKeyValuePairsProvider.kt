/*
 * Builds the key-value pairs for an ad request as a function object: the client's own pairs from
 * the module, plus tracking params built for the given request info.
 */
package com.torsano.modules.ads.binding

import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.modules.ads.StorytellerGamModule

internal class AdKeyValuePairsProvider(
    private val module: StorytellerGamModule,
    private val requestInfo: StorytellerAdRequestInfo,
) : () -> Map<String, String> {
    override fun invoke(): Map<String, String> {
        val clientPairs = module.clientKeyValuePairs()
        val adTrackingParams = module.kvpProvider
            .get()
            .buildTrackingParams(adRequestInfo = requestInfo)
        // On a duplicate key the tracking value replaces the client's, because the right-hand map
        // wins in Kotlin's map plus.
        return clientPairs + adTrackingParams
    }
}
