/*
 * Runs DefaultTicketingPreferences on a SharedPreferences file named ticketing from the
 * Robolectric application. It adds tickets, reads fakeTickets back as a set, and marks one
 * competition's language alert as seen.
 */
package com.bradara.feature.ticketing.data

import android.app.Application
import android.content.Context
import com.bradara.feature.core.preferences.data.model.PreferencesTicketData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Stored tickets read back as written (written with Json, read with JsonSerializer), an equal ticket
 * is stored once, and the language alert is remembered per competition.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultTicketingPreferencesTest {

    @Test
    fun ticketsRoundTripOnceAndLanguageAlertIsPerCompetition() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("ticketing", Context.MODE_PRIVATE)
        val preferences = DefaultTicketingPreferences(prefs)
        // The ticket's list has two entries, so list contents take part in the equality checked
        // below.
        val ticket = PreferencesTicketData("2036120", listOf("fan", "vip"))

        preferences.addFakeTicket(ticket)
        // copy() gives an equal but distinct object, and adding it must not create a second entry.
        preferences.addFakeTicket(ticket.copy())
        preferences.addFakeTicket(PreferencesTicketData("2036121", emptyList()))
        // Two tickets remain: the equal copy collapsed into the first, and the ticket with an
        // empty list was kept.
        assertEquals(setOf(ticket, PreferencesTicketData("2036121", emptyList())), preferences.fakeTickets)

        preferences.markLanguageAlertSeen("1")
        assertTrue(preferences.isLanguageAlertSeen("1"))
        // A different competition id stays unmarked.
        assertFalse(preferences.isLanguageAlertSeen("14"))
    }
}
