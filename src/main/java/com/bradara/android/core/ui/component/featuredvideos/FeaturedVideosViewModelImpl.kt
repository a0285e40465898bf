/*
 * Implements FeaturedVideosViewModel by holding one required large video card, two nullable small
 * video cards and a title, all fixed at construction, with the large card narrowed to
 * CardVideoViewModelImpl.
 */
package com.bradara.android.core.ui.component.featuredvideos

import com.bradara.android.core.ui.component.smallvideocard.SmallVideoCardViewModel
import com.bradara.android.core.ui.component.videocard.CardVideoViewModelImpl

class FeaturedVideosViewModelImpl(
    override val videoCard: CardVideoViewModelImpl,
    override val firstSmallVideo: SmallVideoCardViewModel?,
    override val secondSmallVideo: SmallVideoCardViewModel?,
    override val title: String,
    youMightAlsoLike: ArrayList<*>
) : FeaturedVideosViewModel {
    companion object
}
