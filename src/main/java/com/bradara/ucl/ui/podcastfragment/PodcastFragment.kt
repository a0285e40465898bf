/*
 * Shows the podcast Compose screen for the podcast id from the fragment arguments, backed by a
 * view model scoped to the activity. The generated builder injects podcastId in onCreate before
 * Content passes it to the screen. Each onResume records a screen view with the selected
 * competition and, when there is one, the podcast sponsor's name as a partner.
 */
package com.bradara.ucl.ui.podcastfragment

import com.bradara.ucl.ui.base.ComposeScreenFragment
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.media3.common.util.UnstableApi
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.TrackingUtil
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.podcast.presentation.PodcastScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposeScreenFragment::class)
@UnstableApi
@FragmentWithArgs
class PodcastFragment : Hilt_PodcastFragment() {

    /**
     * Nullable with a null default, and passed to the screen unchanged as contentId.
     */
    @Arg
    var podcastId: String? = null

    /**
     * Activity-scoped, so this instance is shared with anything else in the same activity that
     * asks for it, and it outlives this fragment.
     */
    private val viewModel: PodcastScreenViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets podcastId from the arguments, so this must run before Content composes.
        PodcastFragmentBuilder.injectArguments(this)
    }

    override fun onResume() {
        super.onResume()

        // Placed in onResume, so each return to this screen tracks another view.
        with(viewModel) {
            GlobalTrackerHelper.trackScreenWithConfig(
                ScreenTrackingDefinition(
                    "hub",
                    "podcast",
                    "podcast",
                    extraParameters = sponsorsService.getSponsor(Sponsor.Tag.PODCAST)?.name?.let {
                        // Only built when a podcast sponsor with a non-null name exists; otherwise
                        // extraParameters is null.
                        Bundle().apply { TrackingUtil.putPartners(this, it) }
                    },
                    competition = competitionSwitcher.getSelectedCompetition(),
                    screenNameSuffix = "podcasts/",
                )
            )
        }
    }

    @Composable
    override fun Content() {
        PodcastScreen(
            contentId = podcastId,
            viewModel = viewModel,
            dispatchAction = { navigator.goBack() },
        )
    }
}
