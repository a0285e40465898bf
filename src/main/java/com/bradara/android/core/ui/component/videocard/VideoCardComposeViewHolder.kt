/*
 * View holder that passes null to the FeedItemTeaserCardViewHolder constructor.
 */
package com.bradara.android.core.ui.component.videocard

import com.bradara.android.core.ui.card.FeedItemTeaserCardViewHolder

class VideoCardComposeViewHolder protected constructor() : FeedItemTeaserCardViewHolder(null) {
    companion object
}
