/*
 * Turns MVIOtherUserTeamViewModel's output into views and user input into OtherUserTeamUiEvents.
 * renderState draws each uiState emission in full and hands the opponent team to renderTeam.
 * renderTeam drives the pitch only through the injected TeamManager, which is the same instance
 * setupViews binds teamView to; setupViews runs before collection starts. One-off effects set the
 * bottom controls or show the compare tooltip. shownCompareStats is the only view-side memory
 * between renders, and it is cleared along with the view.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.OtherUserTeamCompare
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.composition.findFormationId
import com.bradara.calmetra.uclfantasy.business.domain.fixture.FixtureStates
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeam
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.Mode
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManager
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentOtherUserTeamBinding
import com.bradara.calmetra.uclfantasy.framework.di.qualifier.ManageTeamManager
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.scrollToCenter
import com.bradara.calmetra.uclfantasy.framework.ui.filter.adapter.OtherUserTeamCompareAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.adapter.MatchDayCarouselAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueInfoBundle
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Another league member's team per match day, opened from the league dashboard and standings:
 * the team on the pitch, the match-day carousel, stepping to the previous/next member and, where
 * the league allows it, the comparison with the user's own team (MVIOtherUserTeamViewModel).
 */
@AndroidEntryPoint(BaseVBFragment::class)
class OtherUserTeamFragment :
    Hilt_OtherUserTeamFragment<UclfantasyFragmentOtherUserTeamBinding>(UclfantasyFragmentOtherUserTeamBinding::inflate) {

    @Inject
    lateinit var track: Track

    @Inject
    lateinit var playerViewTextFormatter: PlayerViewTextFormatter

    @Inject
    @ManageTeamManager
    lateinit var teamManager: TeamManager

    @Inject
    lateinit var store: Store

    @Inject
    lateinit var otherUserTeamTooltipHelper: OtherUserTeamTooltipHelper

    private val viewModel: MVIOtherUserTeamViewModel by viewModels()

    /** The compared stats that the stats list shows, so that it is rebuilt only when they change. */
    private var shownCompareStats: List<OtherUserTeamCompare>? = null

    /**
     * Built once per fragment, so it outlives each view: onDestroyView detaches it and setupViews
     * attaches it to the new carousel. A tapped item asks for that match day's team from inside
     * scrollToCenter's callback.
     */
    private val matchDayCarouselAdapter: MatchDayCarouselAdapter by lazy {
        MatchDayCarouselAdapter { position, data ->
            doSafeBinding {
                rvMatchDayCarousel.scrollToCenter(position) {
                    viewModel.setEvent(OtherUserTeamUiEvent.FetchTeam(data))
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // State and effects are collected in separate coroutines on the view's lifecycle scope.
        // Both stop when the view is destroyed, but neither pauses while the fragment is only
        // stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { renderState(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // BottomViewVisibilityState writes the view directly, outside the state, and the next
            // uiState emission recomputes the bottom controls in renderState and overrides it.
            viewModel.effect.collect { effect ->
                when (effect) {
                    is OtherUserTeamUiEffect.BottomViewVisibilityState ->
                        binding.clBottomControls.isVisible = effect.isVisible

                    OtherUserTeamUiEffect.ShowCompareTeamTooltip ->
                        otherUserTeamTooltipHelper.showCompareTeamBalloon(binding.ivCompareTeam)
                }
            }
        }
    }

    /**
     * Detaching the adapters keeps the long-lived carousel adapter from holding the destroyed
     * RecyclerView. Clearing shownCompareStats makes a new view's first render build its stats
     * adapter even when the list is unchanged.
     */
    override fun onDestroyView() = doSafeBinding {
        rvMatchDayCarousel.adapter = null
        rvLeaguesTeamCompare.adapter = null
        shownCompareStats = null
        super.onDestroyView()
    }

    private fun setupViews() = doSafeBinding {
        rvMatchDayCarousel.adapter = matchDayCarouselAdapter
        teamView.initialize(
            owner = viewLifecycleOwner,
            teamManager = teamManager,
            isOtherUserTeam = true,
            playerViewTextFormatter = playerViewTextFormatter
        )
        btnBack.setOnClickListener { parentFragmentManager.popBackStack() }
        // Sends the opposite of the view model's current isCompareActive rather than of the icon's
        // isSelected, so a tap made before the next render still flips the latest state.
        ivCompareTeam.setOnClickListener {
            viewModel.setEvent(OtherUserTeamUiEvent.ToggleCompare(!viewModel.currentState.isCompareActive))
        }
        // The balloon always gets the compare-inactive points and rank, even while comparing.
        tvTotPts.setOnClickListener {
            otherUserTeamTooltipHelper.showTeamPtsBalloon(it, viewModel.currentState.otherUserTeamAppBarInfoCompareInActive)
        }
        btnPrevious.setOnClickListener { viewModel.setEvent(OtherUserTeamUiEvent.GoToPreviousOtherTeam) }
        btnNext.setOnClickListener { viewModel.setEvent(OtherUserTeamUiEvent.GoToNextOtherTeam) }
    }

    private fun renderState(state: OtherUserTeamUiState) = doSafeBinding {
        inclLoader.root.isVisible = state.showLoader
        // An empty carousel list is ignored, so the carousel keeps its last items instead of
        // clearing.
        if (state.mdCarousel.isNotEmpty()) matchDayCarouselAdapter.submitList(state.mdCarousel)

        // Compare info is used only while comparing, and then field by field: any null field falls
        // back to the leaderboard bundle or to getTopAppInfoMDPts. Example: comparing with no
        // compare info yet gives compare = null, so the team name, user name and matchday label
        // show and tvCommonPlayers is hidden.
        val compare = state.otherUserTeamAppBarInfoCompareActive.takeIf { state.isCompareActive }
        tvTitle.text = compare?.title ?: state.otherUserLeaderboardItemBundle?.teamName.orEmpty()
        tvSubTitle.text = compare?.subTitle ?: state.otherUserLeaderboardItemBundle?.userName.orEmpty()
        tvTotPts.text = compare?.mdPts?.label ?: viewModel.getTopAppInfoMDPts(state.opponentTeam).label
        tvCommonPlayers.isVisible = compare != null
        tvCommonPlayers.text = compare?.commonPlayersMessage.orEmpty()

        ivCompareTeam.isVisible = state.isCompareFunctionalityEnabled
        ivCompareTeam.isSelected = state.isCompareActive
        // The bottom view is hidden while comparing.
        clBottomControls.isVisible = state.isBottomUserNavigationControlEnabled && !state.isCompareActive
        btnPrevious.isEnabled = state.leftButtonEnabled
        btnNext.isEnabled = state.rightButtonEnabled

        rvLeaguesTeamCompare.isVisible = state.isStatsSheetVisible
        // List equality compares element by element using each item's equals. An equal list keeps
        // the current adapter, while a different list gets a new adapter rather than a diffed
        // update.
        if (state.compareStatsItemsList != shownCompareStats) {
            shownCompareStats = state.compareStatsItemsList
            rvLeaguesTeamCompare.adapter = OtherUserTeamCompareAdapter(state.compareStatsItemsList, store)
        }

        renderTeam(state.opponentTeam, state.selectedMatchDayMyTeamFixtureState)
    }

    /** The team on the pitch, set up as the user's own team screen sets up its team (read-only modes). */
    private fun renderTeam(userTeam: UserTeam?, fixtureState: FixtureStates?) {
        // An empty player list counts as no team.
        val players = userTeam?.players?.takeIf { it.isNotEmpty() }
        val composition = store.composition
        val constraint = store.constraints
        // Any missing piece clears the pitch, so players of a previously shown match day or member
        // do not stay on it.
        if (userTeam == null || players == null || composition == null || constraint == null) {
            teamManager.deleteAllPlayers().triggerReloadViews()
            return
        }
        // The team's own player limit and budget override the config constraint where present, and
        // the budget is converted to the constraint's string form.
        teamManager.initiateSetup(
            constraint.copy(
                maxTeamPlayers = userTeam.maxTeamPlayers ?: constraint.maxTeamPlayers,
                maxTeamValue = userTeam.teamMaxValue?.toString() ?: constraint.maxTeamValue,
            ), composition
        )
        // When no composition entry has the id findFormationId derives from the players,
        // setFormation receives null.
        val formation = composition.firstOrNull { it.compId == findFormationId(players) }
        // Each fixture phase maps to a VIEW_ mode, and a null phase maps to READ_ONLY. The when
        // has no else branch, so a new FixturesStates entry stops this from compiling until it is
        // mapped.
        teamManager.setMode(
            when (fixtureState) {
                FixtureStates.TRANSFER -> Mode.VIEW_TRANSFER
                FixtureStates.VIEWPOINT -> Mode.VIEW_POST_POINT
                FixtureStates.SUBSTITUTION -> Mode.VIEW_SUBS
                FixtureStates.LIVE -> Mode.VIEW_LIVE
                null -> Mode.READ_ONLY
            }
        )
        // Sets the formation, removes the previous players before inserting the new ones as an
        // initial setup, updates play and fixture state, and reloads the views once at the end.
        teamManager.setFormation(formation).deleteAllPlayers()
            .insertAllPlayers(players, isInitialSetup = true)
            .updateGamePlayState(userTeam.gamePlayState)
            .updateFixtureState(userTeam.fixtureState)
            .triggerReloadViews()
    }

    companion object {
        /** Argument keys as MVIOtherUserTeamViewModel reads them from its SavedStateHandle. */
        fun newInstance(
            leagueInfoBundle: LeagueInfoBundle?,
            currentClickUserTeam: OtherUserLeaderboardItemBundle?,
            myTeamUserTeam: OtherUserLeaderboardItemBundle?
        ) = OtherUserTeamFragment().apply {
            arguments = bundleOf(
                "league_info" to leagueInfoBundle,
                "opponent_team_bundle" to currentClickUserTeam,
                "my_team_bundle" to myTeamUserTeam
            )
        }
    }
}
