/*
 * Ticket with only an id, a match id and spectator tags, extending BaseTicket.
 */
package com.bradara.android.core.api.ticket.model

data class FakeTicket(
    val id: String,
    val matchId: String,
    val spectatorsTags: List<String>,
) : BaseTicket()
