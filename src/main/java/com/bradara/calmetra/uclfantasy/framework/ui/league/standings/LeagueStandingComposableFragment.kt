/*
 * Shows a league's standings page in Compose and connects it to the view models. The page is drawn
 * from the fragment-scoped view model's uiState flow, and each user action goes back as a
 * StandingUiEvent through setEvent. Once the view exists, the fragment sends TrackScreen, collects
 * one-shot effects with LeagueStandingEffectCollector, and watches the shared fantasy view model
 * for league setting changes so it can reload the first page. The collector reads viewModel,
 * sponsorViewModel and track directly, so those members cannot be private.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.SharedSponsorViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.ComposableFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.TrackingProvider
import com.bradara.calmetra.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.calmetra.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueInfoBundle
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.StandingPageContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(ComposableFragment::class)
class LeagueStandingComposableFragment : Hilt_LeagueStandingComposableFragment() {

    val viewModel: LeagueStandingViewModel by viewModels()

    /**
     * Internal so that LeagueStandingEffectCollector can call sponsorClick on it.
     */
    internal val sponsorViewModel: SharedSponsorViewModel by fantasyFragmentViewModels()

    private val fantasyViewModel: FantasyViewModel by fantasyFragmentViewModels()

    /**
     * The effect collector reads this when it handles a TrackScreen effect.
     */
    @Inject
    lateinit var track: Track

    @Composable
    override fun GetComposable() {
        // collectAsState recomposes whenever uiState emits, and the State is passed down so its
        // value is read inside the content.
        val uiState = viewModel.uiState.collectAsState()
        // The screen bundle is taken from whatever the current state holds on each recomposition.
        TrackingProvider(track, uiState.value.screenBundle) { composeStandingContent(uiState) }
    }

    @Composable
    private fun composeStandingContent(uiState: State<StandingUiState>) {
        StandingPageContent(
            uiState = uiState.value,
            // At the end of the tournament the page hides its invite action.
            isFooterVisible = fantasyViewModel.store.isEot,
            uiEvent = { onStandingUiEvent(this, it) },
            onBackClick = { onBackPressed(this) }
        )
    }

    /**
     * The page sends every event to the view model, and the results come back as new uiState
     * values or as effects.
     */
    private fun onStandingUiEvent(fragment: LeagueStandingComposableFragment, event: StandingUiEvent) {
        fragment.viewModel.setEvent(event)
    }

    private fun onBackPressed(fragment: LeagueStandingComposableFragment) {
        // Back clicks go through the activity's dispatcher instead of popping the fragment
        // directly, so registered back callbacks see them like a system back.
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * This runs again on every resume, not just once.
     */
    override fun onResume() {
        super.onResume()
        // Show the exit popup and mark the back press as handled
        handleBackPress {
            fantasyPopup()
            true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is sent each time a view is created, including when the fragment is shown again
        // from the back stack.
        viewModel.setEvent(StandingUiEvent.TrackScreen)
        this.handleEffects()
        this.handleLeagueSettingChanges()
    }

    private fun handleEffects() {
        // Collection stops when the view is destroyed, and it pauses below STARTED, so no bottom
        // sheets or navigation are triggered while the fragment is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.effect.collect(handleEffectsBlock()) }
        }
    }

    /**
     * A fresh collector is made each time collection restarts.
     */
    private fun handleEffectsBlock(): LeagueStandingEffectCollector = LeagueStandingEffectCollector(this)

    private fun handleLeagueSettingChanges() {
        // Reload the first page of the selected standings after the league settings changed
        fantasyViewModel.leagueSettingChangesResult.observe(viewLifecycleOwner) { result ->
            result.getContentIfNotHandled(TAG)?.let {
                // If no dropdown item is selected, no reload happens, even when the change result
                // is present.
                viewModel.currentState.selectedDropDownItem?.let { navInfo ->
                    viewModel.setEvent(StandingUiEvent.FetchFirstPage(navInfo))
                }
            }
        }
    }

    companion object {
        /**
         * The key "league_info" has to match the one the receiving side uses to read the bundle.
         */
        fun newInstance(leagueInfoBundle: LeagueInfoBundle): Fragment {
            return LeagueStandingComposableFragment().apply {
                arguments = bundleOf(
                    "league_info" to leagueInfoBundle,
                )
            }
        }

        /**
         * Also passed to getContentIfNotHandled as the handler key.
         */
        const val TAG = "StandingComposableFragment"
    }
}
