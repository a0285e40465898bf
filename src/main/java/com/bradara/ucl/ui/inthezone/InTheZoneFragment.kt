/*
 * Hosts the In The Zone compose screen, themed by an optional competition. onCreate binds the
 * arguments into competitionId. The view model is then built lazily by the injected factory with
 * that id, so it must not be read before binding. In onStop, when the view model reports loading,
 * the player manager's isVideoPlayerActivityOpening flag is reset to false.
 */
package com.bradara.ucl.ui.inthezone

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.feature.core.panenka.compose.getThemeForCompetition
import com.bradara.feature.inthezone.presentation.InTheZoneScreen
import com.bradara.feature.inthezone.presentation.InTheZoneScreenViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.bradara.ucl.ui.base.ComposeScreenFragment

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class InTheZoneFragment :
        Hilt_InTheZoneFragment() {

    /**
     * Built lazily on first access, after injection has set screenViewModelFactory and the
     * arguments have filled competitionId.
     */
    private val viewModel by viewModels<InTheZoneScreenViewModel> {
        viewModelFactory { initializer { screenViewModelFactory.create(competitionId) } }
    }

    @Inject
    internal lateinit var screenViewModelFactory: InTheZoneScreenViewModel.Factory

    @Inject
    lateinit var videoPlayerManager: VideoPlayerManager

    /**
     * When this is null, the view model factory receives null and Content uses
     * themeProvider.theme.
     */
    @Arg(required = false)
    var competitionId: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before anything reads viewModel, and before Content runs, since both use
        // competitionId.
        FragmentArgs.inject(this)
    }

    override fun onStop() {
        super.onStop()

        // Reading viewModel here creates it if nothing has read it yet.
        if (viewModel.isLoading()) {
            videoPlayerManager.isVideoPlayerActivityOpening = false
        }
    }

    @Composable
    override fun Content() {
        // Falls back to the current theme when there is no competition
        val theme = competitionId?.let { themeProvider.getThemeForCompetition(it) } ?: themeProvider.theme

        InTheZoneScreen(theme, viewModel)
    }
}
