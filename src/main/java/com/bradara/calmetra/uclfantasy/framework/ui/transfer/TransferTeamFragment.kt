/*
 * Runs the transfer screen of the fantasy game, where the user edits a team on a pitch view,
 * watches remaining budget and transfers, plays the wildcard or limitless chips, and moves on to a
 * player search or the transfer summary. onViewCreated wires each part in a fixed sequence, and
 * most wiring runs inside doSafeBinding or a coroutine in the view lifecycle scope, so the flow
 * collectors stop when the view is destroyed. Team changes go through the view model's team
 * manager. Taps on pitch positions arrive as one-shot events from that manager and open a player
 * profile sheet whose callbacks act on the same manager or navigate to a filtered search.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transfer

import android.os.Bundle
import android.view.View
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.Skill
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.TransferBundleModel
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.PlayerPosition
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManager
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentTransferTeamBinding
import com.bradara.calmetra.uclfantasy.framework.di.qualifier.ManageTeamManager
import com.bradara.calmetra.uclfantasy.framework.helper.views.setOnSingleClickListener
import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemDataHelper
import com.bradara.calmetra.uclfantasy.framework.menu.setUpMenuItems
import com.bradara.calmetra.uclfantasy.framework.ui.BudgetTooltipMessageUtils
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.SharedSponsorViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.calmetra.uclfantasy.framework.ui.common.getCompatDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import com.bradara.calmetra.uclfantasy.framework.ui.filter.FilterOptions
import com.bradara.calmetra.uclfantasy.framework.ui.loadPitchBannerImage
import com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter.FragmentAwarePitchFilterPopupHelper
import com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter.PitchFilterViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.ButtonVisibility
import com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.PlayerProfileBottomSheetDialogNew
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.TransferSearchFilterFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.BottomPopupMessage
import com.bradara.calmetra.uclfantasy.framework.ui.team.showMessage
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.TransferNextButtonState
import com.bradara.calmetra.uclfantasy.framework.ui.transfersummary.TransferSummaryFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt injects the fields below, and the superclass receives the view-binding inflate function
 * that builds the binding used through doSafeBinding.
 */
@AndroidEntryPoint(BaseVBFragment::class)
class TransferTeamFragment : Hilt_TransferTeamFragment<UclfantasyFragmentTransferTeamBinding>(
    UclfantasyFragmentTransferTeamBinding::inflate
) {

    /**
     * The qualifier picks which TeamManager binding is injected here; the methods in this class
     * work through viewModel.teamManager instead.
     */
    @ManageTeamManager @Inject lateinit var teamManager: TeamManager
    @Inject lateinit var budgetTooltipMessageUtils: BudgetTooltipMessageUtils
    @Inject lateinit var preferenceManager: PreferenceManager
    @Inject lateinit var store: Store
    @Inject lateinit var track: Track
    @Inject lateinit var fragmentAwarePitchFilterPopupHelper: FragmentAwarePitchFilterPopupHelper
    /**
     * Shows the wildcard and limitless bottom popups that the view model emits in
     * setUpTopControls.
     */
    @Inject
    lateinit var bottomPopupMessage: BottomPopupMessage

    /**
     * Used only to load the sponsor banner over the pitch.
     */
    private val sharedSponsorViewModel: SharedSponsorViewModel by fantasyFragmentViewModels()
    /**
     * Scoped to this fragment, so it is rebuilt when the fragment is, and its teamManager holds
     * the team being edited.
     */
    internal val viewModel: TransferTeamViewModel by viewModels()
    internal val fantasyViewModel: FantasyViewModel by fantasyFragmentViewModels()
    /**
     * Holds the selected pitch filter menu item and the popup visibility; it is scoped to this
     * fragment, so the selection does not outlive it.
     */
    internal val pitchFilterViewModel: PitchFilterViewModel by viewModels()

    companion object {
        @JvmStatic
        fun newInstance(transferBundleModel: TransferBundleModel): TransferTeamFragment {
            return TransferTeamFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("trans_bundle_model", transferBundleModel)
                }
            }
        }

        const val TAG = "TransferTeamFragment"

    }

    /**
     * Analytics parameters for the transfers mode, passed to the screen tracking call, the chip
     * and auto-complete clicks, the pitch filter helper and the banner loader.
     */
    internal fun getScreenParams(): Bundle =
        track.getScreenParams(TrackConstant.FANTASY_TRANSFERS_MODE)

    /**
     * Each button's visibility is asked of the team manager for this one player, and every
     * callback acts on that same player. playerPosition may be null, and only its index is used,
     * on recover.
     */
    private fun showPlayerProfilePopup(playerPosition: PlayerPosition?, player: Player) {
        // This local name hides the injected teamManager field, so visibility is worked out from
        // the view model's manager.
        val teamManager = viewModel.teamManager
        PlayerProfileBottomSheetDialogNew.show(
            playerId = player.id,
            fragmentManager = childFragmentManager,
            fragmentLifecycle = lifecycle,
            buttonVisibility = ButtonVisibility(
                isMakeCaptainButtonVisible = teamManager.isAvailableForCaptain(player),
                isAddButtonVisible = teamManager.isAvailableToBeAdded(player),
                isTransferOutButtonVisible = teamManager.isAvailableToBeRemoved(player),
                isRecoverButtonVisible = teamManager.isAvailableToBeRecovered(player),
                isShowDefenderButtonVisible = teamManager.shouldShowSkillButton(player, Skill.DEFENDER.id),
                isShowForwardButtonVisible = teamManager.shouldShowSkillButton(player, Skill.FORWARD.id),
                isShowGoalKeeperButtonVisible = teamManager.shouldShowSkillButton(player, Skill.GOALKEEPER.id),
                isShowMidFielderButtonVisible = teamManager.shouldShowSkillButton(player, Skill.MIDFIELDER.id),
            ),
            buttonCallbacks = object : PlayerProfileBottomSheetDialogNew.ButtonCallbacks {
                override fun onMakeCaptain() {
                    viewModel.teamManager.changeCaptain(player)
                }

                override fun onRecover() {
                    // Re-adds the player at its old slot index when the position is known, else
                    // with a null index; any error from the transfer-in is handled by addPlayer.
                    addPlayer(player = player, playerPosition?.index)
                }

                override fun onTransferOut() {
                    viewModel.teamManager.removePlayer(player)
                }

                // The four show callbacks differ only in the Skill they filter by; each opens the
                // search with the current bundle model and the tapped player's id.
                override fun showDefenders() {
                    val filterOptions = FilterOptions(skill = listOf(Skill.DEFENDER))
                    fantasyNavigate(
                        fragment = TransferSearchFilterFragment.newInstance(viewModel.bundleModel, filterOptions, player.id),
                        tag = TransferSearchFilterFragment.TAG
                    )
                }

                override fun showForwarders() {
                    val filterOptions = FilterOptions(skill = listOf(Skill.FORWARD))
                    fantasyNavigate(
                        fragment = TransferSearchFilterFragment.newInstance(viewModel.bundleModel, filterOptions, player.id),
                        tag = TransferSearchFilterFragment.TAG
                    )
                }

                override fun showGoalKeepers() {
                    val filterOptions = FilterOptions(skill = listOf(Skill.GOALKEEPER))
                    fantasyNavigate(
                        fragment = TransferSearchFilterFragment.newInstance(viewModel.bundleModel, filterOptions, player.id),
                        tag = TransferSearchFilterFragment.TAG
                    )
                }

                override fun showMidFielders() {
                    val filterOptions = FilterOptions(skill = listOf(Skill.MIDFIELDER))
                    fantasyNavigate(
                        fragment = TransferSearchFilterFragment.newInstance(viewModel.bundleModel, filterOptions, player.id),
                        tag = TransferSearchFilterFragment.TAG
                    )
                }
            },
            mdDayId = viewModel.bundleModel?.selectedMatchDayId,
            playerStatus = player.playerStatus
        )
    }


    /**
     * The back handler is registered again on each resume. It leaves at once only when nothing can
     * be lost, and otherwise resets the transfer through a coroutine.
     */
    override fun onResume() = doSafeBinding {
        super.onResume()
        handleBackPress(this@TransferTeamFragment) {
            // A null userTeam makes both comparisons false, so unusedBoosters is false when no
            // team is loaded.
            val unusedBoosters =
                viewModel.userTeam?.isBoosterOneTaken == -1 || viewModel.userTeam?.isWildCardTaken == -1
            // A null isTeamChanged counts as unchanged. Example: both flags at 0, isTeamChanged
            // false and 11 original against 11 selected players gives fantasyPopup; after one
            // removal, 11 against 10 takes the reset path.
            if (!unusedBoosters && viewModel.isTeamChanged.value != true && viewModel.teamManager.ogSelectedPlayers.size == viewModel.teamManager.selectedPlayers.size)
                this@TransferTeamFragment.fantasyPopup()
            else {
                viewLifecycleOwner.lifecycleScope.launch {
                    TransferResumeAction.resetTransferAndShowPopup(this@TransferTeamFragment)
                }
            }
            true
        }
    }

    /**
     * The toolbar's top padding is set to the inset, whereas the tip's bottom padding has the
     * inset added to whatever padding it already has.
     */
    override fun applyInset(inset: FantasyInset) = doSafeBinding {
        super.applyInset(inset)
        toolbar.updatePadding(top = inset.top)
        tvTip.updatePadding(bottom = inset.bottom + tvTip.paddingBottom)
    }

    override fun onDestroyView() = doSafeBinding {
        // The team view is cleared before super.onDestroyView, while the binding is still
        // reachable.
        teamView.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen view is tracked first, with the same params that later analytics calls use.
        track.trackScreen(requireActivity(), getScreenParams())
        // The enter transition is postponed before any content is bound.
        postponeEnterTransition()
        loadPitchBannerImage()
        setUpToolbar()
        setTopControlTextLabels()
        setUpTopControls()
        handleTeamView()
        handleBudgetToolTip()
        handleNextButtonClick()
        bindBudgetRemaining()
        bindTransferRemaining()
        bindNextButtonState()
        setupAndBindPitchFilterState()
        handleMyTeamFilterClick()
        postTeamView()
        // The tip is set last, from the view model's current tip value.
        setTipText()
    }

    /**
     * Sets up the wildcard and limitless chips: translated labels, single-click handlers that
     * defer to the view model, and observers for their popups and button states.
     */
    private fun setUpTopControls() = doSafeBinding {
        btnLimitless.text =
            store.getTranslation("limitless")
        btnWildcard.text = store.getTranslation("wildcard")

        btnWildcard.setOnSingleClickListener {
            viewModel.handleWildCardBtnClick(getScreenParams())
        }

        btnLimitless.setOnSingleClickListener {
            viewModel.handleLimitlessCardBtnClick(getScreenParams())
        }

        // The events are wrapped, so each popup is shown only once even if the observer receives
        // the same value again after the view is recreated.
        viewModel.wildCardAndLimitlessMessagePopups.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // A BottomPopup goes to the injected bottomPopupMessage, and a MessagePopup is
                // shown over the screen with the current inset.
                when(it) {
                    is WildcardLimitlessMessage.BottomPopup -> {
                        bottomPopupMessage.showBottomPopup(
                            icon = it.icon,
                            title = it.title,
                            desc = it.desc,
                            caution = it.cautionMessage,
                            buttonPrimary = it.buttonPrimary,
                            buttonSecondary = it.buttonSecondary
                        )
                    }
                    is WildcardLimitlessMessage.MessagePopup -> {
                        showMessage(messageData = it.messageData, inset = inset)
                    }
                }
            }
        }

        // Both chip observers share bindChipButtonStateIntoButton and differ only in the button
        // and its icon.
        viewModel.wildCardChipButtonState.observe(viewLifecycleOwner) { chipButtonState ->
            bindChipButtonStateIntoButton(
                button = btnWildcard,
                iconRes = R.drawable.uclfantasy_ic_wildcard,
                chipButtonState = chipButtonState
            )
        }

        viewModel.limitlessChipButtonState.observe(viewLifecycleOwner) { chipButtonState ->
            bindChipButtonStateIntoButton(
                button = btnLimitless,
                iconRes = R.drawable.uclfantasy_ic_limitless,
                chipButtonState = chipButtonState
            )
        }
    }

    private fun setupAndBindPitchFilterState() = doSafeBinding {
        // helper shows the pitch filter popup and reports the selected menu item
        fragmentAwarePitchFilterPopupHelper.setup(
            eventName = EventName.Transfer,
            screenParams = getScreenParams(),
            selectedItem = {
                pitchFilterViewModel.currentState.selectedMenuItem
            },
            itemSelectCallback = { togglerValue ->
                pitchFilterViewModel.selectMenuItem(togglerValue)
            }
        )

        // bind pitch filter state while the view is alive
        viewLifecycleOwner.lifecycleScope.launch {
            // The collector is given the fragment, so it reaches the views and view models through
            // it on each new filter state.
            pitchFilterViewModel.state.collect(PitchFilterStateCollector(this@TransferTeamFragment))
        }

        // set default menu item into view model
        store.config?.transferDefaultToggler?.let { transferDefaultToggler ->
            pitchFilterViewModel.setDefaultMenuItem(transferDefaultToggler)
        }
    }

    /**
     * Position taps arrive as (position, player) pairs inside one-shot events; a pair with no
     * player is ignored.
     */
    private fun handleTeamView() = doSafeBinding {
        viewModel.teamManager.positionClicked.observe(viewLifecycleOwner) { playerPositionPair ->
            playerPositionPair?.getContentIfNotHandled()?.let {
                if (it.second != null) {
                    // second was checked for null on the line above, which is what makes the
                    // non-null assertion hold.
                    showPlayerProfilePopup(it.first, it.second!!)
                }
            }
        }
    }

    private fun setUpToolbar() = doSafeBinding {
        toolbar.title =
            store.getTranslation("transfer")
        toolbar.navigationIcon =
            getCompatDrawable(R.drawable.uclfantasy_ic_back_arrow)
        toolbar.setNavigationOnClickListener {
            // The navigation arrow goes through the activity's back handling instead of popping
            // the fragment directly.
            requireActivity().onBackPressed()
        }
        // A disabled auto-complete button is dimmed to 40% opacity and stops taking clicks;
        // enabled restores full opacity.
        viewModel.autoCompleteButtonEnable.observe(viewLifecycleOwner) {
            if (it) {
                iBtnAutoComplete.alpha = 1f
                iBtnAutoComplete.isEnabled = true
            } else {
                iBtnAutoComplete.alpha = 0.4f
                iBtnAutoComplete.isEnabled = false
            }
        }
        iBtnAutoComplete.setOnClickListener {
            viewModel.autoCompleteClick(getScreenParams())
        }
        // bindToolbarState suspends for as long as it collects, so it runs in its own coroutine,
        // which is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            bindToolbarState()
        }
        // The overflow menu shows the items for the make-transfer screen and works on the view
        // model's team manager.
        iBtnMoreMenu.setUpMenuItems(
            menuItems = fantasyViewModel.menuItemDataHelper.getMenuItems(
                MenuItemDataHelper.Screens.MakeTransfer
            ),
            fragment = this@TransferTeamFragment,
            store = store,
            manager = viewModel.teamManager
        )
    }

    /**
     * The toolbar's auto-complete button reports a failed auto-complete through the view model's
     * message channel; each message is shown over the screen.
     */
    private suspend fun bindToolbarState() {
        viewModel.autoCompleteErrorMessage.collect { messageData ->
            showMessage(messageData = messageData, inset = inset)
        }
    }

    private fun setTopControlTextLabels() = doSafeBinding {
        tvLabelTransfers.text = store.getTranslation("transfer")
        tvLabelRemainingBudget.text =
            store.getTranslation("budget")
    }

    private fun loadPitchBannerImage() = doSafeBinding {
        ivPitchBanner.loadPitchBannerImage(
            sharedSponsorViewModel,
            track,
            getScreenParams()
        )
    }

    private fun setTipText() {
        // This reads the tip value once, so later changes to poTipText do not update the text.
        binding.tvTip.text = viewModel.poTipText.value
    }

    /**
     * A one-shot step guarded by isExtraPlayerTransferOut. It finds the selected player whose id
     * equals the bundle model's selectedPlayer and transfers that player out.
     */
    internal fun handleToBeTransPlayerFromExtra() = doSafeBinding {
        if (!viewModel.isExtraPlayerTransferOut) {
            // The flag is set before the search, so even when no player matches, later calls do
            // nothing.
            viewModel.isExtraPlayerTransferOut = true
            // Each entry of selectedPositionsByPlayer becomes a pair whose first element is the
            // player; a null map skips the search.
            viewModel.teamManager.selectedPositionsByPlayer?.toList()?.let {
                val pairPlayer = it.find { pair ->
                    pair.first.id == viewModel.bundleModel?.selectedPlayer
                }
                pairPlayer?.let {
                    viewModel.teamManager.removePlayer(pairPlayer.first)
                }
            }
        }
    }

    private fun handleBudgetToolTip() = doSafeBinding {
        ivBudgetTooltip.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                // The action is built with the fragment and the tapped view and then invoked
                // inside the view's coroutine scope.
                BudgetTooltipAction(this@TransferTeamFragment, it)()
            }
        }
    }

    /**
     * transferInPlayer returns a result, and only a non-null error starts the error handler;
     * success needs no further step here.
     */
    private fun addPlayer(player: Player, index: Int? = null) {
        viewModel.teamManager.transferInPlayer(player, index).error?.let { error ->
            viewLifecycleOwner.lifecycleScope.launch {
                AddPlayerErrorHandler(error, this@TransferTeamFragment, player)()
            }
        }
    }

    private fun handleNextButtonClick() = doSafeBinding {
        btnSearchPlayer.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                // Opening the search runs in the view's coroutine scope, so it is cancelled if the
                // view goes away.
                // The next step the view model worked out: the transfer summary once the changed
                // team is complete and affordable, else the player search.
                when (viewModel.nextButtonData.value?.transferNextButtonState) {
                    // A null nextButtonData, or any state other than the summary one, opens the
                    // player search.
                    TransferNextButtonState.NavigateToTransferSummary ->
                        fantasyNavigate(TransferSummaryFragment(), TransferSummaryFragment.TAG)
                    else -> fantasyNavigate(
                        fragment = TransferSearchFilterFragment.newInstance(viewModel.bundleModel),
                        tag = TransferSearchFilterFragment.TAG
                    )
                }
            }
        }
    }

    private fun handleMyTeamFilterClick() = doSafeBinding {
        // A tap only toggles popup visibility in the view model; the state collector set up in
        // setupAndBindPitchFilterState shows or hides the popup.
        binding.inclMyTeamFilter.root.setOnClickListener {
            pitchFilterViewModel.togglePopupVisibility()
        }
    }

    private fun bindBudgetRemaining() = doSafeBinding {
        viewLifecycleOwner.lifecycleScope.launch {
            // The collector gets both the binding and the fragment, and it runs until the view's
            // scope is cancelled.
            viewModel.budgetRemainingTextData.collect(BudgetRemainingCollector(this@doSafeBinding, this@TransferTeamFragment))
        }
    }

    private fun bindTransferRemaining() = doSafeBinding {
        viewLifecycleOwner.lifecycleScope.launch {
            // Built the same way as the budget collector, with the binding and the fragment, for
            // the transfers-remaining text.
            viewModel.transferRemainingTextData.collect(TransferRemainingCollector(this@doSafeBinding, this@TransferTeamFragment))
        }
    }

    private fun bindNextButtonState() = doSafeBinding {
        viewLifecycleOwner.lifecycleScope.launch {
            // The button shows the label that goes with its next step; with no team loaded it is off.
            viewModel.nextButtonData.collect { data ->
                btnSearchPlayer.isEnabled = data != null
                // The text is only replaced for non-null data, so a disabled button keeps its last
                // label.
                data?.let { btnSearchPlayer.text = it.text }
            }
        }
    }

    private fun postTeamView() = doSafeBinding {
        viewLifecycleOwner.lifecycleScope.launch {
            // The action is invoked with the launched coroutine's scope, so any work it starts is
            // cancelled with the view.
            PostTeamViewAction(this@doSafeBinding, this@TransferTeamFragment)(this)
        }
    }
}
