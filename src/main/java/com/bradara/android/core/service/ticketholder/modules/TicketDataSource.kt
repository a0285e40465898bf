package com.bradara.android.core.service.ticketholder.modules

import com.bradara.feature.eventcompanion.model.TicketsAndBenefits

/**
 * A source of the user's tickets and benefits. The remote one loads them for a competition; the
 * local one keeps what was loaded and loads nothing itself, so it answers null.
 */
interface TicketDataSource {
    suspend fun getUserTickets(competitionId: String, seasonYear: String, humanToken: String): TicketsAndBenefits? = null
}
