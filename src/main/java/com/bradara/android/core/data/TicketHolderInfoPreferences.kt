/*
 * Contract for storing current-season and last-season sets of ticket holder strings, with a single
 * call that clears both.
 */
package com.bradara.android.core.data

interface TicketHolderInfoPreferences {
    fun setCurrentSeasonTicketHolders(ticketHolders: Set<String>)

    fun getCurrentSeasonTicketHolders(): Set<String>?

    fun setLastSeasonTicketHolders(ticketHolders: Set<String>)

    fun getLastSeasonTicketHolders(): Set<String>?

    fun clearSeasonTicketHolders()

    /**
     * Key names shared with the default implementation; renaming one leaves data saved under the
     * old key unread.
     */
    companion object {
        const val PREF_TRACK_TICKET_HOLDER_CURR_SEASONS = "PREF_TRACK_TICKET_HOLDER_CURR_SEASONS"
        const val PREF_TRACK_TICKET_HOLDER_LAST_SEASONS = "PREF_TRACK_TICKET_HOLDER_LAST_SEASONS"
    }
}
