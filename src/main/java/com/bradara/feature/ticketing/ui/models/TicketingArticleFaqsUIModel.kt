package com.bradara.feature.ticketing.ui.models

/**
 * Data class representing the UI model for FAQs in a ticketing article.
 *
 * @property title The title of the FAQ section.
 * @property accordions The list of accordions containing the FAQ items.
 * @property buttonLabel The label for the button.
 * @property url The URL for the button.
 */
data class TicketingArticleFaqsUIModel(
    val title: String,
    val accordions: ArrayList<Any>,
    val buttonLabel: String?,
    val url: String?
)
