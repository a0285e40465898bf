package com.bradara.feature.ticketing.ui.models

/**
 * UI model representing a "How can I get tickets?" section.
 *
 * Contains the image title and URL.
 */
data class HowCanIGetTicketsUIModel(
    val imageTitle: String? = null,
    val imageUrl: String? = null
)
