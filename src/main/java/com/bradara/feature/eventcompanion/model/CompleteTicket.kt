package com.bradara.feature.eventcompanion.model

import com.bradara.android.core.helper.MatchWrapper

/**
 * Data class, so equality and copy cover all five fields, both lists included.
 */
data class CompleteTicket(
    val competitionId: String,
    val ticketId: String,
    val match: MatchWrapper,
    val tagDefinitions: List<TicketTag>,
    val tags: List<Int>
)
