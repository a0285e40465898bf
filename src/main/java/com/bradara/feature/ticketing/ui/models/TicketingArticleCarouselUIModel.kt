package com.bradara.feature.ticketing.ui.models

/**
 * UI model for the ticketing article carousel.
 *
 * @property carrouselTitleResId The resource ID for the title of the carousel.
 * @property items The list of items to display in the carousel.
 */
data class TicketingArticleCarouselUIModel(
    val carrouselTitleResId: Int?,
    val items: ArrayList<Item>
) {
    /**
     * Only promoUrl may be null. The other three strings are non-null but may still be empty.
     */
    data class Item(
        val articleId: String,
        val imageTitle: String,
        val imageUrl: String,
        val promoUrl: String?
    )
}
