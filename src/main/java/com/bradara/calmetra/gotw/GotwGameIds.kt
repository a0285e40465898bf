/*
 * Maps competition id strings to GOTW game ids for the card.
 */
package com.bradara.calmetra.gotw

// GOTW game ids per competition id.
object GotwGameIds
{
    // Unknown ids, such as "0", fall back to "uclgotw".
    fun forCompetition(competitionId: String): String = when (competitionId)
    {
        "1" -> "uclgotw"
        "3" -> "eurogotw"
        "14" -> "uelgotw"
        "18" -> "weurogotw"
        "28" -> "uwclgotw"
        "2019" -> "ueclgotw"
        else -> "uclgotw"
    }
}
