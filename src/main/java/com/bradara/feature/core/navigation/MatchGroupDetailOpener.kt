package com.bradara.feature.core.navigation

import com.bradara.android.core.ui.matchgroupdetail.fragment.FormGuideMatchGroupDetailFragment
import com.bradara.android.core.ui.matchgroupdetail.fragment.HeadToHeadMatchGroupDetailFragment
import com.bradara.android.core.ui.matchgroupdetail.fragment.InjuriesMatchGroupDetailFragment
import com.bradara.android.core.ui.matchgroupdetail.fragment.StatisticsMatchGroupDetailFragment
import com.bradara.feature.homefeed.data.legacy.teasers.MatchGroupDetailsArgs

/**
 * Only the methods that take an index return a fragment for the caller to host; the others return
 * nothing.
 */
interface MatchGroupDetailOpener {

    fun openStatistics(args: MatchGroupDetailsArgs, index: Int): StatisticsMatchGroupDetailFragment
    fun openHeadToHead(args: MatchGroupDetailsArgs, index: Int): HeadToHeadMatchGroupDetailFragment
    fun openSummary(args: MatchGroupDetailsArgs)
    fun openTimeline(args: MatchGroupDetailsArgs)
    fun openLineups(args: MatchGroupDetailsArgs)
    fun openInjuries(args: MatchGroupDetailsArgs, index: Int): InjuriesMatchGroupDetailFragment
    fun openMedia(args: MatchGroupDetailsArgs)
    /**
     * tab is a plain String, so the type does not limit it to the tabs named by the methods here.
     */
    fun openTab(tab: String, args: MatchGroupDetailsArgs)
    fun openFormGuide(args: MatchGroupDetailsArgs, index: Int): FormGuideMatchGroupDetailFragment

}
