package com.bradara.feature.core.navigation

import androidx.fragment.app.Fragment

interface MatchStatisticsOpener {

    /**
     * Only builds the fragment; showing it is left to the caller.
     */
    // the app's MatchStatisticsFragment
    fun createStatisticsFragment(matchStatisticsFragmentArgs: MatchStatisticsFragmentArgs): Fragment
}
