/*
 * Declares the screens that can be reached for a match group, each built from the same
 * MatchGroupDetailsArgs.
 */
package com.bradara.feature.core.navigation

import androidx.fragment.app.Fragment
import com.bradara.feature.homefeed.data.legacy.teasers.MatchGroupDetailsArgs

/**
 * Methods taking an index return a Fragment for the caller to place; the ones without an index
 * return nothing, so showing the screen is up to the implementation.
 */
interface MatchGroupDetailOpener {

    // the app's StatisticsMatchGroupDetailFragment
    fun openStatistics(args: MatchGroupDetailsArgs, index: Int): Fragment
    // the app's HeadToHeadMatchGroupDetailFragment
    fun openHeadToHead(args: MatchGroupDetailsArgs, index: Int): Fragment
    fun openSummary(args: MatchGroupDetailsArgs)
    fun openTimeline(args: MatchGroupDetailsArgs)
    fun openLineups(args: MatchGroupDetailsArgs)
    // the app's InjuriesMatchGroupDetailFragment
    fun openInjuries(args: MatchGroupDetailsArgs, index: Int): Fragment
    fun openMedia(args: MatchGroupDetailsArgs)
    /**
     * Takes the tab as a free string, not a typed value.
     */
    fun openTab(tab: String, args: MatchGroupDetailsArgs)
    // the app's FormGuideMatchGroupDetailFragment
    fun openFormGuide(args: MatchGroupDetailsArgs, index: Int): Fragment

}
