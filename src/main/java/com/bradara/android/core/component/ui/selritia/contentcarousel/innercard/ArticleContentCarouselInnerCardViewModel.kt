package com.bradara.android.core.component.ui.selritia.contentcarousel.innercard

/**
 * An article card of the match-at-a-glance carousel; only the title may be missing.
 */
interface ArticleContentCarouselInnerCardViewModel {
    val id: String
    val title: String?
    val imageUrl: String
}
