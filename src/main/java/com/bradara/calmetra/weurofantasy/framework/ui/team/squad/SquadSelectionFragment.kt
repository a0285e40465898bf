/*
 * Runs the squad selection screen, where players are picked for a new team. When the view is
 * created it asks MVICreateTeamViewModel to load players into the pitch in TRANSFER mode, sets
 * texts and click listeners, and starts collectors on the view lifecycle scope that receive this
 * fragment and its binding. The public and internal setters turn state into view updates: budget,
 * progress, player count, search button, and filter capsule. Clicks become CreateTeamEvent values
 * sent to the view model. The pitch filter popup's state lives in pitchFilterViewModel, which the
 * screen only toggles and then mirrors.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.team.squad

import android.os.Bundle
import android.view.View
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.transition.Transition
import com.google.android.material.transition.MaterialSharedAxis
import com.bradara.calmetra.weurofantasy.R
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
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyFragmentSquadSelectionBinding
import com.bradara.calmetra.uclfantasy.framework.di.qualifier.CreateTeamManager
import com.bradara.calmetra.uclfantasy.framework.helper.animation.HorizontalShakeAnimator
import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemDataHelper
import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemEnum
import com.bradara.calmetra.weurofantasy.framework.menu.setUpMenuItems
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.SharedSponsorViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.loadPitchBannerImage
import com.bradara.calmetra.uclfantasy.framework.ui.auth.AuthViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.calmetra.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.setEnabledWithAlpha
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.common.smoothAnimateProgress
import com.bradara.calmetra.uclfantasy.framework.ui.common.updateBGColorBasedOnPopupState
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.getMyTeamFilterIconResId
import com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter.FragmentAwarePitchFilterPopupHelper
import com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter.PitchFilterState
import com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter.PitchFilterViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.team.BottomPopupMessage
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamEvent
import com.bradara.calmetra.weurofantasy.framework.ui.team.CreateTeamState
import com.bradara.calmetra.weurofantasy.framework.ui.team.MVICreateTeamViewModel
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The binding is inflated through the generated Hilt base class with
 * WeurofantasyFragmentSquadSelectionBinding::inflate, so views are reached through binding or
 * doSafeBinding.
 */
@AndroidEntryPoint
class SquadSelectionFragment :
    Hilt_SquadSelectionFragment<WeurofantasyFragmentSquadSelectionBinding>(
        WeurofantasyFragmentSquadSelectionBinding::inflate
    ) {

    /**
     * Supplies every visible label here through getTranslation with fixed keys.
     */
    @Inject
    lateinit var store: Store

    @Inject
    lateinit var fragmentAwarePitchFilterPopupHelper: FragmentAwarePitchFilterPopupHelper

    @Inject
    lateinit var playerViewTextFormatter: PlayerViewTextFormatter

    @Inject
    lateinit var bottomPopupMessage: BottomPopupMessage

    @Inject
    lateinit var track: Track

    /**
     * The CreateTeamManager qualifier picks which TeamManager binding is injected into this field.
     */
    @CreateTeamManager
    @Inject
    lateinit var teamManager: TeamManager

    /**
     * Nullable because it is only built in onViewCreated around tvRemainingBudget. Calls through
     * ?. before that do nothing.
     */
    private var horizontalShakeAnimator: HorizontalShakeAnimator? = null

    internal val viewModel by fantasyFragmentViewModels<MVICreateTeamViewModel>()
    private val fantasyViewModel by fantasyFragmentViewModels<FantasyViewModel>()
    private val authViewModel by fantasyFragmentViewModels<AuthViewModel>()
    private val sharedSponsorViewModel by fantasyFragmentViewModels<SharedSponsorViewModel>()
    /**
     * Obtained with viewModels(), so it is scoped to this fragment. The four view models above use
     * fantasyFragmentViewModels instead.
     */
    internal val pitchFilterViewModel: PitchFilterViewModel by viewModels()

    /**
     * Holds the tooltip listener added to the enter transition, so onDestroyView can remove that
     * exact instance.
     */
    private var transitionListener: Transition.TransitionListener? = null

    /**
     * The toolbar's top padding is replaced by the inset. The tip's bottom inset is added to its
     * current padding: with 16 padding and a 24 inset, the tip ends at 40.
     */
    override fun applyInset(inset: FantasyInset) {
        super.applyInset(inset)
        doSafeBinding {
            incToolbar.toolbar.updatePadding(top = inset.top)
            tvTip.updatePadding(bottom = inset.bottom + tvTip.paddingBottom)
        }
    }

    /**
     * The loader is VISIBLE only while showLoader emits true. Any false hides it with GONE, so it
     * takes no space.
     */
    private fun bindLoader() = doSafeBinding {
        authViewModel.showLoader.observe(viewLifecycleOwner) { show ->
            inclLoader.root.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * The helper gets lambdas that read and write the selected item on pitchFilterViewModel, so
     * the selection lives in one place.
     */
    private fun bindPitchFilterUiState() = doSafeBinding {
        with(fragmentAwarePitchFilterPopupHelper) {
            setup(
                EventName.CreateTeam,
                getScreenParams(),
                { pitchFilterViewModel.currentState.selectedMenuItem },
                { item -> pitchFilterViewModel.selectMenuItem(item) }
            )
        }
        // Launched on viewLifecycleOwner's scope, so collection stops when the view is destroyed
        // and restarts with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            collectPitchFilterUiState(this@SquadSelectionFragment)
        }
    }

    /**
     * The filter icon changes only when the selected item has a transKey that maps to a resource.
     * Otherwise the earlier image stays.
     */
    internal fun setCapsuleIconAndColor(state: PitchFilterState) {
        binding.inclMyTeamFilter.updateBGColorBasedOnPopupState(state.isPopupVisible)
        state.selectedMenuItem?.transKey?.getMyTeamFilterIconResId()
            ?.let { binding.inclMyTeamFilter.ivFilterApplied.loadImage(it) }
    }

    /**
     * The lambda given to show toggles the popup flag in pitchFilterViewModel, keeping that state
     * in step whenever the helper invokes it.
     */
    internal fun setFilterPopupVisibility(visible: Boolean) {
        if (visible) {
            fragmentAwarePitchFilterPopupHelper.show(binding.inclMyTeamFilter.root) {
                pitchFilterViewModel.togglePopupVisibility()
            }
        } else {
            fragmentAwarePitchFilterPopupHelper.dismiss()
        }
    }

    /**
     * The refresh spinner stops on every burst event, even ones already consumed.
     * RefreshSelectedTeam is sent only when getContentIfNotHandled(TAG) still yields content.
     */
    private fun bindRefreshEvent() = doSafeBinding {
        fantasyViewModel.burstEvent.observe(viewLifecycleOwner, Observer {
            srlRefresh.isRefreshing = false
            it.getContentIfNotHandled(TAG)?.let {
                viewModel.setEvent(CreateTeamEvent.RefreshSelectedTeam)
            }
        })
    }

    private fun bindUiState() = doSafeBinding {
        viewLifecycleOwner.lifecycleScope.launch {
            collectUiState(this@SquadSelectionFragment, this@doSafeBinding)
        }
    }

    private fun handleEffect() = doSafeBinding {
        viewLifecycleOwner.lifecycleScope.launch {
            collectEffects(this@SquadSelectionFragment, this@doSafeBinding)
        }
    }

    private fun initializeTeamView() = doSafeBinding {
        viewLifecycleOwner.lifecycleScope.launch {
            collectTeamView(this@SquadSelectionFragment, this@doSafeBinding)
        }
    }

    private fun loadPitchBannerImage() = doSafeBinding {
        ivPitchBanner.loadPitchBannerImage(sharedSponsorViewModel, track, getScreenParams())
    }

    /**
     * A negative remaining budget, such as -1.5, turns the text support04 and shakes it 3 times.
     * Zero or more turns it white and cancels any running shake.
     */
    fun setBudget(value: Float) = doSafeBinding {
        tvRemainingBudget.text = playerViewTextFormatter.formatCurrencyValueString(value)
        if (value < 0) {
            tvRemainingBudget.setTextColor(requireContext().getColor(R.color.weurofantasy_support04))
            horizontalShakeAnimator?.start(3)
        } else {
            tvRemainingBudget.setTextColor(requireContext().getColor(R.color.weurofantasy_white))
            horizontalShakeAnimator?.cancel()
        }
    }

    /**
     * Three views open the same budget tooltip. Only the tooltip icon also logs a "Helper"
     * analytics event.
     */
    private fun setListeners() = doSafeBinding {
        ivBudgetTooltip.setOnClickListener {
            track.event(
                category = "Helper",
                eventName = EventName.CreateTeam,
                screenParams = getScreenParams()
            )

            viewModel.setEvent(CreateTeamEvent.ShowRemainingBudgetTooltip)
        }
        tvRemainingBudget.setOnClickListener {
            viewModel.setEvent(CreateTeamEvent.ShowRemainingBudgetTooltip)
        }
        tvLabelRemainingBudget.setOnClickListener {
            viewModel.setEvent(CreateTeamEvent.ShowRemainingBudgetTooltip)
        }
        btnAutoComplete.setOnClickListener {
            track.event(
                category = "Auto Complete",
                eventName = EventName.CreateTeam,
                screenParams = getScreenParams()
            )
            viewModel.setEvent(CreateTeamEvent.AutoFillPlayers)
        }
        binding.inclMyTeamFilter.root.setOnClickListener {
            pitchFilterViewModel.togglePopupVisibility()
        }
        btnSearchPlayer.setOnClickListener {
            viewModel.setEvent(CreateTeamEvent.SearchButtonClick)
        }
        // A pull refresh calls refreshCreate, and bindRefreshEvent clears the spinner when the
        // burst event arrives.
        srlRefresh.setOnRefreshListener {
            fantasyViewModel.refreshCreate()
        }
    }

    /**
     * hasTeam is true only when isTeamExists equals 1, so a null user counts as having no team.
     */
    fun setMenuItems(user: User?) = doSafeBinding {
        incToolbar.imgBtnToolbarMenu.setUpMenuItems(
            items = fantasyViewModel.menuItemDataHelper.getMenuItems(
                screen = MenuItemDataHelper.Screens.SquadSelection,
                hasTeam = user?.isTeamExists == 1
            ),
            fragment = this@SquadSelectionFragment,
            store = fantasyViewModel.store,
            teamManager = viewModel.teamManager,
            extraAction = { item ->
                when (item) {
                    // RESET_TEAM is tracked and handled here, and the lambda returns true. Every
                    // other item returns false.
                    MenuItemEnum.RESET_TEAM -> {
                        track.event(
                            category = "Reset team",
                            eventName = EventName.CreateTeam,
                            screenParams = getScreenParams()
                        )
                        // resetTeam runs in a coroutine on the view lifecycle scope, so it is
                        // cancelled if the view goes away.
                        viewLifecycleOwner.lifecycleScope.launch {
                            resetTeam(this@SquadSelectionFragment)
                        }
                        true
                    }

                    else -> false
                }
            }
        )
    }

    fun setProgressBar(value: Int) = doSafeBinding {
        pgCreateTeamProgress.smoothAnimateProgress(value)
    }

    /**
     * The confirm label appears only in FIFTEEN_PLAYER_SELECTED_STATE, and any other state shows
     * the "viewPlayers" text. The enabled flag is applied in both cases.
     */
    fun setSearchButtonState(state: MVICreateTeamViewModel.NextButtonState) = doSafeBinding {
        btnSearchPlayer.text =
            if (state.state == MVICreateTeamViewModel.NextButtonAction.FIFTEEN_PLAYER_SELECTED_STATE) store.getTranslation("ct_squad_selection_confirm_btn")
            else store.getTranslation("viewPlayers")

        btnSearchPlayer.setEnabledWithAlpha(state.enabled)
    }

    /**
     * With 11 players selected out of 15 selectable, the counter reads "11", "/", "15".
     */
    fun setSelectedPlayerCount(state: CreateTeamState) = doSafeBinding {
        tvSlash.text = "/"
        tvPlayersCountTotal.text = state.totalSelectablePlayerCount.toString()
        tvPlayersCount.text = state.selectedPlayerCount.toString()
    }

    private fun setTranslations() = doSafeBinding {
        incToolbar.toolbar.title = store.getTranslation("ct_squad_selection_title")
        binding.tvLabelPlayers.text = store.getTranslation("players")
        binding.tvLabelRemainingBudget.text = store.getTranslation("budget")
        btnAutoComplete.text = store.getTranslation("autoComplete")
        tvTip.text = store.getTranslation("pickPlayer_pitchTip")
    }

    /**
     * isGHHost chooses the navigation: a hamburger icon that opens the FantasyCalmeTra menu, or a
     * back arrow that routes to the activity's back press.
     */
    private fun setupToolbar() = doSafeBinding {
        if (!FantasyCalmeTraConstant.isGHHost) {
            incToolbar.toolbar.setNavigationIcon(R.drawable.weurofantasy_ic_back_arrow)
            incToolbar.toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
        } else {
            incToolbar.toolbar.setNavigationIcon(R.drawable.weurofantasy_ic_hamburger)
            incToolbar.toolbar.setNavigationOnClickListener {
                FantasyCalmeTra.openMenu()
            }
        }
    }

    /**
     * The filter capsule appears once at least one player is selected. Unlike most setters it uses
     * binding directly, not doSafeBinding.
     */
    fun showHideFilterOnPlayerSelectedCount(state: CreateTeamState) {
        if (state.selectedPlayerCount > 0) {
            binding.inclMyTeamFilter.show()
        } else {
            binding.inclMyTeamFilter.hide()
        }
    }

    /**
     * The listener is attached only when enterTransition is a MaterialSharedAxis. Otherwise
     * transitionListener stays null and there is nothing to remove later.
     */
    private fun showPickPlayerTooltip() = doSafeBinding {
        // Kept so it can be removed again in onDestroyView
        transitionListener = (enterTransition as? MaterialSharedAxis)?.let { transition ->
            pickPlayerTooltipListener().also { transition.addListener(it) }
        }
    }

    /**
     * Sent in onCreate, so the default filter is set once per fragment instance, not again when
     * the view is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setEvent(CreateTeamEvent.InitDefaultFilter)
    }

    /**
     * The stored tooltip listener is removed only if the enter transition is still a
     * MaterialSharedAxis.
     */
    override fun onDestroyView() = doSafeBinding {
        super.onDestroyView()
        transitionListener?.let {
            if (enterTransition is MaterialSharedAxis) {
                (enterTransition as MaterialSharedAxis).removeListener(it)
            }
        }
    }

    /**
     * The back handler is registered on every resume. It launches launchOnResume and returns true,
     * claiming the back press.
     */
    override fun onResume() {
        super.onResume()
        handleBackPress {
            viewLifecycleOwner.lifecycleScope.launch {
                launchOnResume(this@SquadSelectionFragment)
            }
            true
        }
    }

    /**
     * The shake animator is built before listeners and collectors, so budget updates can shake the
     * text. The pitch load event is sent before collectors start. The enter transition is
     * postponed before the tooltip listener is attached to it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireActivity()
        track.trackScreen(context, getScreenParams())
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
     * Every screen view, analytics event, and pitch banner load on this screen uses the
     * FANTASY_ONBOARDING_CREATE_TEAM screen params.
     */
    internal fun getScreenParams() =
        track.getScreenParams(TrackConstant.FANTASY_ONBOARDING_CREATE_TEAM)

    /**
     * TAG is the consumer key passed to getContentIfNotHandled for burst events.
     */
    companion object {
        const val TAG = "SquadSelectionFragment"
    }
}
