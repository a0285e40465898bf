/*
 * Runs the squad-selection step of team creation: a pitch of players, a remaining-budget readout,
 * a player counter and progress bar, and a pitch filter capsule. onViewCreated wires click
 * listeners that turn taps into CreateTeamEvent values for MVICreateTeamViewModel, then starts
 * coroutines that collect the view model's uiState and effect flows and the fragment-scoped
 * PitchFilterViewModel state. Those collectors get this fragment and call its internal setters to
 * update the views. The enter transition is held until the team view has posted a frame, and the
 * pick-player tooltip is requested only when a MaterialSharedAxis enter transition ends.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.squad

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.transition.Transition
import com.google.android.material.transition.MaterialSharedAxis
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import com.bradara.calmetra.uclfantasy.business.domain.User
import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.Mode
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManager
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTra
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentSquadSelectionBinding
import com.bradara.calmetra.uclfantasy.framework.di.qualifier.CreateTeamManager
import com.bradara.calmetra.uclfantasy.framework.helper.animation.HorizontalShakeAnimator
import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemDataHelper
import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemEnum
import com.bradara.calmetra.uclfantasy.framework.menu.setUpMenuItems
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.SharedSponsorViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.auth.AuthViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.calmetra.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.setEnabledWithAlpha
import com.bradara.calmetra.uclfantasy.framework.ui.common.smoothAnimateProgress
import com.bradara.calmetra.uclfantasy.framework.ui.common.updateBGColorBasedOnPopupState
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.getMyTeamFilterIconResId
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import com.bradara.calmetra.uclfantasy.framework.ui.loadPitchBannerImage
import com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter.FragmentAwarePitchFilterPopupHelper
import com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter.PitchFilterState
import com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter.PitchFilterViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.team.BottomPopupMessage
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamEvent
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamState
import com.bradara.calmetra.uclfantasy.framework.ui.team.MVICreateTeamViewModel
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.lifecycle.asLiveData
import com.bradara.calmetra.uclfantasy.framework.ui.common.post
import kotlinx.coroutines.flow.map
import androidx.transition.TransitionListenerAdapter
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseVBFragment::class)
internal class SquadSelectionFragment :
    Hilt_SquadSelectionFragment<UclfantasyFragmentSquadSelectionBinding>(UclfantasyFragmentSquadSelectionBinding::inflate) {
    @Inject
    lateinit var store: Store

    @Inject
    lateinit var track: Track

    @Inject
    lateinit var bottomPopupMessage: BottomPopupMessage
    /**
     * Created in onViewCreated on the remaining-budget text, before bindUiState starts collecting,
     * so budget updates that arrive from the state flow find it already set.
     */
    private var horizontalShakeAnimator: HorizontalShakeAnimator? = null
    internal val viewModel: MVICreateTeamViewModel by fantasyFragmentViewModels()
    private val fantasyViewModel: FantasyViewModel by fantasyFragmentViewModels()
    private val authViewModel: AuthViewModel by fantasyFragmentViewModels()
    private val sharedSponsorViewModel: SharedSponsorViewModel by fantasyFragmentViewModels()
    /**
     * Kept so onDestroyView can detach the same listener from the enter transition, which outlives
     * this fragment's view.
     */
    private var transitionListener: Transition.TransitionListener? = null

    @Inject
    lateinit var playerViewTextFormatter: PlayerViewTextFormatter

    @CreateTeamManager
    @Inject
    lateinit var teamManager: TeamManager

    @Inject
    lateinit var fragmentAwarePitchFilterPopupHelper: FragmentAwarePitchFilterPopupHelper

    /**
     * Plain viewModels(), so the pitch filter selection and popup visibility belong to this
     * fragment alone rather than to the other view models here.
     */
    internal val pitchFilterViewModel: PitchFilterViewModel by viewModels()

    private fun bindUiState() {
        doSafeBinding { binding ->
            viewLifecycleOwner.lifecycleScope.launch { viewModel.uiState.collect(CreateTeamStateCollector(binding, this@SquadSelectionFragment)) }
        }
    }

    private fun bindLoader() {
        doSafeBinding { binding ->
            authViewModel.showLoader.observe(viewLifecycleOwner) { isLoading ->
                binding.inclLoader.root.isVisible = isLoading
            }
        }
    }

    private fun bindPitchFilterUiState() = doSafeBinding {
        // The selection is passed as lambdas, so the helper reads the view model's current item
        // each time instead of a copy taken at setup.
        fragmentAwarePitchFilterPopupHelper.setup(
            eventName = EventName.CreateTeam,
            screenParams = screenParams,
            selectedItem = { pitchFilterViewModel.currentState.selectedMenuItem },
            itemSelectCallback = { pitchFilterViewModel.selectMenuItem(it) }
        )
        viewLifecycleOwner.lifecycleScope.launch {
            pitchFilterViewModel.state.collect(PitchFilterStateCollector(this@SquadSelectionFragment))
        }
    }

    private fun bindRefreshEvent() = doSafeBinding { binding ->
        fantasyViewModel.burstEvent.observe(viewLifecycleOwner) { event ->
            binding.srlRefresh.isRefreshing = false
            // The team refresh runs at most once per event: getContentIfNotHandled with this
            // screen's TAG returns null after the content has been taken.
            event.getContentIfNotHandled(TAG)?.let {
                viewModel.setEvent(CreateTeamEvent.RefreshSelectedTeam)
            }
        }
    }

    private fun handleEffect() = doSafeBinding { binding ->
        viewLifecycleOwner.lifecycleScope.launch { viewModel.effect.collect(SquadSelectionEffectCollector(binding, this@SquadSelectionFragment)) }
    }

    companion object {
        const val TAG = "SquadSelectionFragment"
    }

    private fun initializeTeamView() = doSafeBinding { binding ->
        // As on the captain screen: wait for the team view's first posted frame, start the held
        // enter transition, then set the pitch up if the view still exists.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.teamView.post()
            startPostponedEnterTransition()
            view?.let {
                binding.teamView.initialize(
                    owner = viewLifecycleOwner,
                    teamManager = viewModel.teamManager,
                    toggleValueLiveData = pitchFilterViewModel.state.map { it.selectedMenuItem }.asLiveData(),
                    playerViewTextFormatter = playerViewTextFormatter
                )
            }
        }
    }

    /**
     * Sent in onCreate rather than onViewCreated, so the default filter is set once per fragment
     * instance and not again when only the view is rebuilt.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setEvent(CreateTeamEvent.InitDefaultFilter)
    }

    override fun onResume() {
        super.onResume()
        // The back handler is registered again on every resume. Its callback launches the
        // clear-and-pop work in the view lifecycle scope and returns true.
        handleBackPress {
            viewLifecycleOwner.lifecycleScope.launch {
                onResumeCollector()
            }
            true
        }
    }

    // Leaving the squad screen drops the team being made (the view model's ClearTeamManagerData)
    // and pops the screen, as the captain screen's back press does.
    private fun onResumeCollector() {
        viewModel.setEvent(CreateTeamEvent.ClearTeamManagerData)
        fantasyPopup()
    }

    private fun loadPitchBannerImage() = doSafeBinding { binding ->
        binding.ivPitchBanner.loadPitchBannerImage(
            viewModel = sharedSponsorViewModel,
            track = track,
            screenParams = screenParams
        )
    }

    /**
     * Order matters: the enter transition is postponed before initializeTeamView, which starts it
     * again. The shake animator exists before any budget update can arrive.
     * LoadPlayerIntoPitchView in TRANSFER mode is sent before the state and effect collectors
     * start.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        track.trackScreen(activity = requireActivity(), screenParams = screenParams)
        horizontalShakeAnimator = HorizontalShakeAnimator(binding.tvRemainingBudget)
        viewModel.setEvent(CreateTeamEvent.LoadPlayerIntoPitchView(Mode.TRANSFER))
        setTranslations()
        setListeners()
        postponeEnterTransition()
        showPickPlayerTooltip()
        setupToolbar()
        loadPitchBannerImage()
        initializeTeamView()
        bindRefreshEvent()
        bindLoader()
        bindUiState()
        bindPitchFilterUiState()
        handleEffect()
    }

    /**
     * The label depends only on the action: FIFTEEN_PLAYER_SELECTED_STATE shows the confirm text
     * and any other action shows the view-players text. Enabled and alpha follow state.enabled on
     * their own.
     */
    internal fun setSearchButtonState(state: MVICreateTeamViewModel.NextButtonState) = doSafeBinding { binding ->
        if (state.state == MVICreateTeamViewModel.NextButtonAction.FIFTEEN_PLAYER_SELECTED_STATE) {
            binding.btnSearchPlayer.text = store.getTranslation("ct_squad_selection_confirm_btn")
        } else {
            binding.btnSearchPlayer.text = store.getTranslation("viewPlayers")
        }
        binding.btnSearchPlayer.setEnabledWithAlpha(state.enabled)
    }

    internal fun setBudget(budget: Float) = doSafeBinding { binding ->
        binding.tvRemainingBudget.text = playerViewTextFormatter.formatCurrencyValueString(budget)
        // A negative budget such as -0.5 turns the text to the support04 colour and shakes it for
        // three oscillations. Zero or more, such as 0 or 12.5, restores white and cancels any
        // running shake.
        if (budget < 0) {
            binding.tvRemainingBudget.setTextColor(requireContext().getColor(R.color.uclfantasy_support04))
            horizontalShakeAnimator?.start(oscillationCount = 3)
        } else {
            binding.tvRemainingBudget.setTextColor(requireContext().getColor(R.color.uclfantasy_white))
            horizontalShakeAnimator?.cancel()
        }
    }

    internal fun setMenuItems(user: User?) = doSafeBinding { binding ->
        val toolBarMenuIcon = binding.incToolbar.imgBtnToolbarMenu
        // isTeamExists is compared with 1, so a null user or any other value counts as having no
        // team.
        val items = fantasyViewModel.menuItemDataHelper.getMenuItems(
            MenuItemDataHelper.Screens.SquadSelection,
            user?.isTeamExists == 1,
        )
        val teamManager = viewModel.teamManager
        toolBarMenuIcon.setUpMenuItems(
            items,
            fragment = this@SquadSelectionFragment, store = fantasyViewModel.store, manager = teamManager
        ) { menuEnum ->
            when (menuEnum) {
                // Only RESET_TEAM is handled here: it is tracked, the reset is sent from the view
                // lifecycle scope, and true is returned. Any other item makes the callback return
                // false.
                MenuItemEnum.RESET_TEAM -> {
                    track.event("Reset team", EventName.CreateTeam, screenParams = screenParams)
                    viewLifecycleOwner.lifecycleScope.launch {
                        viewModel.setEvent(CreateTeamEvent.ResetTeam)
                    }
                }

                else -> return@setUpMenuItems false
            }
            return@setUpMenuItems true
        }
    }

    private fun setListeners() = doSafeBinding { binding ->
        binding.apply {
            // The budget icon, its value and its label all open the same remaining-budget tooltip,
            // but only a tap on the icon is tracked.
            ivBudgetTooltip.setOnClickListener {
                track.event("Helper", EventName.CreateTeam, screenParams = screenParams)
                viewModel.setEvent(CreateTeamEvent.ShowRemainingBudgetTooltip)
            }
            tvRemainingBudget.setOnClickListener {
                viewModel.setEvent(CreateTeamEvent.ShowRemainingBudgetTooltip)
            }
            tvLabelRemainingBudget.setOnClickListener {
                viewModel.setEvent(CreateTeamEvent.ShowRemainingBudgetTooltip)
            }
            btnAutoComplete.setOnClickListener {
                track.event("Auto Complete", EventName.CreateTeam, screenParams = screenParams)
                viewModel.setEvent(CreateTeamEvent.AutoFillPlayers)
            }

            // The tap only flips the popup flag in PitchFilterViewModel. The popup itself is shown
            // or dismissed in setFilterPopupVisibility once that state is collected.
            inclMyTeamFilter.root.setOnClickListener {
                pitchFilterViewModel.togglePopupVisibility()
            }
            btnSearchPlayer.setOnClickListener {
                viewModel.setEvent(CreateTeamEvent.SearchButtonClick)
            }
            // A pull-to-refresh asks FantasyViewModel to refresh. The spinner is cleared, and the
            // selected team reloaded, when its burst event comes back in bindRefreshEvent.
            srlRefresh.setOnRefreshListener {
                fantasyViewModel.refreshCreate()
            }
        }
    }

    /**
     * When the enter transition is not a MaterialSharedAxis, no listener is added,
     * transitionListener is null and the pick-player tooltip is never requested.
     */
    private fun showPickPlayerTooltip() = doSafeBinding { binding ->
        transitionListener = (enterTransition as? MaterialSharedAxis)?.let { transition ->
            pickPlayerTooltipListener(binding).also { transition.addListener(it) }
        }
    }

    /**
     * Once the enter transition ends, asks the view model for the pick-your-player tooltip on the
     * pitch (its handler decides whether anything shows).
     */
    private fun pickPlayerTooltipListener(binding: UclfantasyFragmentSquadSelectionBinding): Transition.TransitionListener =
        object : TransitionListenerAdapter() {
            override fun onTransitionEnd(transition: Transition) {
                // The team view is wrapped in a WeakReference so the view model holds no strong
                // reference to a view that may already be destroyed.
                viewModel.setEvent(CreateTeamEvent.ShowPitchYouPlayerTooltip(WeakReference(binding.teamView)))
            }
        }

    /**
     * enterTransition belongs to the fragment and survives view recreation. Removing the listener
     * here keeps each new view from stacking another listener that would hold an old binding.
     */
    override fun onDestroyView() = doSafeBinding {
        super.onDestroyView()
        transitionListener?.let {
            (enterTransition as? MaterialSharedAxis)?.removeListener(it)
        }
    }

    /**
     * With a host present, the navigation icon is a hamburger that opens the host menu. Otherwise
     * it is a back arrow that sends the activity's back press to the handler set in onResume.
     */
    private fun setupToolbar() = doSafeBinding { binding ->
        if (!FantasyCalmeTraConstant.isGHHost()) {
            binding.incToolbar.toolbar.apply {
                setNavigationIcon(R.drawable.uclfantasy_ic_back_arrow)
                setNavigationOnClickListener {
                    requireActivity().onBackPressed()
                }
            }
        } else {
            binding.incToolbar.toolbar.apply {
                setNavigationIcon(R.drawable.uclfantasy_ic_hamburger)
                setNavigationOnClickListener {
                    FantasyCalmeTra.openMenu()
                }
            }
        }
    }

    private fun setTranslations() = doSafeBinding { binding ->
        binding.incToolbar.toolbar.title = store.getTranslation("ct_squad_selection_title")
        binding.tvLabelPlayers.text = store.getTranslation("players")
        binding.tvLabelRemainingBudget.text = store.getTranslation("budget")
        binding.btnAutoComplete.text = store.getTranslation("autoComplete")
        binding.tvTip.text = store.getTranslation("pickPlayer_pitchTip")
    }

    /**
     * Built fresh from the tracker on each access, so every track call and helper setup gets the
     * current screen params for the create-team onboarding screen.
     */
    internal val screenParams: Bundle
        get() {
            return track.getScreenParams(
                TrackConstant.FANTASY_ONBOARDING_CREATE_TEAM
            )
        }

    /**
     * The popup is anchored to the filter capsule. Its dismiss callback toggles the view model
     * back, so the visibility flag stays in step when the popup closes by itself.
     */
    internal fun setFilterPopupVisibility(isVisible: Boolean) {
        if (isVisible) {
            fragmentAwarePitchFilterPopupHelper.show(binding.inclMyTeamFilter.root) {
                pitchFilterViewModel.togglePopupVisibility()
            }
        } else {
            fragmentAwarePitchFilterPopupHelper.dismiss()
        }
    }

    internal fun setCapsuleIconAndColor(pitchFilterState: PitchFilterState) {
        // The capsule background follows popup visibility on every state.
        binding.inclMyTeamFilter.updateBGColorBasedOnPopupState(pitchFilterState.isPopupVisible)
        // The icon changes only when the selected item has a transKey that maps to an icon
        // resource. Otherwise the icon already loaded stays.
        pitchFilterState.selectedMenuItem?.transKey?.let { key ->
            key.getMyTeamFilterIconResId()?.let { iconRes ->
                binding.inclMyTeamFilter.ivFilterApplied.loadImage(iconRes)
            }
        }
    }

    internal fun setProgressBar(progress: Int) = doSafeBinding { binding ->
        binding.pgCreateTeamProgress.smoothAnimateProgress(progress)
    }

    /**
     * With 11 players picked out of 15, the counter reads 11, a slash and 15, each in its own
     * view.
     */
    internal fun setSelectedPlayerCount(uiState: CreateTeamState) = doSafeBinding { binding ->
        binding.tvSlash.text = "/"
        binding.tvPlayersCountTotal.text = uiState.totalSelectablePlayerCount.toString()
        binding.tvPlayersCount.text = uiState.selectedPlayerCount.toString()
    }

    override fun applyInset(inset: FantasyInset) {
        super.applyInset(inset)
        doSafeBinding { binding ->
            binding.incToolbar.toolbar.updatePadding(top = inset.top)
            // The toolbar's top padding is replaced by the inset. The tip's bottom inset is added
            // to its existing padding, so an inset of 24 on a padding of 16 gives 40.
            binding.tvTip.updatePadding(bottom = inset.bottom + binding.tvTip.paddingBottom)
        }
    }
}
