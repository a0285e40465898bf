/*
 * Hosts the history hub Compose screen in a fragment: the ComposeScreenFragment base renders
 * whatever Content emits, and Hilt generates the injecting superclass.
 */
package com.bradara.ucl.ui.history

import androidx.compose.runtime.Composable
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.history.presentation.hub.HistoryHubScreen
import dagger.hilt.android.AndroidEntryPoint
import com.bradara.ucl.ui.base.ComposeScreenFragment

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class HistoryHubFragment : Hilt_HistoryHubFragment() {
    @Composable
    override fun Content() {
        HistoryHubScreen()
    }
}
