/*
 * A click handler that logs first, then sends NextPage to the supplied callback.
 */
package com.torsano.modules.ads.events

import com.torsano.domain.ads.entities.StorytellerGamAdAction
import com.torsano.modules.ads.logging.AdLogger

class NextPageClick(private val onAction: (StorytellerGamAdAction) -> Unit) : () -> Unit {
    override fun invoke() {
        AdLogger.log("Next page clicked")
        onAction(StorytellerGamAdAction.NextPage)
    }
}
