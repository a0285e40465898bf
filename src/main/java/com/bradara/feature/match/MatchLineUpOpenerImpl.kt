/*
 * Builds the line-up fragment from its args and lineup status. openLineUp attaches it through the
 * Navigator, and createLineUpFragment returns it unattached.
 */
package com.bradara.feature.match

import android.content.Context
import com.bradara.android.core.ui.matchdetail.lineup.MatchLineUpFragment
import com.bradara.android.core.ui.matchdetail.lineup.MatchLineUpFragmentBuilder
import com.bradara.euro2016.R
import com.bradara.feature.core.navigation.MatchLineUpOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.lineups.presentation.model.MatchLineUpFragmentArgs
import com.bradara.feature.match.ui.data.legacy.LineupStatusModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class MatchLineUpOpenerImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val navigator: Navigator
) : MatchLineUpOpener {

  override fun openLineUp(
      args: MatchLineUpFragmentArgs,
      status: LineupStatusModel
  ) {
    // The title is resolved to a String from the application context here rather than passed as a
    // resource id, because the builder's screenTitle takes text.
    val screenTitle = context.getString(R.string.match_card_mini_card_lineup)
    val fragment = MatchLineUpFragmentBuilder(args)
        .screenTitle(screenTitle)
        .lineupStatus(status)
        .build()
    navigator.attachFragment(fragment)
  }

  override fun createLineUpFragment(
      args: MatchLineUpFragmentArgs,
      status: LineupStatusModel
  ): MatchLineUpFragment {
    // This path sets no screen title, so the fragment keeps whatever default the builder gives it.
    return MatchLineUpFragmentBuilder(args)
        .lineupStatus(status)
        .build()
  }
}
