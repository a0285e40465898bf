/*
 * Contract for opening ticketing for one competition, given its id string.
 */
package com.bradara.feature.ticketing

interface TicketingOpener {
    fun openTicketing(competitionId: String)
}
