/*
 * Sends sponsor impression analytics through GlobalTrackerHelper, reporting each impression as two
 * events that carry the same id, name, creative name and slot. buildItemId composes the ids, and
 * every tracking entry point funnels into trackPromotionView, which packs the values into Bundles
 * and fires view_item before view_promotion.
 */
package com.bradara.feature.core.tracking

import android.os.Bundle
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper

object SponsorTrackingHelper {

    /**
     * Joins the parts with hyphens, so "N", "exclusive-section" and "header" give
     * "N-exclusive-section-header"; because parts may themselves contain hyphens, an id cannot
     * reliably be split back into its parts.
     */
    fun buildItemId(name: String, section: String, slot: String): String {
        return buildString {
            append(name)
            append("-")
            append(section)
            append("-")
            append(slot)
        }
    }

    fun trackExclusiveSponsorHeader(sponsorName: String) {
        trackPromotionView(
            id = buildItemId(sponsorName, "exclusive-section", "header"),
            name = sponsorName,
            creativeName = "exclusive-section",
            creativeSlot = "header",
        )
    }

    fun trackPromotions(creativeName: String, creativeSlot: String, names: ArrayList<String>) {
        // Sends one event pair per name in list order; an empty list sends nothing.
        names.forEachIndexed { _, name ->
            trackPromotionView(
                id = buildItemId(name, creativeName, creativeSlot),
                name = name,
                creativeName = creativeName,
                creativeSlot = creativeSlot,
            )
        }
    }

    fun trackPromotionView(
        id: String,
        name: String,
        creativeName: String,
        creativeSlot: String,
    ) {
        val itemBundle = Bundle().apply {
            putString("item_id", id)
            putString("item_name", name)
            putString("creative_name", creativeName)
            putString("creative_slot", creativeSlot)
        }
        val promotionList = arrayListOf(itemBundle)
        // view_item nests the single item bundle inside a "promotions" list, while view_promotion
        // below repeats the same values flat under promotion_ keys.
        val view = Bundle().apply {
            putParcelableArrayList("promotions", promotionList)
        }
        GlobalTrackerHelper.trackAppEvent(view, "view_item")

        val viewPromotion = Bundle().apply {
            putString("promotion_id", id)
            putString("promotion_name", name)
            putString("creative_name", creativeName)
            putString("creative_slot", creativeSlot)
        }
        GlobalTrackerHelper.trackAppEvent(viewPromotion, "view_promotion")
    }
}
