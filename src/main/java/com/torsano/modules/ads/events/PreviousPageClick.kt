/*
 * A click handler that logs first, then sends PreviousPage to the supplied callback.
 */
package com.torsano.modules.ads.events

import com.torsano.domain.ads.entities.StorytellerGamAdAction
import com.torsano.modules.ads.logging.AdLogger

class PreviousPageClick(private val onAction: (StorytellerGamAdAction) -> Unit) : () -> Unit {
    override fun invoke() {
        AdLogger.log("Previous page clicked")
        onAction(StorytellerGamAdAction.PreviousPage)
    }
}
