package com.bradara.feature.presentation.tracking

import androidx.core.util.Pair
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.core.tracking.card.CardTracker
import com.bradara.feature.core.tracking.card.CardTrackingModel
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreen
import javax.inject.Inject

/**
 * Tracking helpers for the UEFA TV screen.
 */
class UefaTvTrackingHelper @Inject constructor() {

    var isEnabled: Boolean = false
    val pendingTracks = ArrayList<Any>()
    val sentTracks = ArrayList<Any>()

    /** The UEFA TV screen view (the fragment tracks it on every resume). */
    fun trackScreen(competition: Competition) {
        trackScreen(
            ScreenTrackingDefinition(
                pageType = "hub",
                innerPageSubType = "uefatv",
                contentSection2 = "uefatv",
                screenContentType = CoreContent.Type.UEFA_TV,
                competition = competition,
                screenNameSuffix = "uefatv/",
            )
        )
    }

    /** A click on the card at [index] of the row at position [carousel]. */
    fun trackVideoCardClick(
        index: Int, videoId: String, carousel: Int, carouselTitle: String, carouselId: String,
        competitionId: String?, is_unlocked: Boolean, title: String,
    ) {
        CardClickTracker.trackCardClick(
            createVideoCardBuilder(index, videoId, title, carousel, carouselId, carouselTitle, competitionId.orEmpty(), !is_unlocked).build()
        )
    }

    /** The card at [index] of the row at position [carousel] was shown. */
    fun trackVideoCardImpression(
        index: Int, videoId: String, carousel: Int, carouselTitle: String, carouselId: String,
        competitionId: String?, is_unlocked: Boolean, title: String,
    ) {
        CardTracker.trackCardViewForScreen(
            createVideoCardBuilder(index, videoId, title, carousel, carouselId, carouselTitle, competitionId.orEmpty(), !is_unlocked).build()
        )
    }

    /** The login button of a locked card, clicked ([click] true) or shown. */
    fun trackLoginToWatch(index: Int, videoId: String, title: String, competitionId: String?, click: Boolean) {
        val card = CardTrackingModel.Builder(title, "login to watch", competitionId.orEmpty()).also {
            it.itemId = videoId
            it.index = index
            it.extra = Pair("video_type", "uefatv")
        }.build()
        if (click) CardClickTracker.trackCardClick(card) else CardTracker.trackCardViewForScreen(card)
    }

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
