/*
 * Title, description, article link and optional image for buying official tickets.
 */
package com.bradara.feature.ticketing.api.model

data class BuyOfficialTicketsModel(
    val title: String,
    val description: String,
    val articleUrl: String,
    val imageUrl: String?
)
