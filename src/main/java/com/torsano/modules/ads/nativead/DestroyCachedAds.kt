/*
 * After a 200 ms pause, destroys each cached ad from a snapshot list of the map, then empties the
 * cache.
 */
package com.torsano.modules.ads.nativead

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

internal suspend fun destroyCachedAds(cache: NativeAdCache): Unit = coroutineScope {
    delay(200)
    cache.ads.values.toList().forEach { ad ->
        ad.destroy()
    }
    cache.ads.clear()
}
