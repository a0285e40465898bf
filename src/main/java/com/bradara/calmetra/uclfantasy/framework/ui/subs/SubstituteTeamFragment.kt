/*
 * Runs the screen where a user makes substitutions in their fantasy team for a match day, then
 * confirms or discards them. onViewCreated wires the toolbar, loader, confirm button, pitch taps
 * and pitch filter, while the pitch itself is set up only after two layout posts, in postTeamView.
 * There the view model's TeamManager gets its limits and formation, is switched to MANAGE_SUBS
 * mode, and may start a substitution for a player handed in by the caller. Confirming calls the
 * view model's substitute, and every outcome goes to FantasyViewModel as a SubstitutionResult
 * before the screen closes through fantasyPopup. Backing out with pending changes asks first, then
 * restores the captain and clears the substitutions.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.subs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.business.domain.composition.findFormationId
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.Mode
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.PlayerPosition
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManager
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentSubstituteTeamBinding
import com.bradara.calmetra.uclfantasy.framework.di.qualifier.ManageTeamManager
import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemDataHelper
import com.bradara.calmetra.uclfantasy.framework.menu.setUpMenuItems
import com.bradara.calmetra.uclfantasy.framework.ui.BudgetTooltipMessageUtils
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.SharedSponsorViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import com.bradara.calmetra.uclfantasy.framework.ui.loadPitchBannerImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.calmetra.uclfantasy.framework.ui.common.getCompatDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.goneWithFade
import com.bradara.calmetra.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.calmetra.uclfantasy.framework.ui.common.setEnabledWithAlpha
import com.bradara.calmetra.uclfantasy.framework.ui.common.visibleWithFade
import com.bradara.calmetra.uclfantasy.framework.ui.common.shouldShowNoInternetPopup
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.getMyTeamFilterIconResId
import com.bradara.calmetra.uclfantasy.framework.ui.common.updateBGColorBasedOnPopupState
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter.FragmentAwarePitchFilterPopupHelper
import com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter.PitchFilterViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.ButtonVisibility
import com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.PlayerProfileBottomSheetDialogNew
import com.bradara.calmetra.uclfantasy.framework.ui.shareteam.ShareTeamViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.team.BottomPopupMessage
import com.bradara.calmetra.uclfantasy.framework.ui.team.PopupButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Hilt injects the fields below; the generated base class takes the binding inflater that
 * BaseVBFragment uses to create the view binding.
 */
@AndroidEntryPoint(BaseVBFragment::class)
class SubstituteTeamFragment :
    Hilt_SubstituteTeamFragment<UclfantasyFragmentSubstituteTeamBinding>(
        UclfantasyFragmentSubstituteTeamBinding::inflate,
    ) {
    companion object {
        const val TAG = "SubstituteTeamFragment"

        @JvmStatic
        fun newInstance(subsBundleModel: SubsBundleModel): SubstituteTeamFragment {
            return SubstituteTeamFragment().apply {
                arguments =
                    bundleOf("subs_bundle_model" to subsBundleModel)
            }
        }
    }

    @Inject
    lateinit var preferenceManager: PreferenceManager

    @Inject
    lateinit var fragmentAwarePitchFilterPopupHelper: FragmentAwarePitchFilterPopupHelper

    @Inject
    lateinit var track: Track

    @Inject
    @ManageTeamManager
    lateinit var teamManager: TeamManager

    @Inject
    lateinit var bottomPopupMessage: BottomPopupMessage

    @Inject
    lateinit var store: Store

    @Inject
    lateinit var budgetTooltipMessageUtils: BudgetTooltipMessageUtils

    private var warningPopupDialog: Dialog? = null

    /**
     * Clears the pitch view and cancels any open warning dialog while the binding is still
     * reachable, calling super only afterwards.
     */
    override fun onDestroyView() {
        binding.teamView.clear()
        warningPopupDialog?.cancel()
        super.onDestroyView()
    }

    /**
     * This view model is scoped to this fragment, while the next three come from
     * fantasyFragmentViewModels; fantasyViewModel is where the substitution result is handed over
     * before closing.
     */
    internal val viewModel: SubstituteTeamViewModel by viewModels()
    private val fantasyViewModel: FantasyViewModel by fantasyFragmentViewModels()
    private val sharedSponsorViewModel: SharedSponsorViewModel by fantasyFragmentViewModels()
    private val shareTeamViewModel: ShareTeamViewModel by fantasyFragmentViewModels()
    internal val pitchFilterViewModel: PitchFilterViewModel by viewModels()
    private var onTabSelectedListener: TabLayout.OnTabSelectedListener? = null

    /**
     * The empty click listener makes the visible loader swallow taps, so the pitch underneath
     * cannot be used while a request runs; hiding the loader removes the listener again.
     */
    private fun bindLoader() = doSafeBinding {
        viewModel.showLoader.observe(viewLifecycleOwner) {
            if (it) {
                inclLoader.root.visibleWithFade(150L)
                inclLoader.root.setOnClickListener {}
            } else {
                inclLoader.root.goneWithFade(150L)
                inclLoader.root.setOnClickListener(null)
            }
        }
    }

    /**
     * Built anew from track on every read rather than stored.
     */
    internal val screenParams: Bundle get() = track.getScreenParams(TrackConstant.FANTASY_SUBSTITUTIONS_MODE)
    private fun handleMyTeamFilterClick() = doSafeBinding {
        binding.inclMyTeamFilter.root.setOnClickListener { pitchFilterViewModel.togglePopupVisibility() }
    }

    /**
     * Sets up the confirm button and the three outcome observers; each outcome closes the screen
     * back to HomeFragment.
     */
    private fun handleNextButton() {
        binding.btnNext.text = viewModel.store.getTranslation("confirmSubs") { "Confirm subs" }
        binding.btnNext.setOnClickListener {
            if (bottomPopupMessage.shouldShowNoInternetPopup(fantasyViewModel)) return@setOnClickListener
            // Subbing off a player who already scored points loses those points, so ask first
            val shouldShowWarningPopup = viewModel.teamManager.selectedPlayers.filter {
                it.benchPosition != it.originalBenchPosition
            }.any { (it.overallPoint?.toInt() ?: 0) > 0 }
            // In the popup the secondary button confirms by calling substitute, and the primary
            // button only closes the popup.
            if (shouldShowWarningPopup) {
                bottomPopupMessage.showBottomPopup(R.drawable.uclfantasy_ic_gaming_toast_warning,
                    viewModel.store.getTranslation("subsHeading") { "Confirm substitutions?" },
                    viewModel.store.getTranslation("subsPointLost") {
                        "You're about to sub off a player that already played. Once you confirm, you\u2019ll lose any points they scored and you won\u2019t be able to undo the sub."
                    },
                    buttonSecondary = PopupButton(
                        viewModel.store.getTranslation("lgDeleteYes") { "Yes, confirm" }
                    ) { viewModel.substitute() },
                    buttonPrimary = PopupButton(viewModel.store.getTranslation("subsCancel") { "No, cancel" }) {}
                )
            } else viewModel.substitute()
        }
        // Cancels the pending substitution in the team manager before reporting Success with the
        // returned content, so the manager's state no longer shows the finished edits.
        viewModel.makeSubsSuccess.observe(viewLifecycleOwner) { teamId ->
            teamId.getContentIfNotHandled()?.also {
                viewModel.teamManager.cancelSubstitution()
                fantasyViewModel.setSubstitutionResult(FantasyViewModel.SubstitutionResult.Success(it))
                track.event("Substitute - Confirm", EventName.Substitution, screenParams = screenParams)
                // The share view model learns the changed match day only when the bundle carries
                // one.
                viewModel.subsBundle?.selectedMatchDayId?.let { mdId -> shareTeamViewModel.setTeamChangeMdId(mdId) }
                fantasyPopup("HomeFragment", false)
            }
        }
        viewModel.makeSubsFailure.observe(viewLifecycleOwner) { teamId ->
            teamId.getContentIfNotHandled()?.also {
                fantasyViewModel.setSubstitutionResult(FantasyViewModel.SubstitutionResult.Error(it))
                fantasyPopup("HomeFragment", false)
            }
        }
        // Hitting the more-than-four-players limit is reported as an Error carrying the observed
        // content and also closes the screen.
        viewModel.moreThan4PlayerError.observe(viewLifecycleOwner) { playerName ->
            playerName.getContentIfNotHandled()?.also {
                fantasyViewModel.setSubstitutionResult(FantasyViewModel.SubstitutionResult.Error(it))
                fantasyPopup("HomeFragment", false)
            }
        }
    }

    /**
     * Tapping a pitch position opens the profile sheet for its player; positions with no player
     * are ignored.
     */
    private fun handleTeamView() {
        viewModel.teamManager.positionClicked.observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.also { (position, player) ->
                player?.apply { showPlayerProfilePopup(position, this) }
            }
        }
    }

    /**
     * The flag lives in the view model, so after the view is recreated the preselected player's
     * substitution is not started again. The player is found by matching viewModel.playerId
     * against selectedPositionsByPlayer; if no entry matches, nothing starts.
     */
    private fun handleToBeSubsPlayerFromExtra() {
        if (!viewModel.isExtraPlayerSubs) {
            viewModel.isExtraPlayerSubs = true
            viewModel.teamManager.selectedPositionsByPlayer?.toList()
                ?.firstOrNull { (objPlayer, _) -> objPlayer.id == viewModel.playerId }
                ?.also { (player, position) ->
                    viewModel.teamManager.initiateSubstitution(player, position, Mode.MANAGE_SUBS)
                }
        }
    }

    private fun loadPitchBannerImage() = doSafeBinding {
        ivPitchBanner.loadPitchBannerImage(
            sharedSponsorViewModel, track, screenParams
        )
    }

    /**
     * The top inset replaces the toolbar's top padding, but the bottom inset is added to the
     * current bottom padding, so every call grows it further.
     */
    override fun applyInset(inset: FantasyInset) {
        super.applyInset(inset)
        binding.toolbar.updatePadding(top = inset.top)
        binding.llCreateTeamBottomControls.updatePadding(bottom = binding.llCreateTeamBottomControls.paddingBottom + inset.bottom)
    }

    /**
     * The callback returns true to mark the back press as handled. With pending subs or a changed
     * captain, the secondary button discards them (original captain restored, substitutions
     * cleared, NoChanges reported, screen closed); the primary button keeps the user here.
     */
    override fun onResume() {
        super.onResume()
        handleBackPress {
            if (viewModel.teamManager.hasSubstitutions() || viewModel.teamManager.isCaptainChanged()) {
                bottomPopupMessage.showBottomPopup(R.drawable.uclfantasy_ic_gaming_toast_warning,
                    viewModel.store.getTranslation("confirmTitleMessage"),
                    viewModel.store.getTranslation("confirmMessage"),
                    buttonSecondary = PopupButton(
                        viewModel.store.getTranslation("cancelLabel")
                    ) {
                        // Discard the pending changes before leaving
                        viewModel.teamManager.changeCaptain(viewModel.teamManager.ogCaptainPlayer)
                        viewModel.teamManager.clearSubstitution {
                            fantasyViewModel.setSubstitutionResult(FantasyViewModel.SubstitutionResult.NoChanges)
                            fantasyPopup()
                        }
                    },
                    buttonPrimary = PopupButton(
                        viewModel.store.getTranslation(
                            "confirmLabel"
                        )
                    ) {})
            } else fantasyPopup()
            true
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Matched by startPostponedEnterTransition in postTeamView, which runs only after the view
        // has been laid out.
        postponeEnterTransition()
        track.trackScreen(requireActivity(), screenParams)
        setUpToolbar()
        loadPitchBannerImage()
        bindLoader()
        bindBottomToggles()
        // Only schedules the pitch setup, so the observers registered after it already exist by
        // the time postTeamView runs.
        setPitchViewHeight()
        handleTeamView()
        handleNextButton()
        setupAndBindPitchFilterState()
        handleMyTeamFilterClick()
    }

    private fun bindBottomToggles() {
    }

    /**
     * The transition is started first so it is not left postponed when composition or constraints
     * are missing and the method returns early.
     */
    private fun postTeamView() = doSafeBinding {
        startPostponedEnterTransition()
        val compositionList = viewModel.store.composition ?: return@doSafeBinding
        val constraints = viewModel.store.constraints ?: return@doSafeBinding
        // The user team's own limits override the store defaults; for example a teamMaxValue of
        // 105.0 becomes the string "105.0", and a missing value keeps constraints.maxTeamValue.
        viewModel.teamManager.initiateSetup(
            constraints.copy(
                maxTeamPlayers = viewModel.userTeam?.maxTeamPlayers
                    ?: constraints.maxTeamPlayers,
                maxTeamValue = viewModel.userTeam?.teamMaxValue?.toString()
                    ?: constraints.maxTeamValue
            ), compositionList
        )
        // The team view receives the selected filter item as LiveData mapped from the pitch
        // filter's state flow.
        teamView.initialize(
            viewLifecycleOwner,
            viewModel.teamManager,
            pitchFilterViewModel.state.map { it.selectedMenuItem }.asLiveData(),
            playerViewTextFormatter = viewModel.playerViewTextFormatter
        )

        // Runs only when a user team exists. If no composition has the compId derived from the
        // players, a null formation is passed on. The preselected substitution starts only after
        // the views have been reloaded in MANAGE_SUBS mode.
        viewModel.userTeam?.apply {
            val formationId = findFormationId(players.orEmpty())
            val formation = compositionList.firstOrNull { c -> c.compId == formationId }
            viewModel.teamManager.setMode(Mode.MANAGE_SUBS).setFormation(formation)
                .updateFixtureState(fixtureState)
                .triggerReloadViews()
            handleToBeSubsPlayerFromExtra()
        }
    }

    private fun setPitchViewHeight() = doSafeBinding {
        // Nested posts put the setup after both the root and the pitch view have finished their
        // current layout pass.
        root.post { teamView.post { postTeamView() } }
    }

    private fun setUpToolbar() {
        binding.toolbar.navigationIcon = getCompatDrawable(R.drawable.uclfantasy_ic_back_arrow)
        binding.toolbar.setNavigationOnClickListener {
            // Routes the toolbar arrow through the same back handling as the system back press,
            // including the discard prompt.
            requireActivity().onBackPressed()
        }

        viewModel.subsMadeButtonEnabled.observe(viewLifecycleOwner) {
            binding.btnNext.setEnabledWithAlpha(it)
        }
        viewModel.teamManager.substituted.observe(viewLifecycleOwner) {
            // Title example: subsCount 1 gives "1 sub made", 3 gives "3 subs made", and 0 falls
            // back to "Make a sub".
            val subsCount = viewModel.teamManager.subsCount
            binding.toolbar.title = when {
                subsCount > 0 -> "%s ${
                    when {
                        subsCount >= 2 -> viewModel.store.getTranslation("subsMade") { "subs made" }
                        else -> viewModel.store.getTranslation("subMade") { "sub made" }
                    }
                }".format(subsCount.toString())

                else -> viewModel.store.getTranslation("pickReplacement") { "Make a sub" }
            }
        }

        // The toolbar menu is rebuilt each time gameDaysData emits; doSafeBinding skips the
        // rebuild when no binding is available.
        preferenceManager.gameDaysData.asLiveData().observe(viewLifecycleOwner) {
            doSafeBinding {
                imgBtnToolbarMenu.setUpMenuItems(
                    fantasyViewModel.menuItemDataHelper.getMenuItems(MenuItemDataHelper.Screens.Matches),
                    this@SubstituteTeamFragment, fantasyViewModel.store
                )
            }
        }
    }

    private fun setupAndBindPitchFilterState() = doSafeBinding {
        // The helper reads the current selection and writes new selections through the view model,
        // so the popup and the pitch share one source of state.
        fragmentAwarePitchFilterPopupHelper.setup(EventName.Transfer,screenParams,{ pitchFilterViewModel.currentState.selectedMenuItem },{ pitchFilterViewModel.selectMenuItem(it) })
        // Collection runs in the view lifecycle scope, so it ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // As on the playing eleven screen: items, capsule and popup follow the state; the team
            // view reads the selected filter itself.
            pitchFilterViewModel.state.collect {
                fragmentAwarePitchFilterPopupHelper.setPopupItems(it.menuItems)
                inclMyTeamFilter.updateBGColorBasedOnPopupState(isPopupOpen = it.isPopupVisible)
                // The filter icon changes only when the selected item has a transKey that maps to
                // an icon resource.
                it.selectedMenuItem?.transKey?.getMyTeamFilterIconResId()?.let { iconResId ->
                    inclMyTeamFilter.ivFilterApplied.loadImage(iconResId)
                }
                // Each emission shows or dismisses the popup to match isPopupVisible; dismissing
                // the popup from outside toggles the state back.
                if (it.isPopupVisible) {
                    fragmentAwarePitchFilterPopupHelper.show(inclMyTeamFilter.root) {
                        pitchFilterViewModel.togglePopupVisibility()
                    }
                } else {
                    fragmentAwarePitchFilterPopupHelper.dismiss()
                }
            }
        }

        // Runs after the collector is launched; if config is null, no default filter item is set.
        viewModel.store.config?.also { pitchFilterViewModel.setDefaultMenuItem(it.subsDefaultToggler) }
    }

    /**
     * Button visibility is decided from the team manager's state at the moment the sheet opens,
     * and the sheet's buttons act through PlayerProfileButtonCallbacks with this fragment, the
     * player and the tapped position.
     */
    private fun showPlayerProfilePopup(
        position: PlayerPosition,
        player: Player,
    ) {
        val teamManager = viewModel.teamManager
        PlayerProfileBottomSheetDialogNew.show(
            playerId = player.id,
            fragmentManager = childFragmentManager,
            fragmentLifecycle = lifecycle,
            buttonVisibility = ButtonVisibility(
                isMakeCaptainButtonVisible = teamManager.isAvailableForCaptain(player),
                isSubstituteInButtonVisible = teamManager.isAvailableForSubsIn(player),
                isSubstituteOutButtonVisible = teamManager.isAvailableForSubsOut(player),
                isAddButtonVisible = teamManager.isAvailableToBeAdded(player),
                isTransferOutButtonVisible = teamManager.isAvailableToBeRemoved(player),
                isCancelSubsButtonVisible = teamManager.isAvailableForCancelSubs(player),
                isSwitchButtonVisible = teamManager.isAvailableForSwitchOrder(player),
            ),
            buttonCallbacks = PlayerProfileButtonCallbacks(this, player, position),
            mdDayId = viewModel.selectedMatchDayId,
            playerStatus = player.playerStatus
        )
    }
}
