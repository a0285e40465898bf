/*
 * Hosts the season history hub Compose screen in a Hilt-injected ComposeScreenFragment and
 * declares a nullable seasons argument for the FragmentArgs builder, while Content calls the
 * screen with no arguments.
 */
package com.bradara.ucl.ui.history

import androidx.compose.runtime.Composable
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.history.presentation.season.HistorySeasonHubScreen
import dagger.hilt.android.AndroidEntryPoint
import com.bradara.ucl.ui.base.ComposeScreenFragment

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class HistorySeasonHubFragment : Hilt_HistorySeasonHubFragment() {
    @Arg
    var seasons: List<*>? = null

    @Composable
    override fun Content() {
        HistorySeasonHubScreen()
    }
}
