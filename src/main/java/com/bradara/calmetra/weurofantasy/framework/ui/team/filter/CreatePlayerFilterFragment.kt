/*
 * Shows the player list used while building a squad, and lets the user search, sort, filter and
 * pick players into it. Taps, text changes and app-bar moves become PlayerFilterEvent values sent
 * to CreatePlayerFilterViewModel. Its uiState stream redraws search mode, dropdown labels, sort
 * headers, counts, list padding and the shimmer or no-result placeholders. Its effect stream opens
 * the player profile sheet. The shared MVICreateTeamViewModel supplies the remaining budget, and
 * any effect from it reloads the player page. The list is split into a name column and a stats
 * column, fed the same list and kept in step, and its first page is requested only after the enter
 * transition ends.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.team.filter

import android.os.Bundle
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.marginTop
import androidx.core.view.updatePadding
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Transition
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.transition.MaterialSharedAxis
import com.bradara.calmetra.weurofantasy.R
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
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyFragmentCreatePlayerFilterBinding
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemNewFilterHeaderItemBinding
import com.bradara.calmetra.uclfantasy.framework.di.qualifier.CreateTeamManager
import com.bradara.calmetra.uclfantasy.framework.helper.recyclerview.DividerItemDecoration
import com.bradara.calmetra.uclfantasy.framework.helper.recyclerview.HorizontalScrollSynchronizer
import com.bradara.calmetra.uclfantasy.framework.helper.recyclerview.RVScrollSynchronizer
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyFragment
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import com.bradara.calmetra.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.calmetra.uclfantasy.framework.ui.common.getCompatDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.px
import com.bradara.calmetra.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.hideKeyboard
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.doOnPost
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
import com.bradara.calmetra.weurofantasy.framework.ui.profile.sheet.PlayerProfileBottomSheetDialogNew
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.ItemClickListener
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.Order
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.PlayerListingPOTeamFilterToolTipHelper
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.TransferFilterHeader
import com.bradara.calmetra.weurofantasy.framework.ui.searchfilter.transferFilterHeaderComparator
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.adapter.PlayersNameAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.adapter.PlayersStatsAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamEvent
import com.bradara.calmetra.weurofantasy.framework.ui.team.MVICreateTeamViewModel
import com.bradara.calmetra.weurofantasy.framework.ui.team.PlayerUiState
import com.bradara.calmetra.uclfantasy.framework.ui.team.filter.adapter.getPlayerPlaceholderAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.team.filter.model.PlayerPlaceholder
import com.bradara.calmetra.uclfantasy.framework.view.AppBarStateChangeListener
import com.bradara.calmetra.uclfantasy.framework.view.CustomAppBarLayoutBehavior
import com.bradara.calmetra.uclfantasy.framework.view.HorizontallyListenableScrollView
import com.bradara.calmetra.uclfantasy.framework.view.OnPageChangeListener
import com.bradara.calmetra.weurofantasy.framework.view.doOnStateChanged
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.launch

/**
 * Implements ItemClickListener so the name and stats adapters can hand row and info taps back
 * here. Both kinds of tap become view model events rather than acting on the view directly.
 */
@AndroidEntryPoint
class CreatePlayerFilterFragment :
    FantasyFragment<WeurofantasyFragmentCreatePlayerFilterBinding>(
        WeurofantasyFragmentCreatePlayerFilterBinding::inflate
    ),
    ItemClickListener {

    override fun isLightNavigationIcon(): Boolean = true

    /**
     * Scoped to this fragment; it owns the filter, search and paging state that every UI method
     * here reads through currentState or uiState.
     */
    private val viewModel: CreatePlayerFilterViewModel by viewModels()
    private val filterViewModel: FilterViewModel by viewModels()
    /**
     * Create-team state shared outside this screen: the remaining budget and the auto-complete
     * flag come from it, and it receives AutoFillPlayers.
     */
    internal val createTeamViewModel: MVICreateTeamViewModel by fantasyFragmentViewModels()

    /**
     * The qualifier picks which TeamManager binding Hilt injects into this field.
     */
    @CreateTeamManager
    @Inject
    lateinit var teamManager: TeamManager

    @Inject
    lateinit var store: Store

    @Inject
    lateinit var track: Track

    @Inject
    lateinit var playerViewTextFormatter: PlayerViewTextFormatter

    @Inject
    lateinit var poTeamFilterToolTipHelper: PlayerListingPOTeamFilterToolTipHelper

    /**
     * The adapter fields are assigned by the setup methods called from onViewCreated and are null
     * before that, so callers reach them only through safe calls.
     */
    internal var headerAdapter: SimpleListAdapter<*, TransferFilterHeader>? = null
    internal var nameAdapter: PlayersNameAdapter? = null
    internal var statsAdapter: PlayersStatsAdapter? = null
    internal var playerAndPositionAdapter: SimpleListAdapter<*, PlayerPlaceholder>? = null
    private var rvScrollSynchronizer: RVScrollSynchronizer? = null
    private var customAppBarLayoutBehavior: CustomAppBarLayoutBehavior? = null

    /**
     * One instance is attached to rvChosenPlayers in setupPlayerPositionAdapter and also passed to
     * onPageChangeListener, so both work with the same snap helper.
     */
    internal val pagerSnapHelper by lazy { PagerSnapHelper() }

    /** Screen params attached to tracked events of this screen. */
    internal val screenParams: Bundle get() = track.getScreenParams(TrackConstant.FANTASY_ONBOARDING_CREATE_TEAM)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent from onCreate rather than onViewCreated, so it is sent once per fragment instance
        // and not again when only the view is recreated.
        viewModel.setEvent(PlayerFilterEvent.InitializeRequiredData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapters and listeners are set up before bindUiState and handleEffect start
        // collecting, so the first emitted state already finds headerAdapter and the list adapters
        // in place.
        setupToolbar()
        setTranslations()
        setListeners()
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
        // Only registers a transition listener; the first page request and the list binding wait
        // until the enter transition finishes.
        fetchPaginatedPlayer()
        hideKeyboardWhenScrollHappens()
        handleAutoCompleteButton()
        // The price dropdown gets its label and click listener above and is then hidden here.
        hidePriceFilterDropdown()
        // Runs last, so the position event is sent after the state and effect collectors are
        // running.
        initFilterViewPagerPosition()
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume. The lambda opens fantasyPopup and returns true to
        // handleBackPress.
        handleBackPress {
            fantasyPopup()
            true
        }
    }

    private fun setupToolbar() {
        binding.ivHeaderBackground.loadImage(R.drawable.weurofantasy_bg_filters_header)
    }

    /**
     * Called on every uiState emission, so the navigation icon and its click listener are
     * reassigned each time. Expanded search swaps the search button for the search field, hides
     * the dropdowns and stretches the toolbar body to full width. Collapsed search restores the
     * button and dropdowns and shrinks the body to its content.
     */
    internal fun setSearchState(expanded: Boolean) = doSafeBinding { binding ->
        if (expanded) {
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

        // Collapses the app bar when search opens and expands it when search closes. The state
        // listener in setSearchChangeListener reacts to the resulting COLLAPSED or EXPANDED state
        // by fetching a new page.
        binding.appbar.setExpanded(!expanded)

        // With search closed, the navigation icon is a back arrow that goes back. With search
        // open, it shows a search icon that sends CloseSearchButtonClick instead.
        if (!expanded) {
            binding.toolbar.navigationIcon =
                requireActivity().getContextCompactDrawable(R.drawable.weurofantasy_ic_back_arrow)
            binding.toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
            // The auto-complete button's enabled state is restored from the create-team view model
            // each time search closes.
            binding.iBtnAutoComplete.setEnabledWithAlpha(
                createTeamViewModel.currentState.isAutoCompleteButtonEnabled
            )
        } else {
            binding.toolbar.navigationIcon =
                requireActivity().getContextCompactDrawable(R.drawable.weurofantasy_ic_search)
            binding.toolbar.setNavigationOnClickListener {
                viewModel.setEvent(PlayerFilterEvent.CloseSearchButtonClick)
            }
            // While searching, the auto-complete button is made fully transparent and disabled
            // instead of being removed from the layout.
            binding.iBtnAutoComplete.alpha = 0f
            binding.iBtnAutoComplete.isEnabled = false
        }
        // Hide the keyboard while the player profile sheet is visible.
        val playerProfileBottomSheetDialogNew = childFragmentManager.findFragmentByTag(
            "PlayerProfileBottomSheetDialogNew"
        )
        // The tag looked up here must match the one handleEffect uses when it shows the sheet.
        if (playerProfileBottomSheetDialogNew != null && (playerProfileBottomSheetDialogNew as PlayerProfileBottomSheetDialogNew).isVisible) {
            binding.root.hideKeyboard()
        }

    }

    /**
     * Formats the budget with playerViewTextFormatter and picks the text color by sign. For
     * example, -0.5 gets the support04 color, while 0 and 12.5 both get text01.
     */
    internal fun setBudget(budget: Float) = doSafeBinding { binding ->
        val playerViewTextFormatter = playerViewTextFormatter
        binding.tvRemainingBudget.text = playerViewTextFormatter.formatCurrencyValueString(
            budget
        )
        val newCountTextColor =
            if (budget < 0) requireContext().getColor(R.color.weurofantasy_support04_on_light)
            else requireContext().getColor(R.color.weurofantasy_text01_on_light)

        binding.tvRemainingBudget.setTextColor(
            newCountTextColor
        )
    }

    /**
     * Exactly one of the three views is shown. The shimmer wins over the no-result text, and the
     * player list shows only when neither flag is set. The no-result wording reads search mode
     * from the view model's current state, not from the passed state.
     */
    internal fun setNoResultPlaceHolder(state: PlayerFilterState) = doSafeBinding { binding ->
        if (state.showShimmerPlaceholder) {
            binding.inclPlayerListPlaceholder.show()
            binding.tvNoResultPlaceholderText.hide()
            binding.llPlayerList.hide()
        } else if (state.showNoResultRound) {
            binding.inclPlayerListPlaceholder.hide()
            binding.tvNoResultPlaceholderText.show()
            binding.llPlayerList.hide()
            binding.tvNoResultPlaceholderText.text =
                if (viewModel.currentState.isSearchExpanded) store.getTranslation("search_no_result")
                else store.getTranslation("filter_no_result")
        } else {
            binding.inclPlayerListPlaceholder.hide()
            binding.tvNoResultPlaceholderText.hide()
            binding.llPlayerList.show()
        }
    }

    /**
     * Sets only the player-name header fade and the selected count; the budget itself comes from
     * setBudget. The fade is 0.7 when any header is disabled, otherwise 1. The count reads, for
     * example, "5/15" for 5 selected out of 15 allowed.
     */
    internal fun setBudgetAndSelectPlayerCount(state: PlayerFilterState) =
        doSafeBinding { binding ->
            val llFilterHeader = binding.inclFilterHeader.tvLabelPlayerName
            val fadeAlpha =
                if (state.headers.any { it.disabled }) 0.7f else 1f
            llFilterHeader.alpha = fadeAlpha


            binding.tvPlayerSelectedCount.text =
                String.format("%s/%s", state.selectedPlayerCount, state.totalAllowedPlayerCount)
        }

    /**
     * Dropdown texts come straight from the state labels; the view model builds them.
     */
    internal fun setDropDownFilterState(state: PlayerFilterState) = doSafeBinding { binding ->
        binding.inclDdPrice.run {
            tvDropDownValue.text = state.priceDropDownLabel
        }
        binding.inclDdTeam.run {
            tvDropDownValue.text = state.teamDropDownLabel
        }
        binding.inclDdPosition.run {
            tvDropDownValue.text = state.positionDropDownLabel
        }
    }

    /**
     * The translation is passed getRemainingOfTotalTemplate as its fallback. Both placeholders are
     * then replaced, so 5 selected out of 15 gives "5 of 15". Note that {remaining} is filled with
     * the selected count.
     */
    internal fun setPlayerCountInToolbar(state: PlayerFilterState) = doSafeBinding { binding ->
        binding.toolbar.title =
            store
                .getTranslation("remaining_of_totCount") { getRemainingOfTotalTemplate() }
                .replace("{remaining}", state.selectedPlayerCount.toString())
                .replace("{totCount}", state.totalAllowedPlayerCount.toString())
    }

    private fun getRemainingOfTotalTemplate(): String = "{remaining} of {totCount}"

    /**
     * Builds the same PlayerItemClick event that onPlayerRowClick sends.
     */
    private val itemClickCallback: (Player) -> Unit = { player ->
        viewModel.setEvent(PlayerFilterEvent.PlayerItemClick(player))
    }

    override fun onPlayerRowClick(playerUiState: PlayerUiState) =
        viewModel.setEvent(PlayerFilterEvent.PlayerItemClick(playerUiState.player))

    /**
     * Shared by the list info taps (through onPlayerInfoClick) and by the chosen-player
     * placeholder adapter. It tracks first, with the event name built from the player's status
     * trackText, and then asks the view model to handle the tap.
     */
    private val playerInfoClick: (Player) -> Unit = { player ->
        track.event(
            trackName = "Player Listing - Player Card - {Icon}"
                .replace(
                    "{Icon}",
                    player.pStatus.toPlayerStatusEnum().trackText
                ),
            eventType = EventName.CreateTeam,
            customParams = screenParams,
        )
        viewModel.setEvent(PlayerFilterEvent.PlayerInfoClick(player))
    }

    override fun onPlayerInfoClick(playerUiState: PlayerUiState) =
        playerInfoClick.invoke(playerUiState.player)

    /**
     * Observed with the view lifecycle, so updates stop with the view. A null team list is passed
     * on as an empty list, so the view model always receives a list.
     */
    private fun bindAllClubsDataIntoPlayerFilterViewModel() =
        filterViewModel.allTeams.observe(this.viewLifecycleOwner) {
            viewModel.setEvent(PlayerFilterEvent.UpdateAllTeamData(it ?: emptyList()))
        }

    /**
     * Only the search hint and the review button get inline fallback texts; the other keys rely on
     * whatever getTranslation returns for them.
     */
    private fun setTranslations() = doSafeBinding { binding ->
        binding.tvLabelPlayers.text = store.getTranslation("players")
        binding.tvLabelRemainingBudget.text = store.getTranslation("budget")
        binding.tvSearchBack.text = store.getTranslation("SearchDone")
        binding.edtSearch.hint = store.getTranslation("playerSearchPlaceholder") {
            "Search..."
        }
        binding.inclFilterHeader.tvLabelPlayerName.text =
            store.getTranslation("filter_header_player")
        binding.inclDdPosition.tvDropDownLabel.text =
            store.getTranslation("tf_dropdown_position_title")
        binding.inclDdPrice.tvDropDownLabel.text =
            store.getTranslation("tf_dropdown_price_title")
        binding.inclDdTeam.tvDropDownLabel.text =
            store.getTranslation("tf_dropdown_team_title")
        binding.btnReviewTransfer.text =
            store.getTranslation("btn_review_squad") { getReviewSquadText() }
    }

    private fun getReviewSquadText(): String = "Review squad"

    /**
     * Every control only sends an event, except the review button. It goes back through the
     * activity's back dispatcher rather than popping anything itself.
     */
    private fun setListeners() = doSafeBinding { binding ->
        binding.iBtnSearch.setOnClickListener {
            viewModel.setEvent(PlayerFilterEvent.SearchButtonClick)
        }
        binding.tvSearchBack.setOnClickListener {
            viewModel.setEvent(PlayerFilterEvent.CloseSearchButtonClick)
        }
        binding.inclDdPrice.root.setOnClickListener {
            viewModel.setEvent(PlayerFilterEvent.PriceFilterClick)
        }
        binding.inclDdTeam.root.setOnClickListener {
            viewModel.setEvent(PlayerFilterEvent.TeamFilterClick)
        }
        binding.inclDdPosition.root.setOnClickListener {
            viewModel.setEvent(PlayerFilterEvent.PositionFilterClick)
        }
        binding.btnReviewTransfer.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

    }

    /**
     * lastQuery starts null, so the first text change always fetches. After that, a change that
     * leaves the same text sends nothing. For example, replacing "ab" with "ab" skips the fetch,
     * while "ab" to "a" fetches. The search keeps the current filterOptions, so the active filters
     * still apply. A null text counts as an empty query.
     */
    private fun setSearchChangeListener() = doSafeBinding { binding ->
        var lastQuery: String? = null
        binding.edtSearch.doAfterTextChanged { text ->
            val query = text?.toString().orEmpty()
            if (query == lastQuery) return@doAfterTextChanged
            lastQuery = query
            viewModel.setEvent(
                PlayerFilterEvent.FetchPlayerPagination(query, viewModel.currentState.filterOptions)
            )
        }
        // Ignored after the view is gone and before any page has loaded. Without the second check,
        // the app bar settling before the first transition-driven fetch would trigger fetches of
        // its own.
        binding.appbar.doOnStateChanged { state ->
            if (view == null) return@doOnStateChanged
            if (viewModel.currentState.paginatedPlayerList == null) return@doOnStateChanged
            when (state) {
                // Search closed: the keyboard is hidden and the default fetch runs, using whatever
                // defaults FetchPlayerPagination declares.
                AppBarStateChangeListener.State.EXPANDED -> {
                    binding.edtSearch.hideKeyboard()
                    viewModel.setEvent(PlayerFilterEvent.FetchPlayerPagination())
                }

                // Search opened: the field takes focus and the keyboard shows. The fetch uses an
                // empty query and a FilterOptions that keeps only sortBy and orderBy, so the other
                // filter settings are left out of the search fetch.
                AppBarStateChangeListener.State.COLLAPSED -> {
                    binding.edtSearch.requestFocus()
                    binding.edtSearch.showKeyboard()
                    viewModel.setEvent(
                        PlayerFilterEvent.FetchPlayerPagination(
                            "",
                            FilterOptions(
                                sortBy = viewModel.currentState.filterOptions.sortBy,
                                orderBy = viewModel.currentState.filterOptions.orderBy
                            )
                        )
                    )
                }

                AppBarStateChangeListener.State.IDLE -> Unit
            }
        }
    }

    /**
     * The placeholder adapter gets three callbacks: an info tap reuses playerInfoClick, and a tap
     * on a placeholder scrolls that position into view. The snap helper makes the list stop on one
     * item at a time, and onPageChangeListener turns each stop into a position change.
     */
    private fun setupPlayerPositionAdapter() = doSafeBinding { binding ->
        playerAndPositionAdapter = getPlayerPlaceholderAdapter(
            playerViewTextFormatter,
            { player -> playerInfoClick(player) }
        ) { position -> binding.rvChosenPlayers.smoothScrollToPosition(position) }
        pagerSnapHelper.attachToRecyclerView(binding.rvChosenPlayers)
        binding.rvChosenPlayers.addOnScrollListener(onPageChangeListener)
        // Width is only known after layout, hence the post. For example, if the list is 1000 px
        // wide and 125.px is 300, each side gets 500 - 150 = 350 px, so a 300 px item at either
        // end can sit in the centre. The adapter is attached inside the same post so items first
        // lay out with that padding.
        binding.rvChosenPlayers.safePost {
            // Center the first and last placeholder horizontally
            val horizontalPadding =
                (binding.rvChosenPlayers.width * 0.5 - 125.px * 0.5).toInt()
            binding.rvChosenPlayers.updatePadding(left = horizontalPadding, right = horizontalPadding)
            binding.rvChosenPlayers.adapter = playerAndPositionAdapter
        }
    }

    /**
     * Each header row takes its width from header.width converted with px. The divider shows only
     * for a selected header that is not disabled. The styling branches are checked in order:
     * disabled, then selected, then plain.
     */
    private fun setupHeaderAdapter() = doSafeBinding { binding ->
        val adapter = SimpleListAdapter<WeurofantasyItemNewFilterHeaderItemBinding, TransferFilterHeader>(
            WeurofantasyItemNewFilterHeaderItemBinding::inflate,
            transferFilterHeaderComparator,
            { _, rowBinding, header ->
                rowBinding.root.setViewWidth(header.width.px)
                rowBinding.tvHeaderLabel.ellipsize = TextUtils.TruncateAt.END
                rowBinding.tvHeaderLabel.text = header.label
                rowBinding.viewDividerSelected.isVisible = header.isSelected && !header.disabled
                // Disabled headers get the muted color. Inside this branch fadeAlpha is always
                // 0.7, and in the final branch it is always 1.
                if (header.disabled) {
                    val colorList = requireContext()
                        .getContextCompactColor(R.color.weurofantasy_text02)
                        .toColorStateList()
                    rowBinding.tvHeaderLabel.setTextColor(colorList)
                    rowBinding.ivArrowDown.imageTintList = colorList
                    rowBinding.ivArrowUp.imageTintList = colorList
                    val fadeAlpha = if (header.disabled) 0.7f else 1f
                    rowBinding.tvHeaderLabel.alpha = fadeAlpha
                    rowBinding.ivArrowDown.alpha = fadeAlpha
                    rowBinding.ivArrowUp.alpha = fadeAlpha
                } else if (header.isSelected) {
                    val colorList = requireContext()
                        .getContextCompactColor(R.color.weurofantasy_interaction)
                        .toColorStateList()
                    rowBinding.tvHeaderLabel.setTextColor(colorList)
                    rowBinding.tvHeaderLabel.alpha = 1f
                    rowBinding.ivArrowDown.imageTintList = colorList
                    rowBinding.ivArrowUp.imageTintList = colorList
                    when (header.order) {
                        Order.ASC -> {
                            rowBinding.ivArrowUp.alpha = 1f
                            rowBinding.ivArrowDown.alpha = 0.3f
                        }

                        Order.DESC -> {
                            rowBinding.ivArrowUp.alpha = 0.3f
                            rowBinding.ivArrowDown.alpha = 1f
                        }
                    }
                } else {
                    val colorList = requireContext()
                        .getContextCompactColor(R.color.weurofantasy_text02)
                        .toColorStateList()
                    rowBinding.tvHeaderLabel.setTextColor(colorList)
                    rowBinding.ivArrowDown.imageTintList = colorList
                    rowBinding.ivArrowUp.imageTintList = colorList
                    val fadeAlpha = if (header.disabled) 0.7f else 1f
                    rowBinding.tvHeaderLabel.alpha = fadeAlpha
                    rowBinding.ivArrowDown.alpha = fadeAlpha
                    rowBinding.ivArrowUp.alpha = fadeAlpha
                }
                // Set on every header, disabled or not. Tracking fires only when the column has a
                // sortKey and the config maps it under trackingKeys["SortBy"]. If either is
                // missing, tracking is skipped but the toggle event is still sent.
                rowBinding.root.setOnClickListener {
                    header.transferFilterColumn.sortKey?.let { sortKey ->
                        store.config?.trackingKeys?.get("SortBy")?.get(sortKey)?.let { parameter ->
                            track.event(
                                trackName = "Select {filter_name} filter - {parameter}"
                                    .replace("{filter_name}", FilterName.SORT_BY.filterName)
                                    .replace("{parameter}", parameter),
                                eventType = EventName.CreateTeam,
                                customParams = screenParams,
                            )
                        }
                    }
                    rowBinding.root.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                    viewModel.setEvent(PlayerFilterEvent.ToggleColumnOrder(header))
                }
            }
        )
        headerAdapter = adapter
        binding.inclFilterHeader.rvHeader.adapter = adapter
    }

    /**
     * The two columns share one divider decoration and are registered together with
     * RVScrollSynchronizer. The non-null assertion throws if the divider drawable cannot be
     * loaded.
     */
    private fun setupPlayersAdapter() = doSafeBinding { binding ->
        val decoration = DividerItemDecoration(
            getCompatDrawable(R.drawable.weurofantasy_divider_horizontal)!!
        )
        binding.rvPlayersName.addItemDecoration(decoration)
        binding.rvPlayersStats.addItemDecoration(decoration)
        rvScrollSynchronizer = RVScrollSynchronizer().apply {
            addAll(listOf<RecyclerView>(binding.rvPlayersName, binding.rvPlayersStats))
        }
        // Both adapters report taps to this fragment through ItemClickListener.
        nameAdapter = PlayersNameAdapter(this@CreatePlayerFilterFragment)
        statsAdapter = PlayersStatsAdapter(this@CreatePlayerFilterFragment)
        binding.rvPlayersName.adapter = nameAdapter
        binding.rvPlayersStats.adapter = statsAdapter
        // Item animators are removed from both columns, so list updates land without animation in
        // either one.
        binding.rvPlayersStats.itemAnimator = null
        binding.rvPlayersName.itemAnimator = null
    }

    /**
     * Pairs the stats body's horizontal scroll view with the header's, so both scroll horizontally
     * together. The synchronizer is not stored in a field.
     */
    private fun syncHorizontalScrollView() = doSafeBinding { binding ->
        HorizontalScrollSynchronizer().addAll(
            listOf<HorizontallyListenableScrollView>(
                binding.hsvPlayerStats,
                binding.inclFilterHeader.hsvStatsHeader
            )
        )
    }

    /**
     * Keeps a reference to the app bar's custom behavior and disables it. The offset listener
     * drives the collapsible body's alpha. AppBarLayout reports verticalOffset as 0 when fully
     * expanded and -totalScrollRange when fully collapsed, so abs gives 0 up to the range.
     */
    private fun hidePlayerPlaceholderList() = doSafeBinding { binding ->
        val behavior = (binding.appbar.layoutParams as CoordinatorLayout.LayoutParams).behavior
            as? CustomAppBarLayoutBehavior
        customAppBarLayoutBehavior = behavior
        behavior?.isEnabled = false
        binding.appbar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                // Fade the collapsible body out while the app bar collapses
                binding.clCollapsableBody.alpha =
                    scaleFrom(abs(verticalOffset), appBarLayout.totalScrollRange, 0f, 0f, 1f)
            }
        )
    }

    /**
     * Runs after the listed views are posted, when their heights are measured. It uses the state
     * captured at call time. With search closed, taking appbar 600, toolbar 150, bottom controls
     * 200, dropdowns 100, header 80 and 8.px as 24, the padding is 600 - 150 + 200 + 100 + 80 + 24
     * = 854. With search open, it is 150 + 200 - 80 + 24 = 294. This lets the last rows scroll
     * clear of the bottom controls.
     */
    internal fun updateRvBottomPadding(state: PlayerFilterState) = doSafeBinding { binding ->
        arrayOf<View>(
            binding.appbar,
            binding.toolbar,
            binding.clBottomControls,
            binding.llDropDowns,
            binding.inclFilterHeader.rvHeader
        ).doOnPost {
            val bottomControlsHeight = binding.clBottomControls.height
            val bottomPadding = if (state.isSearchExpanded) {
                binding.toolbar.height + bottomControlsHeight -
                    binding.inclFilterHeader.root.height + 8.px
            } else {
                binding.appbar.height - binding.toolbar.height + bottomControlsHeight +
                    binding.llDropDowns.height + binding.inclFilterHeader.root.height + 8.px
            }
            binding.rvPlayersName.updatePadding(bottom = bottomPadding)
            binding.rvPlayersStats.updatePadding(bottom = bottomPadding)
        }
    }

    /**
     * Both collectors run in the view lifecycle scope until the view is destroyed. Every emission
     * reapplies all UI pieces, not only the fields that changed.
     */
    private fun bindUiState() = doSafeBinding {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                setSearchState(state.isSearchExpanded)
                setDropDownFilterState(state)
                setBudgetAndSelectPlayerCount(state)
                setPlayerCountInToolbar(state)
                updateRvBottomPadding(state)
                headerAdapter?.submitList(state.headers)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            createTeamViewModel.uiState.collect { state ->
                setBudget(state.remainingBudget)
            }
        }
    }

    /**
     * The effect collectors run in the view lifecycle scope. Only ShowPlayerProfile is acted on;
     * other filter effects are ignored.
     */
    private fun handleEffect() = doSafeBinding { binding ->
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.effect.collect { effect ->
                when (effect) {
                    is PlayerFilterEffect.ShowPlayerProfile -> {
                        // The keyboard is hidden before the sheet opens, and the sheet is shown
                        // under the tag that setSearchState looks up.
                        binding.edtSearch.hideKeyboard()
                        PlayerProfileBottomSheetDialogNew.newInstance(effect.player)
                            .show(childFragmentManager, "PlayerProfileBottomSheetDialogNew")
                    }

                    else -> Unit
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The effect's content is ignored: any create-team effect, such as one following
            // auto-fill, triggers a default page reload.
            createTeamViewModel.effect.collect {
                viewModel.setEvent(PlayerFilterEvent.FetchPlayerPagination())
            }
        }
    }

    /**
     * A separate collector from bindUiState. It is restarted by repeatOnLifecycle whenever the
     * view lifecycle reaches CREATED again, and only toggles the placeholder and list visibility.
     */
    private fun handlePlayerEmptyState() = viewLifecycleOwner.lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.CREATED) {
            viewModel.uiState.collect { state ->
                setNoResultPlaceHolder(state)
            }
        }
    }

    /**
     * This is the only place the name and stats adapters receive lists, and both the first fetch
     * and this binding wait for the enter transition to end. If enterTransition is not a
     * MaterialSharedAxis, nothing is registered here.
     */
    private fun fetchPaginatedPlayer() {
        val transition = enterTransition as? MaterialSharedAxis
        transition?.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {}

            override fun onTransitionEnd(transition: Transition) {
                (enterTransition as? MaterialSharedAxis)?.removeListener(this)
                viewModel.setEvent(
                    PlayerFilterEvent.FetchPlayerPagination()
                )
                viewLifecycleOwner.lifecycleScope.launch {
                    // Both columns get the same list, so their rows stay aligned. A null page is
                    // skipped and the lists keep their previous content.
                    viewModel.uiState.collect { state ->
                        state.paginatedPlayerList?.let { players ->
                            nameAdapter?.submitList(players)
                            statsAdapter?.submitList(players)
                        }
                    }
                }
            }

            override fun onTransitionCancel(transition: Transition) {}
            override fun onTransitionPause(transition: Transition) {}
            override fun onTransitionResume(transition: Transition) {}
        })
    }

    /**
     * isUserScrolling is true only while the finger drags. So programmatic scrolls, and the
     * settling phase after a fling, leave the keyboard alone; the hide happens during the drag
     * itself.
     */
    private fun hideKeyboardWhenScrollHappens() = doSafeBinding { binding ->
        var isUserScrolling = false
        binding.rvPlayersStats.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                isUserScrolling = newState == RecyclerView.SCROLL_STATE_DRAGGING
            }
        })
        binding.rvPlayersStats.setOnScrollChangeListener { _, _, _, _, _ ->
            if (isUserScrolling) {
                binding.edtSearch.hideKeyboard()
            }
        }
    }

    /**
     * Enabled and disabled by setSearchState, and it sends its event to the create-team view model
     * rather than the filter one.
     */
    private fun handleAutoCompleteButton() {
        binding.iBtnAutoComplete.setOnClickListener {
            createTeamViewModel.setEvent(CreateTeamEvent.AutoFillPlayers)
        }
    }

    /**
     * Insets are added on top of the current padding and margin values, so the toolbar clears the
     * status area and the bottom controls clear the navigation area.
     */
    override fun applyInset(inset: FantasyInset) = doSafeBinding { binding ->
        super.applyInset(inset)
        binding.toolbar.updatePadding(top = binding.toolbar.paddingTop + inset.top)
        binding.clBottomControls.updatePadding(
            bottom = binding.clBottomControls.paddingBottom + inset.bottom
        )
        binding.clCollapsableBody.updateMargin(binding.clCollapsableBody.marginTop + inset.top)
    }

    private fun hidePriceFilterDropdown() = binding.inclDdPrice.hide()

    /**
     * Reads the position that newInstance put into the arguments bundle. The safe cast means a
     * missing value, null or another type sends nothing.
     */
    private fun initFilterViewPagerPosition() {
        (arguments?.get("player_position") as? PlayerPosition)?.let {
            viewModel.setEvent(PlayerFilterEvent.SkillPlaceHolderChanged(it))
        }
    }


    /**
     * Detaches the page listener and the three adapters before super runs, while the binding is
     * still reachable. The adapter fields themselves keep their objects.
     */
    override fun onDestroyView(): Unit = doSafeBinding { binding ->
        binding.rvChosenPlayers.removeOnScrollListener(onPageChangeListener)
        binding.rvChosenPlayers.adapter = null
        binding.rvPlayersName.adapter = null
        binding.rvPlayersStats.adapter = null
        super.onDestroyView()
    }

    /**
     * A property initializer, so it exists from construction, before onViewCreated registers it.
     * Reading pagerSnapHelper here creates the lazy instance. While search is expanded, page
     * changes are ignored.
     */
    private val onPageChangeListener = object : OnPageChangeListener(pagerSnapHelper) {
        override fun onPageChange(recyclerView: RecyclerView, position: Int) {
            // Page changes only select a position while search is collapsed
            if (viewModel.currentState.isSearchExpanded) return
            // getOrNull guards against a position outside the current list, and the cast skips
            // items that are not PlayerPlaceholder. Either case leaves the selected position
            // unchanged.
            val newPlayerPosition = playerAndPositionAdapter?.currentList?.run {
                getOrNull(position) as? PlayerPlaceholder
            }?.playerPosition
            newPlayerPosition?.run {
                viewModel.setEvent(PlayerFilterEvent.SkillPlaceHolderChanged(this))
            }
        }
    }

    companion object {
        var playerPositionFromPitchView: PlayerPosition? = null
        /**
         * The string is 23 characters long, within the log tag length older Android versions
         * enforce.
         */
        const val TAG = "CreatePlayerFilterFragm"
        /**
         * bundleOf accepts null, so a null position is stored as null. A non-null PlayerPosition
         * must be a type bundleOf can store, or bundleOf throws IllegalArgumentException.
         */
        fun newInstance(position: PlayerPosition?): CreatePlayerFilterFragment {
            // The position is also kept in the companion, shared by every instance.
            // initFilterViewPagerPosition reads only this instance's arguments bundle.
            playerPositionFromPitchView = position
            return CreatePlayerFilterFragment().apply {
                arguments = bundleOf(
                    "player_position" to position
                )
            }
        }
    }

}
