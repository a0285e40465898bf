package com.bradara.feature.core.tracking

import android.text.TextUtils

/**
 * Helper functions for tracking screen naming.
 * e.g. creating the match name for the screen property.
 */
@Deprecated("Use MatchPageTrackingDefinition")
object TrackingNamingHelper {

    /**
     * Creates and returns the Match Name value that's later used as a screen property.
     *
     * @param homeTeam the home team
     * @param awayTeam the away team
     * @param separator to be used for the output
     * @return the match name
     */
    fun buildMatchName(
        homeTeam: String,
        awayTeam: String,
        separator: String?,
    ): String {
        // The match name gets no prefix when called this way.
        return buildMatchNameWithSeparator(null, homeTeam, awayTeam, separator)
    }

    /**
     * Creates and returns the Match Name value that's later used as a screen property.
     *
     * @param detailsPageHeaderSeparator optional prefix placed before the match name
     * @param homeTeam the home team
     * @param awayTeam the away team
     * @param separator to be used
     * @return the match name
     */
    fun buildMatchNameWithSeparator(
        detailsPageHeaderSeparator: String?,
        homeTeam: String,
        awayTeam: String,
        separator: String?,
    ): String {
        // Without a separator the teams are joined with a dash.
        val matchName = if (TextUtils.isEmpty(separator)) {
            buildMatchName(homeTeam, awayTeam, "-")
        } else {
            StringBuilder(homeTeam).append(separator)
                .append(awayTeam)
                .toString()
        }
        // A null prefix adds nothing, while an empty prefix also leaves the name as is.
        return if (detailsPageHeaderSeparator != null) {
            detailsPageHeaderSeparator + matchName
        } else {
            matchName
        }
    }
}
