/*
 * Sends a "select_item" event for one tapped card, wrapping the card's bundle as the single
 * element of an "items" list. If trackingConfig is null, no bundle is built and nothing is sent.
 */
package com.bradara.feature.core.tracking.card

import android.os.Bundle
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper

object CardClickTracker {
    var trackingConfig: TrackingConfig? = null

    fun trackCardClick(card: CardTrackingModel) {
        // Flushing first sends queued "view_item_list" and "view_promotion" events before this
        // click, and it happens even when no click event follows.
        ImpresssionTrackerManager.flushAll()
        val itemBundle = trackingConfig?.let { card.toBundle(it) }

        itemBundle?.let {
            val eventBundle = Bundle().apply {
                val itemsList = arrayListOf(it)
                putParcelableArrayList("items", itemsList)
            }
            GlobalTrackerHelper.trackAppEvent(eventBundle, "select_item")
        }
    }
}
