/*
 * Builds CardTrackingModel values for article and video cards. Each method passes the card's
 * title, a fixed category string and the competition id to CardTrackingModel.Builder, sets the
 * optional fields inside apply, then calls build. The object holds no state, so its methods can be
 * called in any order.
 */
package com.bradara.feature.eidos.tracking

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.util.Pair
import com.bradara.feature.core.tracking.card.CardTrackingModel

/**
 * Factories for [CardTrackingModel]s of Eidos article and video cards.
 */
@StabilityInferred(parameters = 0)
object EidosCardsTracking {

    fun buildArticleCard(
        index: Int?,
        competitionId: String,
        id: String,
        title: String,
        variant: String?,
        itemCategory4: String?,
    ): CardTrackingModel {

        // variant, index and itemCategory4 are passed through as given, even when null.
        return CardTrackingModel.Builder(
            name = title,
            category = "article card",
            competitionId = competitionId,
        ).apply {
            this.itemId = id
            this.variant = variant
            this.index = index
            this.itemCategory4 = itemCategory4
        }.build()
    }

    fun buildVideoCard(
        id: String,
        title: String,
        canPlay: Boolean,
        competitionId: String,
        subType: String?,
        itemCategory4: String?,
        index: Int?,
    ): CardTrackingModel {

        val itemCategory2 = canPlay.let {
            val st = subType.orEmpty()
            when (canPlay) {
                true -> "$st - locked"
                else -> "$st - unlocked"
            }
        }
        // extra is set only when subType is non-null, as a ("video_type", subType) pair. A null
        // subType leaves extra null, while an empty subType still produces a pair with an empty
        // value.
        val extra = subType
            ?.let { Pair("video_type", it) }

        return CardTrackingModel.Builder(
            name = title,
            category = "video card",
            competitionId = competitionId,
        ).apply {
            this.itemId = id
            this.itemCategory2 = itemCategory2
            this.extra = extra
            this.itemCategory4 = itemCategory4
            this.index = index
        }.build()
    }
}
