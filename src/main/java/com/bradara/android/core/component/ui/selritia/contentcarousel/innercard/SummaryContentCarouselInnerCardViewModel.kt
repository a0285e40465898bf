package com.bradara.android.core.component.ui.selritia.contentcarousel.innercard

/**
 * A summary card of the match-at-a-glance carousel: a title over a block of text.
 */
interface SummaryContentCarouselInnerCardViewModel {
    val title: String
    val text: String
}
