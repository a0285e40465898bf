/*
 * Shows the user's saved team on a pitch in substitution mode, where starters and bench players
 * can be swapped, and then confirms or drops those swaps. onViewCreated wires the toolbar, banner,
 * loader, pitch filter and confirm button, and pitch setup is deferred through two posted
 * callbacks so the team manager gets its constraints and composition before the team view is set
 * up. The view model's team manager holds the substitution state that the toolbar title, profile
 * sheet buttons, back handling and confirm flow all read. Confirming calls the view model's
 * substitute, and each success or error event is passed to the shared fantasy view model as a
 * substitution result before leaving through fantasyPopup.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.subs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.tabs.TabLayout
import com.bradara.calmetra.weurofantasy.R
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
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyFragmentSubstituteTeamBinding
import com.bradara.calmetra.uclfantasy.framework.di.qualifier.ManageTeamManager
import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemDataHelper
import com.bradara.calmetra.weurofantasy.framework.menu.setUpMenuItems
import com.bradara.calmetra.uclfantasy.framework.ui.BudgetTooltipMessageUtils
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.SharedSponsorViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.calmetra.uclfantasy.framework.ui.common.getCompatDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.goneWithFade
import com.bradara.calmetra.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.calmetra.uclfantasy.framework.ui.common.setEnabledWithAlpha
import com.bradara.calmetra.uclfantasy.framework.ui.common.shouldShowNoInternetPopup
import com.bradara.calmetra.uclfantasy.framework.ui.common.visibleWithFade
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import com.bradara.calmetra.uclfantasy.framework.ui.loadPitchBannerImage
import com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter.FragmentAwarePitchFilterPopupHelper
import com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter.PitchFilterViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.ButtonVisibility
import com.bradara.calmetra.weurofantasy.framework.ui.profile.sheet.PlayerProfileBottomSheetDialogNew
import com.bradara.calmetra.uclfantasy.framework.ui.shareteam.ShareTeamViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.team.BottomPopupMessage
import com.bradara.calmetra.weurofantasy.framework.ui.team.PopupButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SubstituteTeamFragment : Hilt_SubstituteTeamFragment<WeurofantasyFragmentSubstituteTeamBinding>(WeurofantasyFragmentSubstituteTeamBinding::inflate) {

    companion object {
        const val TAG = "SubstituteTeamFragment"

        @JvmStatic
        fun newInstance(subsBundleModel: SubsBundleModel) =
            SubstituteTeamFragment().apply {
                // The model is stored under the "subs_bundle_model" key, so that string must match
                // wherever these arguments are read back.
                arguments = bundleOf("subs_bundle_model" to subsBundleModel)
            }
    }

    /**
     * Scoped to this fragment by viewModels, unlike the models obtained through
     * fantasyFragmentViewModels.
     */
    private val viewModel by viewModels<SubstituteTeamViewModel>()

    private val fantasyViewModel by fantasyFragmentViewModels<FantasyViewModel>()

    private val sharedSponsorViewModel by fantasyFragmentViewModels<SharedSponsorViewModel>()

    @ManageTeamManager
    @Inject
    lateinit var teamManager: TeamManager

    @Inject
    lateinit var fragmentAwarePitchFilterPopupHelper: FragmentAwarePitchFilterPopupHelper

    /**
     * Also fragment-scoped, so the pitch filter selection lives only as long as this fragment.
     */
    private val pitchFilterViewModel by viewModels<PitchFilterViewModel>()

    private val shareTeamViewModel by fantasyFragmentViewModels<ShareTeamViewModel>()

    @Inject
    lateinit var bottomPopupMessage: BottomPopupMessage

    @Inject
    lateinit var budgetTooltipMessageUtils: BudgetTooltipMessageUtils

    private var onTabSelectedListener: TabLayout.OnTabSelectedListener? = null

    @Inject
    lateinit var store: Store

    @Inject
    lateinit var preferenceManager: PreferenceManager

    @Inject
    lateinit var track: Track

    /**
     * A getter, not a stored value: every read calls track.getScreenParams again. The result is
     * shared by screen tracking, the banner, the confirm event and the filter setup.
     */
    private val screenParams: Bundle get() = track.getScreenParams(TrackConstant.FANTASY_SUBSTITUTIONS_MODE)


    private fun bindLoader() = doSafeBinding {
        viewModel.showLoader.observe(viewLifecycleOwner) { toggleLoader(it) }
    }

    /**
     * Fades the loader overlay in or out over 150 ms.
     */
    private fun WeurofantasyFragmentSubstituteTeamBinding.toggleLoader(show: Boolean) {
        if (show) {
            inclLoader.root.visibleWithFade(150L)
            // The no-op listener lets the overlay take taps, so the pitch underneath cannot be
            // used while loading.
            inclLoader.root.setOnClickListener { /* Consume clicks when loader is visible */ }
        } else {
            inclLoader.root.goneWithFade(150L)
            // Drops the no-op listener once the overlay is hidden.
            inclLoader.root.setOnClickListener(null)
        }
    }

    private var warningPopupDialog: Dialog? = null
    /**
     * The tap only flips the popup flag in pitchFilterViewModel; showing the popup is left to
     * whatever observes that state.
     */
    private fun handleMyTeamFilterClick() {
        doSafeBinding {
            binding.inclMyTeamFilter.root.setOnClickListener {
                pitchFilterViewModel.togglePopupVisibility()
            }
        }
    }

    private fun handleNextButton() {
        // The lambda gives the English text used when the store has no translation for the key.
        binding.btnNext.text = viewModel.store.getTranslation("confirmSubs") { "Confirm subs" }

        binding.btnNext.setOnClickListener {
            // The whole confirm action is skipped when shouldShowNoInternetPopup returns true.
            if (!bottomPopupMessage.shouldShowNoInternetPopup(fantasyViewModel)) {
                // A player counts as substituted when its bench position differs from the one it
                // started with, e.g. original 0 and now 2.
                val substituedPlayers = viewModel.teamManager.selectedPlayers.filter {
                    it.benchPosition != it.originalBenchPosition
                }
                // A warning is needed only if a moved player already has points. Null points count
                // as 0 and the value is truncated, so 3.7 gives 3 and warns, while 0.5 gives 0 and
                // does not.
                val needsConfirmation = substituedPlayers.isNotEmpty() && substituedPlayers.any { (it.overallPoint?.toInt() ?: 0) > 0 }

                if (needsConfirmation) {
                    // The positive button runs the same substitute call as the no-warning path.
                    // The negative button does nothing, so the pending swaps stay on the pitch.
                    bottomPopupMessage.showBottomPopup(
                        drawableResId = R.drawable.weurofantasy_ic_gaming_toast_warning,
                        title = viewModel.store.getTranslation("subsHeading") { "Confirm substitutions?" },
                        description = viewModel.store.getTranslation("subsPointLost") { "You're about to sub off a player that already played. Once you confirm, you’ll lose any points they scored and you won’t be able to undo the sub." },
                        positiveButton = PopupButton(
                            text = viewModel.store.getTranslation("lgDeleteYes") { "Yes, confirm" },
                            action = { viewModel.substitute() }
                        ),
                        negativeButton = PopupButton(
                            text = viewModel.store.getTranslation("subsCancel") { "No, cancel" },
                            action = {}
                        )
                    )
                } else {
                    viewModel.substitute()
                }
            }
        }

        // getContentIfNotHandled hands over each event's content only once, so a re-delivered
        // value does not repeat the popup or the tracking.
        viewModel.makeSubsSuccess.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { message ->
                viewModel.teamManager.cancelSubstitution()
                fantasyViewModel.setSubstitutionResult(FantasyViewModel.SubstitutionResult.Success(message))
                track.event("Substitute - Confirm", EventName.Substitution, params = screenParams)
                // The share-team view model is told the changed match day only when the bundle
                // carries one.
                val newGameDayId = viewModel.subsBundle?.selectedMatchDayId
                newGameDayId?.let { shareTeamViewModel.setTeamChangeMdId(it) }
                fantasyPopup("HomeFragment", false)
            }
        }

        // Failure does not cancel the manager's substitution state; it only reports an Error and
        // leaves.
        viewModel.makeSubsFailure.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { message ->
                fantasyViewModel.setSubstitutionResult(FantasyViewModel.SubstitutionResult.Error(message))
                fantasyPopup("HomeFragment", false)
            }
        }

        // Handled exactly like a failure: the message becomes an Error result and the screen is
        // left.
        viewModel.moreThan4PlayerError.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { message ->
                fantasyViewModel.setSubstitutionResult(FantasyViewModel.SubstitutionResult.Error(message))
                fantasyPopup("HomeFragment", false)
            }
        }
    }

    private fun handleTeamView() {
        // Each event pairs a pitch position with an optional player, so tapping an empty position
        // opens nothing.
        viewModel.teamManager.positionClicked.observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let { pair ->
                pair.second?.let {
                    showPlayerProfilePopup(pair.first, it)
                }
            }
        }
    }

    private fun handleToBeSubsPlayerFromExtra() {
        // The flag lives in the view model, so the preselected player's substitution starts once,
        // not again each time postTeamView runs after the view is rebuilt.
        if (!viewModel.isExtraPlayerSubs) {
            viewModel.isExtraPlayerSubs = true
            // Looks for the selected player whose id matches viewModel.playerId; if none matches,
            // no substitution is started.
            viewModel.teamManager.selectedPositionsByPlayer?.toList()
                ?.firstOrNull { it.first.id == viewModel.playerId }?.let {
                    viewModel.teamManager.initiateSubstitution(it.first, it.second, Mode.MANAGE_SUBS)
                }
        }
    }
    private fun bindPitchBanner() = doSafeBinding {
        ivPitchBanner.loadPitchBannerImage(sharedSponsorViewModel, track, screenParams)
    }

    override fun onResume() {
        super.onResume()
        // The back handler is registered again on every resume, and onBackPressedCheck decides
        // what back does.
        handleBackPress { onBackPressedCheck() }
    }

    private fun onBackPressedCheck(): Boolean {
        // Pending swaps or a changed captain trigger a prompt. "cancelLabel" restores the original
        // captain and clears the swaps, and reports NoChanges and leaves only once
        // clearSubstitution calls back. "confirmLabel" just closes the prompt and keeps the edits.
        if (viewModel.teamManager.hasSubstitutions() || viewModel.teamManager.isCaptainChanged()) {
            bottomPopupMessage.showBottomPopup(
                drawableResId = R.drawable.weurofantasy_ic_gaming_toast_warning,
                title = viewModel.store.getTranslation("confirmTitleMessage"),
                description = viewModel.store.getTranslation("confirmMessage"),
                positiveButton = PopupButton(
                    text = viewModel.store.getTranslation("cancelLabel"),
                    action = {
                        viewModel.teamManager.changeCaptain(viewModel.teamManager.ogCaptainPlayer)
                        viewModel.teamManager.clearSubstitution{
                            fantasyViewModel.setSubstitutionResult(FantasyViewModel.SubstitutionResult
                                .NoChanges)
                            fantasyPopup()
                        }
                    }
                ),
                negativeButton = PopupButton(
                    text = viewModel.store.getTranslation("confirmLabel"),
                    action = {}
                )
            )
        } else {
            fantasyPopup()
        }
        // Always returns true, whichever branch ran.
        return true
    }

    private fun postTeamView() = doSafeBinding {
        // Runs before the early returns, so the postponed transition starts even when composition
        // or constraints are missing and setup stops.
        startPostponedEnterTransition()
        val composition = viewModel.store.composition ?: return@doSafeBinding
        val constraints = viewModel.store.constraints ?: return@doSafeBinding
        with(viewModel.teamManager) {
            // The user team's own player limit and budget override the store constraints when
            // present; the budget number is turned into a string to fit the constraint field.
            initiateSetup(
                constraints.copy(
                    maxTeamPlayers = viewModel.userTeam?.maxTeamPlayers ?: constraints.maxTeamPlayers,
                    maxTeamValue = viewModel.userTeam?.teamMaxValue?.toString() ?: constraints.maxTeamValue,
                ),
                composition
            )
            // The filter state flow is reduced to the selected menu item and turned into LiveData
            // for the view, bound to the view lifecycle.
            teamView.initialize(
                lifecycleOwner = viewLifecycleOwner,
                teamManager = viewModel.teamManager,
                pitchFilterStateLiveData = pitchFilterViewModel.state.map { it.selectedMenuItem }.asLiveData(),
                textFormatter = viewModel.playerViewTextFormatter
            )
        }
        viewModel.userTeam?.let { userTeamDetails ->
            val playerFormation = (userTeamDetails.players ?: emptyList()).findFormationId()
            // Gives null when no composition has that compId, and that null is still passed to
            // setFormation.
            val selectedComposition = composition.find { it.compId == playerFormation }

            // Mode, formation and fixture state are set first, and triggerReloadViews redraws with
            // all three.
            viewModel.teamManager
                .setMode(Mode.MANAGE_SUBS)
                .setFormation(selectedComposition)
                .updateFixtureState(userTeamDetails.fixtureState)
                .triggerReloadViews()

            // Runs after the reload, so the preselected player is looked up in the freshly set
            // team.
            handleToBeSubsPlayerFromExtra()
        }
    }

    // Sets up the team view only after the layout pass has run
    private fun layoutPitchView() = doSafeBinding {
        root.post { postTeamViewLayout(this) }
    }

    private fun postTeamViewLayout(binding: WeurofantasyFragmentSubstituteTeamBinding) {
        // A second post, on teamView, queues postTeamView behind the root's posted callback.
        binding.teamView.post { postTeamView() }
    }

    override fun onDestroyView() {
        // Clears the team view and cancels any dialog before the base class tears down the view.
        binding.teamView.clear()
        warningPopupDialog?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Postponed here and started in postTeamView, so the entry transition waits for the
        // deferred pitch setup.
        postponeEnterTransition()
        track.trackScreen(requireActivity(),screenParams)
        setUpToolbar()
        bindPitchBanner()
        bindLoader()
        bindBottomToggles()
        layoutPitchView()
        handleTeamView()
        handleNextButton()
        setupAndBindPitchFilterState()
        handleMyTeamFilterClick()
    }

    override fun applyInset(inset: FantasyInset) {
        super.applyInset(inset)
        // The toolbar's top padding is replaced by the inset, while the bottom bar keeps its own
        // padding and adds the bottom inset on top of it.
        binding.toolbar.updatePadding(top = inset.top)
        binding.llCreateTeamBottomControls.updatePadding(bottom = inset.bottom + binding.llCreateTeamBottomControls.paddingBottom)

    }
    private fun bindBottomToggles() {
    }

    private fun setUpToolbar() {
        binding.toolbar.setNavigationIcon(getCompatDrawable(R.drawable.weurofantasy_ic_back_arrow))
        binding.toolbar.setNavigationOnClickListener {
            // Routes through the activity's back press, so the toolbar arrow gets the same check
            // as the system back button.
            requireActivity().onBackPressed()
        }

        // The confirm button's enabled state and alpha follow subsMadeButtonEnabled.
        viewModel.subsMadeButtonEnabled.observe(viewLifecycleOwner) {
            binding.btnNext.setEnabledWithAlpha(it)
        }
        // The title counts pending swaps: 1 gives "1 sub made", 3 gives "3 subs made", and 0 falls
        // back to "Make a sub". The emitted value is ignored and subsCount is read instead.
        viewModel.teamManager.substituted.observe(viewLifecycleOwner) {
            val subs = viewModel.teamManager.subsCount
            if (subs > 0) binding.toolbar.title = String.format(
                "%s " + (if (subs >= 2) viewModel.store.getTranslation("subsMade") { "subs made" }
                else viewModel.store.getTranslation("subMade") { "sub made" }),
                subs.toString(),
            ) else {
                binding.toolbar.title = viewModel.store.getTranslation("pickReplacement") { "Make a sub" }
            }
        }
        // The toolbar menu is rebuilt on every gameDaysData emission, and the emitted data itself
        // is ignored.
        preferenceManager.gameDaysData.asLiveData().observe(viewLifecycleOwner) { _ ->
            doSafeBinding {
                imgBtnToolbarMenu.setUpMenuItems(
                    fantasyViewModel.menuItemDataHelper.getMenuItems(MenuItemDataHelper.Screens.Matches),
                    this@SubstituteTeamFragment,
                    fantasyViewModel.store
                )
            }
        }
    }

    private fun setupAndBindPitchFilterState() = doSafeBinding {
        // The event name comes from the weurofantasy analytics package, not the EventName imported
        // at the top of the file.
        fragmentAwarePitchFilterPopupHelper.setup(
            eventName = com.bradara.calmetra.weurofantasy.business.domain.analytics.EventName.Transfer,
            params = screenParams,
            onMenuItemSelected = { pitchFilterViewModel.selectMenuItem(it) },
            getCurrentMenuItem = { pitchFilterViewModel.currentState.selectedMenuItem },
        )
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                pitchFilterViewModel.state
                    .collect {
                    }
            }
        }
        // A default filter item is applied only when the config defines subsDefaultToggler.
        viewModel.store.config?.subsDefaultToggler?.let {
            pitchFilterViewModel.setDefaultMenuItem(it)
        }
    }

    /**
     * The button flags are read from the team manager's state when the sheet opens. onButtonClick
     * calls this method again for the clicked player with the arguments swapped into position
     * order, so the flags are worked out afresh.
     */
    private fun showPlayerProfilePopup(position: PlayerPosition, player: Player) {

        val buttonVisibility =  ButtonVisibility(
            captainCta = viewModel.teamManager.isAvailableForCaptain(player),
            substituteCta = viewModel.teamManager.isAvailableForSubsIn(player),
            substituteOutCta = viewModel.teamManager.isAvailableForSubsOut(player),
            transferCta = viewModel.teamManager.isAvailableToBeAdded(player),
            transferOutCta = viewModel.teamManager.isAvailableToBeRemoved(player),
            undoSubstitutionCta = viewModel.teamManager.isAvailableForCancelSubs(player),
            switchOrderCta = viewModel.teamManager.isAvailableForSwitchOrder(player)
        )

        PlayerProfileBottomSheetDialogNew.show(
            playerId = player.id,
            childFragmentManager = childFragmentManager,
            lifecycle = lifecycle,
            buttonVisibility = buttonVisibility,
            gameDayId = viewModel.selectedMatchDayId,
            onButtonClick = { clickedPlayer: Player, clickedPosition: PlayerPosition -> showPlayerProfilePopup(clickedPosition,clickedPlayer) },
            playerStatus = player.playerStatus
        )
    }
}
