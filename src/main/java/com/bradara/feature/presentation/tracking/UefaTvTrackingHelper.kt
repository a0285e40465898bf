package com.bradara.feature.presentation.tracking

import androidx.core.util.Pair
import com.bradara.feature.core.tracking.card.CardTrackingModel
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper

/**
 * Tracking helpers for the UEFA TV screen.
 */
class UefaTvTrackingHelper {

    var isEnabled: Boolean = false
    val pendingTracks = ArrayList<Any>()
    val sentTracks = ArrayList<Any>()

    companion object {

        /**
         * Builds the card tracking model of a video card. The item name key joins the current screen,
         * the list name in lower case without spaces and the position.
         */
        @JvmStatic
        fun createVideoCardBuilder(
            index: Int,
            itemId: String,
            itemName: String,
            position: Int,
            itemListId: String,
            itemListName: String,
            competitionId: String,
            isLocked: Boolean
        ): CardTrackingModel.Builder {

            // The variant records whether the card was shown locked or unlocked.
            val variant = if (isLocked) "locked" else "unlocked"

            // Only plain spaces are removed from the list name. For list "Top Videos" at position
            // 3 the key ends "-topvideos-3". With no current screen the prefix becomes "null".
            val itemNameKey = "${GlobalTrackerHelper.screenTracking?.compositeKey}-${itemListName.lowercase().replace(" ", "")}-${position}"

            return CardTrackingModel.Builder(
                itemName,
                "video card",
                competitionId
            ).let { builder ->
                builder.itemId = itemId
                builder.index = index
                builder.variant = variant
                builder.itemListName = itemNameKey
                builder.itemListId = itemListId
                // Every card built here is tagged as a uefatv video.
                builder.extra = Pair("video_type", "uefatv")
                builder
            }
        }
    }
}
