/*
 * Builds the match detail fragment from opener data. openMatchDetail hands the fragment to the
 * injected Navigator to attach, while createMatchDetailFragment returns it without attaching.
 */
package com.bradara.feature.match

import androidx.annotation.VisibleForTesting
import com.bradara.android.core.ui.matchdetail.MatchDetailFragmentV2
import com.bradara.android.core.ui.matchdetail.MatchDetailFragmentV2Builder
import com.bradara.feature.core.navigation.MatchDetailOpener
import com.bradara.feature.core.navigation.MatchDetailOpenerData
import com.bradara.feature.core.navigation.Navigator
import javax.inject.Inject

@VisibleForTesting
internal class MatchDetailOpenerImpl @Inject constructor(private val navigator: Navigator) : MatchDetailOpener {

  override fun openMatchDetail(data: MatchDetailOpenerData) {
    navigator.attachFragment(createMatchDetailFragment(data))
  }

  override fun createMatchDetailFragment(data: MatchDetailOpenerData): MatchDetailFragmentV2 {
    val args = MatchDetailFragmentV2Builder(data)
    // The start tab is only set when defaultTab is non-null, so a null leaves the builder's own
    // default tab in place.
    data.defaultTab?.let {
      args.startTab(it)
    }
    args.hasBottomNavigation(data.hasBottomNavigation)

    return args.build()
  }
}
