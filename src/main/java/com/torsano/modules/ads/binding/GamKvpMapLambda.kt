/*
 * Supplies the targeting key-value map for a request by combining the module's client pairs with
 * tracking parameters built from the request info.
 */
package com.torsano.modules.ads.binding

import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.modules.ads.StorytellerGamModule

internal class GamKvpMapLambda(
    private val module: StorytellerGamModule,
    private val info: StorytellerAdRequestInfo
) : () -> Map<String, String> {
    /**
     * Built anew on each call: for example, client {a=1, b=2} with tracking {b=9} gives {a=1,
     * b=9}.
     */
    override fun invoke(): Map<String, String> {
        val client = module.clientKeyValuePairs()
        val kvpProvider = module.kvpProvider.get()
        // Client kvps first, tracking keys override
        return client + kvpProvider.buildTrackingParams(info)
    }
}
