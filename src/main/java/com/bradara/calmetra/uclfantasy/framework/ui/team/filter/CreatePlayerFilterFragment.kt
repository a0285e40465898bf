/*
 * Runs the player picker used while building a new squad: a paged list of players split into a
 * fixed name column and a horizontally scrolling stats grid, drop-down filters, a search field,
 * sortable column headers and a snapping strip of the squad's slots. Taps and text changes become
 * PlayerFilterEvent values sent to the fragment-scoped CreatePlayerFilterViewModel, whose uiState
 * and effect flows are collected into the views while the view is at least STARTED.
 * MVICreateTeamViewModel is a second source that supplies the remaining budget, the auto-complete
 * button state and its own effects. When the enter transition is a MaterialSharedAxis, fetching
 * the first page waits until that transition ends. The paged data then goes to both list adapters
 * together.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import android.os.Bundle
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.transition.Transition
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.transition.MaterialSharedAxis
import com.bradara.calmetra.uclfantasy.R as UclfantasyResource
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.business.domain.analytics.FilterName
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.player.toPlayerStatusEnum
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.PlayerPosition
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManager
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentCreatePlayerFilterBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemNewFilterHeaderItemBinding
import com.bradara.calmetra.uclfantasy.framework.di.qualifier.CreateTeamManager
import com.bradara.calmetra.uclfantasy.framework.helper.recyclerview.DividerItemDecoration
import com.bradara.calmetra.uclfantasy.framework.helper.recyclerview.HorizontalScrollSynchronizer
import com.bradara.calmetra.uclfantasy.framework.helper.recyclerview.RVScrollSynchronizer
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.doOnPost
import com.bradara.calmetra.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.calmetra.uclfantasy.framework.ui.common.getCompatDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.hideKeyboard
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.px
import com.bradara.calmetra.uclfantasy.framework.ui.common.safePost
import com.bradara.calmetra.uclfantasy.framework.ui.common.scaleFrom
import com.bradara.calmetra.uclfantasy.framework.ui.common.setEnabledWithAlpha
import com.bradara.calmetra.uclfantasy.framework.ui.common.setViewWidth
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.common.showKeyboard
import com.bradara.calmetra.uclfantasy.framework.ui.common.toColorStateList
import com.bradara.calmetra.uclfantasy.framework.ui.common.updateMargin
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.filter.FilterOptions
import com.bradara.calmetra.uclfantasy.framework.ui.filter.FilterViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.PlayerProfileBottomSheetDialogNew
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.ItemClickListener
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.Order
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.PlayerListingPOTeamFilterToolTipHelper
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.TransferFilterHeader
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.TransferFilterHeaderComparator
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.adapter.PlayersNameAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.adapter.PlayersStatsAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamEvent
import com.bradara.calmetra.uclfantasy.framework.ui.team.MVICreateTeamViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.team.PlayerUiState
import com.bradara.calmetra.uclfantasy.framework.ui.team.filter.adapter.getPlayerPlaceholderAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.team.filter.model.PlayerPlaceholder
import com.bradara.calmetra.uclfantasy.framework.view.AppBarStateChangeListener
import com.bradara.calmetra.uclfantasy.framework.view.CustomAppBarLayoutBehavior
import com.bradara.calmetra.uclfantasy.framework.view.HorizontallyListenableScrollView
import com.bradara.calmetra.uclfantasy.framework.view.OnPageChangeListener
import com.bradara.calmetra.uclfantasy.framework.view.doOnStateChanged
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Snaps this RecyclerView so the item at position lands where the snap helper wants it. If that
 * item has no view yet, the list first jumps to it without animation and looks again; if there is
 * still no view, the call returns and nothing moves.
 */
fun RecyclerView.snapToPosition(
    snapHelper: SnapHelper,
    position: Int,
) {
    // With no layout manager attached, the whole call does nothing.
    layoutManager?.let { lm ->
        var view = lm.findViewByPosition(position)
        if (view == null) {
            lm.scrollToPosition(position)
            view = lm.findViewByPosition(position)
            if (view == null) return
        }

        // The helper returns the x and y offsets still needed to snap, or null. Offsets of 0 and 0
        // mean the item is already snapped, so no scroll is started.
        snapHelper.calculateDistanceToFinalSnap(lm, view)?.let { distances ->
            if (distances[0] != 0 || distances[1] != 0) {
                // Scroll by the remaining distance to the snap target
                smoothScrollBy(distances[0], distances[1])
            }
        }
    }
}

/**
 * Also serves as the ItemClickListener for the paged name and stats adapters, which call back into
 * it for row taps and info taps.
 */
@AndroidEntryPoint(BaseVBFragment::class)
class CreatePlayerFilterFragment :
    Hilt_CreatePlayerFilterFragment<UclfantasyFragmentCreatePlayerFilterBinding>(UclfantasyFragmentCreatePlayerFilterBinding::inflate),
    ItemClickListener {

    /**
     * Receives the analytics events sent from the header and player-info taps, and supplies
     * screenParams.
     */
    @Inject
    lateinit var track: Track

    /**
     * Gives the translated strings for every label and the config whose tracking keys map sort
     * columns to event values.
     */
    @Inject
    lateinit var store: Store

    @Inject
    @CreateTeamManager
    lateinit var teamManager: TeamManager

    @Inject
    lateinit var poTeamFilterToolTipHelper: PlayerListingPOTeamFilterToolTipHelper

    @Inject
    lateinit var playerViewTextFormatter: PlayerViewTextFormatter

    /**
     * Scoped to this fragment, not its view, so the filter state outlives view recreation.
     * onCreate sends it InitializeRequiredData once.
     */
    internal val viewModel: CreatePlayerFilterViewModel by viewModels()
    /**
     * Used here only for its allTeams LiveData, which is forwarded into viewModel.
     */
    private val filterViewModel: FilterViewModel by viewModels()
    /**
     * Supplies the remaining budget and the auto-complete flag. Its effects are also collected
     * while this screen is shown.
     */
    private val createTeamViewModel: MVICreateTeamViewModel by fantasyFragmentViewModels()
    /**
     * A single lazy instance is used three ways: it is attached to rvChosenPlayers, it is passed
     * to onPageChangeListener and it is used by every snapToPosition call on the strip.
     */
    internal val pagerSnapHelper: PagerSnapHelper by lazy { PagerSnapHelper() }

    /**
     * Created in setupPlayerPositionAdapterBinding; until then the ?. calls from state collectors
     * do nothing.
     */
    internal var playerAndPositionAdapter: SimpleListAdapter<*, PlayerPlaceholder>? = null
    /**
     * Set by createHeaderAdapter and refreshed with state.headers on every state emission.
     */
    internal var headerAdapter: SimpleListAdapter<*, TransferFilterHeader>? = null
    /**
     * Receives the same PagingData as nameAdapter, so the stats rows line up index for index with
     * the name rows.
     */
    internal var statsAdapter: PlayersStatsAdapter? = null
    /**
     * The only adapter whose load state is watched, in observePlayerListLoaded.
     */
    internal var nameAdapter: PlayersNameAdapter? = null
    /**
     * Held after disableAppBarBehavior reads it from the app bar's layout params. It stays null if
     * the behavior is of another type.
     */
    private var customAppBarLayoutBehavior: CustomAppBarLayoutBehavior? = null
    /**
     * Links the vertical scrolling of rvPlayersName and rvPlayersStats.
     */
    private var rvScrollSynchronizer: RVScrollSynchronizer? = null

    /**
     * Recomputed from track on every read, for the onboarding create-team screen.
     */
    internal val screenParams: Bundle
        get() = track.getScreenParams(TrackConstant.FANTASY_ONBOARDING_CREATE_TEAM)

    /**
     * Fires when the snapped card in the slot strip changes and reports that slot's position as
     * the focused one. getOrNull makes an out-of-range index send nothing, and nothing is sent
     * while search is open.
     */
    private val onPageChangeListener = object : OnPageChangeListener(
        pagerSnapHelper
    ) {
        override fun onPageChange(recyclerView: RecyclerView, position: Int) {
            if (!viewModel.currentState.isSearchExpanded) {
                with(playerAndPositionAdapter) {
                    if (this != null) {
                        val item = this.currentList.getOrNull(position) as? PlayerPlaceholder
                        item?.let {
                            viewModel.setEvent(PlayerFilterEvent.SkillPlaceHolderChanged(it.playerPosition))
                        }
                    }
                }
            }
        }
    }

    /**
     * Passed to the placeholder adapter as its jersey tap, so a tap there follows the same
     * tracking path as the info tap in the list.
     */
    private val playerInfoClick: (player: Player) -> Unit = { handlePlayerInfoClick(it) }
    private val itemClickCallback: (player: Player) -> Unit = { handleItemClick(it) }

    override fun isLightNavigationIcon(): Boolean = true

    /**
     * Each allTeams emission is forwarded; a null value becomes an empty list, so the view model
     * never receives null. The observer is tied to the view lifecycle and goes away with the view.
     */
    private fun bindAllClubsDataIntoPlayerFilterViewModel() {
        filterViewModel.allTeams.observe(viewLifecycleOwner) {
            viewModel.setEvent(PlayerFilterEvent.UpdateAllTeamData(it ?: listOf()))
        }
    }

    private fun bindUiState() {
        doSafeBinding { collectUiState(it) }
    }

    /**
     * Uses two separate coroutines because each collect runs until its scope is cancelled. Putting
     * both calls in one launch would never reach the second.
     */
    private fun collectUiState(binding: UclfantasyFragmentCreatePlayerFilterBinding) {
        viewLifecycleOwner.lifecycleScope.launch {
            observeUiState()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            observeUiStateSecond(binding)
        }
    }

    /**
     * Each filter state redraws the whole screen in this order. The search layout goes first, and
     * the bottom padding is computed after it, because the padding depends on which toolbar parts
     * are visible.
     */
    private suspend fun observeUiState() {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.uiState.collect { state ->
                setSearchState(state.isSearchExpanded)
                setDropDownFilterState(state)
                setPlayerCountInToolbar(state)
                submitPlayerPlaceholders(state)
                setBudgetAndSelectPlayerCount(state)
                updateRvBottomPadding(state)
                headerAdapter?.submitList(state.headers)
            }
        }
    }

    /**
     * The chosen-players strip shows the squad's slots; when they change it snaps to the focused
     * slot, or to the first when none is focused.
     */
    private fun submitPlayerPlaceholders(state: PlayerFilterState) = doSafeBinding { binding ->
        if (playerAndPositionAdapter?.currentList == state.selectedPlayerPlaceholder) return@doSafeBinding
        // Reached only when the slot list differs from what the adapter holds, so an unrelated
        // state change never re-snaps the strip.
        playerAndPositionAdapter?.submitList(state.selectedPlayerPlaceholder)
        // Example: slots [GK, DEF, DEF] with the focus on DEF give index 1. With no focused match,
        // indexOfFirst gives -1 and the strip snaps to 0.
        val targetIndex = state.selectedPlayerPlaceholder
            .indexOfFirst { it.playerPosition == state.currentFocusedPlayerPosition }
            .takeIf { it >= 0 } ?: 0
        binding.rvChosenPlayers.snapToPosition(pagerSnapHelper, targetIndex)
    }

    /**
     * Follows the create-team state. The budget text updates on every emission. The auto-complete
     * button is left alone while search is open, because bindSearchState hides and disables it
     * then.
     */
    private suspend fun observeUiStateSecond(binding: UclfantasyFragmentCreatePlayerFilterBinding) {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            createTeamViewModel.uiState.collect { state ->
                setBudget(state.remainingBudget)
                if (!viewModel.currentState.isSearchExpanded) {
                    binding.iBtnAutoComplete.setEnabledWithAlpha(state.isAutoCompleteButtonEnabled)
                }
            }
        }
    }

    /**
     * Pads the strip on both sides so one 125dp card sits in the middle. Example: a width of
     * 1080px with 125.px equal to 375px gives (1080 - 375) / 2 = 352.5, stored as 352px on each
     * side. This runs through safePost because width is 0 before layout, and the adapter is
     * attached only after the padding is set.
     */
    private fun centerPlayerPositionList(binding: UclfantasyFragmentCreatePlayerFilterBinding) {
        val availableWidth = binding.rvChosenPlayers.width
        val contentWidth = 125.px

        val percentage = 0.5
        val sidePadding = (availableWidth * percentage) - (contentWidth * percentage)
        binding.rvChosenPlayers.setPadding(
            sidePadding.toInt(),
            binding.rvChosenPlayers.paddingTop,
            sidePadding.toInt(),
            binding.rvChosenPlayers.paddingBottom
        )
        binding.rvChosenPlayers.adapter = playerAndPositionAdapter
    }

    /**
     * Only a MaterialSharedAxis enter transition triggers this; with any other or no transition,
     * nothing is registered here. The listener removes itself on the first end, so the fetch event
     * and the paged collector start once per view.
     */
    private fun fetchPaginatedPlayer() {
        (enterTransition as? MaterialSharedAxis)?.run {
            addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) = Unit
                override fun onTransitionEnd(transition: Transition) {
                    // Inside the object, this is the listener itself and this@run is the
                    // transition it was added to.
                    this@run.removeListener(this)
                    viewModel.setEvent(PlayerFilterEvent.FetchPlayerPagination())
                    viewLifecycleOwner.lifecycleScope.launch {
                        fetchPaginatedPlayerData()
                    }
                }

                override fun onTransitionCancel(transition: Transition) = Unit
                override fun onTransitionPause(transition: Transition) = Unit
                override fun onTransitionResume(transition: Transition) = Unit
            })
        }
    }

    /**
     * Collects outside repeatOnLifecycle, so it lasts as long as the view's scope.
     * distinctUntilChanged keeps an unchanged PagingData from being submitted again on unrelated
     * state emissions, and a null value is skipped.
     */
    private suspend fun fetchPaginatedPlayerData() {
        viewModel.uiState
            .map { it.paginatedPlayerUiStateList }
            .distinctUntilChanged()
            .collect { players ->
                if (players == null) return@collect
                // Both adapters get the same value, so the name column and the stats grid show the
                // same rows.
                nameAdapter?.submitData(viewLifecycleOwner.lifecycle, players)
                statsAdapter?.submitData(viewLifecycleOwner.lifecycle, players)
            }
    }

    private fun handleAutoCompleteButton() {
        binding.iBtnAutoComplete.setOnClickListener {
            handleAutoCompleteClick(
                it
            )
        }
    }

    private fun handleAutoCompleteClick(view: View) {
        // The create-team view model fills the remaining slots. Its resulting state reaches this
        // screen through observeUiStateSecond.
        createTeamViewModel.setEvent(CreateTeamEvent.AutoFillPlayers)
    }

    private fun handleEffect() {
        doSafeBinding { collectEffects(it) }
    }

    /**
     * Starts four independent collectors, each in its own coroutine for the same reason as
     * collectUiState.
     */
    private fun collectEffects(binding: UclfantasyFragmentCreatePlayerFilterBinding) {
        viewLifecycleOwner.lifecycleScope.launch {
            observeEffects(binding)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            observeEffectsTwo(binding)
        }
        // The create flow's messages (an auto-fill that fails) come while this screen stands in
        // place of the squad, whose collector has no view then.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                createTeamViewModel.effect.collect(CreateTeamEffectCollector(binding, this@CreatePlayerFilterFragment))
            }
        }
        // The play-offs tip shows (once) when the team filter holds the play-off teams.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only a change of the team label reaches the collector, not every state emission.
                viewModel.uiState.map { it.teamDropDownLabel }.distinctUntilChanged()
                    .collect(PlayerFilterTeamCollector(this@CreatePlayerFilterFragment))
            }
        }
    }

    private suspend fun observeEffects(binding: UclfantasyFragmentCreatePlayerFilterBinding) {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // One-off effects from the filter view model are handled by
            // PlayerFilterEffectCollector, which gets the binding and this fragment.
            viewModel.effect.collect(PlayerFilterEffectCollector(binding, this@CreatePlayerFilterFragment))
        }
    }

    private suspend fun observeEffectsTwo(binding: UclfantasyFragmentCreatePlayerFilterBinding) {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Reacts only when the auto-complete flag changes, and, like observeUiStateSecond,
            // leaves the button alone while search is open.
            createTeamViewModel.uiState
                .map { it.isAutoCompleteButtonEnabled }
                .distinctUntilChanged()
                .collect { enabled ->
                    if (!viewModel.currentState.isSearchExpanded) {
                        binding.iBtnAutoComplete.setEnabledWithAlpha(enabled)
                    }
                }
        }
    }

    private fun handlePlayerEmptyState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Here repeatOnLifecycle is called on the fragment itself, not on the view owner. It
            // follows the fragment's lifecycle at CREATED, while the enclosing launch still ends
            // with the view's scope.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                observeEmptyState()
            }
        }
    }

    private suspend fun observeEmptyState() {
        // Every state emission, including ones that change nothing here, reapplies the shimmer,
        // no-result or list visibility.
        viewModel.uiState.collect { state ->
            setNoResultPlaceHolder(state)
        }
    }

    private fun hideKeyboardWhenScrollHappens() {
        doSafeBinding {
            // Set on the first onScrolled and never cleared, so from then on every scroll change
            // of rvPlayersStats hides the keyboard.
            var isScrolling = false
            it.rvPlayersStats.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    isScrolling = true
                }
            })
            it.rvPlayersStats.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (isScrolling) {
                    it.edtSearch.hideKeyboard()
                }
            }
        }
    }

    private fun hidePlayerPlaceholderList() {
        // Despite its name, this does not touch the placeholder list. It disables the custom app
        // bar behavior and starts fading the collapsible body.
        doSafeBinding {
            disableAppBarBehavior(it)
        }
    }

    private fun disableAppBarBehavior(binding: UclfantasyFragmentCreatePlayerFilterBinding) {
        val appBarLayoutParam = binding.appbar
            .layoutParams as CoordinatorLayout.LayoutParams
        customAppBarLayoutBehavior = appBarLayoutParam.behavior as? CustomAppBarLayoutBehavior
        customAppBarLayoutBehavior?.isEnabled = false
        // An AppBarLayout offset is 0 when fully expanded and -totalScrollRange when collapsed, so
        // abs(offset) is how far it has collapsed. That distance is scaled into the alpha of
        // clCollapsableBody.
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            val progress = abs(offset).scaleFrom(appBarLayout.totalScrollRange, 0f, 0f, 1f)
            binding.clCollapsableBody.alpha = progress
        })
    }

    private fun initFilterViewPagerPosition() {
        // The initial position comes from the "player_position" argument, which is kept when the
        // fragment is recreated.
        (arguments?.get("player_position") as? PlayerPosition)?.let { viewModel.setEvent(PlayerFilterEvent.SkillPlaceHolderChanged(it)) }
    }

    private fun handlePlayerInfoClick(player: Player) {
        // The event name is built by putting the player's status tracking text in place of {Icon},
        // and it is sent before the view model hears of the tap.
        track.event(
            "Player Listing - Player Card - {Icon}".replace(
                "{Icon}",
                player.pStatus.toPlayerStatusEnum().trackText
            ), EventName.CreateTeam, screenParams = screenParams
        )
        viewModel.setEvent(PlayerFilterEvent.PlayerInfoClick(player))
    }

    private fun handleItemClick(player: Player) {
        viewModel.setEvent(PlayerFilterEvent.PlayerItemClick(player))
    }

    internal fun setBudget(budget: Float) {
        doSafeBinding { bindBudget(budget, it) }
    }

    /**
     * Dims the player-name header to 0.7 when any column header is disabled, and writes the
     * selected count.
     */
    internal fun setBudgetAndSelectPlayerCount(state: PlayerFilterState) {
        doSafeBinding { bindBudgetAndPlayerCount(state, it) }
    }

    private fun bindBudgetAndPlayerCount(
        state: PlayerFilterState,
        binding: UclfantasyFragmentCreatePlayerFilterBinding
    ) {
        val inclFilterAlphaValue =
            if (state.headers.any { it.disabled }) 0.7f else 1.0f
        this.binding.inclFilterHeader.tvLabelPlayerName.alpha = inclFilterAlphaValue

        // Example: 5 selected of 15 allowed gives "5/15".
        binding.tvPlayerSelectedCount.text = String.format(
            "%s/%s",
            state.selectedPlayerCount,
            state.totalAllowedPlayerCount
        )
    }

    internal fun setDropDownFilterState(state: PlayerFilterState) {
        doSafeBinding { bindDropDownFilterState(state, it) }
    }

    private fun bindDropDownFilterState(
        state: PlayerFilterState,
        binding: UclfantasyFragmentCreatePlayerFilterBinding
    ) {
        // All three drop-down values are rewritten on every state emission.
        binding.inclDdPrice.tvDropDownValue.text = state.priceDropDownLabel
        binding.inclDdTeam.tvDropDownValue.text = state.teamDropDownLabel
        binding.inclDdPosition.tvDropDownValue.text = state.positionDropDownLabel
    }

    private fun bindListeners() {
        doSafeBinding {
            bindListeners(it)
        }
    }

    /**
     * Each tap becomes a single view model event. The review button is wired to go back, not
     * forward.
     */
    private fun bindListeners(binding: UclfantasyFragmentCreatePlayerFilterBinding) {
        binding.iBtnSearch.setOnClickListener {
            handleSearchButtonClick(
                it
            )
        }

        binding.tvSearchBack.setOnClickListener {
            handleCloseSearchClick(
                it
            )
        }

        binding.inclDdPrice.root.setOnClickListener {
            handlePriceFilterClick(
                it
            )
        }

        binding.inclDdTeam.root.setOnClickListener {
            handleTeamFilterClick(
                it
            )
        }

        binding.inclDdPosition.root.setOnClickListener {
            handlePositionFilterClick(
                it
            )
        }

        binding.btnReviewTransfer.setOnClickListener {
            handleNavigateBack(
                it
            )
        }
    }

    private fun handleSearchButtonClick(view: View) {
        viewModel.setEvent(PlayerFilterEvent.SearchButtonClick)
    }

    private fun handleCloseSearchClick(view: View) {
        viewModel.setEvent(PlayerFilterEvent.CloseSearchButtonClick)
    }

    private fun handlePriceFilterClick(view: View) {
        viewModel.setEvent(PlayerFilterEvent.PriceFilterClick)
    }

    private fun handleTeamFilterClick(view: View) {
        viewModel.setEvent(PlayerFilterEvent.TeamFilterClick)
    }

    private fun handlePositionFilterClick(view: View) {
        viewModel.setEvent(PlayerFilterEvent.PositionFilterClick)
    }

    private fun handleNavigateBack(view: View) {
        // Goes through the activity's back dispatcher, so it takes the same path as a system back
        // press.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    internal fun setNoResultPlaceHolder(state: PlayerFilterState) {
        doSafeBinding { bindNoResultPlaceHolder(state, it) }
    }

    private fun bindNoResultPlaceHolder(
        state: PlayerFilterState,
        binding: UclfantasyFragmentCreatePlayerFilterBinding
    ) {
        // The three states exclude each other and are checked in this order. The shimmer wins over
        // the no-result text, and the player lists show only when neither applies.
        if (state.showShimmerPlaceholder) {
            binding.inclPlayerListPlaceholder.show()
            binding.tvNoResultPlaceholderText.hide()
            binding.llPlayerList.hide()
        } else if (state.showNoResultRound) {
            binding.inclPlayerListPlaceholder.hide()
            binding.tvNoResultPlaceholderText.show()
            binding.llPlayerList.hide()
            // Search and filtering use different no-result messages, chosen by whether search is
            // open.
            val textToShow = if (viewModel.currentState.isSearchExpanded) {
                store.getTranslation("search_no_result")
            } else {
                store.getTranslation("filter_no_result")
            }
            binding.tvNoResultPlaceholderText.text = textToShow
        } else {
            binding.inclPlayerListPlaceholder.hide()
            binding.tvNoResultPlaceholderText.hide()
            binding.llPlayerList.show()
        }
    }

    internal fun setPlayerCountInToolbar(state: PlayerFilterState) {
        doSafeBinding { bindPlayerCountInToolbar(state, it) }
    }

    private fun bindPlayerCountInToolbar(
        state: PlayerFilterState,
        binding: UclfantasyFragmentCreatePlayerFilterBinding
    ) {
        // The toolbar title gets the selected count, not a remaining count, in the remaining slot
        // of the template.
        binding.toolbar.title = getPlayerCountTemplate(
            remaining = state.selectedPlayerCount,
            total = state.totalAllowedPlayerCount
        )
    }

    private fun getPlayerCountTemplate(remaining: Int, total: Int): String {
        // Falls back to "{remaining} of {totCount}" without a translation. Example: 5 and 15 give
        // "5 of 15".
        return store.getTranslation("remaining_of_totCount") { "{remaining} of {totCount}" }
            .replace("{remaining}", "$remaining")
            .replace("{totCount}", "$total")
    }

    private fun setSearchChangeListener() {
        doSafeBinding { bindSearchChangeListener(it) }
    }

    private fun bindSearchChangeListener(binding: UclfantasyFragmentCreatePlayerFilterBinding) {
        // Remembers the last query so a text-changed callback with unchanged text sends no fetch.
        // Example: "mes" followed by "mes" sends one event. Text typed while search is closed
        // updates lastQuery but fetches nothing.
        var lastQuery: String? = null
        binding.edtSearch.doAfterTextChanged { text ->
            val query = text?.toString().orEmpty()
            if (query != lastQuery) {
                lastQuery = query
                if (viewModel.currentState.isSearchExpanded) {
                    viewModel.setEvent(PlayerFilterEvent.FetchPlayerPagination(query))
                }
            }
        }

        // The app bar collapses when search opens and expands when it closes (see
        // bindSearchState), so this handler drives the fetch for each mode.
        binding.appbar.doOnStateChanged { state ->
            handleAppBarStateChange(state, binding)
        }
    }

    private fun handleAppBarStateChange(
        state: AppBarStateChangeListener.State,
        binding: UclfantasyFragmentCreatePlayerFilterBinding
    ) {
        // The listener can fire after the view is gone, and then nothing should happen.
        if (view == null) {
            return
        }
        // Nothing happens until a first page list exists, so early app bar movements during setup
        // send no fetch.
        if (viewModel.currentState.paginatedPlayerList != null) {
            when (state) {
                AppBarStateChangeListener.State.EXPANDED -> {
                    binding.edtSearch.hideKeyboard()
                    // Expanding returns to filter mode, and the fetch uses the event's default
                    // arguments.
                    viewModel.setEvent(PlayerFilterEvent.FetchPlayerPagination())
                }

                AppBarStateChangeListener.State.COLLAPSED -> {
                    binding.edtSearch.requestFocus()
                    binding.edtSearch.showKeyboard()
                    // Collapsing enters search with an empty query. It keeps only the current
                    // sortBy and orderBy, and every other FilterOptions field takes its default.
                    viewModel.setEvent(
                        PlayerFilterEvent.FetchPlayerPagination(
                            "",
                            FilterOptions(
                                sortBy = viewModel.currentState.filterOptions.sortBy,
                                orderBy = viewModel.currentState.filterOptions.orderBy,
                            )
                        )
                    )
                }

                else -> Unit
            }
        }
    }

    internal fun setSearchState(isSearchExpanded: Boolean) {
        doSafeBinding { bindSearchState(isSearchExpanded, it) }
    }

    /**
     * Switching into search hides the search button and drop-downs, shows the search field and
     * widens the toolbar body to full width. Switching out reverses each step.
     */
    private fun bindSearchState(
        isSearchExpanded: Boolean,
        binding: UclfantasyFragmentCreatePlayerFilterBinding
    ) {
        if (isSearchExpanded) {
            binding.iBtnSearch.hide()
            binding.grpSearchEdt.show()
            binding.llDropDowns.hide()
            binding.toolbarBody.setViewWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            binding.grpSearchEdt.hide()
            binding.iBtnSearch.show()
            binding.llDropDowns.show()
            binding.toolbarBody.setViewWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        val isExpanded = !isSearchExpanded
        // Collapses the app bar when search opens. That fires the COLLAPSED branch of
        // handleAppBarStateChange, which focuses the field and starts the empty-query fetch.
        binding.appbar.setExpanded(isExpanded)

        if (isSearchExpanded) {
            binding.toolbar.navigationIcon =
                requireActivity().getContextCompactDrawable(UclfantasyResource.drawable.uclfantasy_ic_search)
            binding.toolbar.setNavigationOnClickListener {
                handleSearchCloseClick(
                    it
                )
            }
            // In search the auto-complete button is hidden and disabled. Outside search it takes
            // its state from the create-team view model.
            binding.iBtnAutoComplete.alpha = 0f
            binding.iBtnAutoComplete.isEnabled = false
        } else {
            binding.toolbar.navigationIcon =
                requireActivity().getContextCompactDrawable(UclfantasyResource.drawable.uclfantasy_ic_back_arrow)
            binding.toolbar.setNavigationOnClickListener { handleBackClick(it) }

            binding.iBtnAutoComplete.setEnabledWithAlpha(
                createTeamViewModel.currentState.isAutoCompleteButtonEnabled
            )
        }
        // The keyboard is hidden if the player profile sheet, found by its tag, is on screen when
        // the search state is applied.
        if (childFragmentManager.findFragmentByTag("PlayerProfileBottomSheetDialogNew") != null) {
            val rosterCardBottomSheet =
                childFragmentManager.findFragmentByTag("PlayerProfileBottomSheetDialogNew") as PlayerProfileBottomSheetDialogNew
            if (rosterCardBottomSheet.isVisible) {
                binding.root.hideKeyboard()
            }
        }
    }

    private fun handleBackClick(view: View) {
        requireActivity().onBackPressed()
    }

    private fun handleSearchCloseClick(view: View) {
        viewModel.setEvent(PlayerFilterEvent.CloseSearchButtonClick)
    }

    private fun setTranslations() {
        doSafeBinding { bindTranslations(it) }
    }

    /**
     * Only the search hint and the review button have fallback text when a translation is missing.
     */
    private fun bindTranslations(binding: UclfantasyFragmentCreatePlayerFilterBinding) {
        binding.tvLabelPlayers.text = store.getTranslation("players")
        binding.tvLabelRemainingBudget.text = store.getTranslation("budget")

        binding.tvSearchBack.text = store.getTranslation("SearchDone")

        binding.edtSearch.hint = store.getTranslation("playerSearchPlaceholder") { "Search..." }
        binding.inclFilterHeader.tvLabelPlayerName.text = store.getTranslation("filter_header_player")
        binding.inclDdPosition.tvDropDownLabel.text = store.getTranslation("tf_dropdown_position_title")
        binding.inclDdPrice.tvDropDownLabel.text = store.getTranslation("tf_dropdown_price_title")
        binding.inclDdTeam.tvDropDownLabel.text = store.getTranslation("tf_dropdown_team_title")
        binding.btnReviewTransfer.text = store.getTranslation("btn_review_squad") { "Review squad" }
    }

    private fun setupHeaderAdapter() {
        doSafeBinding { createHeaderAdapter(it) }
    }

    /**
     * Rows are diffed with TransferFilterHeaderComparator, and each row is drawn by bindHeaderRow.
     */
    private fun createHeaderAdapter(binding: UclfantasyFragmentCreatePlayerFilterBinding) {
        val adapter = SimpleListAdapter(
            UclfantasyItemNewFilterHeaderItemBinding::inflate,
            TransferFilterHeaderComparator,
            { pos: Int, rowBinding: UclfantasyItemNewFilterHeaderItemBinding, item: TransferFilterHeader ->
                bindHeaderRow(
                    pos,
                    rowBinding,
                    item
                )
            }
        )
        headerAdapter = adapter
        binding.inclFilterHeader.rvHeader.adapter = adapter
    }

    private fun bindHeaderRow(
        position: Int,
        binding: UclfantasyItemNewFilterHeaderItemBinding,
        item: TransferFilterHeader
    ) {
        // Each header is as wide as item.width in dp, so its label sits above its stats column.
        binding.root.setViewWidth(item.width.px)
        binding.tvHeaderLabel.ellipsize = TextUtils.TruncateAt.END
        binding.tvHeaderLabel.text = item.label
        // The underline shows only on the selected column, and never on a disabled one.
        binding.viewDividerSelected.isVisible = item.isSelected && !item.disabled

        // Three looks: disabled gives a dimmed white at 0.7 alpha; selected gives the interaction
        // color with the arrow for the current order lit; any other gives the dimmed white at full
        // alpha.
        if (item.disabled) {
            val colorStateList =
                requireContext().getContextCompactColor(UclfantasyResource.color.uclfantasy_white_70).toColorStateList()
            binding.tvHeaderLabel.setTextColor(colorStateList)
            binding.ivArrowDown.imageTintList = colorStateList
            binding.ivArrowUp.imageTintList = colorStateList
            // Within this branch item.disabled is true, so the value is always 0.7.
            val labelAlphaValue =
                if (item.disabled) 0.7f
                else 1.0f
            binding.tvHeaderLabel.alpha = labelAlphaValue
            binding.ivArrowDown.alpha = labelAlphaValue
            binding.ivArrowUp.alpha = labelAlphaValue
        } else if (item.isSelected) {
            val colorStateList =
                requireContext().getContextCompactColor(UclfantasyResource.color.uclfantasy_interaction)
                    .toColorStateList()
            binding.tvHeaderLabel.setTextColor(colorStateList)
            binding.tvHeaderLabel.alpha = 1.0f
            binding.ivArrowDown.imageTintList = colorStateList
            binding.ivArrowUp.imageTintList = colorStateList
            // Example: ASC shows the up arrow at 1.0 and the down arrow at 0.3; DESC swaps them.
            when (item.order) {
                Order.ASC -> {
                    binding.ivArrowUp.alpha = 1.0f
                    binding.ivArrowDown.alpha = 0.3f
                }
                Order.DESC -> {
                    binding.ivArrowUp.alpha = 0.3f
                    binding.ivArrowDown.alpha = 1.0f
                }
            }
        } else {
            val colorStateList =
                requireContext().getContextCompactColor(UclfantasyResource.color.uclfantasy_white_70).toColorStateList()
            binding.tvHeaderLabel.setTextColor(colorStateList)
            binding.ivArrowDown.imageTintList = colorStateList
            binding.ivArrowUp.imageTintList = colorStateList
            // Within this branch item.disabled is false, so the value is always 1.0.
            val labelAlphaValue =
                if (item.disabled) 0.7f
                else 1.0f
            binding.tvHeaderLabel.alpha = labelAlphaValue
            binding.ivArrowDown.alpha = labelAlphaValue
            binding.ivArrowUp.alpha = labelAlphaValue
        }

        // Set again on each bind so the listener always refers to the item currently in the row.
        binding.root.setOnClickListener {
            handleHeaderClick(item, binding, it)
        }
    }

    private fun handleHeaderClick(
        item: TransferFilterHeader,
        binding: UclfantasyItemNewFilterHeaderItemBinding,
        it: View
    ) {
        // Tracking happens only when the column has a sort key and the config maps that key under
        // SortBy. Without either, the tap still toggles the order.
        item.transferFilterColumn.sortKey?.let { filter ->
            store.config?.trackingKeys?.get("SortBy")?.get(filter)?.let { sortBy ->
                track.event(
                    "Select {filter_name} filter - {parameter}"
                        .replace("{filter_name}", FilterName.SORT_BY.filterName)
                        .replace("{parameter}", sortBy),
                    EventName.CreateTeam,
                    screenParams = screenParams
                )
            }
        }
        binding.root.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        // The view model flips the column's sort order and sends new headers back through uiState.
        viewModel.setEvent(PlayerFilterEvent.ToggleColumnOrder(item))
    }

    private fun setupPlayerPositionAdapter() {
        doSafeBinding {
            setupPlayerPositionAdapterBinding(it)
        }
    }

    private fun setupPlayerPositionAdapterBinding(binding: UclfantasyFragmentCreatePlayerFilterBinding) {
        // A card tap snaps that card into the middle, a jersey tap opens player info and the close
        // button removes that player from the squad.
        playerAndPositionAdapter = getPlayerPlaceholderAdapter(
            jerseyClick = playerInfoClick,
            cardClick = { position -> binding.rvChosenPlayers.snapToPosition(pagerSnapHelper, position) },
            closeBtnClick = { player -> viewModel.setEvent(PlayerFilterEvent.RemovePlayer(player)) }
        )

        // The snap helper must be attached before the page listener can report the snapped
        // position.
        pagerSnapHelper.attachToRecyclerView(binding.rvChosenPlayers)
        binding.rvChosenPlayers.addOnScrollListener(onPageChangeListener)
        binding.rvChosenPlayers.safePost {
            centerPlayerPositionList(binding)
        }
    }

    private fun setupPlayersAdapter() {
        doSafeBinding {
            bindPlayersAdapters(it)
        }
    }

    private fun bindPlayersAdapters(binding: UclfantasyFragmentCreatePlayerFilterBinding) {
        // The !! throws if the divider drawable cannot be loaded.
        val drawable = getCompatDrawable(UclfantasyResource.drawable.uclfantasy_divider_horizontal)!!
        val itemDecoration = DividerItemDecoration(drawable)

        // The same decoration instance goes on both lists, so their rows are separated in the same
        // way.
        binding.rvPlayersName.addItemDecoration(itemDecoration)
        binding.rvPlayersStats.addItemDecoration(itemDecoration)

        rvScrollSynchronizer = RVScrollSynchronizer().apply {
            addAll(listOf(binding.rvPlayersName, binding.rvPlayersStats))
        }
        nameAdapter = PlayersNameAdapter(this@CreatePlayerFilterFragment)
        statsAdapter = PlayersStatsAdapter(this@CreatePlayerFilterFragment)
        // Both adapters call back into this fragment for row and info taps.
        binding.rvPlayersName.adapter = nameAdapter
        binding.rvPlayersStats.adapter = statsAdapter
        binding.rvPlayersStats.itemAnimator = null
        binding.rvPlayersName.itemAnimator = null
        observePlayerListLoaded(binding)
    }

    /**
     * Each time a list load has settled, both lists go back to the top and the view model learns
     * whether it is empty, so the shimmer gives way to the players or the no-result text.
     */
    private fun observePlayerListLoaded(binding: UclfantasyFragmentCreatePlayerFilterBinding) {
        // Only the name adapter's load state is watched; the stats list gets the same PagingData.
        val adapter = nameAdapter ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // distinctUntilChangedBy passes only changes of the refresh state, and the filter then
            // keeps only those that end in NotLoading. Example: Loading followed by NotLoading
            // gives one emission.
            adapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .filter { it.refresh is LoadState.NotLoading }
                .collect {
                    binding.rvPlayersName.scrollToPosition(0)
                    binding.rvPlayersStats.scrollToPosition(0)
                    // A snapshot size of 0 lets the view model switch to the no-result state.
                    viewModel.setEvent(PlayerFilterEvent.CheckIfPageEmpty(adapter.snapshot().size))
                }
        }
    }

    private fun setupToolbar() {
        binding.ivHeaderBackground.loadImage(UclfantasyResource.drawable.uclfantasy_bg_filters_header)
    }

    private fun syncHorizontalScrollView() {
        doSafeBinding {
            syncHorizontalScrolls(it)
        }
    }

    /**
     * Links the horizontal scrolling of the stats grid and the column headers, so each title stays
     * above its column.
     */
    private fun syncHorizontalScrolls(binding: UclfantasyFragmentCreatePlayerFilterBinding) {
        HorizontalScrollSynchronizer().addAll(
            listOf<HorizontallyListenableScrollView>(
                binding.hsvPlayerStats,
                binding.inclFilterHeader.hsvStatsHeader
            )
        )
    }

    internal fun updateRvBottomPadding(state: PlayerFilterState) {
        doSafeBinding { applyRvBottomPaddingSafe(state, it) }
    }

    // Waits until the surrounding views are laid out so their heights are known
    private fun applyRvBottomPaddingSafe(
        state: PlayerFilterState,
        binding: UclfantasyFragmentCreatePlayerFilterBinding
    ) {
        // The padding is computed only after all five views have posted, so their heights are
        // measured.
        doOnPost(
            binding.appbar,
            binding.toolbar,
            binding.clBottomControls,
            binding.llDropDowns,
            binding.inclFilterHeader.rvHeader
        ) { applyRvBottomPadding(state) }
    }

    private fun applyRvBottomPadding(state: PlayerFilterState) {
        // Example in search: bottom controls 200, toolbar 150 and header 100 give 200 + 150 - 100
        // = 250, plus 8dp. Outside search: app bar 600, bottom controls 200, toolbar 150,
        // drop-downs 120 and header 100 give 600 + 200 - 150 + 120 + 100 = 870, plus 8dp.
        val bottomHeightCalculation =
            if (state.isSearchExpanded) (binding.clBottomControls.height + binding.toolbar.height - binding.inclFilterHeader.root.height) + 8.px
            else (binding.appbar.height + binding.clBottomControls.height - binding.toolbar.height + binding.llDropDowns.height + binding.inclFilterHeader.root.height) + 8.px
        // Both lists get the same bottom padding, so their scroll ranges stay equal while their
        // scrolling is linked.
        binding.rvPlayersName.setPadding(
            binding.rvPlayersName.paddingLeft,
            binding.rvPlayersName.paddingTop,
            binding.rvPlayersName.paddingRight,
            bottomHeightCalculation
        )
        binding.rvPlayersStats.setPadding(
            binding.rvPlayersStats.paddingLeft,
            binding.rvPlayersStats.paddingTop,
            binding.rvPlayersStats.paddingRight,
            bottomHeightCalculation
        )
    }

    private fun CreatePlayerFilterFragment.bindBudget(
        budget: Float,
        binding: UclfantasyFragmentCreatePlayerFilterBinding
    ) {
        // Example: a budget of -0.5 is shown in the support04 color, and 0 or more is shown in the
        // text01 color.
        binding.tvRemainingBudget.text = playerViewTextFormatter.formatCurrencyValueString(budget)
        if (budget < 0) {
            binding.tvRemainingBudget.setTextColor(requireContext().getColor(UclfantasyResource.color.uclfantasy_support04_on_light))
        } else {
            binding.tvRemainingBudget.setTextColor(requireContext().getColor(UclfantasyResource.color.uclfantasy_text01_on_light))
        }
    }

    override fun applyInset(inset: FantasyInset) {
        doSafeBinding { applyInsetToBinding(inset, it) }
    }

    /**
     * Adds the top inset to the toolbar's top padding and to the collapsible body's top margin,
     * and adds the bottom inset to the bottom controls. Each inset is added to the current value,
     * not to a fixed base.
     */
    private fun applyInsetToBinding(
        inset: FantasyInset,
        binding: UclfantasyFragmentCreatePlayerFilterBinding
    ) {
        super.applyInset(inset)
        binding.toolbar.setPadding(
            binding.toolbar.paddingLeft,
            binding.toolbar.paddingTop + inset.top,
            binding.toolbar.paddingRight,
            binding.toolbar.paddingBottom
        )

        binding.clBottomControls.setPadding(
            binding.clBottomControls.paddingLeft,
            binding.clBottomControls.paddingTop,
            binding.clBottomControls.paddingRight,
            binding.clBottomControls.paddingBottom + inset.bottom
        )

        binding.clCollapsableBody.updateMargin(
            ((binding.clCollapsableBody.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + inset.top
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before any view exists; the view model outlives view
        // recreation.
        viewModel.setEvent(PlayerFilterEvent.InitializeRequiredData)
    }

    /**
     * The adapters are created before the state and effect collectors start, so the first state
     * finds them in place. The slot focus from the arguments is sent last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setTranslations()
        bindListeners()
        setSearchChangeListener()
        setupPlayerPositionAdapter()
        setupHeaderAdapter()
        setupPlayersAdapter()
        syncHorizontalScrollView()
        bindAllClubsDataIntoPlayerFilterViewModel()
        hidePlayerPlaceholderList()
        handlePlayerEmptyState()
        bindUiState()
        handleEffect()
        fetchPaginatedPlayer()
        hideKeyboardWhenScrollHappens()
        handleAutoCompleteButton()
        initFilterViewPagerPosition()
    }

    override fun onDestroyView() {
        doSafeBinding { releaseAdapters(it) }
    }

    /**
     * Detaches the scroll listener and adapters from the RecyclerViews, so the old views no longer
     * hold what the fragment keeps in its fields.
     */
    private fun releaseAdapters(binding: UclfantasyFragmentCreatePlayerFilterBinding) {
        binding.rvChosenPlayers.removeOnScrollListener(onPageChangeListener)
        binding.rvChosenPlayers.adapter = null
        binding.rvPlayersName.adapter = null
        binding.rvPlayersStats.adapter = null

        super.onDestroyView()
    }

    /**
     * Called by the paged list rows. It tracks and forwards the tap the same way
     * handlePlayerInfoClick does for the slot strip.
     */
    override fun onPlayerInfoClick(playerUiState: PlayerUiState) {
        val player = playerUiState.player
        track.event(
            "Player Listing - Player Card - {Icon}".replace(
                "{Icon}",
                player.pStatus.toPlayerStatusEnum().trackText
            ), EventName.CreateTeam, screenParams = screenParams
        )
        viewModel.setEvent(PlayerFilterEvent.PlayerInfoClick(player))
    }

    override fun onPlayerRowClick(playerUiState: PlayerUiState) {
        // Passes the row's player to the view model, which decides what the tap does to the squad.
        viewModel.setEvent(PlayerFilterEvent.PlayerItemClick(playerUiState.player))
    }

    override fun onResume() {
        super.onResume()
        // Registered again on every resume. The handler shows fantasyPopup and returns true.
        handleBackPress {
            fantasyPopup()
            true
        }
    }

    companion object {
        const val TAG = "CreatePlayerFilterFragm"
        /**
         * Lives in the companion object, so it is shared by all instances of this fragment.
         */
        var playerPositionFromPitchView: PlayerPosition? = null

        fun newInstance(position: PlayerPosition?): CreatePlayerFilterFragment {
            // The field is still assigned, but onViewCreated reads the position from the
            // arguments bundle.
            playerPositionFromPitchView = position
            return CreatePlayerFilterFragment().apply {
                // The key must match the one read in initFilterViewPagerPosition. A null position
                // is stored as null, and then no focus event is sent.
                arguments = bundleOf("player_position" to position)
            }
        }
    }
}
