/*
 * Maps competition id strings to POTW game ids for the card.
 */
package com.bradara.calmetra.potw

// POTW game ids per competition id.
object PotwGameIds
{
    // Unknown ids, such as "0", fall back to "uclpotw".
    fun forCompetition(competitionId: String): String = when (competitionId)
    {
        "1" -> "uclpotw"
        "3" -> "europotw"
        "14" -> "uelpotw"
        "18" -> "weuropotw"
        "28" -> "uwclpotw"
        "2019" -> "ueclpotw"
        else -> "uclpotw"
    }
}
