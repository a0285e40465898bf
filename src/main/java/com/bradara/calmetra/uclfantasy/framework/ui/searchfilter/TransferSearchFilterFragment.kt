/*
 * A transfer screen where the user searches, filters and sorts a paged list of players and moves
 * them into or out of the team. A horizontal pager of transfer cards runs along the top. Each card
 * pairs an outgoing player with the player replacing them, or with an open slot. The screen reads
 * from two view models: a fragment-scoped one for the query, filters, sort headers, paged rows and
 * cards, and one borrowed from a sibling transfer fragment for budget, transfer count, chips,
 * auto-complete and review state. onViewCreated wires each part in turn, and onDestroyView tears
 * down the per-view pieces. A row tap adds or removes a player, and the card currently snapped in
 * the pager decides which slot an added player goes into.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter

import android.os.Bundle
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.marginTop
import androidx.core.view.updatePadding
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Transition
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.transition.MaterialSharedAxis
import com.bradara.calmetra.uclfantasy.R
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
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentTransferSearchFilterBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemNewFilterHeaderItemBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemTransFilterPlayerInOutBinding
import com.bradara.calmetra.uclfantasy.framework.di.qualifier.ManageTeamManager
import com.bradara.calmetra.uclfantasy.framework.helper.recyclerview.DividerItemDecoration
import com.bradara.calmetra.uclfantasy.framework.helper.recyclerview.HorizontalScrollSynchronizer
import com.bradara.calmetra.uclfantasy.framework.helper.recyclerview.RVScrollSynchronizer
import com.bradara.calmetra.uclfantasy.framework.helper.views.setOnSingleClickListener
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.beginDelayedTransitionSafe
import com.bradara.calmetra.uclfantasy.framework.ui.common.delayOnLifecycle
import com.bradara.calmetra.uclfantasy.framework.ui.common.doOnPost
import com.bradara.calmetra.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.getCompatDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.getQueryTextChangeStateFlow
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
import com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.PlayerProfileBottomSheetDialogNew
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.adapter.PlayersNameAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.adapter.PlayersStatsAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.TrackingBits
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.price.PriceBottomSheetDialog
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.skill.SkillBottomSheetDialog
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team.TeamFilterBottomSheetDialog
import com.bradara.calmetra.uclfantasy.framework.ui.team.BottomPopupMessage
import com.bradara.calmetra.uclfantasy.framework.ui.team.PlayerUiState
import com.bradara.calmetra.uclfantasy.framework.ui.team.PopupButton
import com.bradara.calmetra.uclfantasy.framework.ui.team.adapter.getPlayerStatusIconAndAccent
import com.bradara.calmetra.uclfantasy.framework.ui.team.getStatsRowDataFromPlayer
import com.bradara.calmetra.uclfantasy.framework.ui.team.showMessage
import com.bradara.calmetra.uclfantasy.framework.ui.transfer.TransferTeamViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.transfer.WildcardLimitlessMessage
import com.bradara.calmetra.uclfantasy.framework.ui.transfer.bindChipButtonStateIntoButton
import com.bradara.calmetra.uclfantasy.framework.ui.transfersummary.TransInOutPlayerComparator
import com.bradara.calmetra.uclfantasy.framework.view.CustomAppBarLayoutBehavior
import com.bradara.calmetra.uclfantasy.framework.view.RecyclerViewTabMediator
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.absoluteValue
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Hilt generates the base class on top of BaseVBFragment with this screen's binding. The fragment
 * also serves as the ItemClickListener given to both player list adapters, so their row and info
 * taps arrive at onPlayerRowClick and onPlayerInfoClick.
 */
@AndroidEntryPoint(BaseVBFragment::class)
class TransferSearchFilterFragment :
    Hilt_TransferSearchFilterFragment<UclfantasyFragmentTransferSearchFilterBinding>(UclfantasyFragmentTransferSearchFilterBinding::inflate),
    ItemClickListener {

    /**
     * handleSearchView assigns this after the line that disables it. On a first view that line
     * therefore finds it null, and it only reaches a behavior kept from an earlier view of this
     * fragment.
     */
    private var customAppBarLayoutBehavior: CustomAppBarLayoutBehavior? = null

    /**
     * Scoped to this fragment. It owns the search query and expanded state, the filter options,
     * the sort headers, the paged player rows, the transfer cards and the add/remove actions used
     * throughout.
     */
    internal val viewModel by viewModels<TransferSearchFilterViewModel>()

    /**
     * Reuses the view model store of the fragment tagged TransferTeamFragment in the parent's
     * child fragment manager, so this screen sees the same team state as that one. The first
     * access throws if no fragment with that tag is there.
     */
    private val transferTeamViewModel: TransferTeamViewModel by createViewModelLazy(TransferTeamViewModel::class, {
        requireParentFragment().childFragmentManager.findFragmentByTag("TransferTeamFragment")?.viewModelStore!!
    })

    /**
     * Collector that scrolls the name list to the top on each new query. It is started when search
     * opens and cancelled when search closes or the view is destroyed, so at most one runs at a
     * time.
     */
    private var searchQueryJob: Job? = null

    @Inject
    lateinit var playerViewTextFormatter: PlayerViewTextFormatter

    /**
     * Exceptions thrown in coroutines launched with this handler are dropped silently, which ends
     * that collector without crashing the screen.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, _ -> }

    /**
     * Set to true when a tap on a card starts a smooth scroll to it, and reset to false in
     * onPageChangeListener once the pager comes to rest on a card.
     */
    private var userClickOnPlayerItem: Boolean = false

    /**
     * Adapter for the sortable stat column headers. Each header's width, label and state come from
     * the view model's list, and tapping a header sends it and its position back to the view model
     * to change the sort.
     */
    private val headerAdapter: SimpleListAdapter<UclfantasyItemNewFilterHeaderItemBinding, TransferFilterHeader> by lazy {
        SimpleListAdapter(
            UclfantasyItemNewFilterHeaderItemBinding::inflate,
            TransferFilterHeaderComparator,
            { position: Int, rowBinding: UclfantasyItemNewFilterHeaderItemBinding, header: TransferFilterHeader ->
                rowBinding.root.setViewWidth(header.width.px)
                // Long labels are cut with an ellipsis, so a header never grows past the width set
                // just above.
                rowBinding.tvHeaderLabel.ellipsize = TextUtils.TruncateAt.END
                rowBinding.tvHeaderLabel.text = header.label
                // The underline shows only for a header that is both selected and enabled, so a
                // disabled sort column has none.
                rowBinding.viewDividerSelected.isVisible = header.isSelected && !header.disabled
                // Branches are checked in order, so disabled wins over selected. A disabled header
                // is always drawn with the 70% white tint at 0.7 alpha, even when it is the
                // current sort column.
                when {
                    header.disabled -> {
                        val colorStateList = requireContext()
                            .getContextCompactColor(R.color.uclfantasy_white_70).toColorStateList()
                        rowBinding.tvHeaderLabel.setTextColor(colorStateList)
                        rowBinding.ivArrowDown.imageTintList = colorStateList
                        rowBinding.ivArrowUp.imageTintList = colorStateList
                        rowBinding.tvHeaderLabel.alpha = 0.7f
                        rowBinding.ivArrowDown.alpha = 0.7f
                        rowBinding.ivArrowUp.alpha = 0.7f
                    }

                    // The active sort column takes the interaction color and shows its direction
                    // by dimming the opposite arrow. For example, ASC leaves the up arrow at 1 and
                    // the down arrow at 0.3, and DESC swaps them.
                    header.isSelected -> {
                        val colorStateList = requireContext()
                            .getContextCompactColor(R.color.uclfantasy_interaction).toColorStateList()
                        rowBinding.tvHeaderLabel.alpha = 1f
                        rowBinding.tvHeaderLabel.setTextColor(colorStateList)
                        rowBinding.ivArrowDown.imageTintList = colorStateList
                        rowBinding.ivArrowUp.imageTintList = colorStateList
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
                    }

                    else -> {
                        // Enabled, unselected headers use the 70% white tint. Because disabled
                        // headers were handled by the first branch, the alpha computed below is
                        // always 1 here.
                        val colorStateList = requireContext()
                            .getContextCompactColor(R.color.uclfantasy_white_70).toColorStateList()
                        rowBinding.tvHeaderLabel.setTextColor(colorStateList)
                        rowBinding.ivArrowDown.imageTintList = colorStateList
                        rowBinding.ivArrowUp.imageTintList = colorStateList
                        val alpha = if (header.disabled) 0.7f else 1f
                        rowBinding.tvHeaderLabel.alpha = alpha
                        rowBinding.ivArrowDown.alpha = alpha
                        rowBinding.ivArrowUp.alpha = alpha
                    }
                }
                // The tracking event needs both a sort key on the column and a matching entry
                // under SortBy in the config. The sort toggle and the haptic tap run even when no
                // event is sent.
                rowBinding.root.setOnClickListener {
                    header.transferFilterColumn.sortKey?.let { sortKey ->
                        store.config?.trackingKeys?.get("SortBy")?.get(sortKey)?.let { parameter ->
                            track.event(
                                eventAction = "Select {filter_name} filter - {parameter}"
                                    .replace("{filter_name}", FilterName.SORT_BY.filterName)
                                    .replace("{parameter}", parameter),
                                eventName = EventName.Transfer,
                                screenParams = screenParams,
                            )
                        }
                    }
                    // The view model decides the new order. The updated header list returns
                    // through getHeader and is resubmitted by the observer in bindHeaders.
                    viewModel.toggleSortByHeader(position, header)
                    rowBinding.root.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                }
            }
        )
    }

    /**
     * Adapter for the card pager. Each card shows the outgoing player on one side and, on the
     * other, either the incoming player or a slot labelled with the outgoing player's skill code.
     */
    internal val transInOutPlayerAdapter: SimpleListAdapter<UclfantasyItemTransFilterPlayerInOutBinding, TransInOutPlayer> by lazy {
        SimpleListAdapter(
            UclfantasyItemTransFilterPlayerInOutBinding::inflate,
            TransInOutPlayerComparator,
            { position: Int, rowBinding: UclfantasyItemTransFilterPlayerInOutBinding, transInOutPlayer: TransInOutPlayer ->
                val transOutPlayer = transInOutPlayer.transOut?.player
                val transInPlayer = transInOutPlayer.transIn?.player
                // This skill code fills an empty incoming side. When the card has no outgoing
                // player, -1 is passed to getSkillBasedOnIndex.
                val skillCode = (transOutPlayer?.skill ?: -1).getSkillBasedOnIndex()?.short
                // Empty sides are reset to the generic jersey drawable, so a recycled row never
                // keeps an earlier player's jersey.
                if (transOutPlayer != null) {
                    rowBinding.ivTransOutJersey.loadImage(transOutPlayer.jerseyImgUrl)
                } else rowBinding.ivTransOutJersey.loadImage(R.drawable.uclfantasy_ic_jersey_new)

                rowBinding.tvTransOutName.text = transOutPlayer?.pDName
                if (transInPlayer != null) {
                    rowBinding.ivTransInJersey.loadImage(transInPlayer.jerseyImgUrl)
                    rowBinding.tvTransInName.text = transInPlayer.pDName
                    rowBinding.tvTransInName.alpha = 1f
                } else {
                    rowBinding.ivTransInJersey.loadImage(R.drawable.uclfantasy_ic_jersey_new)
                    // An open slot shows the skill code at 0.7 alpha in place of a player name.
                    rowBinding.tvTransInName.text = skillCode
                    rowBinding.tvTransInName.alpha = 0.7f
                }

                // A card counts as selected only when both sides are filled, meaning the transfer
                // pair is complete.
                rowBinding.cardPlayerInOut.isSelected = transOutPlayer != null && transInPlayer != null
                // Tapping a card that is not the snapped one smoothly scrolls the pager to it, and
                // onPageChangeListener makes it current once scrolling stops. Tapping the card
                // already snapped does nothing.
                rowBinding.root.setOnClickListener {
                    val selectedItemPosition = binding.rvTransInOutPlayers.getSelectedItemPosition(pagerSnapHelper)
                    if (selectedItemPosition == null || position != selectedItemPosition) {
                        userClickOnPlayerItem = true
                        binding.rvTransInOutPlayers.smoothScrollToPosition(position)
                    }
                }
                // Background choice: a complete and focused card gets selected_focused, a complete
                // unfocused card gets selected_no_focused, and an incomplete focused card gets
                // focused. An incomplete unfocused card keeps the plain background.
                var drawable = R.drawable.uclfantasy_bg_item_trans_filter_player_in_out
                when {
                    transOutPlayer != null && transInPlayer != null -> {
                        when {
                            transInOutPlayer.isFocused == true -> drawable =
                                R.drawable.uclfantasy_bg_item_trans_filter_player_in_out_selected_focused

                            transInOutPlayer.isFocused == !true -> drawable =
                                R.drawable.uclfantasy_bg_item_trans_filter_player_in_out_selected_no_focused
                        }
                    }

                    transInOutPlayer.isFocused == true -> drawable =
                        R.drawable.uclfantasy_bg_item_trans_filter_player_in_out_focused
                }
                rowBinding.cardPlayerInOut.setBackgroundResource(drawable)
                // The cancel icon appears only once an incoming player fills the slot.
                rowBinding.ivCancel.visibility = if (transInPlayer == null) View.GONE else View.VISIBLE
                // Name and jersey taps open the profile of the player on that side and pass the
                // card's slot position. That position is the index the sheet's transfer-in action
                // later adds to. Taps on an empty side do nothing.
                rowBinding.tvTransInName.setOnSingleClickListener {
                    if (transInPlayer != null) showPlayerProfilePopup(transInOutPlayer.transIn!!.position, transInPlayer)
                }
                rowBinding.ivTransInJersey.setOnSingleClickListener {
                    if (transInPlayer != null) showPlayerProfilePopup(transInOutPlayer.transIn!!.position, transInPlayer)
                }
                rowBinding.tvTransOutName.setOnSingleClickListener {
                    if (transOutPlayer != null) showPlayerProfilePopup(transInOutPlayer.transOut!!.position, transOutPlayer)
                }
                rowBinding.ivTransOutJersey.setOnSingleClickListener {
                    if (transOutPlayer != null) showPlayerProfilePopup(transInOutPlayer.transOut!!.position, transOutPlayer)
                }
            }
        )
    }

    /**
     * Supplies translations, the config tracking keys, the price constraints and the shared player
     * strings used on this screen.
     */
    @Inject
    lateinit var store: Store

    /**
     * Qualified team manager used when the price sheet opens, both for the affordable cap and for
     * the current list of transfers out and in.
     */
    @Inject
    @ManageTeamManager
    lateinit var teamManager: TeamManager

    @Inject
    lateinit var track: Track

    /**
     * Shows the wildcard and limitless bottom popups as well as the recover-player confirmation.
     */
    @Inject
    lateinit var bottomPopupMessage: BottomPopupMessage

    /**
     * Shows the playoff team filter tooltip over the team dropdown after the enter transition
     * ends.
     */
    @Inject
    lateinit var playerListingPOTeamFilterToolTipHelper: PlayerListingPOTeamFilterToolTipHelper


    /**
     * A single snap helper is shared by the card pager, the tab mediator and every
     * getSelectedItemPosition call, so all of them agree on which card is the snapped one.
     */
    internal val pagerSnapHelper by lazy { PagerSnapHelper() }
    /**
     * Backing field for recyclerViewTabMediator. onDestroyView clears it so the next view builds a
     * mediator bound to its own tab view and pager.
     */
    private var tabMediator: RecyclerViewTabMediator? = null
    /**
     * Built on first access from the current binding's tab view, card pager and the shared snap
     * helper, then cached until onDestroyView clears it.
     */
    internal val recyclerViewTabMediator: RecyclerViewTabMediator
        get() = tabMediator ?: RecyclerViewTabMediator(
            binding.tabView, binding.rvTransInOutPlayers, pagerSnapHelper
        ).also { tabMediator = it }

    /**
     * Read from the tracker on each access, so every event carries the transfers-mode screen
     * parameters as they stand at that moment.
     */
    private val screenParams: Bundle
        get() = track.getScreenParams(TrackConstant.FANTASY_TRANSFERS_MODE)

    /**
     * The budget label is translated once. The value text is collected from the shared view model
     * for as long as the view lifecycle lasts.
     */
    private fun bindBudgetRemaining() = doSafeBinding {
        binding.tvLabelRemainingBudget.text = store.getTranslation("budget")
        viewLifecycleOwner.lifecycleScope.launch {
            transferTeamViewModel.budgetRemainingTextData.collect(BudgetRemainingCollector(this@TransferSearchFilterFragment))
        }
    }

    /**
     * Keeps the outgoing-player row in step with the focused card. Each emission shows the first
     * focused card's outgoing player, and the row is hidden when no card is focused or the focused
     * card has no outgoing player.
     */
    private fun bindCurrentTransOutPlayer() = doSafeBinding {
        viewLifecycleOwner.lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            viewModel.getTransferOutAndInPlayers().collectLatest { transInOutPlayers ->
                updateTransferOutRow(transInOutPlayers.firstOrNull { it.isFocused }?.transOut)
            }
        }
    }

    /**
     * The header list drives both the column headers and the stat columns of the outgoing row. The
     * player-name label dims to 0.7 if any header is disabled; for example, one disabled header
     * out of five dims it.
     */
    private fun bindHeaders() = doSafeBinding {
        binding.inclFilterHeader.tvLabelPlayerName.text = store.getTranslation("filter_header_player")
        binding.inclFilterHeader.rvHeader.adapter = headerAdapter
        viewModel.getHeader().observe(viewLifecycleOwner) { list ->
            headerAdapter.submitList(list)
            binding.inclFilterHeader.tvLabelPlayerName.alpha = when {
                list.all { option -> !option.disabled } -> 1f
                else -> 0.7f
            }
        }
    }

    /**
     * Called again after each card list submission in setUpTransferInOutView, so the placeholder
     * text is set whenever the card list changes.
     */
    internal fun bindTransOutPlaceholder() = doSafeBinding {
        binding.inclNoTransOutPlaceholder.tvNoPlayerSelectedPlaceholderLabel.text = store.getTranslation("tf_no_player_selected") {
            "No players are selected. \nTo start your transfers, first select a player."
        }
    }

    /**
     * The transfers label is translated once. The remaining-count text is collected from the
     * shared view model for the view's lifecycle.
     */
    private fun bindTransferRemaining() = doSafeBinding {
        binding.tvLabelTransfers.text = store.getTranslation("transfer")
        viewLifecycleOwner.lifecycleScope.launch {
            transferTeamViewModel.transferRemainingTextData.collect(TransferRemainingCollector(this@TransferSearchFilterFragment))
        }
    }

    /**
     * combine re-evaluates whenever either opened flag changes. If both chips are opened, the
     * whole chip row is hidden; otherwise each opened chip hides on its own. For example, wildcard
     * true and limitless false keeps the row visible and shows only the limitless chip.
     */
    private fun bindWildcardLimitlessControls() = doSafeBinding {
        viewLifecycleOwner.lifecycleScope.launch(coroutineExceptionHandler) {
            combine(
                transferTeamViewModel.openedWildCardInfo, transferTeamViewModel.openedLimitlessCardInfo
            ) { wildcard, limitless ->
                if (wildcard && limitless) {
                    binding.constraintLayout.visibility = View.GONE
                } else {
                    binding.constraintLayout.visibility = View.VISIBLE
                    binding.btnWildcard.visibility = if (wildcard) View.GONE else View.VISIBLE
                    binding.btnLimitless.visibility = if (limitless) View.GONE else View.VISIBLE
                }
            }.collect()
        }

        binding.btnWildcard.setOnSingleClickListener {
            transferTeamViewModel.handleWildCardBtnClick(screenParams)
        }

        binding.btnLimitless.setOnSingleClickListener {
            transferTeamViewModel.handleLimitlessCardBtnClick(screenParams)
        }

        // Popup events are unwrapped with getContentIfNotHandled, and a null result shows nothing.
        // A bottom popup goes to the shared helper, and a message goes through showMessage.
        transferTeamViewModel.wildCardAndLimitlessMessagePopups.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { message ->
                when (message) {
                    is WildcardLimitlessMessage.BottomPopup -> {
                        bottomPopupMessage.showBottomPopup(
                            icon = message.icon,
                            title = message.title,
                            desc = message.desc,
                            buttonPrimary = message.buttonPrimary,
                            buttonSecondary = message.buttonSecondary
                        )
                    }
                    is WildcardLimitlessMessage.MessagePopup -> {
                        // The message gets the fragment's inset with its bottom replaced by the
                        // bottom controls' current height. When there is no inset, null is passed.
                        val insetWithBottomControlHeight =
                            inset?.copy(bottom = binding.clBottomControls.height)
                        showMessage(message.messageData, insetWithBottomControlHeight)
                    }
                }
            }
        }

        // Both chips render their state with the same helper and color and differ only in icon.
        transferTeamViewModel.wildCardChipButtonState.observe(viewLifecycleOwner) { chipButtonState ->
            bindChipButtonStateIntoButton(
                button = binding.btnWildcard,
                iconRes = R.drawable.uclfantasy_ic_wildcard,
                chipButtonState = chipButtonState,
                colorRes = R.color.uclfantasy_interaction_on_light
            )
        }

        transferTeamViewModel.limitlessChipButtonState.observe(viewLifecycleOwner) { chipButtonState ->
            bindChipButtonStateIntoButton(
                button = binding.btnLimitless,
                iconRes = R.drawable.uclfantasy_ic_limitless,
                chipButtonState = chipButtonState,
                colorRes = R.color.uclfantasy_interaction_on_light
            )
        }
    }

    /**
     * Consumes clicks on the bottom controls layout, so that player items
     * lying beneath it cannot be clicked through it.
     * */
    private fun disablePlayerItemClickBeneathBottomControlLayout() {
        // An empty listener is enough, because a view with a click listener becomes clickable and
        // consumes the touch.
        binding.clBottomControls.setOnClickListener {}
    }

    /**
     * Clicks go to the shared view model. The enabled state follows autoCompleteButtonEnable, but
     * visibility changes apply only while search is known to be collapsed, and a null search state
     * skips them. Expanding search hides and disables the button on its own.
     */
    private fun handleAutoCompleteButton() = doSafeBinding {
        binding.iBtnAutoComplete.setOnClickListener {
            transferTeamViewModel.autoCompleteClick(screenParams)
        }
        transferTeamViewModel.autoCompleteButtonEnable.observe(viewLifecycleOwner) { autoCompleteEnable ->
            binding.iBtnAutoComplete.setEnabledWithAlpha(autoCompleteEnable)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            transferTeamViewModel.autoCompleteButtonVisible.collectLatest {
                if (viewModel.getSearchExpanded().value == false) binding.iBtnAutoComplete.isInvisible = !it
            }
        }
    }

    /**
     * The enabled state and the 1 or 0.4 alpha follow reviewEnabledStream only while search is
     * known to be collapsed. Emissions during search are dropped, so the button keeps its last
     * state until the next emission. A click triggers the activity's back press.
     */
    private fun handleReviewTransButton() = doSafeBinding {
        binding.btnReviewTransfer.text = store.getTranslation("tf_review_trans_btn") { "Review transfer" }
        viewLifecycleOwner.lifecycleScope.launch {
            transferTeamViewModel.reviewEnabledStream.collectLatest { enable ->
                if (viewModel.getSearchExpanded().value == false) {
                    binding.btnReviewTransfer.isEnabled = enable
                    binding.btnReviewTransfer.alpha = if (binding.btnReviewTransfer.isEnabled) 1f else 0.4f
                }
            }
        }
        binding.btnReviewTransfer.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Search mode changes only through setSearchExpanded. The observer below then switches the
     * toolbar, dropdowns, app bar and navigation between list mode and search mode, and recomputes
     * the list padding.
     */
    private fun handleSearchView() = doSafeBinding {
        customAppBarLayoutBehavior?.isEnabled = false
        binding.tvSearchBack.text = store.getTranslation("SearchDone")
        binding.edtSearch.hint = store.getTranslation("playerSearchPlaceholder") { "Search..." }
        // The typed name reaches the list 350 ms after the last change, so fast typing makes one
        // query.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.edtSearch.getQueryTextChangeStateFlow().debounce(350L).collect { viewModel.setSearchQuery(it) }
        }
        // Cast with as?, so a different behavior type leaves this null.
        customAppBarLayoutBehavior =
            (binding.appbar.layoutParams as CoordinatorLayout.LayoutParams).behavior as? CustomAppBarLayoutBehavior
        viewModel.getSearchExpanded().observe(viewLifecycleOwner) { expanded ->
            when {
                // Expanding hides the search icon, shows the search field group at full toolbar
                // width and hides the filter dropdowns.
                expanded -> {
                    binding.iBtnSearch.hide()
                    binding.clCollapsableBody.beginDelayedTransitionSafe()
                    binding.grpSearchEdt.show()
                    binding.toolbarBody.setViewWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    binding.llDropDowns.hide()
                }
                else -> {
                    binding.grpSearchEdt.hide()
                    binding.clCollapsableBody.beginDelayedTransitionSafe()
                    binding.iBtnSearch.show()
                    // The keyboard is hidden on the next message-queue pass. The view check skips
                    // this if the view was destroyed before the runnable runs.
                    binding.iBtnSearch.post {
                        if (view == null) return@post
                        binding.edtSearch.hideKeyboard()
                    }

                    binding.toolbarBody.setViewWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                    binding.llDropDowns.show()
                }
            }

            // The app bar collapses while searching and expands otherwise.
            binding.appbar.setExpanded(!expanded)
            when {
                !expanded -> {
                    // Collapsed: the navigation icon is a back arrow that triggers a back press.
                    // Auto-complete gets its last known enabled state and alpha back, because
                    // expanding had set its alpha to 0.
                    binding.toolbar.navigationIcon = requireActivity().getContextCompactDrawable(
                        R.drawable.uclfantasy_ic_back_arrow
                    )
                    binding.toolbar.setNavigationOnClickListener {
                        requireActivity().onBackPressed()
                    }
                    transferTeamViewModel.autoCompleteButtonEnable.value?.let {
                        binding.iBtnAutoComplete.setEnabledWithAlpha(it)
                    }
                }
                else -> {
                    // Expanded: the navigation icon becomes the search icon, and tapping it closes
                    // search. Auto-complete is made invisible and disabled.
                    binding.toolbar.navigationIcon = requireActivity().getContextCompactDrawable(
                        R.drawable.uclfantasy_ic_search
                    )
                    binding.toolbar.setNavigationOnClickListener {
                        viewModel.setSearchExpanded(!true)
                    }
                    binding.iBtnAutoComplete.alpha = 0f
                    binding.iBtnAutoComplete.isEnabled = false
                }
            }

            // The bottom padding depends on the expanded state, so it is recomputed on every
            // toggle.
            updateRvBottomPadding()
        }
        // Opening search replaces any earlier scroll collector, so each new query starts the name
        // list at its first row. Focus and the keyboard are requested after the field group is
        // laid out, and skipped if the view has gone.
        binding.iBtnSearch.setOnClickListener {
            viewModel.setSearchExpanded(!false)
            searchQueryJob?.cancel()
            searchQueryJob = viewLifecycleOwner.lifecycleScope.launch {
                viewModel.searchQuery.collectLatest {
                    binding.rvPlayersName.scrollToPosition(0)
                }
            }
            binding.grpSearchEdt.post {
                if (view == null) return@post
                binding.edtSearch.requestFocus()
                binding.edtSearch.showKeyboard()
            }
        }
        // Done closes search, stops and drops the scroll collector, and clears the typed text.
        binding.tvSearchBack.setOnClickListener {
            viewModel.setSearchExpanded(!true)
            searchQueryJob?.cancel()
            searchQueryJob = null
            binding.edtSearch.text = null
        }
    }

    /**
     * Errors from adding or removing a player are shown with the bottom inset set to the bottom
     * controls' height. They are skipped only when the search state is known to be collapsed, so
     * they appear when it is expanded or still null.
     */
    private fun observeAndShowAddOrRemoveErrorMessage() = doSafeBinding {
        viewLifecycleOwner.lifecycleScope.launch(coroutineExceptionHandler) {
            viewModel.getPlayerAddErrorMessageData().collect {
                it.let { messageData ->
                    val insetWithBottomControlHeight = inset?.copy(bottom = binding.clBottomControls.height)
                    if (viewModel.getSearchExpanded().value != false) showMessage(messageData, insetWithBottomControlHeight)
                }
            }
        }
    }

    /**
     * Each dropdown turns its arrow to 180 degrees when its sheet opens and back to 0 in the
     * sheet's second callback. Picks are merged into the view model's current filter options,
     * copied at the moment of the pick.
     */
    private fun setUpFilterDropDowns() = doSafeBinding {
        binding.inclDdPosition.tvDropDownLabel.text = store.getTranslation("tf_dropdown_position_title")
        binding.inclDdPrice.tvDropDownLabel.text = store.getTranslation("tf_dropdown_price_title")
        binding.inclDdTeam.tvDropDownLabel.text = store.getTranslation("tf_dropdown_team_title")
        binding.inclDdPrice.root.setOnClickListener {
            binding.inclDdPrice.ivDropDown.rotation = 180f
            // The price sheet receives the affordable cap, computed from the user's max team value
            // and the configured price maximum with 0 for either when missing. It also receives
            // whether any transfer pair still lacks a side, and the current filter options.
            PriceBottomSheetDialog.show(
                childFragmentManager,
                TrackingBits(EventName.Transfer, screenParams),
                teamManager.getAffordableValue(
                    transferTeamViewModel.userTeam?.teamMaxValue ?: 0.0,
                    store.constraints?.newPriceFilter?.max ?: 0f
                ),
                teamManager.transferredOutAndIn().toTransInOutPlayerList()
                    .any { player -> player.transIn?.player == null || player.transOut?.player == null },
                viewModel.getCurrentFilterOptions(),
                { filterOption: FilterOptions ->
                    viewModel.setFilterOption(filterOption)
                    // The tracking key is "Affordable" when that toggle is on, and otherwise the
                    // chosen max price passed through scaleTo, with 0 when none is set. The event
                    // is sent only if the config maps that key under Price.
                    val priceEvent = if (filterOption.isAffordableEnabled) "Affordable"
                    else (filterOption.newValueMax ?: 0f).scaleTo()
                    store.config?.trackingKeys?.get("Price")?.get(priceEvent)?.let { formatted ->
                        track.event(
                            eventAction = "Select {filter_name} filter - {parameter}"
                                .replace("{filter_name}", "Price")
                                .replace("{parameter}", formatted),
                            eventName = EventName.Transfer,
                            screenParams = screenParams,
                        )
                    }
                },
                {
                    binding.inclDdPrice.ivDropDown.rotation = 0f
                }
            )
        }
        binding.inclDdTeam.root.setOnClickListener {
            binding.inclDdTeam.ivDropDown.rotation = 180f
            val trackingBits = TrackingBits(EventName.Transfer, screenParams)
            val latestFilterOption = viewModel.getCurrentFilterOptions()
            // Only the clubs field changes. Other filters are kept because the current options are
            // copied when the pick arrives, not when the sheet opened.
            TeamFilterBottomSheetDialog.show(
                childFragmentManager,
                trackingBits,
                latestFilterOption,
                { teamCode ->
                    viewModel.setFilterOption(viewModel.getCurrentFilterOptions().copy(clubs = teamCode))
                },
                {
                    binding.inclDdTeam.ivDropDown.rotation = 0f
                }
            )
        }
        binding.inclDdPosition.root.setOnClickListener {
            binding.inclDdPosition.ivDropDown.rotation = 180f
            val trackingBits = TrackingBits(EventName.Transfer, screenParams)
            // Only the skill field changes, applied to a copy of the options current at pick time.
            SkillBottomSheetDialog.show(
                childFragmentManager,
                trackingBits,
                viewModel.getCurrentFilterOptions(),
                { option ->
                    viewModel.setFilterOption(viewModel.getCurrentFilterOptions().copy(skill = option))
                },
                {
                    binding.inclDdPosition.ivDropDown.rotation = 0f
                }
            )
        }
        // The dropdown value texts come from the view model's label stream, so they follow every
        // filter change, including those made in the sheets above.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getListingFilterDropDownLabel().collect { labels ->
                inclDdPrice.tvDropDownValue.text = labels.priceLabel
                inclDdPosition.tvDropDownValue.text = labels.positionLabel
                inclDdTeam.tvDropDownValue.text = labels.teamLabel
            }
        }
    }

    /**
     * Names and stats are two RecyclerViews fed the same PagingData and joined by a scroll
     * synchronizer, so each name lines up with its stat row. Both use the same divider and have no
     * item animator.
     */
    private fun setUpPlayerAdapter() = doSafeBinding {
        val divider = getCompatDrawable(R.drawable.uclfantasy_divider_horizontal)!!
            .let { DividerItemDecoration(it) }
        binding.rvPlayersName.addItemDecoration(divider)
        binding.rvPlayersStats.addItemDecoration(divider)
        RVScrollSynchronizer().addAll(listOf(binding.rvPlayersName, binding.rvPlayersStats))

        val nameAdapter = PlayersNameAdapter(this@TransferSearchFilterFragment)
        binding.rvPlayersName.adapter = nameAdapter

        val statsAdapter = PlayersStatsAdapter(this@TransferSearchFilterFragment)
        binding.rvPlayersStats.adapter = statsAdapter

        binding.rvPlayersStats.itemAnimator = null
        binding.rvPlayersName.itemAnimator = null

        viewModel.getPaginatedPlayersUiState().observe(viewLifecycleOwner) {
            // A null page state becomes empty paging data, so both lists clear together.
            nameAdapter.submitData(viewLifecycleOwner.lifecycle, it ?: PagingData.empty())
            statsAdapter.submitData(viewLifecycleOwner.lifecycle, it ?: PagingData.empty())
        }

        // Scrolls the name list to the top each time a refresh finishes. distinctUntilChangedBy on
        // refresh ignores emissions in which the refresh state has not changed, so appending pages
        // does not jump to the top.
        viewLifecycleOwner.lifecycleScope.launch(coroutineExceptionHandler) {
            nameAdapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .filter { it.refresh is LoadState.NotLoading }
                .collect { binding.rvPlayersName.scrollToPosition(0) }
        }

        // Page updates can change how much of the list is filled, so the bottom padding is
        // recomputed after each one.
        viewLifecycleOwner.lifecycleScope.launch {
            nameAdapter.onPagesUpdatedFlow.collect { updateRvBottomPadding() }
        }

        updateRvBottomPadding()
    }

    /**
     * Navigation performs a back press. The title shows the translated "transfer" text only while
     * the shared view model marks it visible, and is cleared otherwise.
     */
    private fun setUpToolbar() = doSafeBinding {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.ivHeaderBackground.loadImage(R.drawable.uclfantasy_bg_filters_header)
        viewLifecycleOwner.lifecycleScope.launch {
            transferTeamViewModel.toolbarTitleVisibilityStream.collect { visible ->
                binding.toolbar.title = if (visible) store.getTranslation("transfer") else null
            }
        }
    }

    /**
     * The adapter and snap helper are attached before the tab mediator, which is built from that
     * same pager and snap helper, and before the scroll listener starts setting the current card.
     * Each card list emission is then submitted and the placeholder text rebound.
     */
    private fun setUpTransferInOutView() = doSafeBinding {
        viewLifecycleOwner.lifecycleScope.launch(coroutineExceptionHandler) {
            binding.rvTransInOutPlayers.adapter = transInOutPlayerAdapter
            pagerSnapHelper.attachToRecyclerView(binding.rvTransInOutPlayers)
            recyclerViewTabMediator.attach()
            binding.rvTransInOutPlayers.addOnScrollListener(onPageChangeListener)
            viewModel.getTransferOutAndInPlayers().collectLatest { transInOutPlayers ->
                transInOutPlayerAdapter.submitList(transInOutPlayers)
                bindTransOutPlaceholder()
            }
        }
    }

    /**
     * The tooltip waits for the enter transition to end. If enterTransition is not a
     * MaterialSharedAxis, no listener is added and no tooltip appears.
     */
    private fun showPlayOffFilterTooltip() {
        val materialSharedAxis = enterTransition as? MaterialSharedAxis
        materialSharedAxis?.addListener(object : Transition.TransitionListener {
            override fun onTransitionEnd(transition: Transition) {
                // Launched in the view lifecycle scope, so it is cancelled along with the view.
                viewLifecycleOwner.lifecycleScope.launch {
                    playerListingPOTeamFilterToolTipHelper.showPoTipBalloon(binding.inclDdTeam.root)
                }
            }

            override fun onTransitionCancel(transition: Transition) {

            }

            override fun onTransitionPause(transition: Transition) {

            }

            override fun onTransitionResume(transition: Transition) {

            }

            override fun onTransitionStart(transition: Transition) {

            }
        })
    }

    /**
     * Stops the search collector, detaches and drops the tab mediator so a new view builds a fresh
     * one, and removes the scroll listener. All of this happens before super, while the binding is
     * still available.
     */
    override fun onDestroyView() {
        searchQueryJob?.cancel()
        searchQueryJob = null
        recyclerViewTabMediator.detach()
        tabMediator = null
        binding.rvTransInOutPlayers.removeOnScrollListener(onPageChangeListener)
        super.onDestroyView()
    }

    /**
     * Tracks the card tap with the player's status text substituted for {Icon}, then opens the
     * profile with no slot position. A transfer-in from that sheet therefore passes a null index
     * to addPlayer.
     */
    override fun onPlayerInfoClick(playerUiState: PlayerUiState) = doSafeBinding {
        val player = playerUiState.player
        val playerStatusEnum = player.pStatus.toPlayerStatusEnum()
        val playerTrackingText = "Player Listing - Player Card - {Icon}"
        val keyMatchedText = playerTrackingText.replace(
            oldValue = "{Icon}", newValue = playerStatusEnum.trackText
        )
        track.event(
            eventAction = keyMatchedText,
            eventName = EventName.Transfer,
            screenParams = screenParams,
        )
        showPlayerProfilePopup(null, player)
    }

    /**
     * Both lists get the same bottom padding, so their last rows stay aligned and can scroll above
     * the bottom controls.
     */
    private fun updatePlayerListBottomPadding(bottom: Int) = doSafeBinding {
        binding.rvPlayersName.updatePadding(bottom = bottom)
        binding.rvPlayersStats.updatePadding(bottom = bottom)
    }

    /**
     * A player already in the team is removed. Otherwise the player is added into an outgoing slot
     * chosen from the cards.
     */
    override fun onPlayerRowClick(playerUiState: PlayerUiState) = doSafeBinding {
        val player = playerUiState.player
        when (viewModel.teamManager.isPlayerAdded(player)) {
            true -> viewModel.removePlayer(player)
            else -> {
                // Slot choice: use the snapped card if its outgoing position has the player's
                // skill; otherwise take the first card whose outgoing position has that skill and
                // no incoming player. With no snapped card or no match, the index is null. For
                // example, a snapped defender card and a tapped midfielder pick the first open
                // midfielder slot.
                val selectedItemPosition = binding.rvTransInOutPlayers.getSelectedItemPosition(pagerSnapHelper)
                val targetTransferItem = when (selectedItemPosition) {
                    null -> null
                    else -> transInOutPlayerAdapter.currentList.getOrNull(selectedItemPosition)
                        ?.takeIf { it.transOut?.position != null && it.transOut?.position?.skill == playerUiState.player.skill }
                        ?: transInOutPlayerAdapter.currentList.firstOrNull {
                            it.transOut?.position != null && playerUiState.player.skill == it.transOut?.position?.skill
                                    && it.transIn == null
                        }
                }
                viewModel.addPlayer(player, targetTransferItem?.transOut?.position?.index)
            }
        }
    }

    /**
     * Shows the focused card's outgoing player with status, fixture and stats, or hides the row
     * when there is none. The delayed transition on the root animates the change.
     */
    private fun updateTransferOutRow(position: PlayerAndPosition?) = doSafeBinding {
        val player = position?.player
        binding.coordinatorLayoutRoot.beginDelayedTransitionSafe()
        if (player != null) {
            binding.inclTransOutPlayer.clTransOut.show()
            binding.inclTransOutPlayer.inclPlayerName.apply {
                // The player status maps to an accent color for the avatar stroke and a drawable
                // for the status icon.
                val (accent, status) = getPlayerStatusIconAndAccent(player.playerStatus)
                cardAvatar.strokeColor = binding.root.context.getContextCompactColor(accent)
                ivPlayerStatus.setImageDrawable(
                    binding.root.context.getContextCompactDrawable(status)
                )
                ivSelectedRecoveryIndicator.loadImage(R.drawable.uclfantasy_ic_sub_off_icon_white)
                txtPlayerName.text = player.pDName
                val awayCode = player.upcomingAwayTeamCode
                val homeCode = player.upcomingHomeTeamCode
                // The fixture line needs both upcoming team codes. Without them, only the player's
                // club code is shown, in regular style.
                if (!awayCode.isNullOrEmpty() && !homeCode.isNullOrEmpty()) {
                    txtPlayerV.show()
                    txtPlayerATeam.show()

                    // Late-onboarded players show their current fixture codes in place of the
                    // upcoming ones. The player's own side is bold; for example, a club code equal
                    // to the home code makes home bold and away regular.
                    val latestHomeTeamCode = when {
                        player.isLateOnBoarded -> player.currentHomeTeamCode
                        else -> player.upcomingHomeTeamCode
                    }
                    val latestAwayTeamCode = when {
                        player.isLateOnBoarded -> player.currentAwayTeamCode
                        else -> player.upcomingAwayTeamCode
                    }
                    if (player.cCode == latestHomeTeamCode) {
                        txtPlayerHTeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerListing_New_PlayerRow_VsMatchTextStyle_Bold)
                        txtPlayerATeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerListing_New_PlayerRow_VsMatchTextStyle)
                    } else {
                        txtPlayerHTeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerListing_New_PlayerRow_VsMatchTextStyle)
                        txtPlayerATeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerListing_New_PlayerRow_VsMatchTextStyle_Bold)
                    }
                    txtPlayerHTeam.text = latestHomeTeamCode
                    txtPlayerV.text = store.playerTranslations.vs
                    txtPlayerATeam.text = latestAwayTeamCode
                } else {
                    txtPlayerV.hide()
                    txtPlayerATeam.hide()
                    txtPlayerHTeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerListing_New_PlayerRow_VsMatchTextStyle)
                    txtPlayerHTeam.text = player.cCode
                }

                ivAvatar.loadProfilePicture(player.imageUrl)
                ivAvatar.setOnClickListener { showPlayerProfilePopup(null, player) }
            }
            // The stats follow the current header list, so the row's columns match the column
            // headers. Before headers load, an empty list is passed.
            val statsRowData = player.getStatsRowDataFromPlayer(
                headers = viewModel.getHeader().value ?: emptyList(),
                store = store,
                marginSize = 1f,
                playerViewTextFormatter = playerViewTextFormatter,
            )
            binding.inclTransOutPlayer.inclPlayerStats.bindPlayerStats(statsRowData)
        } else {
            binding.inclTransOutPlayer.clTransOut.hide()
        }
    }


    /**
     * Hides the keyboard, then opens the profile sheet. Button visibility is computed from the
     * shared view model's team manager at the moment the sheet opens. position is the slot the
     * transfer-in action adds to, and null when opened from the list.
     */
    private fun showPlayerProfilePopup(position: PlayerPosition?, player: Player) = doSafeBinding {
        binding.root.hideKeyboard()
        val teamManager = transferTeamViewModel.teamManager
        PlayerProfileBottomSheetDialogNew.show(
            playerId = player.id,
            fragmentManager = childFragmentManager,
            fragmentLifecycle = lifecycle,
            buttonVisibility = ButtonVisibility(
                isMakeCaptainButtonVisible = teamManager.isAvailableForCaptain(player),
                isRecoverButtonVisible = teamManager.isAvailableToBeRecovered(player),
                isTransferOutButtonVisible = teamManager.isAvailableToBeRemoved(player),
                isTransferInButtonVisible = teamManager.isAvailableToBeAdded(player),
            ),
            buttonCallbacks = object : PlayerProfileBottomSheetDialogNew.ButtonCallbacks {
                override fun onTransferIn() {
                        viewModel.addPlayer(player, position?.index)
                    }

                // Recover looks for the card whose outgoing player is this player. It asks for
                // confirmation only when that card also has an incoming player.
                override fun onRecover() {
                        val transInOutPlayer = transInOutPlayerAdapter.currentList
                            .firstOrNull { it.transOut?.player?.id == player.id }
                        val transOut = transInOutPlayer?.transOut
                        val transIn = transInOutPlayer?.transIn
                        if (transOut != null && transIn != null) showRemoveTransferPopup(transOut, transIn)
                    }
            },
            mdDayId = viewModel.bundleModel?.selectedMatchDayId,
            playerStatus = player.playerStatus
        )
    }

    /**
     * When the card pager stops scrolling, the snapped card becomes the view model's current card.
     * A stop with no snapped view, or a position outside the list, changes nothing.
     */
    internal val onPageChangeListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            val selectedItemPosition = recyclerView.getSelectedItemPosition(pagerSnapHelper) ?: return
            userClickOnPlayerItem = false
            transInOutPlayerAdapter.currentList.getOrNull(selectedItemPosition)?.let { viewModel.setCurrentCard(it) }
        }
    }

    /**
     * Confirming removes the incoming player first, then adds the outgoing player back at its old
     * slot index. Cancel does nothing.
     */
    private fun showRemoveTransferPopup(transOutPlayer: PlayerAndPosition, recoverableTransOutPlayer: PlayerAndPosition, ) {
        bottomPopupMessage.showBottomPopup(
            title = store.getTranslation("tf_popup_remove_trans_title") { "Recover ${transOutPlayer.player?.pDName}?" },
            desc = store.getTranslation("tf_popup_remove_trans_desc") { "If you recover this player they’ll go back to your team and they won’t use up one of your transfers." },
            buttonPrimary = PopupButton(
                text = store.getTranslation("tf_popup_remove_trans_remove_btn") {"Recover player"}
            ) {
                recoverableTransOutPlayer.player?.let { viewModel.removePlayer(it) }
                transOutPlayer.player?.let { viewModel.addPlayer(it, transOutPlayer.position?.index) }
            },
            buttonSecondary = PopupButton(
                text = store.getTranslation("tf_popup_remove_trans_cancel_btn") { "Cancel" }
                , action = {}
            ),
        )
    }

    /**
     * The list stats, the column header and the outgoing row stats scroll horizontally together,
     * so the columns stay aligned.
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
     * Waits until the app bar, toolbar and bottom controls have posted, then pads both lists. When
     * search is not known to be expanded, the padding also includes the app bar's height beyond
     * the toolbar. For example, controls of 120, an app bar of 300 and a toolbar of 100 give 320
     * collapsed and 120 expanded.
     */
    internal fun updateRvBottomPadding() = doSafeBinding {
        doOnPost(binding.appbar, binding.toolbar, binding.clBottomControls) {
            if (view == null/*view was already destroyed*/) return@doOnPost
            updatePlayerListBottomPadding(
                when (viewModel.getSearchExpanded().value) {
                    true -> binding.clBottomControls.height
                    else -> binding.clBottomControls.height + (binding.appbar.height - binding.toolbar.height)
                }
            )
        }
    }

    override fun isLightNavigationIcon(): Boolean {
        return true
    }

    /**
     * Insets are added to the current toolbar padding, collapsible body margin and bottom controls
     * padding, so each call adds the inset again on top of the earlier values.
     */
    override fun applyInset(inset: FantasyInset) = doSafeBinding {
        super.applyInset(inset)
        binding.toolbar.updatePadding(top = binding.toolbar.paddingTop + inset.top)

        binding.clCollapsableBody.updateMargin(
            top = binding.clCollapsableBody.marginTop + inset.top
        )


        binding.clBottomControls.updatePadding(
            bottom = binding.clBottomControls.paddingBottom + inset.bottom
        )
    }

    /**
     * Filters are reset only when the fragment itself is destroyed, not its view, so they persist
     * across view recreation.
     */
    override fun onDestroy() {
        viewModel.resetFilter()
        super.onDestroy()
    }

    /**
     * The back handler is registered again on every resume. It shows fantasyPopup and returns
     * true.
     */
    override fun onResume() {
        super.onResume()
        handleBackPress {
            fantasyPopup()
            true
        }
    }

    /**
     * The enter transition is postponed first and started 250 ms later, tied to the view's
     * lifecycle. The tooltip listener is attached at the end of this method but before that
     * delayed start.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        postponeEnterTransition()
        setUpToolbar()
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
        // The collapsible body's alpha is derived from how far the app bar has scrolled, by
        // passing the absolute offset and the total scroll range to scaleFrom.
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            binding.clCollapsableBody.alpha = verticalOffset.absoluteValue.scaleFrom(
                appBarLayout.totalScrollRange, 0f, 0f, 1f
            )
        })

        binding.root.delayOnLifecycle(250L) {
            startPostponedEnterTransition()
        }
        observeAndShowAddOrRemoveErrorMessage()
        showPlayOffFilterTooltip()
    }

    companion object {
        val TAG = "TransferSearchFilterFragment"

        /**
         * All three arguments default to null and are stored under filter_option,
         * trans_bundle_model and focused_player.
         */
        fun newInstance(
            transferBundleModel: TransferBundleModel? = null,
            filterOption: FilterOptions? = null,
            focusedPlayerPDName: String? = null,
        ) = TransferSearchFilterFragment().apply {
            arguments = bundleOf(
                "filter_option" to filterOption,
                "trans_bundle_model" to transferBundleModel,
                "focused_player" to focusedPlayerPDName,
            )
        }
    }

}
