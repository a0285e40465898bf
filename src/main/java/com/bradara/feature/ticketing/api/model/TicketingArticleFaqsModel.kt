/*
 * FAQ section made of a title, its accordions and an optional button label and link.
 */
package com.bradara.feature.ticketing.api.model

data class TicketingArticleFaqsModel(
    val title: String,
    val accordions: List<TicketingAccordionItem>,
    val buttonLabel: String?,
    val url: String?
)
