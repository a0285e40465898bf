/*
 * Tracks a post count per match id as a string set of "matchId:postCount" entries in
 * SharedPreferences. A write reads the whole set, replaces, removes or appends the entry for that
 * id, and stores the set again.
 */
package com.bradara.android.core.data

import android.content.SharedPreferences

internal class DefaultSelritiaPreferences(
    private val preferences: SharedPreferences,
) : SelritiaPreferences {
    override fun setMatchPostCount(
        postCount: Int,
        matchId: String,
    ) {
        val pairsSet = preferences.getStringSet(PREF_LIST_PAIR_MATCHID_POST_COUNT, setOf()) ?: setOf()
        // Matches on the text before the first colon, so "m1:3" matches id "m1"; the result is -1
        // when no entry matches.
        val itemToUpdateIndex = pairsSet.indexOfFirst { it.split(DELIMITER).firstOrNull().orEmpty() == matchId }
        val newList = mutableListOf<String>()
        // The copy keeps the set's iteration order, so the index found above still points at the
        // same entry in newList.
        newList.addAll(pairsSet)
        if (itemToUpdateIndex >= 0) {
            val pair = pairsSet.elementAt(itemToUpdateIndex).split(DELIMITER)
            // A count of zero removes an existing entry, but for a new id zero is still appended
            // as "id:0".
            if (postCount == 0) {
                newList.removeAt(itemToUpdateIndex)
            } else {
                newList[itemToUpdateIndex] = pair[0] + DELIMITER + postCount
            }
        } else {
            newList.add(matchId + DELIMITER + postCount)
        }
        preferences.edit().apply {
            putStringSet(PREF_LIST_PAIR_MATCHID_POST_COUNT, newList.toSet())
            apply()
        }
    }

    override fun clearMatchPostCounts() {
        preferences.edit().apply {
            putStringSet(PREF_LIST_PAIR_MATCHID_POST_COUNT, setOf())
            apply()
        }
    }

    override fun getMatchPostCount(matchId: String): Int? {
        val pairsSet =
            preferences.getStringSet(PREF_LIST_PAIR_MATCHID_POST_COUNT, null)
                ?: return null
        val targetItem = pairsSet.find { it.split(DELIMITER).firstOrNull().orEmpty() == matchId }
        // Returns null when the set or the entry is missing; a non-numeric count throws
        // NumberFormatException.
        return targetItem?.split(DELIMITER)?.get(1)?.toInt()
    }

    companion object {
        private const val DELIMITER = ":"

        // Set of "matchId:postCount" entries
        private const val PREF_LIST_PAIR_MATCHID_POST_COUNT = "PREF_LIST_PAIR_MATCHID_POST_COUNT"
    }
}
