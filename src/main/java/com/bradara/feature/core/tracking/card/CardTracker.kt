/*
 * Sends card impressions and card taps as analytics events, each as two Bundles passed to
 * GlobalTrackerHelper.trackAppEvent. Views go through trackCardList; a tap converts one card the
 * same way and uses the current screen's compositeKey as the list name. While trackingConfig is
 * null, no method sends anything.
 */
package com.bradara.feature.core.tracking.card

import android.os.Bundle
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper

object CardTracker: CardTrackerDefinition {
    @JvmField
    var trackingConfig: TrackingConfig? = null

    fun trackCardView(itemListName: String, cardModel: CardTrackingModel) {
        trackCardList(itemListName, listOf(cardModel))
    }

    fun trackCardSelection(cardModel: CardTrackingModel) {
        val item = trackingConfig?.let { config -> cardModel.toBundle(config) }
        val screenName = GlobalTrackerHelper.screenTracking?.compositeKey
        // Both the converted card and a screen key are required, or neither event is sent.
        if (item != null && screenName != null) {
            val list = ArrayList(listOf(item))
            Bundle().also { bundle ->
                bundle.putParcelableArrayList("items", list)
                bundle.putString("item_list", screenName)
                GlobalTrackerHelper.trackAppEvent(bundle, "select_content")
            }
            Bundle().also { bundle ->
                bundle.putString("item_list_name", screenName)
                // This is the same single item, sent as an array here rather than the ArrayList
                // used for select_content.
                bundle.putParcelableArray("items", listOf(item).toTypedArray())
                GlobalTrackerHelper.trackAppEvent(bundle, "select_item")
            }
        }
    }

    fun trackCardViewForScreen(cardModel: CardTrackingModel) {
        // Does nothing when there is no screen tracking or it has no compositeKey.
        GlobalTrackerHelper.screenTracking?.compositeKey?.let {
            trackCardView(it, cardModel)
        }
    }

    fun trackCardList(itemListName: String, cardModels: List<CardTrackingModelDefinition>) {
        if (trackingConfig != null) {
            // The config is read again for every card; nothing is tracked once it has been cleared
            cardModels.map { cardModel -> cardModel.toBundle(trackingConfig ?: return) }
                .also { list ->
                    if (list.isNotEmpty()) {
                        // An empty card list sends no event, and otherwise both events carry the
                        // same entries, so three cards give three items in each.
                        Bundle().also { bundle ->
                            bundle.putParcelableArrayList("items", ArrayList(list))
                            bundle.putString("item_list", itemListName)
                            GlobalTrackerHelper.trackAppEvent(bundle, "view_search_results")
                        }
                        Bundle().also { bundle ->
                            bundle.putString("item_list_name", itemListName)
                            bundle.putParcelableArrayList("items", ArrayList(list))
                            GlobalTrackerHelper.trackAppEvent(bundle, "view_item_list")
                        }
                    }
                }
        }
    }
}
