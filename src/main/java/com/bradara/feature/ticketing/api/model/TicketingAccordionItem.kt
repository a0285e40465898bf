/*
 * A titled group of article items for one competition, which can itself sit inside another group.
 */
package com.bradara.feature.ticketing.api.model

data class TicketingAccordionItem(
    val title: String,
    val content: ArrayList<TicketingArticleItem>,
    val competitionId: String
) : TicketingArticleItem()
