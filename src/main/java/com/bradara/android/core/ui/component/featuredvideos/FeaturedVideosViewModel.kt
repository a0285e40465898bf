package com.bradara.android.core.ui.component.featuredvideos

import com.bradara.android.core.component.ui.card.video.CardVideoViewModel
import com.bradara.android.core.ui.component.smallvideocard.SmallVideoCardViewModel

/**
 * One large video card, two small video cards (both null when there are fewer than three videos)
 * and a shared title.
 */
interface FeaturedVideosViewModel {
    val firstSmallVideo: SmallVideoCardViewModel?

    val secondSmallVideo: SmallVideoCardViewModel?

    val title: String

    val videoCard: CardVideoViewModel
}
