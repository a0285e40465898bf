/*
 * Hosts the match detail screen in a fragment: GetComposable builds remembered callbacks and
 * passes them, with the match detail and fantasy view models, to MatchDetailScreen, which draws
 * the content. Leaving the screen goes through fantasyNavigate to article, web view and team name
 * fragments, or through dialogs on the child fragment manager. Live score updates are switched on
 * in onViewCreated and off in onDestroyView through view model events, so they follow the view's
 * lifetime rather than the fragment's. While the view is at least started, view model effects are
 * collected and shown as messages.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.business.domain.live.player_points.Score
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTra
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemEnum
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.ComposableFragment
import com.bradara.calmetra.uclfantasy.framework.ui.editorial.ArticleFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.calmetra.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import com.bradara.calmetra.uclfantasy.framework.ui.howtoscore.HowToScoreDialogFragment
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.compose.MatchDetailScreen
import com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.PlayerProfileBottomSheetDialogNew
import com.bradara.calmetra.uclfantasy.framework.ui.rules.WebViewFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.showMessage
import com.bradara.calmetra.uclfantasy.framework.ui.teamname.EditTeamNameFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(ComposableFragment::class)
class MatchDetailComposeFragment : Hilt_MatchDetailComposeFragment() {

    companion object {
        const val TAG = "MatchDetailComposeFragment"

        @JvmStatic
        fun newInstance(matchDay: Int, matchId: String, liveScore: Score?) =
            MatchDetailComposeFragment().apply {
                // These keys are the only link to whatever reads the arguments; liveScore may be
                // null, and bundleOf throws IllegalArgumentException if Score is not a type a
                // Bundle can hold.
                arguments = bundleOf(
                    "matchDayId" to matchDay,
                    "matchId" to matchId,
                    "live_score" to liveScore,
                )
            }
    }

    /**
     * Read in onViewCreated and getScreenParams; touching it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var track: Track

    /**
     * Scoped to this fragment, so its state survives configuration changes and outlives the view
     * while the fragment sits on the back stack.
     */
    private val matchDetailViewModel by viewModels<MVIMatchDetailViewModel>()
    private val fantasyViewModel by fantasyFragmentViewModels<FantasyViewModel>()

    @Composable
    override fun GetComposable() {
        val matchDetailState = matchDetailViewModel
        val fantasyMenuState = fantasyViewModel
        // Keying remember on the fragment instance means each lambda is built once and reused
        // across recompositions, so MatchDetailScreen keeps receiving the same callback objects.
        val goBack = remember(this) {
            {
                requireActivity().onBackPressed()
            }
        }
        val onMenuItemClick: (MenuItemEnum) -> Unit = remember(this) {
            { item: MenuItemEnum ->
                when (item) {
                    MenuItemEnum.HOW_TO_SCORE -> {
                        // The lambda runs the rules navigation; when config is missing or has no
                        // article id, the id falls back to "UCL.FANTASY.RULES".
                        HowToScoreDialogFragment.show({
                            val editorialArticleId = store.config?.editorialRulesArticleId
                                ?: "UCL.FANTASY.RULES"
                            fantasyNavigate(ArticleFragment.newInstance(editorialArticleId), "ArticleFragment")
                        }, childFragmentManager)
                    }
                    MenuItemEnum.RULES -> {
                        val editorialArticleId = store.config?.editorialRulesArticleId
                            ?: "UCL.FANTASY.RULES"
                        fantasyNavigate(ArticleFragment.newInstance(editorialArticleId), "ArticleFragment")
                    }
                    MenuItemEnum.ACHIEVEMENT -> {
                        FantasyCalmeTra.openAchievementScreen()
                    }

                    // Both team name items open the same editor fragment; every other menu item
                    // falls through to the empty else and does nothing.
                    MenuItemEnum.TEAM_NAME,
                    MenuItemEnum.EDIT_TEAM_NAME -> {
                        val editTeamNameFragment = EditTeamNameFragment()
                        fantasyNavigate(editTeamNameFragment, EditTeamNameFragment.TAG)
                    }
                    else -> {}
                }
            }
        }
        val openPlayerProfile = remember(this) {
            { playerId: String, position: Int ->
                PlayerProfileBottomSheetDialogNew.show(
                    playerId = playerId,
                    fragmentManager = childFragmentManager,
                    fragmentLifecycle = lifecycle,
                    // true when the given match id differs from the match shown here
                    shouldNavigateToMatchDetail = { playerMatchId ->
                        playerMatchId.toString() != matchDetailViewModel.currentState.matchId
                    },
                )
            }
        }
        // The buildup, lineups and report callbacks differ only in their title key and all use the
        // tag "RulesFragment"; only the report title passes a lambda giving "Match report".
        val onMatchBuildup: (String) -> Unit = remember(this) {
            { url: String ->
                fantasyNavigate(
                    WebViewFragment(
                        store.getTranslation("match_buildup"),
                        url
                    ),
                    "RulesFragment"
                )
            }
        }
        val onMatchLineups: (String) -> Unit = remember(this) {
            { url: String ->
                fantasyNavigate(
                    WebViewFragment(
                        store.getTranslation("match_lineups"),
                        url
                    ),
                    "RulesFragment"
                )
            }
        }
        val onMatchReport: (String) -> Unit = remember(this) {
            { url: String ->
                fantasyNavigate(
                    WebViewFragment(
                        store.getTranslation("match_report_title") { "Match report" },
                        url
                    ),
                    "RulesFragment"
                )
            }
        }
        // Same dialog and rules article navigation as the HOW_TO_SCORE menu item, exposed as a
        // separate callback for the screen.
        val onShowHowToPlay = remember(this) {
            {
                HowToScoreDialogFragment.show({
                    val editorialArticleId = store.config?.editorialRulesArticleId
                        ?: "UCL.FANTASY.RULES"
                    fantasyNavigate(ArticleFragment.newInstance(editorialArticleId), "ArticleFragment")
                }, childFragmentManager)
            }
        }
        MatchDetailScreen(
            matchDetailState,
            fantasyMenuState,
            goBack,
            onMenuItemClick,
            openPlayerProfile,
            onMatchBuildup,
            onMatchLineups,
            onMatchReport,
            onShowHowToPlay
        )
    }

    /**
     * The view model outlives the view, so updates are switched off here to stop them while
     * nothing is shown; onViewCreated switches them back on when a new view is made.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Logger.i(TAG, "onDestroyView: ")
        matchDetailViewModel.setEvent(MatchDetailUiEvent.EnableLiveScoreUpdate(false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Screen tracking runs once per created view, so returning from the back stack records the
        // screen again.
        track.trackScreen(requireActivity(), getScreenParams())
        matchDetailViewModel.setEvent(MatchDetailUiEvent.EnableLiveScoreUpdate(true))

        // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts it
        // on return, so no tip is shown while stopped; using viewLifecycleOwner ends collection
        // with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectUiState(view)
            }
        }
    }

    // The view model's one effect: the tap-a-player tip, shown over the screen once stats are in.
    private suspend fun collectUiState(view: View) {
        // collect suspends until the surrounding coroutine is cancelled, so this function never
        // returns normally.
        matchDetailViewModel.effect.collect { effect ->
            when (effect) {
                is MatchDetailUiEffect.ShowTapPlayerTip -> view.showMessage(effect.messageData, inset)
            }
        }
    }

    /**
     * Builds the analytics bundle for the match detail screen constant.
     */
    private fun getScreenParams(): Bundle {
        return track.getScreenParams(TrackConstant.FANTASY_MATCH_DETAIL)
    }

    override fun onResume() {
        super.onResume()
        // The handler runs on every resume; it pops through fantasyPopup and returns true to mark
        // the back press as consumed.
        handleBackPress {
            fantasyPopup()
            true
        }
    }

}
