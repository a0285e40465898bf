package com.bradara.android.core.component.ui.selritia.contentcarousel.innercard

/**
 * Video card; all four fields are non-null and must be supplied.
 */
interface VideoContentCarouselInnerCardViewModel : BaseContentCarouselInnerCardViewModel {
    val videoUrl: String
    val thumbnailUrl: String
    val id: String
    val title: String
}
