package com.bradara.feature.ticketing.ui.models

/**
 * Represents a UI model for the buy official tickets section.
 *
 * @property title The title of the section.
 * @property description A detailed description of the section.
 * @property articleUrl The URL to the full article.
 * @property imageUrl The URL to the image for the section.
 */
data class BuyOfficialTicketsUIModel(
    val title: String,
    val description: String,
    val articleUrl: String,
    val imageUrl: String?
)
