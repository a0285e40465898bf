/*
 * Wraps ticket-holder preferences and builds and splits the "compId-season-hasTickets" keys stored
 * in them.
 */
package com.bradara.android.core.helper

import com.bradara.android.core.data.TicketHolderInfoPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TrackedTicketHolderInfoPreferences @Inject constructor(val preferences: TicketHolderInfoPreferences) {

    companion object{
        /**
         * Example: ("1", "2024", true) gives "1-2024-true".
         */
        fun toTrackedKey(compId: String, season: String, hasTickets: Boolean) = "$compId-$season-${hasTickets}"

        /**
         * Splits on every hyphen; missing parts become empty strings, and parts after the third
         * are ignored.
         */
        fun parseTrackedKey(value: String): Triple<String, String, String>{
            val values = value.split("-")

            val compId =
                if(values.isNotEmpty()) values[0] else ""

            val season =
                if(values.size > 1) values[1] else ""

            val hasTickets =
                if(values.size > 2) values[2] else ""

            return Triple(compId, season, hasTickets)
        }
    }
}
