package com.bradara.android.core.component.ui.selritia.contentcarousel.innercard

/**
 * A video card of the match-at-a-glance carousel; the title and the video's subtype may be missing.
 */
interface VideoContentCarouselInnerCardViewModel {
    val id: String
    val title: String?
    val imageUrl: String
    val videoSubtype: String?
}
