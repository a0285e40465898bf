/*
 * Drives a transfer player-search screen: a paged player list that can be sorted and filtered,
 * shown as two side-by-side lists (names and stats) that scroll together, sits above a snapping
 * horizontal strip of transfer-in/transfer-out rows and a detail row for the outgoing player on
 * the current page. onViewCreated wires each part in a fixed order. State comes from
 * TransferSearchFilterViewModel (filters, header sort, search mode, player pages) and from a
 * TransferTeamViewModel shared with a sibling fragment (wildcard and limitless chips,
 * auto-complete, team data). Taps on rows, profile sheets and filter sheets all feed back through
 * addPlayer, removePlayer and setFilterOption. The search job, tab mediator and page listener
 * outlive each view and are cancelled, detached or removed in onDestroyView.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.searchfilter

import android.os.Bundle
import android.text.TextUtils
import android.transition.TransitionManager
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.transition.Transition
import com.google.android.material.transition.MaterialSharedAxis
import com.bradara.calmetra.weurofantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.business.domain.analytics.FilterName
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.TransferBundleModel
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.getSkillBasedOnIndex
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.player.toPlayerStatusEnum
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.PlayerAndPosition
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.PlayerPosition
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManager
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyFragmentTransferSearchFilterBinding
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemNewFilterHeaderItemBinding
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemTransFilterPlayerInOutBinding
import com.bradara.calmetra.uclfantasy.framework.Event
import com.bradara.calmetra.uclfantasy.framework.di.qualifier.ManageTeamManager
import com.bradara.calmetra.uclfantasy.framework.helper.recyclerview.DividerItemDecoration
import com.bradara.calmetra.uclfantasy.framework.helper.recyclerview.HorizontalScrollSynchronizer
import com.bradara.calmetra.uclfantasy.framework.helper.recyclerview.RVScrollSynchronizer
import com.bradara.calmetra.uclfantasy.framework.helper.views.setOnSingleClickListener
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.delayOnLifecycle
import com.bradara.calmetra.uclfantasy.framework.ui.common.doOnPost
import com.bradara.calmetra.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.getCompatDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.getSelectedItemPosition
import com.bradara.calmetra.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.hideKeyboard
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadProfilePicture
import com.bradara.calmetra.uclfantasy.framework.ui.common.px
import com.bradara.calmetra.uclfantasy.framework.ui.common.scaleFrom
import com.bradara.calmetra.uclfantasy.framework.ui.common.scaleTo
import com.bradara.calmetra.uclfantasy.framework.ui.common.setEnabledWithAlpha
import com.bradara.calmetra.uclfantasy.framework.ui.common.setViewWidth
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.common.showKeyboard
import com.bradara.calmetra.uclfantasy.framework.ui.common.toColorStateList
import com.bradara.calmetra.uclfantasy.framework.ui.common.updateMargin
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import com.bradara.calmetra.uclfantasy.framework.ui.filter.FilterOptions
import com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.ButtonVisibility
import com.bradara.calmetra.weurofantasy.framework.ui.profile.sheet.PlayerProfileBottomSheetDialogNew
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.adapter.PlayersNameAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.adapter.PlayersStatsAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.TrackingBits
import com.bradara.calmetra.weurofantasy.framework.ui.searchfilter.popups.price.PriceBottomSheetDialog
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.skill.SkillBottomSheetDialog
import com.bradara.calmetra.weurofantasy.framework.ui.searchfilter.popups.team.TeamFilterBottomSheetDialog
import com.bradara.calmetra.uclfantasy.framework.ui.team.BottomPopupMessage
import com.bradara.calmetra.weurofantasy.framework.ui.team.PlayerUiState
import com.bradara.calmetra.weurofantasy.framework.ui.team.PopupButton
import com.bradara.calmetra.weurofantasy.framework.ui.team.adapter.getPlayerStatusIconAndAccent
import com.bradara.calmetra.weurofantasy.framework.ui.team.getStatsRowDataFromPlayer
import com.bradara.calmetra.weurofantasy.framework.ui.team.showMessage
import com.bradara.calmetra.uclfantasy.framework.ui.transfer.ChipButtonState
import com.bradara.calmetra.uclfantasy.framework.ui.transfer.TransferTeamViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.transfer.WildcardLimitlessMessage
import com.bradara.calmetra.uclfantasy.framework.ui.transfer.bindChipButtonStateIntoButton
import com.bradara.calmetra.weurofantasy.framework.ui.transfersummary.transInOutPlayerComparator
import com.bradara.calmetra.uclfantasy.framework.view.CustomAppBarLayoutBehavior
import com.bradara.calmetra.uclfantasy.framework.view.RecyclerViewTabMediator
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject
import kotlin.math.abs

/**
 * Acts as the ItemClickListener for both player list adapters, so a tap on either the name column
 * or the stats column lands in onPlayerInfoClick or onPlayerRowClick here.
 */
@AndroidEntryPoint
class TransferSearchFilterFragment :
    BaseVBFragment<WeurofantasyFragmentTransferSearchFilterBinding>(WeurofantasyFragmentTransferSearchFilterBinding::inflate),
    ItemClickListener {

    companion object {
        val TAG = "TransferSearchFilterFragment"

        /**
         * Every argument defaults to null, and bundleOf stores the nulls under their keys. The
         * keys are plain strings, so any code that reads these arguments must use exactly the same
         * spelling.
         */
        fun newInstance(
            bundleModel: TransferBundleModel? = null,
            filterOption: FilterOptions? = null,
            focusPlayerId: String? = null
        ): TransferSearchFilterFragment = TransferSearchFilterFragment().apply {
            arguments = bundleOf(
                "filter_option" to filterOption,
                "trans_bundle_model" to bundleModel,
                "focused_player" to focusPlayerId
            )
        }
    }

    @Inject
    lateinit var store: Store

    /**
     * Used for the price sheet's affordable value and its transferred-out-and-in check. Row taps
     * ask viewModel.teamManager instead, and the profile sheet asks
     * transferTeamViewModel.teamManager, so three team manager references are in play on this
     * screen.
     */
    @Inject
    @ManageTeamManager
    lateinit var teamManager: TeamManager

    @Inject
    lateinit var track: Track

    @Inject
    lateinit var playerListingPOTeamFilterToolTipHelper: PlayerListingPOTeamFilterToolTipHelper

    @Inject
    lateinit var bottomPopupMessage: BottomPopupMessage

    @Inject
    lateinit var playerViewTextFormatter: PlayerViewTextFormatter

    /**
     * Set in handleSearchView from the app bar's layout params. It stays null when the app bar
     * uses a behavior of another type, which is why every use is null-safe. It is not cleared in
     * onDestroyView, so it can still refer to the previous view's behavior.
     */
    private var customAppBarLayoutBehavior: CustomAppBarLayoutBehavior? = null

    /**
     * Scoped to this fragment, so filters, sort and search state survive view recreation but not
     * the fragment itself.
     */
    private val viewModel: TransferSearchFilterViewModel by viewModels()

    // the transfer team view model is shared with the transfer team screen hosted by the parent fragment
    private val transferTeamViewModel: TransferTeamViewModel by createViewModelLazy(
        TransferTeamViewModel::class,
        {
            // Resolved on first access. The !! throws if the parent's child fragment manager holds
            // no fragment tagged "TransferTeamFragment" at that moment, so the property must not
            // be touched before that sibling exists.
            requireParentFragment()
                .childFragmentManager
                .findFragmentByTag("TransferTeamFragment")
                ?.viewModelStore!!
        }
    )
    /**
     * Created on first access, so the binding views are read then, which must come after the view
     * is created.
     */
    private var tabMediator: RecyclerViewTabMediator? = null
    /**
     * tabMediator is set back to null in onDestroyView, so the next view gets a mediator built
     * against its own tabView and RecyclerView rather than the destroyed ones.
     */
    private val recyclerViewTabMediator: RecyclerViewTabMediator
        get() = tabMediator ?: createTabMediator().also { tabMediator = it }

    /**
     * Passed to launch so that a failure inside those coroutines is logged instead of being
     * rethrown to the thread's uncaught-exception handler.
     */
    private val coroutineExceptionHandler =
        CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable)
        }

    /**
     * Lazy and fragment-scoped: the same adapter instance is reattached to each new header
     * RecyclerView in bindHeaders.
     */
    private val headerAdapter by lazy { createHeaderAdapter() }

    /**
     * Fragment-scoped like headerAdapter. Its currentList is the source for onPageChanged,
     * onPlayerRowClick's target-row lookup and onTransInOutItemClick.
     */
    private val transInOutPlayerAdapter by lazy { createTransInOutAdapter() }

    /**
     * At most one search job is kept: it is cancelled and replaced when search opens, and
     * cancelled and cleared when search closes or the view is destroyed.
     */
    private var searchQueryJob: Job? = null
    /**
     * Set to true just before a tap-driven smooth scroll in onTransInOutItemClick, and reset to
     * false on every page change, whether a tap or a swipe caused it.
     */
    private var userClickOnPlayerItem = false
    /**
     * The single snap helper shared by the page listener, the tab mediator and every
     * getSelectedItemPosition call, so they all agree on which page is selected.
     */
    private val pagerSnapHelper by lazy { createPagerSnapHelper() }
    /**
     * Constructing this object reads pagerSnapHelper, so the lazy snap helper is created as soon
     * as the fragment instance is built rather than on first view use.
     */
    private val onPageChangeListener = object : PageChangeListener(pagerSnapHelper) {
        // Position indexes into the trans-in/out list. For example, page 2 of a three-row list
        // shows row 2's transOut player, while an out-of-range position gives null from getOrNull,
        // which hides the transfer-out row.
        override fun onPageChanged(position: Int) {
            userClickOnPlayerItem = false
            updateTransferOutRow(transInOutPlayerAdapter.currentList.getOrNull(position)?.transOut)
        }
    }

    override fun isLightNavigationIcon(): Boolean = true

    /**
     * Runs when the fragment itself is destroyed, not on view destruction, so the filter is kept
     * while the view is torn down and rebuilt (for example on the back stack).
     */
    override fun onDestroy() {
        viewModel.resetFilter()
        super.onDestroy()
    }

    override fun onDestroyView() {
        searchQueryJob?.cancel()
        searchQueryJob = null
        // If the mediator was never used for this view, the getter builds one here purely to
        // detach it. The field is then nulled so a later view starts fresh.
        recyclerViewTabMediator.detach()
        tabMediator = null
        // The listener object lives as long as the fragment, so it is taken off the old
        // RecyclerView here to stop it from holding the destroyed view.
        binding.rvTransInOutPlayers.removeOnScrollListener(onPageChangeListener)
        super.onDestroyView()
    }

    /**
     * The event name is built by substituting the player's status track text into the {Icon}
     * placeholder. The profile popup then opens with a null position, so adding from that popup
     * passes no slot index.
     */
    override fun onPlayerInfoClick(playerUiState: PlayerUiState) {
        doSafeBinding {
            val player = playerUiState.player
            track.event(
                "Player Listing - Player Card - {Icon}".replace(
                    "{Icon}",
                    player.pStatus.toPlayerStatusEnum().trackText
                ),
                EventName.Transfer,
                screenParams = getScreenParams()
            )
            showPlayerProfilePopup(null, player)
        }
    }

    /**
     * Toggles the player: removes them if already in the team, otherwise adds them to a chosen
     * transfer row or with a null index.
     */
    override fun onPlayerRowClick(playerUiState: PlayerUiState) {
        doSafeBinding {
            val player = playerUiState.player
            if (viewModel.teamManager.isPlayerAdded(player)) {
                viewModel.removePlayer(player)
            } else {
                // Picks the target row. The currently snapped page is used when its outgoing slot
                // has the same skill as the tapped player; otherwise the first row of that skill
                // with no incoming player is used. If no page is selected, targetRow is null.
                val targetRow = binding.rvTransInOutPlayers
                    .getSelectedItemPosition(pagerSnapHelper)?.let { selectedPosition ->
                        val selectedPlayer = transInOutPlayerAdapter.currentList.getOrNull(selectedPosition)
                        val selectedPlayerPosition = selectedPlayer?.transOut?.position

                        // Example: the selected page holds an out slot with skill 1. Tapping a
                        // skill-1 player targets that page even if it already has an incoming
                        // player. Tapping a skill-3 player falls through to the first skill-3 row
                        // whose transIn is null, or to null when there is none.
                        if (selectedPlayer != null && selectedPlayerPosition != null &&
                            selectedPlayerPosition.skill == playerUiState.player.skill
                        ) {
                            transInOutPlayerAdapter.currentList.getOrNull(selectedPosition)
                        } else {
                            // first empty slot of the same skill
                            transInOutPlayerAdapter.currentList
                                .filter { it.transOut?.position?.skill == playerUiState.player.skill }
                                .firstOrNull { it.transIn == null }
                        }
                    }

                // A null index, meaning no page is selected or no matching row exists, leaves
                // placement to the view model.
                viewModel.addPlayer(player, targetRow?.transOut?.position?.index)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-registered on every resume. The lambda shows fantasyPopup and returns true for each
        // back press while this screen is resumed.
        handleBackPress {
            fantasyPopup()
            true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The enter transition is held back here and released in the delayOnLifecycle call below,
        // after the setup steps have bound the views.
        postponeEnterTransition()
        setUpToolbar()
        // The setup order matters in places. bindHeaders runs before anything that reads
        // viewModel.header, and handleSearchView registers the searchExpanded observer that later
        // calls updateRvBottomPadding.
        setUpFilterDropDowns()
        bindHeaders()
        setUpPlayerAdapter()
        syncHorizontalScrollView()
        setUpTransferInOutView()
        handleReviewTransButton()
        bindWildcardLimitlessControls()
        bindTransferRemaining()
        bindBudgetRemaining()
        bindCurrentTransOutPlayer()
        handleSearchView()
        handleAutoCompleteButton()
        disablePlayerItemClickBeneathBottomControlLayout()

        // fade the collapsable body out as the app bar collapses
        binding.appbar.addOnOffsetChangedListener { appbar, verticalOffset ->
            val positiveVerticalOffset = abs(verticalOffset)
            binding.clCollapsableBody.alpha =
                positiveVerticalOffset.scaleFrom(appbar.totalScrollRange, 0f, 0f, 1f)
        }

        // Releases the transition postponed at the start of this method, 250 ms later. Without
        // this call the enter transition would stay postponed.
        binding.root.delayOnLifecycle(250L) {
            startPostponedEnterTransition()
        }

        observeAndShowAddOrRemoveErrorMessage()
        // Must run during view creation, since it hooks a listener onto the enter transition
        // before that transition ends.
        showPlayOffFilterTooltip()
        // Runs after setUpFilterDropDowns has already attached the price click listener, so
        // onPriceDropDownClick cannot be reached from this dropdown while it is hidden.
        hidePriceFilterDropdown()
    }

    private fun disablePlayerItemClickBeneathBottomControlLayout(){
        // An empty click listener makes the bottom controls consume taps, so touches on them do
        // not pass through to the player rows drawn underneath.
        binding.clBottomControls.setOnClickListener { }
    }

    private fun onWildcardPopupEvent(event: Event<WildcardLimitlessMessage>) {
        // Returns early when getContentIfNotHandled yields null, so an event already handled is
        // not shown again when the observer re-delivers it.
        when (val messageData = event.getContentIfNotHandled() ?: return) {
            is WildcardLimitlessMessage.BottomPopup -> bottomPopupMessage.showBottomPopup(
                icon = messageData.icon,
                desc = messageData.desc,
                title = messageData.title,
                buttonPrimary = messageData.buttonPrimary,
                buttonSecondary = messageData.buttonSecondary
            )
            is WildcardLimitlessMessage.MessagePopup -> showMessage(
                messageData.messageData,
                inset?.copy(bottom = binding.clBottomControls.height)
            )
        }
    }

    private fun bindWildcardChipState(state: ChipButtonState) {
        // The wildcard and limitless chips use the same flags and tint and differ only in icon, so
        // a change to one call usually needs the same change in the other.
        binding.btnWildcard.bindChipButtonStateIntoButton(R.drawable.weurofantasy_ic_wildcard, state, false, true, false, R.color.weurofantasy_interaction_on_light)
    }

    private fun bindLimitlessChipState(state: ChipButtonState) {
        binding.btnLimitless.bindChipButtonStateIntoButton(R.drawable.weurofantasy_ic_limitless, state, false, true, false, R.color.weurofantasy_interaction_on_light)
    }

    private fun bindTransferRemaining() = doSafeBinding {
        // The label is set once here; the value it labels is not bound by this method.
        binding.tvLabelTransfers.text = store.getTranslation("transfer")

        viewLifecycleOwner.lifecycleScope.launch {

        }
    }

    /**
     * Binds budget data in the UI.
     */
    private fun bindBudgetRemaining() = doSafeBinding {
        binding.tvLabelRemainingBudget.text = store.getTranslation("budget")

        viewLifecycleOwner.lifecycleScope.launch {

        }
    }

    private fun bindCurrentTransOutPlayer() = doSafeBinding {
        // This launch uses its own inline handler, which only logs, rather than the shared
        // coroutineExceptionHandler field.
        viewLifecycleOwner.lifecycleScope.launch(CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable)
        }) {
        }
    }

    private fun bindTransOutPlaceholder() = doSafeBinding {
        binding.inclNoTransOutPlaceholder.tvNoPlayerSelectedPlaceholderLabel.text =
            store.getTranslation("tf_no_player_selected") {
                "No players are selected. \nTo start your transfers, first select a player."
            }
    }

    private fun handleSearchView() = doSafeBinding {
        // On the first view this field is still null, so the call does nothing. On a recreated
        // view it turns off the behavior kept from the previous view before the field is
        // reassigned below.
        customAppBarLayoutBehavior?.isEnabled = false
        binding.tvSearchBack.text = store.getTranslation("SearchDone")
        // show hint label
        binding.edtSearch.hint = store.getTranslation("playerSearchPlaceholder") {
            "Search..."
        }
        // preparing for behaviour
        customAppBarLayoutBehavior =
            (binding.appbar.layoutParams as CoordinatorLayout.LayoutParams).behavior as? CustomAppBarLayoutBehavior

        // observe search layout
        viewModel.searchExpanded.observe(viewLifecycleOwner) { expanded ->
            if (expanded) {
                // show search mode
                binding.iBtnSearch.hide()
                // The transition starts before the field group is shown, so its appearance
                // animates. In the collapse branch the group is hidden before the transition
                // starts, so it vanishes at once and only the search button animates back.
                TransitionManager.beginDelayedTransition(binding.clCollapsableBody)
                binding.grpSearchEdt.show()
                binding.toolbarBody.setViewWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                binding.llDropDowns.hide()
            } else {
                // hide search mode
                binding.grpSearchEdt.hide()
                TransitionManager.beginDelayedTransition(binding.clCollapsableBody)
                binding.iBtnSearch.show()
                // Hiding the keyboard is posted rather than done inline; hideSearchKeyboard checks
                // for a view because the post can run after the view is gone.
                binding.iBtnSearch.post {
                    hideSearchKeyboard()
                }
                binding.toolbarBody.setViewWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                binding.llDropDowns.show()
            }
            // Opening search collapses the app bar and closing it expands it again, which is why
            // the bottom padding is recomputed at the end of this observer.
            binding.appbar.setExpanded(!expanded)
            if (!expanded) {
                // With search closed, the navigation icon is a back arrow that leaves the screen.
                // With search open, it becomes a search icon whose click only closes search.
                // Either way it replaces the listener set in setUpToolbar.
                binding.toolbar.navigationIcon =
                    requireActivity().getContextCompactDrawable(R.drawable.weurofantasy_ic_back_arrow)
                binding.toolbar.setNavigationOnClickListener(::onSearchBackPressedClick)
                // The auto-complete button is restored from the shared view model's last value
                // only when that value is non-null; otherwise it keeps the alpha 0 and disabled
                // state set when search opened.
                transferTeamViewModel.autoCompleteButtonEnable.value?.let {
                    binding.iBtnAutoComplete.setEnabledWithAlpha(it)
                }
            } else {
                binding.toolbar.navigationIcon =
                    requireActivity().getContextCompactDrawable(R.drawable.weurofantasy_ic_search)
                binding.toolbar.setNavigationOnClickListener(::onSearchCollapseClick)
                binding.iBtnAutoComplete.apply {
                    alpha = 0f
                    isEnabled = false
                }
            }
            // The lists' bottom padding depends on whether the app bar is collapsed, so it is
            // recomputed after every mode change.
            updateRvBottomPadding()
        }

        binding.iBtnSearch.setOnClickListener(::onSearchOpenClick)
        binding.tvSearchBack.setOnClickListener(::onSearchCloseClick)
    }

    private fun hideSearchKeyboard() {
        if (view == null) return
        binding.edtSearch.hideKeyboard()
    }

    private fun onSearchBackPressedClick(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onSearchCollapseClick(view: View) {
        viewModel.setSearchExpanded(false)
    }

    private fun onSearchOpenClick(view: View) {
        viewModel.setSearchExpanded(true)
        // Any earlier search job is cancelled before a new one starts, so two query jobs never run
        // together.
        searchQueryJob?.cancel()
        searchQueryJob = viewLifecycleOwner.lifecycleScope.launch {

        }
        // Focus is posted to the field group's queue rather than requested inline, so it comes
        // after the group has been made visible by the searchExpanded observer.
        binding.grpSearchEdt.post {
            focusSearchField()
        }
    }

    private fun focusSearchField() {
        // Guards against the posted call running after the view has been destroyed.
        if (view == null) return
        binding.edtSearch.requestFocus()
        binding.edtSearch.showKeyboard()
    }

    private fun onSearchCloseClick(view: View) {
        viewModel.setSearchExpanded(false)
        searchQueryJob?.cancel()
        searchQueryJob = null
        // Clearing the text means a reopened search starts blank instead of showing the last
        // query.
        binding.edtSearch.text = null
    }

    private fun bindHeaders() = doSafeBinding {
        binding.inclFilterHeader.tvLabelPlayerName.text = store.getTranslation("filter_header_player")
        binding.inclFilterHeader.rvHeader.adapter = headerAdapter
        // The list is submitted as a whole; the header adapter diffs it with
        // transferFilterHeaderComparator.
        viewModel.header.observe(viewLifecycleOwner) { headerList ->
            headerAdapter.submitList(headerList)
            val tvLabelPlayerName = binding.inclFilterHeader.tvLabelPlayerName
            // dim the player column while any header is disabled
            tvLabelPlayerName.alpha = if (headerList.any { it.disabled }) 0.7f else 1f
        }
    }

    /**
     * Binds each sort column header. Disabled is checked before selected, so a header that is both
     * is drawn as disabled, and the underline divider shows only for a selected, enabled header.
     */
    private fun createHeaderAdapter() =
        SimpleListAdapter<WeurofantasyItemNewFilterHeaderItemBinding, TransferFilterHeader>(
            WeurofantasyItemNewFilterHeaderItemBinding::inflate,
            transferFilterHeaderComparator,
            { position, itemBinding, item ->
                // bind data into view
                itemBinding.root.setViewWidth(item.width.px)

                itemBinding.tvHeaderLabel.ellipsize = TextUtils.TruncateAt.END
                itemBinding.tvHeaderLabel.text = item.label
                itemBinding.viewDividerSelected.visibility = if (item.isSelected && !item.disabled) {
                    View.VISIBLE
                } else View.GONE

                // Rows are recycled, so each branch sets the text color, both arrow tints and all
                // three alphas; leaving one out would carry over a previous row's look.
                when {
                    item.disabled -> {

                        val stateList = requireContext()
                            .getContextCompactColor(R.color.weurofantasy_text02)
                            .toColorStateList()
                        itemBinding.tvHeaderLabel.run {
                            setTextColor(stateList)
                        }
                        itemBinding.ivArrowDown.run {
                            imageTintList = stateList
                        }
                        itemBinding.ivArrowUp.run {
                            imageTintList = stateList
                        }

                        itemBinding.tvHeaderLabel.alpha = 0.7f
                        itemBinding.ivArrowDown.alpha = 0.7f
                        itemBinding.ivArrowUp.alpha = 0.7f
                    }
                    item.isSelected -> {

                        val stateList = requireContext()
                            .getContextCompactColor(R.color.weurofantasy_interaction)
                            .toColorStateList()
                        itemBinding.tvHeaderLabel.run {
                            setTextColor(stateList)
                        }
                        itemBinding.tvHeaderLabel.alpha = 1f
                        itemBinding.ivArrowDown.run {
                            imageTintList = stateList
                        }
                        itemBinding.ivArrowUp.run {
                            imageTintList = stateList
                        }

                        // The active sort direction is shown by fading the other arrow to 0.3: ASC
                        // keeps the up arrow at full alpha, DESC keeps the down arrow.
                        when (item.order) {
                            Order.ASC -> {
                                itemBinding.ivArrowUp.alpha = 1f
                                itemBinding.ivArrowDown.alpha = 0.3f
                            }

                            Order.DESC -> {
                                itemBinding.ivArrowUp.alpha = 0.3f
                                itemBinding.ivArrowDown.alpha = 1f
                            }
                        }
                    }

                    else -> {
                        val stateList = requireContext()
                            .getContextCompactColor(R.color.weurofantasy_text02)
                            .toColorStateList()
                        itemBinding.tvHeaderLabel.run {
                            setTextColor(stateList)
                        }
                        itemBinding.ivArrowDown.run {
                            imageTintList = stateList
                        }
                        itemBinding.ivArrowUp.run {
                            imageTintList = stateList
                        }

                        itemBinding.tvHeaderLabel.alpha = if (item.disabled) {
                            0.7f
                        } else 1f
                        itemBinding.ivArrowDown.alpha = if (item.disabled) {
                            0.7f
                        } else 1f
                        itemBinding.ivArrowUp.alpha = if (item.disabled) {
                            0.7f
                        } else 1f
                    }
                }
                // The position captured here is the one at bind time and is what
                // toggleSortByHeader receives.
                itemBinding.root.setOnClickListener {
                    onHeaderSortClick(
                        item = item,
                        holder = itemBinding,
                        position = position
                    )
                }
            }
        )

    private fun onHeaderSortClick(
        item: TransferFilterHeader,
        holder: WeurofantasyItemNewFilterHeaderItemBinding,
        position: Int
    ) {
        // submit track for current sort
        val sortText = item.transferFilterColumn.sortKey?.let { sortKey ->
            store.config?.trackingKeys
                ?.get("SortBy")
                ?.get(sortKey)
        }

        // When the lookup fails, nothing is tracked, but the sort toggle below still happens.
        if (sortText != null) {
            track.event(
                "Select {filter_name} filter - {parameter}"
                    .replace("{filter_name}", FilterName.SORT_BY.filterName)
                    .replace("{parameter}", sortText),
                EventName.Transfer,
                screenParams = getScreenParams()
            )
        }

        // toggle sorting
        viewModel.toggleSortByHeader(position, item)

        holder.root.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }

    private fun hidePriceFilterDropdown() {
        binding.inclDdPrice.hide()
    }

    private fun setUpFilterDropDowns() = doSafeBinding {
        binding.inclDdPosition.tvDropDownLabel.text =
            store.getTranslation("tf_dropdown_position_title")
        binding.inclDdPrice.tvDropDownLabel.text = store.getTranslation("tf_dropdown_price_title")
        binding.inclDdTeam.tvDropDownLabel.text = store.getTranslation("tf_dropdown_team_title")

        // handle on price dropdown clicked, open a bottom sheet
        binding.inclDdPrice.root.setOnClickListener(::onPriceDropDownClick)

        binding.inclDdTeam.root.setOnClickListener(::onTeamDropDownClick)

        // show drop down
        binding.inclDdPosition.root.setOnClickListener(::onSkillDropDownClick)
        viewLifecycleOwner.lifecycleScope.launch {

        }
    }

    private fun onSkillDropDownClick(view: View) {
        // The arrow is flipped to point up while the sheet is open; the last callback passed to
        // the sheet turns it back to 0.
        binding.inclDdPosition.ivDropDown.rotation = 180f
        // Each filter sheet receives the current filter options, so it opens with the active
        // choices, and an apply callback that writes the result back to the view model.
        SkillBottomSheetDialog.show(
            childFragmentManager,
            TrackingBits(EventName.Transfer, getScreenParams()),
            viewModel.currentFilterOptions,
            ::applySkillFilter,
            ::resetSkillDropDownArrow
        )
    }

    private fun onTeamDropDownClick(view: View) {
        binding.inclDdTeam.ivDropDown.rotation = 180f
        TeamFilterBottomSheetDialog.show(
            childFragmentManager,
            TrackingBits(EventName.Transfer, getScreenParams()),
            viewModel.currentFilterOptions,
            ::applyTeamFilter,
            ::resetTeamDropDownArrow
        )
    }

    private fun onPriceDropDownClick(view: View) {
        binding.inclDdPrice.ivDropDown.rotation = 180f
        // The affordable value is computed from the user team's max value and the price
        // constraint's max, using 0.0 and 0f when either is missing.
        PriceBottomSheetDialog.show(
            childFragmentManager,
            TrackingBits(EventName.Transfer, getScreenParams()),
            teamManager.getAffordableValue(
                transferTeamViewModel.userTeam?.teamMaxValue ?: 0.0,
                store.constraints?.newPriceFilter?.max ?: 0f,
            ),
            // true unless every row has both a player in and a player out
            !teamManager.transferredOutAndIn()
                .toTransInOutPlayerList()
                .all { transInOutPlayer ->
                    transInOutPlayer.transIn?.player != null
                        && transInOutPlayer.transOut?.player != null
                },
            viewModel.currentFilterOptions,
            ::applyPriceFilter,
            ::resetPriceDropDownArrow
        )
    }

    private fun resetPriceDropDownArrow() {
        binding.inclDdPrice.ivDropDown.rotation = 0f
    }

    private fun resetTeamDropDownArrow() {
        binding.inclDdTeam.ivDropDown.rotation = 0f
    }

    private fun resetSkillDropDownArrow() {
        binding.inclDdPosition.ivDropDown.rotation = 0f
    }

    /**
     * Only the skill list is replaced; the team and price choices in the current options are kept
     * by copy.
     */
    private fun applySkillFilter(skillFilters: List<String>) {
        viewModel.setFilterOption(
            viewModel.currentFilterOptions.copy(
                skillFilters = skillFilters
            )
        )
    }

    /**
     * Same as applySkillFilter but for teams; the skill and price parts of the current options are
     * kept.
     */
    private fun applyTeamFilter(teamFilters: List<String>) {
        viewModel.setFilterOption(
            viewModel.currentFilterOptions.copy(
                teamFilters = teamFilters
            )
        )
    }

    private fun applyPriceFilter(filterOption: FilterOptions) {
        // Unlike the skill and team callbacks, the price sheet returns a whole FilterOptions,
        // which replaces the current one.
        viewModel.setFilterOption(filterOption)
        // The tracking key is "Affordable" when the affordable toggle is on, otherwise the scaled
        // maximum price, with a null maximum treated as 0f.
        val pricePrefix =
            if (filterOption.isAffordableEnabled) "Affordable"
            else
                (filterOption.newValueMax ?: 0f).scaleTo()

        val priceText = store.config?.trackingKeys
            ?.get("Price")
            ?.get(pricePrefix)
        // Tracking is skipped when the config has no "Price" entry for that key; the filter has
        // already been applied either way.
        if (priceText != null) {
            track.event(
                "Select {filter_name} filter - {parameter}"
                    .replace("{filter_name}", "Price")
                    .replace("{parameter}", priceText),
                EventName.Transfer,
                screenParams = getScreenParams()
            )
        }
    }

    private fun onWildcardButtonClick(v: View) {
        // Both chip buttons pass their taps to the shared TransferTeamViewModel, which reports
        // back through the chip state and popup LiveData observed in
        // bindWildcardLimitlessControls.
        transferTeamViewModel.handleWildCardBtnClick(getScreenParams())
    }

    private fun onLimitlessButtonClick(v: View) {
        transferTeamViewModel.handleLimitlessCardBtnClick(getScreenParams())
    }


    private fun setUpPlayerAdapter() = doSafeBinding {
        // One decoration instance is added to both lists, so the name and stats rows get the same
        // divider spacing and stay aligned.
        val itemDecoration = DividerItemDecoration(getCompatDrawable(R.drawable.weurofantasy_divider_horizontal)!!)
        binding.rvPlayersName.addItemDecoration(itemDecoration)
        binding.rvPlayersStats.addItemDecoration(itemDecoration)

        // keep player name & stats lists scrolling together
        RVScrollSynchronizer().addAll(listOf(binding.rvPlayersName, binding.rvPlayersStats))
        val playerNameAdapter = PlayersNameAdapter(this@TransferSearchFilterFragment)
        binding.rvPlayersName.adapter = playerNameAdapter
        val playerStatsAdapter = PlayersStatsAdapter(this@TransferSearchFilterFragment)
        binding.rvPlayersStats.adapter = playerStatsAdapter
        // Item animations are turned off on both lists alike.
        binding.rvPlayersStats.itemAnimator = null
        binding.rvPlayersName.itemAnimator = null

        // Both adapters receive the same paging data. A null value submits PagingData.empty(),
        // which clears both lists together.
        viewModel.paginatedPlayersUiState.observe(viewLifecycleOwner) { paginatedPlayers ->
            playerNameAdapter.submitData(
                lifecycle = viewLifecycleOwner.lifecycle,
                pagingData = paginatedPlayers ?: PagingData.empty()
            )
            playerStatsAdapter.submitData(
                lifecycle = viewLifecycleOwner.lifecycle,
                pagingData = paginatedPlayers ?: PagingData.empty()
            )
        }
        viewLifecycleOwner.lifecycleScope.launch(coroutineExceptionHandler) {

        }
        viewLifecycleOwner.lifecycleScope.launch {

        }
        // Sets an initial bottom padding before any search mode change has been observed.
        updateRvBottomPadding()
    }

    private fun setUpToolbar() = doSafeBinding {
        binding.toolbar.setNavigationOnClickListener(::onToolbarBackClick)
        // The navigation listener set here is replaced by the searchExpanded observer once it
        // first fires.
        binding.ivHeaderBackground.loadImage(R.drawable.weurofantasy_bg_filters_header)
        viewLifecycleOwner.lifecycleScope.launch {

        }
    }

    private fun onToolbarBackClick(v: View) {
        requireActivity().onBackPressed()
    }

    private fun handleAutoCompleteButton() = doSafeBinding {
        binding.iBtnAutoComplete.setOnClickListener(::onAutoCompleteClick)

        viewLifecycleOwner.lifecycleScope.launch(coroutineExceptionHandler) {

        }

        viewLifecycleOwner.lifecycleScope.launch {

        }
    }

    private fun onAutoCompleteClick(view: View) {
        transferTeamViewModel.autoCompleteClick(getScreenParams())
    }

    private fun onTransInOutItemClick(index: Int, view: View) {
        // getSelectedItemPosition returns null when the snap helper finds no snapped page.
        val currentActivePlayer = binding.rvTransInOutPlayers
            .getSelectedItemPosition(pagerSnapHelper)
        // Scrolls only when no page is selected or another page was tapped. For example, with page
        // 1 selected, tapping 3 scrolls, while tapping 1 does nothing.
        if (currentActivePlayer == null || (index != currentActivePlayer)) {
            // Marked before the scroll starts; onPageChanged resets it once the scroll lands on a
            // page.
            userClickOnPlayerItem = true
            binding.rvTransInOutPlayers.smoothScrollToPosition(index)
        }
    }

    private fun onTransInAvatarClick(player: Player?, position: TransInOutPlayer, view: View) {
        // The !! cannot fail from the adapter's listeners: player is non-null only when it came
        // from item.transIn?.player, so transIn is set.
        player?.let { showPlayerProfilePopup(position.transIn!!.position, it) }
    }

    private fun onTransOutAvatarClick(player: Player?, position: TransInOutPlayer, view: View) {
        // As above, a non-null player here came from item.transOut?.player, so transOut is set.
        player?.let { showPlayerProfilePopup(position.transOut!!.position, it) }
    }

    private fun onTransOutPlayerRowClick(player: Player?, position: TransInOutPlayer, view: View) {
        player?.let { showPlayerProfilePopup(position.transOut!!.position, it) }
    }

    private fun setUpTransferInOutView() = doSafeBinding {
        viewLifecycleOwner.lifecycleScope.launch(coroutineExceptionHandler) {
        }
    }

    /**
     * The primary button removes the incoming player first, then re-adds the outgoing player at
     * transferOut.position.index. Each step is skipped when its player is null.
     */
    private fun showRemoveTransferPopup(transferOut: PlayerAndPosition, transferIn: PlayerAndPosition) {
        bottomPopupMessage.showBottomPopup(
            title = store.getTranslation("tf_popup_remove_trans_title") {
                "Recover ${transferOut.player?.pDName}?"
            },
            desc = store.getTranslation("tf_popup_remove_trans_desc") {
                "If you recover this player they’ll go back to your team and they won’t use up one of your transfers."
            },
            buttonPrimary = PopupButton(
                store.getTranslation("tf_popup_remove_trans_remove_btn") { "Recover player" },
                {
                    transferIn.player?.let {
                        viewModel.removePlayer(it)
                    }
                    transferOut.player?.let {
                        viewModel.addPlayer(it, transferOut.position.index)
                    }
                }
            ),
            buttonSecondary = PopupButton(
                store.getTranslation("tf_popup_remove_trans_cancel_btn") { "Cancel" },
                {}
            ),
        )
    }

    /**
     * Keeps the list's stats columns, the header row and the transfer-out row's stats scrolled to
     * the same horizontal offset, so every column stays under its header.
     */
    private fun syncHorizontalScrollView() = doSafeBinding {
        HorizontalScrollSynchronizer().addAll(
            listOf(
                binding.hsvPlayerStats,
                binding.inclFilterHeader.hsvStatsHeader,
                binding.inclTransOutPlayer.hsvTransOutPlayerStats
            )
        )
    }

    /**
     * Reads binding views, so it may only run while a view exists; the lazy getter above ensures
     * this by deferring creation to first use.
     */
    private fun createTabMediator() = RecyclerViewTabMediator(
        binding.tabView,
        binding.rvTransInOutPlayers,
        pagerSnapHelper
    )

    /**
     * Binds one transfer-in/out row. Each visible property is set in both branches because rows
     * are recycled.
     */
    private fun createTransInOutAdapter() =
        SimpleListAdapter<WeurofantasyItemTransFilterPlayerInOutBinding, TransInOutPlayer>(
            WeurofantasyItemTransFilterPlayerInOutBinding::inflate,
            transInOutPlayerComparator,
            { position, itemBinding, item ->
                val transOut = item.transOut
                val transOutPlayer = transOut?.player
                val transInPlayer = item.transIn?.player

                // When there is no outgoing player, -1 is passed, and the placeholder name depends
                // on what getSkillBasedOnIndex returns for that.
                val transOutPlaceholderPosName = getSkillBasedOnIndex(transOutPlayer?.skill ?: -1)?.short
                // load transfer out player
                if (transOutPlayer != null) {
                    // load jersey
                    itemBinding.ivTransOutJersey.loadImage(transOutPlayer.jerseyUrl)

                } else {
                    // placeholder jersey
                    itemBinding.ivTransOutJersey.loadImage(R.drawable.weurofantasy_ic_jersey_new)
                }
                itemBinding.tvTransOutName.text = transOutPlayer?.pDName

                // load transfer in player
                if (transInPlayer != null) {
                    // load jersey
                    itemBinding.ivTransInJersey.loadImage(transInPlayer.jerseyUrl)
                    // load name
                    itemBinding.tvTransInName.apply {
                        text = transInPlayer.pDName
                        alpha = 1f
                    }
                } else {
                    // load placeholder jersey
                    itemBinding.ivTransInJersey.loadImage(R.drawable.weurofantasy_ic_jersey_new)
                    // load placeholder name
                    itemBinding.tvTransInName.apply {
                        // An empty incoming slot shows the outgoing player's short position name
                        // at 0.7 alpha as a placeholder.
                        text = transOutPlaceholderPosName
                        alpha = 0.7f
                    }
                }

                // A row counts as selected only when it has both an outgoing and an incoming
                // player.
                itemBinding.cardPlayerInOut.isSelected =
                    transOutPlayer != null && transInPlayer != null
                itemBinding.root.setOnClickListener {
                    onTransInOutItemClick(position, it)
                }

                // handle card bg drawable
                itemBinding.cardPlayerInOut.setBackgroundResource(
                    when {
                        transOutPlayer != null && transInPlayer != null && item.isFocused -> R.drawable.weurofantasy_bg_item_trans_filter_player_in_out_selected_focused
                        transOutPlayer != null && transInPlayer != null && !item.isFocused -> R.drawable.weurofantasy_bg_item_trans_filter_player_in_out_selected_no_focused
                        item.isFocused -> R.drawable.weurofantasy_bg_item_trans_filter_player_in_out_focused
                        else -> R.drawable.weurofantasy_bg_item_trans_filter_player_in_out
                    }
                )

                // The cancel icon shows once an incoming player fills the row.
                itemBinding.ivCancel.visibility = if (transInPlayer != null) View.VISIBLE else View.GONE

                // update transfer avatar, name row
                itemBinding.tvTransInName.setOnSingleClickListener {
                    onTransInAvatarClick(
                        player = transInPlayer,
                        position = item,
                        view = it
                    )
                }
                itemBinding.ivTransInJersey.setOnSingleClickListener {
                    onTransInAvatarClick(
                        player = transInPlayer,
                        position = item,
                        view = it
                    )
                }
                itemBinding.tvTransOutName.setOnSingleClickListener {
                    onTransOutPlayerRowClick(player = transOutPlayer, position = item, view = it)
                }
                itemBinding.ivTransOutJersey.setOnSingleClickListener {
                    onTransOutAvatarClick(player = transOutPlayer, position = item, view = it)
                }
            }
        )

    private fun createPagerSnapHelper() = PagerSnapHelper()

    /**
     * Shows the detail row for the outgoing player on the current page, or hides it when there is
     * none. The change is animated over the whole coordinator layout.
     */
    private fun updateTransferOutRow(playerAndPosition: PlayerAndPosition?) = doSafeBinding {
        val transOutPlayer = playerAndPosition?.player

        TransitionManager.beginDelayedTransition(binding.coordinatorLayoutRoot)
        if (transOutPlayer != null) {
            binding.inclTransOutPlayer.clTransOut.show()
            // update status flag
            binding.inclTransOutPlayer.inclPlayerName.run {
                // update player status and update border color of cardview
                val (mainColorRes, playerStatusIconRes) = getPlayerStatusIconAndAccent(transOutPlayer.playerStatus)
                val context = binding.root.context
                cardAvatar.strokeColor = context.getContextCompactColor(mainColorRes)
                ivPlayerStatus.setImageDrawable(context.getContextCompactDrawable(playerStatusIconRes))

                ivSelectedRecoveryIndicator.loadImage(
                    R.drawable.weurofantasy_ic_sub_off_icon_white
                )

                // update player name
                txtPlayerName.text = transOutPlayer.pDName

                // validate and update vs team if needed
                if (!transOutPlayer.upComingAwayTeamCode.isNullOrEmpty() && !transOutPlayer.upComingHomeTeamCode.isNullOrEmpty()) {
                    txtPlayerV.show()
                    txtPlayerATeam.show()
                    val upComingHomeTeamCode = if (transOutPlayer.isLateOnBoarded) {
                        transOutPlayer.currentHomeTeamCode
                    } else {
                        transOutPlayer.upComingHomeTeamCode
                    }
                    val upComingAwayTeamCode = if (transOutPlayer.isLateOnBoarded) {
                        transOutPlayer.currentAwayTeamCode
                    } else {
                        transOutPlayer.upComingAwayTeamCode
                    }

                    // bold the player's own team

                    if (transOutPlayer.cCode == upComingHomeTeamCode) {
                        txtPlayerHTeam.setTextAppearance(R.style.weurofantasy_FantasyTheme_PlayerListing_New_PlayerRow_VsMatchTextStyle_Bold)
                        txtPlayerATeam.setTextAppearance(R.style.weurofantasy_FantasyTheme_PlayerListing_New_PlayerRow_VsMatchTextStyle)
                    } else {
                        txtPlayerHTeam.setTextAppearance(R.style.weurofantasy_FantasyTheme_PlayerListing_New_PlayerRow_VsMatchTextStyle)
                        txtPlayerATeam.setTextAppearance(R.style.weurofantasy_FantasyTheme_PlayerListing_New_PlayerRow_VsMatchTextStyle_Bold)
                    }

                    txtPlayerHTeam.text = upComingHomeTeamCode
                    txtPlayerV.text = store.playerTranslations.vs
                    txtPlayerATeam.text = upComingAwayTeamCode
                } else {
                    // Without a fixture, only the player's own team code is shown, in the regular
                    // style.
                    txtPlayerV.hide()
                    txtPlayerATeam.hide()
                    txtPlayerHTeam.setTextAppearance(R.style.weurofantasy_FantasyTheme_PlayerListing_New_PlayerRow_VsMatchTextStyle)
                    txtPlayerHTeam.text = transOutPlayer.cCode
                }

                // load player profile picture
                ivAvatar.loadProfilePicture(transOutPlayer.playerImageUrl)
                ivAvatar.setOnClickListener {
                    showPlayerProfilePopup(null, transOutPlayer)
                }

            }

            // load stats
            binding.inclTransOutPlayer.inclPlayerStats.bindPlayerStats(
                transOutPlayer.getStatsRowDataFromPlayer(
                    viewModel.header.value.orEmpty(),
                    store,
                    1f,
                    playerViewTextFormatter
                )
            )
        } else {
            // hide transfer-out row
            binding.inclTransOutPlayer.clTransOut.hide()
        }
    }

    private fun showPlayerProfilePopup(position: PlayerPosition?, player: Player) = doSafeBinding {
        // The keyboard is hidden first so it does not stay over the bottom sheet.
        binding.root.hideKeyboard()
        // This local variable shadows the injected teamManager field: both the button flags and
        // the add/remove decision below use the shared view model's team manager.
        val teamManager = transferTeamViewModel.teamManager
        PlayerProfileBottomSheetDialogNew.show(
            player.id,
            childFragmentManager,
            lifecycle,
            ButtonVisibility(
                isCaptain = teamManager.isAvailableForCaptain(player),
                isAvailableToBeAdded = teamManager.isAvailableToBeAdded(player),
                isAvailableToBeRemoved = teamManager.isAvailableToBeRemoved(player),
                isAvailableToBeRecovered = teamManager.isAvailableToBeRecovered(player)
            ),
            {
                if (teamManager.isPlayerAdded(player)) {
                    viewModel.removePlayer(player)
                } else {
                    viewModel.addPlayer(player, position?.index)
                }
            },
            viewModel.bundleModel?.selectedMatchDayId,
            playerStatus = player.playerStatus
        )
    }

    private fun getScreenParams(): Bundle = track.getScreenParams(TrackConstant.FANTASY_TRANSFERS_MODE)

    private fun updateRvBottomPadding() = doSafeBinding {
        // Heights read before layout would be 0, so the padding is worked out later through
        // doOnPost on the three views it measures.
        doOnPost(binding.appbar, binding.toolbar, binding.clBottomControls) {
            updateRvBottomPaddingDeferred()
        }
    }

    /**
     * Example: bottom controls 200 px, app bar 500 px, toolbar 150 px. With search closed the
     * padding is 200 + (500 − 150) = 550; with search open the app bar is collapsed, so it is 200.
     */
    private fun updateRvBottomPaddingDeferred() {
        // A posted call can arrive after the view is gone, so it returns early then.
        if (view == null) return
        val searchExpanded = viewModel.searchExpanded.value ?: false
        // get bottom value with appbar collapsed or not
        val bottomExtra = if (searchExpanded) {
            binding.clBottomControls.height
        } else binding.clBottomControls.height + (binding.appbar.height - binding.toolbar.height)
        updatePlayerListBottomPadding(bottomExtra)
    }

    /**
     * Only the bottom padding changes; left, top and right keep their current values on both lists
     * so the rows stay aligned.
     */
    private fun updatePlayerListBottomPadding(bottom: Int) =
        doSafeBinding {
            binding.rvPlayersName.setPadding(
                binding.rvPlayersName.paddingLeft,
                binding.rvPlayersName.paddingTop,
                binding.rvPlayersName.paddingRight,
                bottom
            )
            binding.rvPlayersStats.setPadding(
                binding.rvPlayersStats.paddingLeft,
                binding.rvPlayersStats.paddingTop,
                binding.rvPlayersStats.paddingRight,
                bottom
            )
        }

    private fun observeAndShowAddOrRemoveErrorMessage() = doSafeBinding {
        viewLifecycleOwner.lifecycleScope.launch(coroutineExceptionHandler) {

        }
    }

    /**
     * Each value is added to the current padding or margin rather than replacing it, so this
     * expects one call per created view; a repeat with the same inset would add it twice.
     */
    override fun applyInset(inset: FantasyInset) {
        doSafeBinding {
            super.applyInset(inset)
            binding.toolbar.updatePadding(
                top = binding.toolbar.paddingTop + inset.top
            )

            // collapsable layout
            binding.clCollapsableBody.updateMargin(
                ((binding.clCollapsableBody.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + inset.top
            )

            // bottom layout
            binding.clBottomControls.updatePadding(
                bottom = inset.bottom + binding.clBottomControls.paddingBottom
            )
        }
    }

    private fun showPlayOffFilterTooltip() {
        (enterTransition as? MaterialSharedAxis)?.addListener(object : Transition.TransitionListener {
            override fun onTransitionEnd(transition: Transition) {
                viewLifecycleOwner.lifecycleScope.launch {

                }
            }

            override fun onTransitionStart(transition: Transition) {
                // no-op
            }

            override fun onTransitionCancel(transition: Transition) {
                // no-op
            }

            override fun onTransitionPause(transition: Transition) {
                // no-op
            }

            override fun onTransitionResume(transition: Transition) {
                // no-op
            }

        })
    }

    private fun handleReviewTransButton() = doSafeBinding {
        // The trailing lambda gives the default label text passed to getTranslation.
        binding.btnReviewTransfer.text = store.getTranslation("tf_review_trans_btn") {
            "Review transfer"
        }

        viewLifecycleOwner.lifecycleScope.launch {

        }

        // Reviewing transfers goes back through the activity's back handling, the same path as the
        // toolbar back button.
        binding.btnReviewTransfer.setOnClickListener(::onReviewBackClick)
    }

    private fun onReviewBackClick(view: View) {
        requireActivity().onBackPressed()
    }

    private fun bindWildcardLimitlessControls() = doSafeBinding {
        viewLifecycleOwner.lifecycleScope.launch(coroutineExceptionHandler) {
        }

        // Single-click listeners are used so rapid double taps do not send two wildcard or
        // limitless requests.
        binding.btnWildcard.setOnSingleClickListener(::onWildcardButtonClick)
        binding.btnLimitless.setOnSingleClickListener(::onLimitlessButtonClick)

        // All three observers use the view lifecycle, so they stop with this view and are
        // registered again for the next one.
        transferTeamViewModel.wildCardAndLimitlessMessagePopups.observe(viewLifecycleOwner, ::onWildcardPopupEvent)
        transferTeamViewModel.wildCardChipButtonState.observe(viewLifecycleOwner, ::bindWildcardChipState)
        transferTeamViewModel.limitlessChipButtonState.observe(viewLifecycleOwner, ::bindLimitlessChipState)

    }

}
