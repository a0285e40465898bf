package com.bradara.feature.ticketing.ui.models

/** The article carousels of the ticketing page. */
enum class TicketingArticleType {
    GOOD_TO_KNOW,
    HOW_CAN_I_GET_TICKETS,
}
