/*
 * Wraps MatchStatisticsFragmentBuilder so the statistics fragment can be created from its args
 * through the injectable MatchStatisticsOpener. It holds no state, attaches nothing, and returns
 * the built fragment to the caller.
 */
package com.bradara.feature.match

import com.bradara.android.core.ui.matchdetail.statistics.MatchStatisticsFragment
import com.bradara.android.core.ui.matchdetail.statistics.MatchStatisticsFragmentBuilder
import com.bradara.feature.core.navigation.MatchStatisticsFragmentArgs
import com.bradara.feature.core.navigation.MatchStatisticsOpener
import javax.inject.Inject

internal class MatchStatisticsOpenerImpl @Inject constructor() : MatchStatisticsOpener {

  override fun createStatisticsFragment(args: MatchStatisticsFragmentArgs): MatchStatisticsFragment {
    val fragmentBuilder = MatchStatisticsFragmentBuilder(args)
    return fragmentBuilder.build()
  }
}
