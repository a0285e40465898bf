/*
 * Hosts a league dashboard screen built in Compose and routes its one-off effects to navigation,
 * bottom sheets and messages. The composable reads state from two fragment view models: the
 * dashboard model and the share-graphic model. It forwards user events back to them. The first
 * data fetch is requested in onCreate. Effect collectors and the league-settings observer are
 * attached in onViewCreated, so they are tied to the view lifecycle and stop with it. A
 * league-settings change result from the shared FantasyViewModel triggers the same fetch again.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import com.bradara.calmetra.uclfantasy.framework.ui.common.ComposableFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.TrackingProvider
import com.bradara.calmetra.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.calmetra.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueInfoBundle
import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueShareGraphicContract
import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueShareGraphicViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.LeagueMDStatsPlayerFragment
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.LeagueCreatedSuccessfully
import com.bradara.calmetra.uclfantasy.framework.ui.league.invite.InviteYourFriendBottomSheetFragment
import com.bradara.calmetra.uclfantasy.framework.ui.league.settings.LeagueSettingsFragment
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.LeagueStandingComposableFragment
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.NewManagerAddedBottomSheetFragment
import com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam.OtherUserTeamFragment
import com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam.SharedPrivateLeaderboardDataProvider
import com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.PlayerProfileBottomSheetDialogNew
import com.bradara.calmetra.uclfantasy.framework.ui.team.showMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Hilt injects into the generated base class, which extends ComposableFragment, so `track` is set
 * before any lifecycle method here runs.
 */
@AndroidEntryPoint(ComposableFragment::class)
class LeagueDashboardComposableFragment : Hilt_LeagueDashboardComposableFragment() {

    @Inject
    lateinit var track: Track

    /**
     * Scoped to this fragment, so dashboard state survives view recreation while the fragment
     * stays on the back stack.
     */
    private val viewModel: LeagueDashboardViewModel by viewModels()
    private val fantasyViewModel: FantasyViewModel by fantasyFragmentViewModels()
    private val leagueShareGraphicViewModel: LeagueShareGraphicViewModel by viewModels()

    @Composable
    override fun GetComposable() {
        val uiState by viewModel.uiState.collectAsState()
        val shareGraphicUiState by leagueShareGraphicViewModel.uiState.collectAsState()

        // Keyed on showInviteUi, so the tracking parameters are only rebuilt when the league
        // switches between its empty (invite) layout and its active layout.
        val screenParams = remember(uiState.showInviteUi) {
            if (uiState.showInviteUi) {
                track.getScreenParams(TrackConstant.LEAGUE_DETAIL_EMPTY)
            } else {
                track.getScreenParams(TrackConstant.LEAGUE_DETAIL_ACTIVE)
            }
        }

        // Keyed on Unit, so the screen view is tracked once, when this composable enters
        // composition, with the screenParams of that first pass. A later flip of showInviteUi
        // changes what TrackingProvider receives but does not track the screen again.
        LaunchedEffect(Unit) { track.trackScreen(requireActivity(), screenParams) }
        TrackingProvider(track, screenParams) {
            // Read straight from the store on each recomposition rather than collected, so a
            // change to it only shows up when something else recomposes this block.
            val isEOT = fantasyViewModel.store.isEot

            // Back is simulated for the sync action through the activity's onBackPressed, which
            // reaches the callback registered in onResume.
            LeagueDashboard(
                uiStates = uiState,
                isEliminated = isEOT,
                onEvent = { viewModel.setEvent(it) },
                onSyncClick = { requireActivity().onBackPressed() },
                shareGraphicUiState = shareGraphicUiState,
                onShareGraphicUiEvent = leagueShareGraphicViewModel::setEvent
            )
        }
    }

    private fun handleEffects() {
        // Launched in the view lifecycle scope and restarted by repeatOnLifecycle, so effects are
        // only handled while the view is at least STARTED; navigation and sheet transactions are
        // never attempted after onStop.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effect.collect { effect ->
                    when (effect) {
                        is LeagueDashboardUiEffect.NavigateToStandingPage -> {
                            fantasyNavigate(
                                fragment = LeagueStandingComposableFragment.newInstance(effect.bundle),
                                tag = "StandingComposableFragment"
                            )
                        }

                        is LeagueDashboardUiEffect.ShowPlayerPopup -> {
                            // Uses the child fragment manager and the fragment lifecycle, so the
                            // sheet is owned by this fragment and goes away with it.
                            PlayerProfileBottomSheetDialogNew.show(
                                playerId = effect.id,
                                fragmentManager = childFragmentManager,
                                fragmentLifecycle = lifecycle,
                                mdDayId = effect.mdId,
                            )
                        }
                        is LeagueDashboardUiEffect.NavigateToMDStatsDetail ->{
                            fantasyNavigate(
                                fragment = LeagueMDStatsPlayerFragment.newInstance(
                                    effect.uiModel,
                                    effect.mdId),
                                tag = "LeagueMDStatsPlayerFragment"
                            )
                        }
                        is LeagueDashboardUiEffect.NavigateToLeagueSettingUi -> {
                            fantasyNavigate(
                                fragment = LeagueSettingsFragment.newInstance(effect.bundle),
                                tag = "LeagueSettingsFragment"
                            )

                        }
                        is LeagueDashboardUiEffect.ShowInvitePopup -> {
                            // League id and name come from the view model's current state, not
                            // from the effect. When that state has no bundle, both fall back to
                            // empty strings, as do a missing invite code and link.
                            val state = viewModel.currentState
                            val bundle = state.bundle
                            InviteYourFriendBottomSheetFragment.show(
                                leagueId = bundle?.leagueId ?: "",
                                leagueName = bundle?.leagueName ?: "",
                                privateLeagueCode = effect.inviteYourFriendBundle.privateLeagueCode ?: "",
                                privateLeagueLink = effect.inviteYourFriendBundle.privateLeagueLink ?: "",
                                fragmentManager = childFragmentManager
                            )
                        }
                        is LeagueDashboardUiEffect.ShowMessage -> {
                            showMessage(effect.messageData, inset)
                        }
                        // Matched without `is` because this effect is a single object rather than
                        // a class carrying data.
                        LeagueDashboardUiEffect.NavigateToSponsorPage -> {
                            sharedSponsorViewModel.sponsorClick()
                        }

                        is LeagueDashboardUiEffect.NavigateToOtherUserTeam -> {
                            fantasyNavigate(
                                fragment = OtherUserTeamFragment.newInstance(
                                    effect.leagueInfoBundle,
                                    currentClickUserTeam = effect.currentClickUserTeam,
                                    myTeamUserTeam = effect.myTeamUserTeam
                                ),
                                tag = "OtherUserTeamFragment"
                            )
                        }

                        is LeagueDashboardUiEffect.ShowBottomMessageBar -> {
                            showMessage(effect.messageData, inset)
                        }
                        is LeagueDashboardUiEffect.ShowManagerAddedScreen -> {
                            NewManagerAddedBottomSheetFragment.show(effect.nameManagerItems, childFragmentManager)
                        }
                    }
                }
            }
        }
    }

    private fun handleLeagueSettingChanges() {
        fantasyViewModel.leagueSettingChangesResult.observe(viewLifecycleOwner) {
            // Only a non-null result from getContentIfNotHandled, checked under this fragment's
            // TAG, leads to a refetch; a null result is ignored.
            it.getContentIfNotHandled(TAG)?.let {
                // call api to refresh data
                viewModel.setEvent(LeagueDashboardUiEvent.FetchData)
            }
        }
    }

    private fun handleLeagueShareEffects() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Passes the fragment itself so the extension below can show messages with this
                // fragment's inset.
                leagueShareGraphicViewModel.effect.collectLeagueShareEffects(
                    content = this@LeagueDashboardComposableFragment
                )
            }
        }
    }

    // Both share effects carry the message to show: saved to photos, or what went wrong.
    private suspend fun Flow<LeagueShareGraphicContract.Effect>.collectLeagueShareEffects(
        content: LeagueDashboardComposableFragment
    ) = collect { effect ->
        when (effect) {
            is LeagueShareGraphicContract.Effect.DownloadGraphicSuccess -> content.showMessage(effect.messageData, content.inset)
            is LeagueShareGraphicContract.Effect.ShowMessage -> content.showMessage(effect.messageData, content.inset)
        }
    }

    /**
     * FetchData is sent here rather than in onViewCreated, so it runs once per fragment instance.
     * Returning from a pushed screen recreates only the view, and refetches then come only from
     * the settings-change observer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setEvent(LeagueDashboardUiEvent.FetchData)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared holder of private leaderboard data when this dashboard is destroyed,
        // so screens opened later do not read stale league data.
        SharedPrivateLeaderboardDataProvider.privateLeaderboard = null
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume. The lambda pops the fantasy back stack and returns true for
        // the back press.
        handleBackPress { fantasyPopup(); true }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three hooks need viewLifecycleOwner, which is only available once the view exists.
        handleEffects()
        handleLeagueSettingChanges()
        handleLeagueShareEffects()
    }

    companion object {
        /**
         * Besides naming the fragment, this is the key passed to getContentIfNotHandled for
         * league-settings results.
         */
        const val TAG = "LeagueComposableFragment"
        fun newInstance(
            leagueInfoBundle: LeagueInfoBundle,
            leagueCreatedSuccessfully: LeagueCreatedSuccessfully? = null,
        ): Fragment {
            return LeagueDashboardComposableFragment().apply {
                // Both keys are always written; when leagueCreatedSuccessfully is omitted, its key
                // holds null.
                arguments = bundleOf(
                    "league_info" to leagueInfoBundle,
                    "league_created_successfully" to leagueCreatedSuccessfully)
            }
        }
    }
}
