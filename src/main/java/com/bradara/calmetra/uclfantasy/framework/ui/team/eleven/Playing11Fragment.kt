/*
 * Runs the starting-eleven step of team creation, on the shared create-team view model
 * (MVICreateTeamViewModel) with the team loaded in substitution mode. onViewCreated wires
 * everything in order: translations, listeners, toolbar, sponsor banner, pitch view, and the
 * collectors for refresh, UI state, pitch filter and effects. A fragment-local pitch filter view
 * model drives the filter popup and capsule. Its selection is written back to the create-team view
 * model, which feeds it in again as the default. Button taps and back presses become
 * CreateTeamEvents. The view model answers with effects, collected here, that open the player
 * sheet, show messages or navigate to the captain or back to the squad.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.eleven

import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateFlowNavigation
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamEffect
import com.bradara.calmetra.uclfantasy.framework.ui.team.showMessage
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import com.bradara.calmetra.uclfantasy.framework.ui.common.hideKeyboard
import com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.PlayerProfileBottomSheetDialogNew
import com.bradara.calmetra.uclfantasy.framework.ui.team.captain_selection.CaptainSelectionFragment
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import com.bradara.calmetra.uclfantasy.business.domain.User
import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.business.domain.config.TogglerValue
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.Mode
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManager
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentPlaying11Binding
import com.bradara.calmetra.uclfantasy.framework.BurstEvent
import com.bradara.calmetra.uclfantasy.framework.Event
import com.bradara.calmetra.uclfantasy.framework.di.qualifier.CreateTeamManager
import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemDataHelper
import com.bradara.calmetra.uclfantasy.framework.menu.setUpMenuItems
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.SharedSponsorViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.loadPitchBannerImage as loadSponsorPitchBanner
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.calmetra.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.smoothAnimateProgress
import com.bradara.calmetra.uclfantasy.framework.ui.common.updateMargin
import com.bradara.calmetra.uclfantasy.framework.ui.common.updateBGColorBasedOnPopupState
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.getMyTeamFilterIconResId
import com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter.FragmentAwarePitchFilterPopupHelper
import com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter.PitchFilterState
import com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter.PitchFilterViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.team.BottomPopupMessage
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamEvent
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamPageNameEnum
import com.bradara.calmetra.uclfantasy.framework.ui.team.MVICreateTeamViewModel
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.bradara.calmetra.uclfantasy.framework.ui.common.post
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseVBFragment::class)
internal class Playing11Fragment :
    Hilt_Playing11Fragment<UclfantasyFragmentPlaying11Binding>(
        UclfantasyFragmentPlaying11Binding::inflate
    ) {

    companion object {
        const val TAG = "Playing11Fragment"
    }

    /**
     * Holds the team being created, progress, the user and saved filter ids; this screen only
     * sends it events and collects its uiState and effect flows.
     */
    private val viewModel by fantasyFragmentViewModels<MVICreateTeamViewModel>()
    private val fantasyViewModel by fantasyFragmentViewModels<FantasyViewModel>()
    private val sharedSponsorViewModel by fantasyFragmentViewModels<SharedSponsorViewModel>()
    /**
     * Scoped to this fragment only, so popup state starts fresh here; the chosen filter reaches
     * other pages through SaveSelectedFilterId and comes back through setDefaultMenuItem.
     */
    private val pitchFilterViewModel: PitchFilterViewModel by viewModels()

    @Inject
    lateinit var store: Store

    @Inject
    lateinit var track: Track

    @Inject
    lateinit var bottomPopupMessage: BottomPopupMessage

    @Inject
    lateinit var fragmentAwarePitchFilterPopupHelper: FragmentAwarePitchFilterPopupHelper

    @Inject
    @CreateTeamManager
    lateinit var teamManager: TeamManager

    @Inject
    lateinit var playerViewTextFormatter: PlayerViewTextFormatter

    override fun applyInset(inset: FantasyInset) {
        super.applyInset(inset)
        doSafeBinding {
            // If the button's params are not MarginLayoutParams the base margin counts as 0.
            val margin = it.btnNext.layoutParams as? ViewGroup.MarginLayoutParams
            // The bottom inset is added to the layout's own margin, e.g. a 16px margin with a 48px
            // inset gives 64px.
            it.btnNext.updateMargin(
                bottom = (margin?.bottomMargin ?: 0) + inset.bottom
            )

            // The top inset replaces the toolbar's top padding so the title clears the status bar;
            // the other paddings are kept.
            it.incToolbar.toolbar.setPadding(
                it.incToolbar.toolbar.paddingLeft,
                inset.top,
                it.incToolbar.toolbar.paddingRight,
                it.incToolbar.toolbar.paddingBottom
            )
        }
    }

    private fun bindPitchFilterUiState() = doSafeBinding {
        // selectedItem is a function, not a value, so each popup row reads the selection current
        // when it is bound.
        fragmentAwarePitchFilterPopupHelper.setup(
            eventName = EventName.CreateTeam,
            screenParams = screenParams,
            selectedItem = ::getCurrentMenuItem,
            itemSelectCallback = { item -> pitchFilterViewModel.selectMenuItem(item) },
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // As on squad selection: items, capsule and popup follow the state, and the selected
            // filter is saved for the playing eleven page.
            pitchFilterViewModel.state.collect { state ->
                fragmentAwarePitchFilterPopupHelper.setPopupItems(state.menuItems)
                // The capsule background and icon are redrawn on every state emission, not only
                // when the selection changes.
                setCapsuleIconAndColor(state)
                setFilterPopupVisibility(state.isPopupVisible)
                // Every emission with a selection re-sends the save event, even when the value has
                // not changed.
                state.selectedMenuItem?.let { menuItem ->
                    viewModel.setEvent(CreateTeamEvent.SaveSelectedFilterId(CreateTeamPageNameEnum.PLAYING_II, menuItem.value))
                }
            }
        }
    }
    private fun getCurrentMenuItem(): TogglerValue? {
        // currentState is read synchronously, so no coroutine is needed when the popup binds its
        // rows.
        val state = pitchFilterViewModel.currentState
        return state.selectedMenuItem
    }

    private fun setCapsuleIconAndColor(state: PitchFilterState) {
        binding.inclMyTeamFilter.updateBGColorBasedOnPopupState(isPopupOpen = state.isPopupVisible)

        // The icon changes only when the selected item's transKey maps to an icon; otherwise the
        // previous icon stays.
        state.selectedMenuItem?.transKey?.getMyTeamFilterIconResId()?.let {
            binding.inclMyTeamFilter.ivFilterApplied.loadImage(it)
        }
    }

    private fun setFilterPopupVisibility(isPopupVisible: Boolean) {
        if (isPopupVisible) {
            // The dismiss callback toggles the popup flag in the view model, so closing the popup
            // also changes the state.
            fragmentAwarePitchFilterPopupHelper.show(binding.inclMyTeamFilter.root) {
                pitchFilterViewModel.togglePopupVisibility()
            }
        } else {
            fragmentAwarePitchFilterPopupHelper.dismiss()
        }
    }

    private fun bindRefreshEvent() = doSafeBinding {
        // burstEvent is LiveData observed for the view lifecycle, so the observer is removed when
        // the view is destroyed.
        fantasyViewModel.burstEvent.observe(viewLifecycleOwner) {
            onRefreshEvent(it)
        }
    }

    private fun UclfantasyFragmentPlaying11Binding.onRefreshEvent(event: Event<BurstEvent>) {
        // The spinner stops on every burst event, even one already handled elsewhere.
        this.srlRefresh.isRefreshing = false
        // A team refresh is requested only when this key's content has not been handled yet.
        event.getContentIfNotHandled("SquadSelectionFragment")?.let {
            viewModel.setEvent(CreateTeamEvent.RefreshSelectedTeam)
        }
    }

    private fun bindUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts from the latest
            // state when it starts again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // As on the captain screen: progress, toolbar menu and the saved pitch filter.
                viewModel.uiState.collect { state ->
                    setProgressBar(state.progress)
                    setMenuItems(state.user)
                    // The saved playing-eleven filter is applied as the default on each state that
                    // carries one.
                    state.selectedFilterIdPlaying11?.let { pitchFilterViewModel.setDefaultMenuItem(it) }
                }
            }
        }
    }

    /**
     * Computed through track on every read, not cached.
     */
    private val screenParams: Bundle
        get() = track.getScreenParams(TrackConstant.FANTASY_ON_BOARDING_SELECT_TEAM)

    private fun handleEffects() = doSafeBinding { binding ->
        viewLifecycleOwner.lifecycleScope.launch {
            // Unlike uiState, effects are collected without repeatOnLifecycle, so they are handled
            // until the view is destroyed, stopped or not.
            collectEffects(this@Playing11Fragment, binding)
        }
    }

    private fun initializeTeamView() = doSafeBinding { binding ->
        viewLifecycleOwner.lifecycleScope.launch {
            // As on the captain screen: wait for the team view's first posted frame, start the
            // held enter transition, then set the pitch up if the view still exists.
            binding.teamView.post()
            // Releases the transition held by postponeEnterTransition in onViewCreated only after
            // the team view's first frame.
            startPostponedEnterTransition()
            view?.let {
                // The pitch gets the selected filter as LiveData mapped from the pitch filter
                // state, so it redraws when the filter changes.
                binding.teamView.initialize(
                    owner = viewLifecycleOwner,
                    teamManager = viewModel.teamManager,
                    toggleValueLiveData = pitchFilterViewModel.state.map { it.selectedMenuItem }.asLiveData(),
                    playerViewTextFormatter = playerViewTextFormatter
                )
            }
        }
    }

    private fun loadPitchBannerImage() = doSafeBinding {
        // The sponsor banner uses this screen's tracking params for its events.
        it.ivPitchBanner.loadSponsorPitchBanner(
            viewModel = sharedSponsorViewModel,
            track = track,
            screenParams = screenParams
        )
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume. Back does not leave at once: the view model is asked, and it
        // answers with a NAVIGATE_BACK_TO_SQUAD_SELECTION effect handled in collectEffects.
        handleBackPress {
            viewModel.setEvent(CreateTeamEvent.CheckIfCanNavigateBackToSquadSelection)
            return@handleBackPress true
        }
    }

    private fun setListeners() = doSafeBinding { binding ->
        binding.btnNext.setOnClickListener(::onConfirmClick)
        binding.tvTopTips.setOnClickListener(::onTipClick)
        binding.inclMyTeamFilter.root.setOnClickListener(::onPitchFilterClick)

        //pull to refresh
        binding.srlRefresh.setOnRefreshListener {
            // The spinner is stopped in onRefreshEvent once the refresh answers with a burst
            // event.
            fantasyViewModel.refreshCreate()
        }
    }

    private fun onConfirmClick(v: View) {
        // The view model checks the eleven; moving on to the captain arrives as a Navigation
        // effect.
        viewModel.setEvent(CreateTeamEvent.ConfirmPlaying11ButtonClick)
    }

    private fun onTipClick(v: View) {
        // The tap is tracked under a fixed action name before the tooltip is requested.
        track.event("Tip - starting XI", EventName.CreateTeam, screenParams = screenParams)
        viewModel.setEvent(CreateTeamEvent.Playing11ToolTipClick)
    }

    private fun onPitchFilterClick(v: View) {
        // The popup itself is shown or dismissed by the state collector in bindPitchFilterUiState,
        // not here.
        pitchFilterViewModel.togglePopupVisibility()
    }

    fun setMenuItems(user: User?) = doSafeBinding {
        // Only isTeamExists equal to 1 counts as filled; a null user or any other value gives the
        // not-filled menu.
        val isTeamFilled = user?.isTeamExists == 1
        val menuItems =
            fantasyViewModel.menuItemDataHelper.getMenuItems(
                MenuItemDataHelper.Screens.Playing11,
                isTeamFilled
            )
        it.incToolbar.imgBtnToolbarMenu.setUpMenuItems(
            menuItems = menuItems,
            fragment = this@Playing11Fragment,
            store = fantasyViewModel.store,
            manager = viewModel.teamManager
        )
    }

    fun setProgressBar(progress: Int) = doSafeBinding {
        // The bar animates from its current value to the new progress.
        it.pgCreateTeamProgress.smoothAnimateProgress(progress)
    }

    private fun setTranslations() = doSafeBinding { binding ->

        // Confirm button
        binding.btnNext.text = store.getTranslation("ct_starting_11_confirm_btn")

        // Top tips
        val tipText = "${store.getTranslation("ct_subs_tooltip_text")}  "
        // The text ends in two spaces; the ImageSpan replaces the last one with the question-mark
        // icon, keeping one space before it, e.g. "Tips  " has length 6 and the span covers 5 to
        // 6.
        val spannable = SpannableString(tipText).apply {
            setSpan(
                ImageSpan(requireContext(), R.drawable.uclfantasy_ic_question_mark_outline_11dp),
                tipText.length - 1,
                tipText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
            )
        }
        binding.tvTopTips.text = SpannableString.valueOf(spannable)
    }

    private fun setupToolbar() = doSafeBinding {
        viewLifecycleOwner.lifecycleScope.launch {
            // Sets the translated title once from within a coroutine on the view lifecycle scope.
            it.collectToolbar(this@Playing11Fragment)
        }
        it.incToolbar.toolbar.setNavigationIcon(R.drawable.uclfantasy_ic_back_arrow)
        // The arrow calls the activity's onBackPressed, acting as a system back press.
        it.incToolbar.toolbar.setNavigationOnClickListener(::onToolbarNavigationClick)
    }

    // The toolbar title, as the squad and captain screens set theirs (key guessed by their pattern).
    private fun UclfantasyFragmentPlaying11Binding.collectToolbar(fragment: Playing11Fragment) {
        incToolbar.toolbar.title = fragment.store.getTranslation("ct_starting_11_title")
    }

    private fun onToolbarNavigationClick(v: View) {
        requireActivity().onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        track.trackScreen(requireActivity(), screenParams)
        // Loading in SUBSTITUTION mode makes pitch taps lead to the substitution buttons of the
        // player sheet.
        viewModel.setEvent(CreateTeamEvent.LoadPlayerIntoPitchView(mode = Mode.SUBSTITUTION))

        // Held until initializeTeamView has the team view's first posted frame, so the transition
        // does not run over an empty pitch.
        postponeEnterTransition()
        setTranslations()
        setListeners()
        setupToolbar()
        loadPitchBannerImage()
        initializeTeamView()
        bindRefreshEvent()
        bindUiState()
        bindPitchFilterUiState()
        handleEffects()
    }

    /**
     * One-off create-team effects on the playing eleven screen (stood nowhere; written as squad
     * selection's SquadSelectionEffectCollector handles them): messages, the profile sheet with
     * its substitution buttons, on to the captain, back to the squad.
     */
    private suspend fun collectEffects(fragment: Playing11Fragment, binding: UclfantasyFragmentPlaying11Binding) {
        // Only messages, player popups and two navigation targets are handled; every other effect
        // is ignored on this screen.
        viewModel.effect.collect { value ->
            when (value) {
                is CreateTeamEffect.ShowMessagePopup -> binding.root.showMessage(value.messageData, fragment.inset)

                is CreateTeamEffect.ShowPlayerPopup -> {
                    // The keyboard is closed before the sheet opens over the screen.
                    binding.root.hideKeyboard()
                    // The sheet shows only the buttons that buttonVisibility allows; each button
                    // callback goes back to the view model as an event for this player.
                    PlayerProfileBottomSheetDialogNew.show(
                        value.player.id,
                        fragment.childFragmentManager,
                        fragment.lifecycle,
                        value.buttonVisibility,
                        object : PlayerProfileBottomSheetDialogNew.ButtonCallbacks {
                            // Sub out and sub in send the same event with the player and position;
                            // the view model decides which way the swap goes.
                            override fun onSubstituteOut() {
                                viewModel.setEvent(CreateTeamEvent.SubstitutePlayer(value.player, value.playerPosition))
                            }

                            override fun omSubstituteIn() {
                                viewModel.setEvent(CreateTeamEvent.SubstitutePlayer(value.player, value.playerPosition))
                            }

                            // Drops the substitution in progress.
                            override fun onCancelSub() {
                                viewModel.setEvent(CreateTeamEvent.CancelPlayerSubstitution)
                            }

                            // Asks to move this player in the bench order.
                            override fun onSwitchOrder() {
                                viewModel.setEvent(CreateTeamEvent.SwitchPlayerOrder(value.player))
                            }
                        },
                        value.mdId
                    )
                }

                is CreateTeamEffect.Navigation -> when (value.navigation) {
                    // Opens the captain step under the tag "CaptainSelectionFragment".
                    CreateFlowNavigation.NAVIGATE_TO_CAPTAIN_SELECTION ->
                        fragment.fantasyNavigate(CaptainSelectionFragment(), "CaptainSelectionFragment")
                    // Going back to squad selection is done through fantasyPopup, only after the
                    // view model allowed it.
                    CreateFlowNavigation.NAVIGATE_BACK_TO_SQUAD_SELECTION -> fragment.fantasyPopup()
                    else -> Unit
                }

                else -> Unit
            }
        }
    }
}
