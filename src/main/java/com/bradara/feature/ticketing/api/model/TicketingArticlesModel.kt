/*
 * Carousel of ticketing articles under a string-resource title, where each item has an id, image
 * title, image URL and optional promo link.
 */
package com.bradara.feature.ticketing.api.model

import androidx.annotation.StringRes

data class TicketingArticlesModel(
    @StringRes val carrouselTitleResId: Int,
    val items: ArrayList<Item>
) {
    data class Item(
        val articleId: String,
        val imageTitle: String,
        val imageUrl: String,
        val promoUrl: String?
    )
}
