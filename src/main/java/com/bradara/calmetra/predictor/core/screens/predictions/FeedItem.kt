/*
 * Models one entry of a feed that carries a match, a message card or both, tagged by a type.
 */
package com.bradara.calmetra.predictor.core.screens.predictions

import com.bradara.calmetra.predictor.core.model.MatchWithData
import com.bradara.calmetra.predictor.core.model.MessageCard

internal data class FeedItem(val id: String,
val type: FeedItemType = FeedItemType.MATCH, val match: MatchWithData? = null,
val message: MessageCard? = null) {

    internal companion object {

        /**
         * The id joins the type, the match id and the card appId; a missing part is printed as
         * "null" by the string template.
         */
        internal fun create(
            type: FeedItemType = FeedItemType.MATCH,
            data: MatchWithData? = null,
            card: MessageCard? = null
        ) = FeedItem(
        id = "$type${data?.match?.id}${card?.appId}", type = type, match = data, message = card)
    }
}
