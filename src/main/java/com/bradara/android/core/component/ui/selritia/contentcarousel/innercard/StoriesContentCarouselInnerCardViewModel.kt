package com.bradara.android.core.component.ui.selritia.contentcarousel.innercard

/**
 * The match story card of the match-at-a-glance carousel: its title (a string resource) and the
 * match whose story it opens.
 */
interface StoriesContentCarouselInnerCardViewModel {
    val titleStringResId: Int
    val matchId: String
}
