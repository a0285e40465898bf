/*
 * A request-info handler that ignores its input and always returns null, shared through one
 * instance; the Nothing? type allows no other result.
 */
package com.torsano.modules.ads.binding

import com.torsano.domain.ads.entities.StorytellerAdRequestInfo

internal class NullAdRequestInfoHandler : (StorytellerAdRequestInfo) -> Nothing? {
    override fun invoke(requestInfo: StorytellerAdRequestInfo): Nothing? = null

    companion object {
        val instance = NullAdRequestInfoHandler()
    }
}
