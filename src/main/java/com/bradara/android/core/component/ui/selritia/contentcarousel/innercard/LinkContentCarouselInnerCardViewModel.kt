package com.bradara.android.core.component.ui.selritia.contentcarousel.innercard

/**
 * A card of the match-at-a-glance carousel that links out: the link, its button text (may be
 * missing) and its image.
 */
interface LinkContentCarouselInnerCardViewModel {
    val linkUrl: String
    val title: String?
    val imageUrl: String
}
