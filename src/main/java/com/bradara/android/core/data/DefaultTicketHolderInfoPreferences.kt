/*
 * Stores current-season and last-season string sets in SharedPreferences under the keys declared
 * on the TicketHolderInfoPreferences companion. Each setter replaces the whole set with apply(),
 * and each getter returns an empty set when nothing is stored.
 */
package com.bradara.android.core.data

import android.content.SharedPreferences
import com.bradara.android.core.data.TicketHolderInfoPreferences.Companion.PREF_TRACK_TICKET_HOLDER_CURR_SEASONS
import com.bradara.android.core.data.TicketHolderInfoPreferences.Companion.PREF_TRACK_TICKET_HOLDER_LAST_SEASONS

internal class DefaultTicketHolderInfoPreferences(
    private val preferences: SharedPreferences,
) : TicketHolderInfoPreferences {
    override fun setCurrentSeasonTicketHolders(ticketHolders: Set<String>) {
        preferences.edit().apply {
            putStringSet(PREF_TRACK_TICKET_HOLDER_CURR_SEASONS, ticketHolders)
            apply()
        }
    }

    /**
     * The returned set belongs to SharedPreferences, so callers should copy it before changing it.
     */
    override fun getLastSeasonTicketHolders() =
        preferences.getStringSet(PREF_TRACK_TICKET_HOLDER_LAST_SEASONS, setOf())

    override fun setLastSeasonTicketHolders(ticketHolders: Set<String>) {
        preferences.edit().apply {
            putStringSet(PREF_TRACK_TICKET_HOLDER_LAST_SEASONS, ticketHolders)
            apply()
        }
    }

    /**
     * Two separate edits, each applied on its own, so the two keys are not cleared in a single
     * transaction.
     */
    override fun clearSeasonTicketHolders() {
        preferences.edit().apply {
            putStringSet(PREF_TRACK_TICKET_HOLDER_CURR_SEASONS, setOf())
            apply()
        }
        preferences.edit().apply {
            putStringSet(PREF_TRACK_TICKET_HOLDER_LAST_SEASONS, setOf())
            apply()
        }
    }

    override fun getCurrentSeasonTicketHolders() =
        preferences.getStringSet(PREF_TRACK_TICKET_HOLDER_CURR_SEASONS, setOf())
}
