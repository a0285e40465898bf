/*
 * Supplies the history hub fragment for callers to place themselves; the injected navigator is
 * held but not called here.
 */
package com.bradara.ucl.di.openers

import javax.inject.Inject

import com.bradara.feature.core.navigation.HistoryHubOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.ucl.ui.history.HistoryHubFragment
import com.bradara.ucl.ui.history.HistoryHubFragmentBuilder

class HistoryHubOpenerImpl @Inject constructor(
    val navigator: Navigator
) : HistoryHubOpener {

    override fun createHistoryHubFragment(): HistoryHubFragment {
        // Each call returns a new fragment set to tab index 0 with bottom navigation shown.
        return HistoryHubFragmentBuilder()
            .tabIndex(0)
            .hasBottomNavigation(true)
            .build()
    }
}
