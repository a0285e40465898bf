/*
 * Hosts the Compose splash screen and starts game initialization once the sponsor transition ends,
 * by sending InitializeGame to the splash view model. Effects are collected only while the view is
 * started and handed to SplashEffectCollector. State is collected while the view is created and
 * handed to SplashStateCollector. The fragment also records screen and sponsor banner tracking and
 * replaces back-press handling with a popup.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.splash

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bradara.calmetra.core.library.tracking.CalmeTraTracking
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.ComposableFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.calmetra.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import com.bradara.calmetra.uclfantasy.framework.ui.splash.compose.SplashScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(ComposableFragment::class)
internal class SplashFragment : Hilt_SplashFragment() {

    @Inject
    lateinit var preferenceManager: PreferenceManager

    @Inject
    lateinit var track: Track

    /**
     * Scoped to this fragment through the viewModels delegate, and read by the effect collector
     * for its onboarding flag.
     */
    val viewModel: SplashViewModel by viewModels()

    val fantasyViewModel: FantasyViewModel by fantasyFragmentViewModels()

    private fun handleEffect() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view stops and restarts on start, each time with a
            // fresh collector. Effects are therefore not handled in the background.
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                viewModel.effect.collect(SplashEffectCollector(this@SplashFragment))
            }
        }
    }

    // Back press shows the fantasy popup and is always consumed
    private fun showSplashPopup(): Boolean {
        fantasyPopup(TAG, true)
        return true
    }

    private fun initializeGame() {
        // The only place in this fragment that sends InitializeGame, and it is triggered by the
        // sponsor transition callback.
        viewModel.setEvent(SplashContract.Event.InitializeGame)
    }

    @Composable
    override fun GetComposable() {
        val uiState by viewModel.uiState.collectAsState()
        // Keyed on isGameInitialized, so the screen params are fetched again only when that flag
        // changes.
        val bundle = remember(uiState.isGameInitialized) {
            track.getScreenParams(TrackConstant.SPLASH_SCREEN)
        }
        val sponsor by sharedSponsorViewModel.sponsor.collectAsState()
        SplashScreen(
            sponsor = sponsor,
            onSponsorTransitionEnd = ::initializeGame
        )
        // Runs once when the composable enters composition and uses the bundle captured at that
        // time.
        LaunchedEffect(Unit) {
            track.trackSponsorBannerImpression(
                CalmeTraTracking.BannerCreativeSlot.Splash,
                bundle
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered in onResume, so the back handler is set again on every resume.
        handleBackPress { showSplashPopup() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fires once per view creation, not on each resume.
        track.trackScreen(requireActivity(), track.getScreenParams(TrackConstant.SPLASH_SCREEN))


        handleEffect()

        viewLifecycleOwner.lifecycleScope.launch {
            // Unlike effects, state keeps being collected while the view is stopped and stays
            // active until the view is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.uiState.collect(SplashStateCollector(this@SplashFragment))
            }
        }
    }


    companion object {
        const val TAG = "SplashFragment"
    }
}
