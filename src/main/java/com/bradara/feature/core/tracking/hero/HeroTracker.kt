package com.bradara.feature.core.tracking.hero

import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.core.tracking.card.CardTrackingModel
import com.bradara.feature.core.tracking.card.ImpresssionTrackerManager
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper

/**
 * Tracking helper for Hero module items.
 * Provides builder for hero-specific properties.
 */
object HeroTracker {

    /**
     * Creates a CardTrackingModel.Builder with Hero-specific defaults pre-configured.
     * @param itemCategory4 Optional dynamic value for itemCategory4 field
     * @param contentType Dynamic value for itemCategory2 field
     */
    fun createHeroCardBuilder(
        itemId: String?,
        heroType: String,
        title: String,
        competitionId: String,
        contentType: String,
        itemCategory4: String?,
        itemListId: String?
    ): CardTrackingModel.Builder {
        // Read at build time: with no screen tracking active, itemListName is left at the
        // builder's default.
        val compositeKey = GlobalTrackerHelper.screenTracking?.compositeKey
        // For heroType "Video" and title "Final" this gives "Video: Hero - Final".
        val itemName = "$heroType: Hero - $title"
        return CardTrackingModel.Builder(itemName, "hero", competitionId).apply {
            variant = "header"
            // Assigned even when null, so itemCategory4 is always replaced here.
            this.itemCategory4 = itemCategory4
            this.itemCategory2 = contentType
            // Null itemId and itemListId keep the builder's own defaults rather than overwriting
            // them with null.
            if (itemId != null) {
                this.itemId = itemId
            }
            if (itemListId != null) {
                this.itemListId = itemListId
            }
            if (compositeKey != null) {
                // For compositeKey "home" this gives "home-hero".
                this.itemListName = "$compositeKey-hero"
            }
        }
    }

    /**
     * Tracks a hero item click.
     * @param itemCategory4 Optional dynamic value for itemCategory4 field
     * @param contentType Dynamic value for itemCategory2 field
     */
    fun trackHeroClick(
        itemId: String?,
        heroType: String,
        title: String,
        competitionId: String,
        contentType: String,
        itemCategory4: String?,
        itemListId: String?
    ) {
        // Clicks and impressions share one builder, so both events carry identical card fields.
        val model = createHeroCardBuilder(itemId, heroType, title, competitionId, contentType, itemCategory4, itemListId).build()
        CardClickTracker.trackCardClick(model)
    }

    /**
     * Tracks a hero item impression.
     * @param itemCategory4 Optional dynamic value for itemCategory4 field
     * @param contentType Dynamic value for itemCategory2 field
     */
    fun trackHeroImpression(
        itemId: String?,
        heroType: String,
        title: String,
        competitionId: String,
        contentType: String,
        itemCategory4: String?,
        itemListId: String?
    ) {
        val model = createHeroCardBuilder(itemId, heroType, title, competitionId, contentType, itemCategory4, itemListId).build()
        // Queued rather than sent at once; hero items are not tracked as a pager.
        ImpresssionTrackerManager.Card.enqueue(model, isLast = false)
    }
}
