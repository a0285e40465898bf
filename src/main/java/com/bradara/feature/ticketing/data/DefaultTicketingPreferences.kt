/*
 * Keeps two unrelated string sets in SharedPreferences: fake tickets stored as JSON texts, and the
 * competition ids whose language alert has been seen. Every write reads the stored set, builds a
 * new set with the added value, and writes the whole set back, so the instance returned by
 * getStringSet is never modified.
 */
package com.bradara.feature.ticketing.data

import android.content.SharedPreferences

import androidx.core.content.edit

import com.bradara.feature.core.preferences.data.model.PreferencesTicketData
import com.bradara.feature.core.utils.serialization.JsonSerializer

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import javax.inject.Inject

class DefaultTicketingPreferences @Inject constructor(private val sharedPreferences: SharedPreferences) : TicketingPreferences {
    /**
     * A missing key gives an empty set; each stored string is decoded with the shared
     * JsonSerializer settings, and a string that cannot be decoded makes the getter throw.
     */
    override val fakeTickets: Set<PreferencesTicketData>
        get() = sharedPreferences.getStringSet(PREF_EC_FAKE_TICKET_DATA, null)
            ?.map { JsonSerializer.json.decodeFromString<PreferencesTicketData>(it) }?.toSet() ?: emptySet()

    override fun isLanguageAlertSeen(competitionId: String): Boolean {
        return sharedPreferences.getStringSet(PREF_TICKETING_COMP_ID_SEEN_LANGUAGE_ALERT_DIALOG, emptySet())
            ?.contains(competitionId) == true
    }

    override fun addFakeTicket(data: PreferencesTicketData) {
        val tickets = fakeTickets.toMutableList()

        // When an equal ticket is already stored, nothing is written.
        if (!tickets.contains(data)) {
            tickets.add(data)

            sharedPreferences.edit {
                putStringSet(
                    PREF_EC_FAKE_TICKET_DATA,
                    tickets.map { Json.encodeToString(it) }.toSet()
                )
            }
        }
    }

    override fun markLanguageAlertSeen(competitionId: String) {
        // Adding an id that is already present leaves the stored set unchanged, because it is
        // written back as a set.
        val seenIds = sharedPreferences.getStringSet(PREF_TICKETING_COMP_ID_SEEN_LANGUAGE_ALERT_DIALOG, emptySet()) ?: emptySet()

        sharedPreferences.edit {
            putStringSet(PREF_TICKETING_COMP_ID_SEEN_LANGUAGE_ALERT_DIALOG, seenIds.toMutableSet().apply {
                add(competitionId)
            })
        }
    }

    /**
     * These strings are the storage keys, so renaming one leaves data saved under the old key
     * unread.
     */
    companion object {
        private const val PREF_EC_FAKE_TICKET_DATA = "PREF_EC_FAKE_TICKET_DATA"
        private const val PREF_TICKETING_COMP_ID_SEEN_LANGUAGE_ALERT_DIALOG =
            "PREF_TICKETING_COMP_ID_SEEN_LANGUAGE_ALERT_DIALOG"
    }
}
