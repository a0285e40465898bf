/*
 * Hosts the UEFA TV Compose screen inside a Hilt fragment. In onCreate it injects fragment
 * arguments and starts forwarding view model events to the video opener. Each onResume logs a
 * screen view. Content applies the theme, reads the back-button flag from arguments, restores the
 * app locale on dispose, and opens the profile for the selected competition.
 */
package com.bradara.ucl.ui.uefatv

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.presentation.main.UefaTvViewModel
import com.bradara.feature.presentation.main.UefaTvWithTheme
import com.bradara.feature.presentation.video.UefaTvVideoOpener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.bradara.ucl.ui.base.ComposeScreenFragment

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class UefaTvFragment : Hilt_UefaTvFragment() {
    /**
     * Scoped to this fragment, so it outlives recompositions but not the fragment.
     */
    private val viewModel: UefaTvViewModel by viewModels()
    var shouldShowBackButton: Boolean = false

    @Inject
    lateinit var competitionSwitcher: CompetitionSwitcher

    @Inject
    lateinit var videoOpener: UefaTvVideoOpener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Argument fields are filled in before any later code reads them.
        FragmentArgs.inject(this)
        // Collection runs in lifecycleScope, which passes every event to videoOpener until the
        // fragment is destroyed.
        lifecycleScope.launch {
            viewModel.events.collect {
                videoOpener.open(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so each return to the screen logs another screen view.
        viewModel.trackingHelper.trackScreen(viewModel.competitionSwitcher.selectedCompetition)
    }

    @Composable
    override fun Content() {
        val context = LocalContext.current
        // Restores the app language when the screen leaves the composition
        DisposableEffect(Unit) {
            // The Unit key creates the effect once, and dispose runs only when Content leaves
            // composition.
            LocaleRestoreEffect(context)
        }
        UefaTvWithTheme(
            themeProvider = themeProvider,
            viewModel = viewModel,
            // UefaTvFragmentBuilder stores the flag under this key.
            showBackButton = arguments?.getBoolean("shouldShowBackButton") ?: false,
        ) {
            // The selected competition is read when the callback fires, not when Content is
            // composed.
            profileOpener.openProfile(competitionSwitcher.getSelectedCompetition().competitionId)
        }
    }
}
