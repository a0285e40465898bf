package com.bradara.android.core.component.ui.selritia.contentcarousel.innercard

/**
 * Card that links out; url, title and description are never null.
 */
interface LinkContentCarouselInnerCardViewModel : BaseContentCarouselInnerCardViewModel {
    val url: String
    val title: String
    val description: String
}
