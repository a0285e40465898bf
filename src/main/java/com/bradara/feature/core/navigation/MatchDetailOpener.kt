package com.bradara.feature.core.navigation

import com.bradara.android.core.ui.matchdetail.MatchDetailFragmentV2

/**
 * Create and open share one MatchDetailOpenerData type, so both paths take the same input.
 */
interface MatchDetailOpener {
    fun createMatchDetailFragment(data: MatchDetailOpenerData): MatchDetailFragmentV2
    fun openMatchDetail(data: MatchDetailOpenerData)
}
