/*
 * Shows the Moments Hub screen for the competition id passed as a fragment argument. Content
 * creates the view model from that id and passes it, with a back action, to
 * StorytellerMomentsHubScreen.
 */
package com.bradara.ucl.ui.storyteller

import androidx.compose.runtime.Composable
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.feature.storyteller.StorytellerMomentsHubScreen
import com.bradara.feature.storyteller.createMomentsDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.bradara.ucl.ui.base.ComposeScreenFragment

/**
 * Compose fragment hosting the Storyteller Moments Hub of a competition.
 */
@FragmentWithArgs
@AndroidEntryPoint(ComposeScreenFragment::class)
class StorytellerMomentsHubFragment : Hilt_StorytellerMomentsHubFragment() {

    @Arg
    lateinit var competitionId: String

    @Composable
    override fun Content() {
        val viewModel = createMomentsDetailsViewModel(competitionId).value
        StorytellerMomentsHubScreen(
            viewModel,
            { parentFragmentManager.popBackStack() },
        )
    }
}
