/*
 * Reads the match minute and the added minutes from a display string by splitting it on
 * apostrophes.
 */
package com.bradara.android.core.component.eidosliveblog.matchevent.bold

object TimeMapperHelper {
    // Splits the time text on apostrophes into its non-blank parts
    private fun String?.splitTimeText(): List<String>? {
        return this
            ?.split("'")
            ?.map { it.trim() }
            ?.filter { it.isNotBlank() }
            ?.map { it.replace("'", "") }
    }

    /**
     * For example, "90' 3'" splits to 90 and 3 and gives 3. A single part, or a non-numeric second
     * part, gives null.
     */
    fun getAddedTime(timeText: String?): Int? {
        return timeText.splitTimeText()?.getOrNull(1)?.toIntOrNull()
    }

    fun getMatchMinute(timeText: String?): Int? {
        return timeText.splitTimeText()?.getOrNull(0)?.toIntOrNull() ?: timeText?.toIntOrNull()
    }
}
