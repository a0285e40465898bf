/*
 * Hosts the league home screen as a Compose-based fragment: GetComposable renders
 * LeagueHomeViewModel's UI state and sends user actions back as events. onCreate requests the
 * overview data once per fragment instance. onViewCreated then wires up four subscriptions tied to
 * the view's lifecycle: view model effects and join-league deeplinks, both collected while started
 * through the two collector classes, plus burst events and league setting, delete and leave
 * results from the shared FantasyViewModel. Most results from these sources are turned into
 * LeagueHomeUiEvents. The overflow menu opens dialogs, navigates, or switches the parent's tab
 * through HomeViewModel.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bradara.calmetra.core.library.tracking.CalmeTraTracking
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Match
import com.bradara.calmetra.uclfantasy.business.domain.live.player_points.Score
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTra
import com.bradara.calmetra.uclfantasy.framework.BurstEvent
import com.bradara.calmetra.uclfantasy.framework.BurstType
import com.bradara.calmetra.uclfantasy.framework.Event
import com.bradara.calmetra.uclfantasy.framework.helper.fragment.OnFragmentVisible
import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemEnum
import com.bradara.calmetra.uclfantasy.framework.ui.DeeplinkViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.SharedSponsorViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.ComposableFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.TrackingProvider
import com.bradara.calmetra.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.calmetra.uclfantasy.framework.ui.editorial.ArticleFragment
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.FixturesBottomSheetFragment
import com.bradara.calmetra.uclfantasy.framework.ui.home.HomeTab
import com.bradara.calmetra.uclfantasy.framework.ui.home.HomeViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.howtoscore.HowToScoreDialogFragment
import com.bradara.calmetra.uclfantasy.framework.ui.notification_settings.NotificationChannelSettingsDialogFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.BottomPopupMessage
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageData
import com.bradara.calmetra.uclfantasy.framework.ui.team.showMessage
import com.bradara.calmetra.uclfantasy.framework.ui.teamname.EditTeamNameFragment
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.MatchDetailComposeFragment
import com.bradara.calmetra.uclfantasy.framework.ui.safeChildFragmentManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(ComposableFragment::class)
class LeagueHomeFragment : Hilt_LeagueHomeFragment(), OnFragmentVisible {
    /**
     * The effect collector shares this field and uses it for the no-internet check and the
     * deeplink popup.
     */
    @Inject
    lateinit var bottomPopupMessage: BottomPopupMessage

    /**
     * Used for screen tracking here and for event tracking in the effect collector; screenParams
     * reads it, so screenParams must not be read before injection.
     */
    @Inject
    lateinit var track: Track

    /**
     * Public so that both collector classes can send events through it.
     */
    val viewModel: LeagueHomeViewModel by viewModels()

    // Shared with the parent fragment's view model store
    private val homeViewModel: HomeViewModel by createViewModelLazy(
        HomeViewModel::class,
        { requireParentFragment().viewModelStore },
    )

    /**
     * Public so the effect collector can run the no-internet check and refreshOverview on it.
     */
    val fantasyViewModel: FantasyViewModel by fantasyFragmentViewModels()

    val sponsorViewModel: SharedSponsorViewModel by fantasyFragmentViewModels()
    /**
     * Supplies the join-league deeplink payloads collected in handleDeeplink.
     */
    val deeplinkViewModel by fantasyFragmentViewModels<DeeplinkViewModel>()

    companion object {
        // Passed to getContentIfNotHandled in onBurstEvent and onLeagueSettingChanged.
        const val TAG = "LeagueHomeFragment"
        fun newInstance(): Fragment {
            return LeagueHomeFragment()
        }
    }

    /**
     * Rebuilt from the leagues tracking constant on every read.
     */
    val screenParams: Bundle
        get() = track.getScreenParams(TrackConstant.LEAGUES)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent in onCreate rather than onViewCreated, so a view recreated for the same fragment
        // instance does not request the overview again.
        viewModel.setEvent(LeagueHomeUiEvent.FetchOverviewData(false))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // All four subscriptions use viewLifecycleOwner, so they must start here, after the view
        // exists, and each one ends with that view.
        handleEffects()
        handleDeeplink()
        autoRefreshLeagueWhenMixedIsBurst()
        handleLeagueSettingChanges()
    }

    override fun onVisibleAgain() {
        // Tracking is skipped when the fragment is no longer attached to an activity.
        val context = activity ?: return
        track.trackScreen(context, screenParams)
        track.trackSponsorBannerImpressionWithReturnPageView(
            CalmeTraTracking.BannerCreativeSlot.Header,
            screenParams,
        )
    }

    @Composable
    override fun GetComposable() {
        // collectAsState recomposes the screen whenever the view model's state changes.
        val leagueHomeState by viewModel.uiState.collectAsState()
        TrackingProvider(
            track = track,
            screenParams = screenParams,
        ) {
            // isEot is read from the shared store each time this block recomposes.
            val eot = fantasyViewModel.store.isEot
            // The back action opens the fantasy menu, the arrow dispatches a system back press,
            // and dropdown items go to onMenuItemSelected.
            LeagueHome(
                data = leagueHomeState,
                isEot = eot,
                uiEvent = viewModel::setEvent,
                onBackPressed = { openFantasyMenu() },
                onArrowClick = { dispatchBackPress() },
                onDropDownItemClicked = { onMenuItemSelected(it) },
            )
        }
    }

    // Listens for burst events
    private fun autoRefreshLeagueWhenMixedIsBurst() {
        // The observer is removed with the view, so subscribing again in each onViewCreated does
        // not stack observers.
        fantasyViewModel.burstEvent.observe(viewLifecycleOwner) {
            onBurstEvent(it)
        }
    }

    private fun handleDeeplink() {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the view drops below STARTED and
            // restarts it with a fresh collector when it starts again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                deeplinkViewModel.joinLeagueDeeplinkData.collect(JoinLeagueDeeplinkCollector(this@LeagueHomeFragment))
            }
        }
    }

    private fun handleEffects() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Effects reach LeagueHomeEffectCollector one at a time inside this coroutine.
                viewModel.effect.collect(LeagueHomeEffectCollector(this@LeagueHomeFragment))
            }
        }
    }

    // Refreshes private leagues after a league setting change, deletion or leave
    private fun handleLeagueSettingChanges() {
        // Each observer unwraps an Event, so content that has already been handled is ignored.
        fantasyViewModel.leagueSettingChangesResult.observe(viewLifecycleOwner) {
            onLeagueSettingChanged(it)
        }
        fantasyViewModel.deleteLeagueResult.observe(viewLifecycleOwner) {
            onDeleteLeagueResult(it)
        }
        fantasyViewModel.leaveLeagueResult.observe(viewLifecycleOwner) {
            onLeaveLeagueResult(it)
        }
    }

    /**
     * Reports a refresh result for a burst event: true for a successful burst when its type is MIXED
     * or this fragment is visible, false otherwise.
     */
    private fun onBurstEvent(event: Event<BurstEvent>) {
        // Content already handled yields null, which falls to the else branch; for example, a
        // Success of a type other than MIXED while the fragment is hidden also reports false.
        val burstEvent = event.getContentIfNotHandled(TAG)
        if (burstEvent is BurstEvent.Success && (burstEvent.type == BurstType.MIXED || isVisible)) {
            viewModel.setEvent(LeagueHomeUiEvent.OnRefreshBurstEventResult(true))
        } else {
            viewModel.setEvent(LeagueHomeUiEvent.OnRefreshBurstEventResult(false))
        }
    }

    private fun onLeagueSettingChanged(event: Event<FantasyViewModel.LeagueSettingChangesResult>) {
        // Any unhandled result triggers a private league refresh, and its contents are never
        // inspected.
        event.getContentIfNotHandled(TAG)?.let {
            viewModel.setEvent(LeagueHomeUiEvent.RefreshPrivateLeague)
        }
    }

    private fun onDeleteLeagueResult(event: Event<String>) {
        val content = event.getContentIfNotHandled()
        content?.let {
            // Delete and leave follow the same path: the returned text is shown as a success
            // message, then private leagues are refreshed.
            showMessage(MessageData.success(it), null)
            viewModel.setEvent(LeagueHomeUiEvent.RefreshPrivateLeague)
        }
    }

    private fun onLeaveLeagueResult(event: Event<String>) {
        event.getContentIfNotHandled()?.let {
            showMessage(MessageData.success(it), null)
            viewModel.setEvent(LeagueHomeUiEvent.RefreshPrivateLeague)
        }
    }

    private fun onMatchScored(
        matchIndex: Int,
        match: Match,
        score: Score?,
    ) {
        // Launched in the view lifecycle scope, which ties the navigation to the fragment's
        // current view.
        viewLifecycleOwner.lifecycleScope.launch {
            recordMatchScore(matchIndex, match, score)
        }
    }

    // The fixtures sheet hands the match's matchday id as its first value: open that match's detail.
    private fun recordMatchScore(matchDayId: Int, match: Match, score: Score?) {
        // match.mId is passed as a string, together with the optional score.
        fantasyNavigate(
            MatchDetailComposeFragment.newInstance(matchDayId, match.mId.toString(), score),
            "MatchDetailComposeFragment"
        )
    }

    // Pull to refresh: the game's manage-flow refresh, whose burst event refetches the overview
    // (onBurstEvent), as the leagues tab's swipe does.
    internal fun refreshLeague() = fantasyViewModel.refreshManage()

    private fun openFantasyMenu(){
        FantasyCalmeTra.openMenu()
    }

    private fun openRulesArticle(){
        // Falls back to a fixed article id when the config or its rules article id is missing.
        val articleId = store.config?.editorialRulesArticleId ?: "UCL.FANTASY.RULES"
        fantasyNavigate(ArticleFragment.newInstance(articleId), "ArticleFragment")
    }

    private fun dispatchBackPress() {
        // Routing through the dispatcher lets registered back callbacks handle the arrow like any
        // other back press.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onMenuItemSelected(menuItem: MenuItemEnum){
        // Menu items not listed here fall to the else branch and do nothing.
        when(menuItem){
            MenuItemEnum.HOW_TO_SCORE -> {
                // The `?: return` inside the argument list leaves the function without showing the
                // dialog when no child fragment manager is available; the dialog's read-rules
                // action opens the same article as the RULES item.
                HowToScoreDialogFragment.show(
                    readRulesCallback = { openRulesArticle() },
                    fragmentManager = safeChildFragmentManager ?: return
                )
            }
            MenuItemEnum.RULES -> openRulesArticle()
            MenuItemEnum.ACHIEVEMENT -> FantasyCalmeTra.openAchievementScreen()
            // Both team name items open the same editor.
            MenuItemEnum.EDIT_TEAM_NAME, MenuItemEnum.TEAM_NAME -> {
                val fragment = EditTeamNameFragment()
                fantasyNavigate(fragment, EditTeamNameFragment.TAG)
            }
            MenuItemEnum.MATCHES -> {
                // Uses the same early return when no child fragment manager is available; the
                // sheet's callback passes the matchday id first, under the name matchIndex, and
                // leads to the match detail screen.
                FixturesBottomSheetFragment.show(
                    fragmentManager = safeChildFragmentManager ?: return,
                    clickCallback = { matchIndex, match, score ->
                        onMatchScored(matchIndex, match, score)
                    },
                )
            }
            MenuItemEnum.MY_TEAM -> {
                // Switches the parent's tab through the HomeViewModel taken from the parent's view
                // model store.
                homeViewModel.setSelectTab(HomeTab.MyTeam())
            }
            MenuItemEnum.NOTIFICATION_CHANNEL -> {
                val messageFragmentManager = safeChildFragmentManager ?: return
                NotificationChannelSettingsDialogFragment.show(
                    fragmentManager = messageFragmentManager,
                    from = NotificationChannelSettingsDialogFragment.InvokedFrom.MENU,
                )
            }
            else -> {}
        }
    }

}
