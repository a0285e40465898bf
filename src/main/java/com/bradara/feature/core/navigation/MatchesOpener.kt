/*
 * Opens or builds the matches screen for a competition, season and optional team, on a chosen tab.
 */
package com.bradara.feature.core.navigation

import androidx.fragment.app.Fragment
import com.bradara.feature.match.ui.match.data.MatchesTab

interface MatchesOpener {

    fun openMatches(
        competitionId: String,
        seasonYear: String,
        teamId: String?,
        showFollowMessage: Boolean,
        selectedTab: MatchesTab,
    )

    /**
     * competitionId and seasonYear may be null here, unlike in openMatches.
     */
    fun createMatchesFragment(
        competitionId: String?,
        seasonYear: String?,
        teamId: String?,
        showFollowMessage: Boolean,
        selectedTab: MatchesTab,
    ): Fragment // the app's MatchesFragment

    /**
     * Delegates to createMatchesFragment with no team and the FIXTURES_AND_RESULTS tab; omitted
     * ids are passed on as null.
     */
    fun openFixturesAndResults(
        competitionId: String? = null,
        seasonYear: String? = null,
        showFollowMessage: Boolean,
    ): Fragment =
        createMatchesFragment(
            competitionId,
            seasonYear,
            null,
            showFollowMessage,
            MatchesTab.FIXTURES_AND_RESULTS,
        )
}
