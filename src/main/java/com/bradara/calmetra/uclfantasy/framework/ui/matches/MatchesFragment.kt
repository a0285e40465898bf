/*
 * Shows the matches screen through the Compose MatchScreen and supplies its callbacks for match
 * taps, menu items, sponsor taps and matchday selection. Screen-tracking parameters live in
 * remembered Compose state that feeds TrackingProvider. Each matchday selection stores a closure
 * that onVisibleAgain replays to send the screen events again. A match tap reads one snapshot of
 * live player points from preferences, then navigates through the parent HomeFragment to the match
 * detail. The polling helper built in onCreate starts and stops live player point polling on the
 * shared FantasyViewModel.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.bradara.calmetra.core.library.tracking.CalmeTraTracking
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Match
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTra
import com.bradara.calmetra.uclfantasy.framework.helper.fragment.OnFragmentVisible
import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemEnum
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.FragmentPollingHelper
import com.bradara.calmetra.uclfantasy.framework.ui.common.ComposableFragment
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.calmetra.uclfantasy.framework.ui.safeChildFragmentManager
import com.bradara.calmetra.uclfantasy.framework.ui.common.TrackingProvider
import com.bradara.calmetra.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.calmetra.uclfantasy.framework.ui.editorial.ArticleFragment
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.home.HomeFragment
import com.bradara.calmetra.uclfantasy.framework.ui.howtoscore.HowToScoreDialogFragment
import com.bradara.calmetra.uclfantasy.framework.ui.matches.compose.MatchScreen
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.MatchDetailComposeFragment
import com.bradara.calmetra.uclfantasy.framework.ui.notification_settings.NotificationChannelSettingsDialogFragment
import com.bradara.calmetra.uclfantasy.framework.ui.teamname.EditTeamNameFragment

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Hilt injects the lateinit fields below. Reading them before injection throws
 * UninitializedPropertyAccessException.
 */
@AndroidEntryPoint(ComposableFragment::class)
class MatchesFragment : Hilt_MatchesFragment(), OnMatchesItemClickListener, OnFragmentVisible {

    @Inject
    lateinit var track: Track

    @Inject
    lateinit var preferenceManager: PreferenceManager

    /**
     * The same instance is handed to MatchScreen and used by the polling callbacks set up in
     * onCreate.
     */
    private val fantasyViewModel: FantasyViewModel by fantasyFragmentViewModels()

    /**
     * Stays null until onCreate runs.
     */
    private var fragmentPollingHelper: FragmentPollingHelper? = null

    /**
     * Scoped to this fragment, so it is separate from fantasyViewModel.
     */
    private val viewModel: MatchesViewModel by viewModels()
    /**
     * Stays null until a matchday is selected, so onVisibleAgain does nothing before the first
     * selection.
     */
    private var refreshTrackEvent: (() -> Unit)? = null
    private var lastMatchDayId: Int? = null

    @Composable
    override fun GetComposable() {
        // remember keeps one state object across recompositions. It starts as an empty bundle
        // until trackMatchdayScreen assigns real params, and each assignment recomposes
        // TrackingProvider with them.
        val trackInfo = remember {
            mutableStateOf(bundleOf())
        }
        TrackingProvider(track, trackInfo.value) {
            // This is a local function, so MatchScreen receives it as ::trackMatchdayScreen and
            // the stored refresh closure calls it as well. For example, matchDayId 3 gives the
            // label "Matchday 3".
            fun trackMatchdayScreen(matchDayId: Int) {
                trackInfo.value = track.getScreenParams(
                    TrackConstant.FANTASY_MATCHES_,
                    "Matchday $matchDayId"
                )
                // When the fragment is detached, activity is null. Then only trackInfo is updated,
                // and no screen or sponsor banner event is sent.
                activity?.let { activity ->
                    track.trackScreen(
                        activity = activity, screenParams = trackInfo.value
                    )
                    track.trackSponsorBannerImpression(
                        CalmeTraTracking.BannerCreativeSlot.Header,
                        screenParams = trackInfo.value,
                    )
                }
            }

            // Selecting a matchday only records it and the replay closure. Any immediate tracking
            // comes from MatchScreen calling the trackMatchdayScreen reference it was given.
            val onMatchDaySelected: (Int) -> Unit = { matchDayId ->
                lastMatchDayId = matchDayId
                // Re-sends the matchday screen tracking when the fragment becomes visible again
                refreshTrackEvent = {
                    trackMatchdayScreen(matchDayId)
                }
            }

            // The coroutine uses the view lifecycle scope, so it is cancelled if the view is
            // destroyed before navigation happens.
            val onMatchClicked: (MatchItemUiModel.MatchItem) -> Unit = {
                val selectedMatch = it.match
                viewLifecycleOwner.lifecycleScope.launch {
                    // first() suspends until the flow emits, then takes that single value. It does
                    // not keep observing later updates.
                    val liveData = preferenceManager.livePlayerPoint.first()
                    // Scores are looked up by the match id as a string. liveScore is null when
                    // there is no stored data or no entry for that match. If the parent is not a
                    // HomeFragment, the safe cast gives null and nothing navigates.
                    // requireParentFragment throws if there is no parent.
                    val livePlayerPointsData = liveData?.scores
                    (requireParentFragment() as? HomeFragment)?.fantasyNavigate(
                        MatchDetailComposeFragment.newInstance(
                            matchDay = it.mdId,
                            matchId = selectedMatch.mId.toString(),
                            liveScore = livePlayerPointsData?.get(selectedMatch.mId.toString())
                        ), "MatchDetailComposeFragment"
                    )

                }
            }

            val onMenuItemClick: (MenuItemEnum) -> Unit = {
                when (it) {
                    MenuItemEnum.HOW_TO_SCORE -> {
                        // If no child fragment manager is available, the dialog is simply not
                        // shown.
                        safeChildFragmentManager?.let { fm ->
                            HowToScoreDialogFragment.show({
                                // When the config or its article id is null, the fixed rules id is
                                // used. Here the navigation runs from the dialog's callback,
                                // whereas RULES navigates at once.
                                val articleId = store.config?.editorialRulesArticleId
                                    ?: "UCL.FANTASY.RULES"
                                fantasyNavigate(ArticleFragment.newInstance(articleId), "ArticleFragment")
                            }, fm)
                        }
                    }

                    MenuItemEnum.RULES -> {
                        val articleId = store.config?.editorialRulesArticleId
                            ?: "UCL.FANTASY.RULES"
                        fantasyNavigate(ArticleFragment.newInstance(articleId), "ArticleFragment")
                    }

                    MenuItemEnum.ACHIEVEMENT -> {
                        FantasyCalmeTra.openAchievementScreen()
                    }

                    // Both enum values lead to the same team name editor.
                    MenuItemEnum.EDIT_TEAM_NAME, MenuItemEnum.TEAM_NAME -> {
                        fantasyNavigate(EditTeamNameFragment(), EditTeamNameFragment.TAG)
                    }

                    MenuItemEnum.NOTIFICATION_CHANNEL -> {
                        safeChildFragmentManager?.let { fm ->
                            NotificationChannelSettingsDialogFragment.show(
                                fm,
                                NotificationChannelSettingsDialogFragment.InvokedFrom.MENU
                            )
                        }
                    }

                    else -> {
                        // Not handle another navigation.
                    }
                }

            }

            // The sponsor string is passed on unchanged to the shared sponsor view model.
            val onSponsorClick: (String) -> Unit = {
                sharedSponsorViewModel.sponsorClick(it)
            }

            // The arguments are positional, so their order must match MatchScreen's parameter
            // order.
            MatchScreen(
                viewModel,
                fantasyViewModel,
                onMatchClicked,
                onMenuItemClick,
                onSponsorClick,
                onMatchDaySelected,
                ::trackMatchdayScreen
            )
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate so the helper is bound to this fragment before any view exists. Live
        // player point polling is driven only while store.isGameLive.value is true.
        fragmentPollingHelper = FragmentPollingHelper(
            this,
            isPollingAllowed = { store.isGameLive.value },
            startPolling = { fantasyViewModel.startLivePlayerPointPolling() },
            stopPolling = { fantasyViewModel.stopLivePlayerPointPolling() }
        )
    }

    companion object {
        const val TAG = "HomeMatchesFragment"
        fun newInstance() = MatchesFragment()
    }

    /**
     * Replays tracking for the last selected matchday, reusing the matchDayId captured in the
     * closure.
     */
    override fun onVisibleAgain() {
        refreshTrackEvent?.invoke()
    }

    override fun onKeyEventClick(index: Int, match: Match) {
        TODO("Not yet implemented")
    }

    override fun onMatchBuildUp(redirectUrl: String, index: Int, match: Match) {
        TODO("Not yet implemented")
    }

    override fun onLineup(redirectUrl: String, index: Int, match: Match) {
        TODO("Not yet implemented")
    }

}
