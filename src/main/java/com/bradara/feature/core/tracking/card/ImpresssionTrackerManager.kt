/*
 * Batches impressions in two queues. Card items are sent as one "view_item_list" event and
 * sponsors as one "view_promotion" event. A queue is sent when it reaches 20 entries, when it is
 * flushed explicitly, or, for cards only, when an enqueue is marked last. flushAll sends both
 * queues and reset drops both. Each queue is a synchronized list, and the code also locks on it so
 * that a check followed by a change happens as one step.
 */
package com.bradara.feature.core.tracking.card

import android.os.Bundle
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.sponsor.SponsorImpressionDefinition
import java.util.ArrayList
import java.util.Collections

object ImpresssionTrackerManager {

    /**
     * Cards are sent before sponsors; each flush does nothing when its queue is empty.
     */
    fun flushAll() {
        Card.flushCards()
        Sponsor.flushSponsors()
    }

    /**
     * Drops what is queued without logging it, so the next screen starts with empty queues and
     * its cards are not taken for duplicates.
     */
    fun reset() {
        Card.clear()
        Sponsor.clear()
    }

    object Card {
        private val pendingCards = Collections.synchronizedList(mutableListOf<CardTrackingModelDefinition>())

        /**
         * A definition already in the queue is ignored, even when isLast is true, so a duplicate
         * never triggers a flush. The check uses equals, which for CardTrackingModel, a plain
         * class, means the same instance. For example, 19 queued cards plus a new one makes 20 and
         * sends all 20.
         */
        fun enqueue(definition: CardTrackingModelDefinition, isLast: Boolean = false) {
            synchronized(pendingCards) {
                if (!pendingCards.contains(definition)) {
                    pendingCards.add(definition)

                    if (pendingCards.size == 20 || isLast)
                        flushCards()
                }
            }
        }

        internal fun clear() = pendingCards.clear()

        fun flushCards() {
            synchronized(pendingCards) {
                // Only execute when the list is not empty
                if (pendingCards.isNotEmpty()) {

                    // Without a config no bundles can be built, yet the queue is still cleared
                    // below, so those impressions are dropped.
                    if (CardClickTracker.trackingConfig != null) {
                        val cardList = ArrayList<Bundle>(pendingCards.size)

                        for (pendingElement in pendingCards) {
                            val pendingModel = CardClickTracker.trackingConfig ?: return
                            cardList.add(pendingElement.toBundle(pendingModel))
                        }

                        if (pendingCards.isNotEmpty()) {
                            val eventBundle = Bundle().apply {
                                putParcelableArrayList("items", cardList)
                            }
                            GlobalTrackerHelper.trackAppEvent(eventBundle, "view_item_list")
                        }
                    }

                    pendingCards.clear()
                }
            }
        }
    }

    /**
     * Unlike cards, sponsors are not checked for duplicates, so the same code can appear several
     * times in one event.
     */
    object Sponsor {
        private val pendingSponsors =
            Collections.synchronizedList(mutableListOf<SponsorImpressionDefinition>())

        /**
         * Uses a fixed creative name and slot for a single sponsor code.
         */
        fun trackSponsor(
            sponsorCode: String
        ) {
            enqueue(
                SponsorImpressionDefinition.Builder(sponsorCode, "exclusive-section", "header")
                    .build()
            )
        }

        fun enqueue(definition: SponsorImpressionDefinition) {
            synchronized(pendingSponsors) {
                pendingSponsors.add(definition)

                if (pendingSponsors.size == 20) {
                    flushSponsors()
                }
            }
        }

        /**
         * Each code is enqueued on its own, so 25 codes send one event of 20 at the twentieth and
         * leave 5 queued for the next flush.
         */
        fun enqueueAll(
            creativeName: String,
            creativeSlot: String,
            sponsorCodes: ArrayList<String>
        ) {
            sponsorCodes.forEach { sponsor ->
                SponsorImpressionDefinition.Builder(
                    sponsor,
                    creativeName,
                    creativeSlot
                ).build().also { definition ->
                    enqueue(definition)
                }
            }
        }

        /**
         * Only flushSponsors calls this, while holding the list's lock, which iterating a
         * synchronized list requires.
         */
        private fun sendPromotions() {
            val itemBundles = pendingSponsors.map { item ->
                Bundle().apply {
                    putString("promotion_id", item.id)
                    putString("promotion_name", item.sponsorCode)
                    putString("creative_name", item.creativeName)
                    putString("creative_slot", item.position)
                }
            }

            val eventBundle = Bundle().apply {
                putParcelableArrayList("items", ArrayList(itemBundles))
            }
            GlobalTrackerHelper.trackAppEvent(eventBundle, "view_promotion")
        }

        internal fun clear() = pendingSponsors.clear()

        fun flushSponsors() {
            synchronized(pendingSponsors) {
                // Only execute when the list is not empty
                if (pendingSponsors.isNotEmpty()) {
                    sendPromotions()
                    pendingSponsors.clear()
                }
            }
        }
    }
}
