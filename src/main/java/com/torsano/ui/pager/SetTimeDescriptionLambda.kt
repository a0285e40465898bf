/*
 * Shows a story's timestamp when the theme allows it, and for screen readers expands compact hour
 * or minute strings into plural resource phrases.
 */
package com.torsano.ui.pager

import com.bradara.euro2016.R

private fun StoryFragment.setTimeDescription(timeString: String) {
    if (uiTheme.player.showTimestamp) {
        binding?.timeText?.apply {
            text = timeString
            // The anchors match only digits followed by one unit letter. "5h" gives
            // getQuantityString(R.plurals.hours, 5, 5), while "5h ago" or "30s" keep the raw text
            // as their description.
            val hoursMatch = "^(\\d+)h$".toRegex()
            val minutesMatch = "^(\\d+)m$".toRegex()

            contentDescription = when {
                hoursMatch.containsMatchIn(timeString) -> {
                    hoursMatch.find(timeString)?.groupValues?.get(1)?.toInt()?.let { hours ->
                        resources.getQuantityString(R.plurals.hours, hours, hours)
                    } ?: timeString
                }
                minutesMatch.containsMatchIn(timeString) -> {
                    minutesMatch.find(timeString)?.groupValues?.get(1)?.toInt()?.let { minutes ->
                        resources.getQuantityString(R.plurals.minutes, minutes, minutes)
                    } ?: timeString
                }
                else -> timeString
            }
        }
    }
}
