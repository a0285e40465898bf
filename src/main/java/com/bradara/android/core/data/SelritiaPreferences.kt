package com.bradara.android.core.data

/**
 * Module-internal contract to set, read and clear post counts per match.
 */
internal interface SelritiaPreferences {
    fun setMatchPostCount(
        postCount: Int,
        matchId: String,
    )

    fun clearMatchPostCounts()

    fun getMatchPostCount(matchId: String): Int?
}
