/*
 * Turns one card into an analytics item bundle, with Builder collecting the optional fields and
 * build() passing them on by position. toBundle writes "item_*" keys, resolves the brand through
 * TrackingConfig and falls back through two defaults for the list name. CardClickTracker calls it
 * for a click, and ImpresssionTrackerManager calls it through CardTrackingModelDefinition for
 * batched impressions.
 */
package com.bradara.feature.core.tracking.card

import android.os.Bundle
import androidx.core.util.Pair
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper

class CardTrackingModel(
    private val itemId: String?,
    private val itemName: String,
    private val itemCategory: String,
    private val brand: String,
    private val index: Int?,
    private val variant: String?,
    private val extra: Pair<String, String>?,
    private val sponsor: String?,
    private val itemCategory5: String?,
    private val itemListName: String?,
    private val itemListID: String?,
    val itemCategory4: String?,
): CardTrackingModelDefinition {
    override fun toBundle(trackingConfig: TrackingConfig): Bundle {
        val bundle = Bundle()

        itemId?.let { bundle.putString("item_id", it) }
        bundle.putString("item_name", itemName)
        bundle.putString("item_category", itemCategory)
        bundle.putString("item_brand", trackingConfig.resolveBrand(brand))

        index?.let { bundle.putInt("index", it) }
        // The variant is skipped when empty as well as when null, while other optional strings are
        // written even if empty.
        if (!variant.isNullOrEmpty()) bundle.putString("item_variant", variant)
        sponsor?.let { bundle.putString("item_category2", it) }

        // A non-empty itemCategory4 also sets item_category3 to "sponsored"; an empty string
        // writes neither key.
        itemCategory4?.let {
            if(it.isNotEmpty()) {
                bundle.putString("item_category3", "sponsored")
                bundle.putString("item_category4", it)
            }
        }
        itemCategory5?.let { bundle.putString("item_category5", it) }
        itemListID?.let { bundle.putString("item_list_id", it) }
        // Uses the explicit list name first, then the current screen's compositeKey, then a fixed
        // placeholder, so item_list_name is always present.
        bundle.putString("item_list_name", itemListName ?: GlobalTrackerHelper.screenTracking?.compositeKey ?: "undefined_item_list_name")


        // The extra pair is written last, so if its key matches one above, for example
        // "item_category5", it replaces that value.
        extra?.let { bundle.putString(it.first, it.second) }

        return bundle
    }

    /**
     * The three constructor values are required; every other field stays null unless set before
     * build().
     */
    class Builder(val name: String, val category: String, val competitionId: String) {
        var itemId: String? = null
        var index: Int? = null
        var variant: String? = null
        var itemCategory2: String? = null
        var itemCategory5: String? = null
        var itemListId: String? = null
        var itemListName: String? = null
        var extra: Pair<String, String>? = null
        var itemCategory4: String? = null

        /**
         * Arguments are positional: competitionId becomes the brand passed to resolveBrand, and
         * itemCategory2 becomes the sponsor written as item_category2.
         */
        fun build() = CardTrackingModel(
            itemId,
            name,
            category,
            competitionId,
            index,
            variant,
            extra,
            itemCategory2,
            itemCategory5,
            itemListName,
            itemListId,
            itemCategory4
        )
    }
}
