/*
 * Turns poll info into a card-click tracking event for the sponsor promotion. An event is sent
 * only for GOT polls of tournament or season subtype, and all other input, null included, sends
 * nothing. Because it is a function type, it can be passed wherever a (PollInfo?) -> Unit callback
 * is expected.
 */
package com.bradara.feature.pollgames.screens

import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.core.tracking.card.CardTrackingModel
import com.bradara.feature.pollgames.ui.models.PollInfo

class SponsorPromoTracker : (PollInfo?) -> Unit {
    override fun invoke(pollInfo: PollInfo?) {
        val model: CardTrackingModel? = pollInfo?.let { info ->
            val pagePath: String? = when (info.type) {
                PollInfo.Type.GOT -> {
                    when (info.subType) {
                        // Formats to "GOTT promo" here and "GOTS promo" for seasons.
                        PollInfo.SubType.TOURNAMENT -> "%s promo".format("GOTT")
                        PollInfo.SubType.SEASON -> "%s promo".format("GOTS")
                        else -> null
                    }
                }
                else -> null
            }
            pagePath?.let {
                // The page path, category and competition id build the model, and the poll id is
                // set as the item id.
                val builder = CardTrackingModel.Builder(it, "sponsor promotion", info.competitionId)
                builder.itemId = info.id
                builder.build()
            }
        }
        model?.let {
            CardClickTracker.trackCardClick(it)
        }
    }

}
