package com.bradara.android.core.component.ui.selritia.contentcarousel.innercard

/**
 * Story card; imageUrl is non-null, so every card needs an image.
 */
interface StoriesContentCarouselInnerCardViewModel : BaseContentCarouselInnerCardViewModel {
    val imageUrl: String
    val position: Int
}
