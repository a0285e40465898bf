/*
 * Contract for the ticketing feature's local settings: a set of fake tickets and a per-competition
 * flag for whether the language alert was already seen.
 */
package com.bradara.feature.ticketing.data

import com.bradara.feature.core.preferences.data.model.PreferencesTicketData

interface TicketingPreferences {
    val fakeTickets: Set<PreferencesTicketData>

    fun isLanguageAlertSeen(competitionId: String): Boolean

    fun addFakeTicket(data: PreferencesTicketData)

    fun markLanguageAlertSeen(competitionId: String)
}
