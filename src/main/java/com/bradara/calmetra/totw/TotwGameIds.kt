/*
 * Maps a competition id string to its team-of-the-week game id.
 */
package com.bradara.calmetra.totw

object TotwGameIds {
    fun forCompetition(competitionId: String): String {
        // Any unlisted id, including "0", falls back to "ucltotw".
        return when (competitionId) {
            "3" -> "eurototw"
            "28" -> "uwcltotw"
            "18" -> "weurototw"
            "14" -> "ueltotw"
            "2019" -> "uecltotw"
            else -> "ucltotw"
        }
    }
}
