package com.bradara.feature.core.navigation

import com.bradara.android.core.ui.matchdetail.statistics.MatchStatisticsFragment

interface MatchStatisticsOpener {

    /**
     * Only builds the fragment; showing it is left to the caller.
     */
    fun createStatisticsFragment(matchStatisticsFragmentArgs: MatchStatisticsFragmentArgs): MatchStatisticsFragment
}
