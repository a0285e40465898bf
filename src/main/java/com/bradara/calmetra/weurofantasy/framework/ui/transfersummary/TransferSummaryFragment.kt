/*
 * Shows the summary screen for pending squad transfers and lets the user confirm them. It lists
 * the players going out and in, the free and additional transfers with any points penalty, the
 * remaining budget, the transfer deadline and the wildcard and limitless chip buttons. The screen
 * shares TransferTeamViewModel with the sibling fragment tagged "TransferTeamFragment", so it
 * reads the same team manager state that was edited there. onViewCreated wires every view and
 * observer in one pass, and each chip state change re-runs refreshSummary. Confirming calls
 * makeTransfer. Its result goes to FantasyViewModel as a TransferResult before the screen calls
 * fantasyPopup with "HomeFragment".
 */
package com.bradara.calmetra.weurofantasy.framework.ui.transfersummary

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.TextViewCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope

import com.bradara.calmetra.weurofantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.isBoosterTaken
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.isBoosterUsedInCurrent
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.player.PlayerStatusEnum
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyFragmentTransferSummaryBinding
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemPlayerInOutLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.Event
import com.bradara.calmetra.uclfantasy.framework.helper.date.CalendarUtils
import com.bradara.calmetra.uclfantasy.framework.helper.date.FantasyRelativeTimeFormatter
import com.bradara.calmetra.uclfantasy.framework.helper.recyclerview.DividerItemDecoration
import com.bradara.calmetra.uclfantasy.framework.helper.views.setOnSingleClickListener
import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemDataHelper
import com.bradara.calmetra.weurofantasy.framework.menu.setUpMenuItems
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.SharedSponsorViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.goneWithFade
import com.bradara.calmetra.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.scaleTo
import com.bradara.calmetra.uclfantasy.framework.ui.common.setEnabledWithAlpha
import com.bradara.calmetra.uclfantasy.framework.ui.common.setStartDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.shouldShowNoInternetPopup
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.common.toColorStateList
import com.bradara.calmetra.uclfantasy.framework.ui.common.updateMargin
import com.bradara.calmetra.uclfantasy.framework.ui.common.visibleWithFade
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.bindSponsor
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.TransInOutPlayer
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.toTransInOutPlayerList
import com.bradara.calmetra.uclfantasy.framework.ui.shareteam.ShareTeamViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.team.BottomPopupMessage
import com.bradara.calmetra.weurofantasy.framework.ui.team.showMessage
import com.bradara.calmetra.uclfantasy.framework.ui.transfer.ChipButtonState
import com.bradara.calmetra.uclfantasy.framework.ui.transfer.TransferTeamViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.transfer.WildcardLimitlessMessage
import com.bradara.calmetra.uclfantasy.framework.ui.transfer.bindChipButtonStateIntoButton

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import javax.inject.Inject

import kotlin.math.abs
import kotlin.math.max

@AndroidEntryPoint
class TransferSummaryFragment :
    Hilt_TransferSummaryFragment<WeurofantasyFragmentTransferSummaryBinding>(
        WeurofantasyFragmentTransferSummaryBinding::inflate
    ) {

    /**
     * Resolved lazily against the ViewModelStore of the sibling transfer fragment instead of this
     * fragment's own store. Both screens therefore see one TransferTeamViewModel, and with it the
     * same team manager, user team and bundle model.
     */
    private val transferTeamViewModel: TransferTeamViewModel by createViewModelLazy(
        TransferTeamViewModel::class,
        { transferTeamViewModelStore() }
    )
    /**
     * Receives the TransferResult posted by the transfer outcome handlers and supplies the menu
     * helper and store used by the toolbar.
     */
    private val fantasyViewModel: FantasyViewModel by fantasyFragmentViewModels()
    private val sharedSponsorViewModel: SharedSponsorViewModel by fantasyFragmentViewModels()
    /**
     * Only used on success, where it is given the selected match day id.
     */
    private val shareTeamViewModel: ShareTeamViewModel by fantasyFragmentViewModels()

    @Inject
    lateinit var bottomPopupMessage: BottomPopupMessage

    @Inject
    lateinit var fantasyRelativeTimeFormatter: FantasyRelativeTimeFormatter

    @Inject
    lateinit var preferenceManager: PreferenceManager

    @Inject
    lateinit var store: Store

    @Inject
    lateinit var track: Track

    /**
     * Filled by bindText with the team manager's selected players whose playerStatus is
     * PO_QUALIFIED. It starts as an empty list until then.
     */
    private var selectedQualifiedPlayers: List<Player> = emptyList()

    companion object {
        const val TAG = "TransferSummaryFragment"
    }

    /**
     * Runs applyInsetToBinding inside doSafeBinding, whose receiver is passed on as the binding
     * argument.
     */
    override fun applyInset(inset: FantasyInset) {
        doSafeBinding { _ -> // Apply inset to binding
            applyInsetToBinding(inset, this)
        }
    }

    /**
     * Calls the base applyInset first, then adds the window insets on top of the layout's own
     * spacing.
     */
    private fun applyInsetToBinding(inset: FantasyInset, binding: WeurofantasyFragmentTransferSummaryBinding) {
        super.applyInset(inset)

        // The new top margin is the inset plus the margin already present. For example, a 24 px
        // status bar inset over an 8 px margin gives 32 px. A missing MarginLayoutParams counts as
        // 0.
        binding.incToolbar.toolbar.updateMargin(
            inset.top + ((binding.incToolbar.toolbar.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
        )

        // The bottom button container grows by the bottom inset. The scroll view then gets bottom
        // padding equal to the container's measured height, so the last rows can scroll clear of
        // the button.
        binding.flBottomButton.run {
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + inset.bottom)
            // measuredHeight is only current once the view is laid out with no layout pending.
            // Otherwise the padding is applied after the next layout pass.
            if (isLaidOut && !isLayoutRequested) {
                binding.nsv.setPadding(
                    binding.nsv.paddingLeft,
                    binding.nsv.paddingTop,
                    binding.nsv.paddingRight,
                    measuredHeight
                )
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        l: Int,
                        t: Int,
                        r: Int,
                        b: Int,
                        oL: Int,
                        oT: Int,
                        oR: Int,
                        oB: Int
                    ) {
                        // The listener removes itself first, so the scroll view padding is set
                        // once, from the first layout after the inset change.
                        v.removeOnLayoutChangeListener(this)

                        binding.nsv.setPadding(
                            binding.nsv.paddingLeft,
                            binding.nsv.paddingTop,
                            binding.nsv.paddingRight,
                            v.measuredHeight
                        )
                    }
                })
            }
        }
    }

    /**
     * Wildcard and limitless clicks go to the view model along with the screen's tracking params.
     * Each chip's state LiveData restyles its button, and the popup LiveData shows the message the
     * view model chooses.
     */
    private fun bindChipButtonState() {
        binding.tvPlayChip.text = store.getTranslation("tf_summary_play_chips")
        binding.btnWildcard.setOnSingleClickListener {
            transferTeamViewModel.handleWildCardBtnClick(screenParams)
        }
        binding.btnLimitless.setOnSingleClickListener {
            transferTeamViewModel.handleLimitlessCardBtnClick(screenParams)
        }
        transferTeamViewModel.wildCardChipButtonState.observe(viewLifecycleOwner) { chipButtonState ->
            bindWildcardState(chipButtonState)
        }
        transferTeamViewModel.limitlessChipButtonState.observe(viewLifecycleOwner) { chipButtonState ->
            bindLimitlessState(chipButtonState)
        }
        transferTeamViewModel.wildCardAndLimitlessMessagePopups.observe(viewLifecycleOwner) { message ->
            handleWildcardLimitlessPopup(message)
        }
    }

    /**
     * The final true argument is passed the same way for both chip buttons.
     */
    private fun bindWildcardState(chipButtonState: ChipButtonState) {
        bindChipButtonStateIntoButton(
            binding.btnWildcard,
            R.drawable.weurofantasy_ic_gaming_wildcard,
            chipButtonState,
            true
        )
    }

    private fun bindLimitlessState(chipButtonState: ChipButtonState) {
        bindChipButtonStateIntoButton(
            binding.btnLimitless,
            R.drawable.weurofantasy_ic_limitless,
            chipButtonState,
            true
        )
    }

    /**
     * Returns early when the event yields no content. Otherwise it shows a bottom popup with icon,
     * title, description and buttons, or a message popup placed using the current inset.
     */
    private fun handleWildcardLimitlessPopup(event: Event<WildcardLimitlessMessage>) {
        val messageData = event.getContentIfNotHandled() ?: return
        when (messageData) {
            is WildcardLimitlessMessage.BottomPopup -> {
                bottomPopupMessage.showBottomPopup(
                    messageData.icon,
                    messageData.title,
                    messageData.desc,
                    buttonPrimary = messageData.buttonPrimary,
                    buttonSecondary = messageData.buttonSecondary
                )
            }

            is WildcardLimitlessMessage.MessagePopup -> {
                showMessage(
                    messageData.messageData,
                    inset
                )
            }
        }
    }

    /**
     * While the loader is shown, a no-op click listener makes the overlay consume taps, so the
     * views beneath cannot be pressed mid-request. Hiding clears the listener again. Both changes
     * fade over 150 ms.
     */
    private fun bindLoader() {
        doSafeBinding { _ ->
            transferTeamViewModel.showLoader.observe(viewLifecycleOwner) {
                when (it) {
                    true -> {
                        inclLoader.root.visibleWithFade(150)
                        inclLoader.root.setOnClickListener { /* No-Op */ }
                    }

                    false -> {
                        inclLoader.root.goneWithFade(150)
                        inclLoader.root.setOnClickListener(null)
                    }
                }
            }
        }
    }

    /**
     * Routes the four possible outcomes of makeTransfer to their handlers, all tied to the view
     * lifecycle.
     */
    private fun bindMakeTransferResult() {
        transferTeamViewModel.makeTransferSuccess.observe(viewLifecycleOwner, ::onTransferSuccess)
        transferTeamViewModel.makeTransferError.observe(viewLifecycleOwner, ::onTransferError)
        transferTeamViewModel.moreThan4PlayerError.observe(
            viewLifecycleOwner,
            ::onMoreThan4PlayerError
        )
        transferTeamViewModel.nullPlayerError.observe(
            viewLifecycleOwner,
            ::onNullPlayerError
        )
    }

    /**
     * On success it tracks the "Transfers - Confirm" event and posts a Success result. It passes
     * the selected match day id to ShareTeamViewModel only when the bundle has one, then calls
     * fantasyPopup with "HomeFragment".
     */
    private fun onTransferSuccess(transferMessage: Event<String>) {
        val message = transferMessage.getContentIfNotHandled() ?: return
        track.event(
            "Transfers - Confirm",
            EventName.Transfer,
            screenParams = screenParams
        )
        fantasyViewModel.setTransferResult(FantasyViewModel.TransferResult.Success(message))
        transferTeamViewModel.bundleModel?.selectedMatchDayId?.let { matchDayId ->
            shareTeamViewModel.setTeamChangeMdId(matchDayId)
        }
        fantasyPopup("HomeFragment", false)
    }

    /**
     * Re-enables the confirm button that onConfirmClick disabled, then posts the error and leaves
     * the screen the same way as success.
     */
    private fun onTransferError(transferMessage: Event<String>) {
        val message = transferMessage.getContentIfNotHandled() ?: return
        binding.btnConfirmTransfer.setEnabledWithAlpha(true)
        fantasyViewModel.setTransferResult(FantasyViewModel.TransferResult.Error(message))
        fantasyPopup("HomeFragment", false)
    }

    /**
     * Unlike onTransferError, it posts the error without re-enabling the confirm button before
     * leaving.
     */
    private fun onMoreThan4PlayerError(transferMessage: Event<String>) {
        val message = transferMessage.getContentIfNotHandled() ?: return
        fantasyViewModel.setTransferResult(FantasyViewModel.TransferResult.Error(message))
        fantasyPopup("HomeFragment", false)
    }

    /**
     * The content is only checked for presence. The screen stays open with the confirm button
     * usable again.
     */
    private fun onNullPlayerError(transferMessage: Event<String>) {
        transferMessage.getContentIfNotHandled() ?: return
        binding.btnConfirmTransfer.setEnabledWithAlpha(true)
    }

    /**
     * Builds the out/in list from the team manager's transferredOutAndIn result. The divider is
     * added only when the list has no decoration yet, so calling this again does not stack
     * dividers.
     */
    private fun bindPlayerInOut() {
        val adapter = SimpleListAdapter(
            WeurofantasyItemPlayerInOutLayoutBinding::inflate,
            getTransInOutPlayerComparator()
        ) { _, binding, pair ->
            bindPlayerInOutRow(binding, pair)
        }
        binding.rvPlayersInOut.adapter = adapter
        if (binding.rvPlayersInOut.itemDecorationCount == 0) {
            requireContext().getContextCompactDrawable(R.drawable.weurofantasy_divider_horizontal_10_white)
                ?.let { drawable ->
                    binding.rvPlayersInOut.addItemDecoration(DividerItemDecoration(drawable))
                }
        }
        val playerList = transferTeamViewModel.teamManager.transferredOutAndIn()
            .toTransInOutPlayerList()
        // The section title is set inside a coroutine on the view lifecycle, while submitList runs
        // right away.
        viewLifecycleOwner.lifecycleScope.launch {
            val transInTranslation = store.getTranslation("yourTransfers")
            binding.tvLabelAboutToTransfer.text = transInTranslation
        }
        adapter.submitList(playerList)
    }

    /**
     * Either side of the pair may be null. That side then gets a null image URL and null name
     * text.
     */
    private fun bindPlayerInOutRow(
        binding: WeurofantasyItemPlayerInOutLayoutBinding,
        pair: TransInOutPlayer
    ) {
        // Both out and in are read through nullable chains, so a row with only one side still
        // binds without throwing.
        val playerOut = pair.transOut?.player
        val playerIn = pair.transIn?.player
        binding.ivJerseyPlayerOut.loadImage(playerOut?.jerseyUrl)
        binding.ivJerseyPlayerIn.loadImage(playerIn?.jerseyUrl)
        binding.tvPlayerNameOut.text = playerOut?.pDName
        binding.tvPlayerNameIn.text = playerIn?.pDName
    }

    private fun bindText() {
        binding.tvLabelFreeTransfer.text = store.getTranslation("freeTransfers")
        binding.tvLabelAdditionalTransfer.text = store.getTranslation("additional_transfers")
        binding.tvLabelRemainingBudget.text = store.getTranslation("remainBudget")
        selectedQualifiedPlayers =
            transferTeamViewModel.teamManager.selectedPlayers.filter { player ->
                player.playerStatus == PlayerStatusEnum.PO_QUALIFIED
            }
    }

    /**
     * A bundle without a deadline is passed to the formatter as an empty string with the
     * "MM/dd/yyyy HH:mm:ss" pattern.
     */
    private fun bindTransferDeadlineDateTime() {
        binding.tvLabelTransDeadline.text = store.getTranslation("transferDeadline")
        binding.tvTransDeadlineDateTime.text =
            fantasyRelativeTimeFormatter.formatDeadlineRelativeTime(
                transferTeamViewModel.bundleModel?.deadlineDateTime.orEmpty(),
                "MM/dd/yyyy HH:mm:ss"
            )
        CalendarUtils.convertDateStringToSpecifiedDateString(
            inputDateString = transferTeamViewModel.bundleModel?.deadlineDateTime,
            inputFormat = "MM/dd/yyyy HH:mm:ss",
            outputFormat = "d MMM, HH:mm",
        )
    }

    /**
     * Returns null when there is no user team, which makes refreshSummary skip the transfer rows.
     * The match day defaults to 0 here. An isAccounting of 0, or a booster taken for the match
     * day, shows unlimited free transfers, with "∞" acting as the marker that refreshSummary
     * checks.
     */
    private fun getAdditionalTransfer(): AdditionalTransfer? {
        val userTeam = transferTeamViewModel.userTeam ?: return null
        val selectedMatchDayId = transferTeamViewModel.bundleModel?.selectedMatchDayId ?: 0
        return when {
            userTeam.isAccounting == 0 ||
                isBoosterTaken(userTeam, selectedMatchDayId) ->
                AdditionalTransfer(
                    freeTransfer = "∞",
                    additionTransfer = "0",
                    pointsToLose = "0",
                    color = R.color.weurofantasy_text01
                )
            // Free transfers minus incoming players gives the extra count. For example, 2 left and
            // 3 in gives -1. With subsNegativePoints 4.0, pointsToLose is the scaled -4.0, free
            // shows "2" and additional shows "-1".
            userTeam.isAccounting == 1 -> {
                val subTransfersLeft = userTeam.substitutionsLeft ?: 0
                val transferInCount =
                    transferTeamViewModel.teamManager.transferredOutAndIn().transferInCount
                var extraTransfer = subTransfersLeft
                // With no incoming players the extra count equals substitutionsLeft. A negative
                // substitutionsLeft such as -1 still takes the penalty branch, and max clamps the
                // free display to "0".
                if (transferInCount > 0) {
                    extraTransfer = subTransfersLeft.minus(transferInCount)
                }
                if (extraTransfer < 0) {
                    val possibleDeduction = extraTransfer
                    val subsPenalty = userTeam.subsNegativePoints ?: 0.0
                    val pointsLost = (subsPenalty * possibleDeduction).scaleTo()
                    AdditionalTransfer(
                        freeTransfer = max(subTransfersLeft, 0).toString(),
                        additionTransfer = possibleDeduction.toString(),
                        pointsToLose = pointsLost,
                        color = R.color.weurofantasy_support04
                    )
                } else {
                    AdditionalTransfer(
                        freeTransfer = subTransfersLeft.toString(),
                        additionTransfer = "0",
                        pointsToLose = "0",
                        color = R.color.weurofantasy_text01
                    )
                }
            }
            else -> {
                // Any other isAccounting value shows substitutionsLeft as it stands, or an empty
                // string when it is null, with no penalty.
                AdditionalTransfer(
                    freeTransfer = userTeam.substitutionsLeft?.toString().orEmpty(),
                    additionTransfer = "0",
                    pointsToLose = "0",
                    color = R.color.weurofantasy_text01
                )
            }
        }
    }

    /**
     * Rebuilt on every access from the transfers summary screen constant.
     */
    private val screenParams: Bundle
        get() = track.getScreenParams(TrackConstant.FANTASY_TRANSFERS_MODE_SUMMARY)

    /**
     * Each emission of either chip state re-runs refreshSummary, so the free transfer and budget
     * figures follow chip activation.
     */
    private fun handleButtonStateChanges() {
        transferTeamViewModel.limitlessChipButtonState.observe(
            viewLifecycleOwner,
            {
                onLimitlessChipChanged(it)
            }
        )
        transferTeamViewModel.wildCardChipButtonState.observe(
            viewLifecycleOwner,
            {
                onWildCardChipChanged(it)
            }
        )
    }

    private fun onWildCardChipChanged(chipButtonState: ChipButtonState) {
        refreshSummary()
    }

    private fun onLimitlessChipChanged(chipButtonState: ChipButtonState) {
        refreshSummary()
    }

    private fun handleConfirmClick() {
        binding.btnConfirmTransfer.text = store.getTranslation("tf_summary_confirm_btn")
        binding.btnConfirmTransfer.setOnClickListener {
            onConfirmClick()
        }
    }

    /**
     * Does nothing when shouldShowNoInternetPopup returns true. Otherwise the button is disabled
     * before makeTransfer, so repeated taps cannot submit twice until an error handler re-enables
     * it.
     */
    private fun onConfirmClick() {
        if (!bottomPopupMessage.shouldShowNoInternetPopup(fantasyViewModel)) {
            binding.btnConfirmTransfer.setEnabledWithAlpha(false)
            transferTeamViewModel.makeTransfer()
        }
    }

    private fun onSponsorClicked(url: String) {
        sharedSponsorViewModel.sponsorClick(url)
    }

    /**
     * Runs in a coroutine on the view lifecycle. The budget text is first set from
     * teamManager.budget, defaulting to 0. The function stops there if the user team or the
     * selected match day id is missing, and otherwise replaces that text with the available budget
     * computed below.
     */
    private fun refreshSummary() {
        viewLifecycleOwner.lifecycleScope.launch {
            binding.tvLabelSummary.text = store.getTranslation("transferSummary")
            binding.tvValueRemainingBudget.text =
                transferTeamViewModel.playerViewTextFormatter.formatCurrencyValueString(
                    transferTeamViewModel.teamManager.budget.value?.toFloat() ?: 0f
                )
            val userTeam = transferTeamViewModel.userTeam ?: return@launch
            val selectedMatchDayId = transferTeamViewModel.bundleModel?.selectedMatchDayId ?: return@launch
            val transfer = getAdditionalTransfer()
            if (transfer != null) {
                // The "∞" marker swaps the number for the unlimited icon tinted text01 and clears
                // the text. Any other value removes the icon and shows the count.
                if (transfer.freeTransfer == "∞") {
                    binding.tvValueFreeTransfer.setStartDrawable(R.drawable.weurofantasy_ic_unlimited_icon)
                    TextViewCompat.setCompoundDrawableTintList(
                        binding.tvValueFreeTransfer,
                        requireContext().getContextCompactColor(R.color.weurofantasy_text01)
                            .toColorStateList()
                    )
                    binding.tvValueFreeTransfer.text = ""
                } else {
                    binding.tvValueFreeTransfer.setStartDrawable(null)
                    binding.tvValueFreeTransfer.text = transfer.freeTransfer
                }
                // The additional count is shown as an absolute value, so "-1" appears as 1
                // coloured support04, while "0" stays text01. The row is shown or hidden by
                // isAdditionTransferTextVisible.
                binding.tvValueAdditionalTransfer.text =
                    (abs(transfer.additionTransfer.toInt())).toString()
                binding.tvValueAdditionalTransfer.setTextColor(
                    requireContext().getColor(transfer.color)
                )
                if (transferTeamViewModel.isAdditionTransferTextVisible) {
                    binding.flAdditionalTransfer.show()
                } else {
                    binding.flAdditionalTransfer.hide()
                }
            }
            // The available budget is computed against the team's teamMaxValue.
            var budget =
                transferTeamViewModel.teamManager.availableBudget(userTeam.teamMaxValue)
            // When a booster is used in the current match day, the budget shows only the unlimited
            // icon. Otherwise it shows the formatted amount, coloured support04 below zero, for
            // example -1.5, and text01 from zero up.
            if (isBoosterUsedInCurrent(userTeam, selectedMatchDayId)) {
                binding.tvValueRemainingBudget.setStartDrawable(
                    R.drawable.weurofantasy_ic_unlimited_icon
                )
                TextViewCompat.setCompoundDrawableTintList(
                    binding.tvValueRemainingBudget,
                    requireContext().getContextCompactColor(R.color.weurofantasy_text01)
                        .toColorStateList()
                )
                binding.tvValueRemainingBudget.text = ""
                binding.tvValueRemainingBudget.setTextColor(
                    requireContext().getColor(R.color.weurofantasy_text01)
                )
            } else {
                binding.tvValueRemainingBudget.setStartDrawable(null)
                binding.tvValueRemainingBudget.text =
                    transferTeamViewModel.playerViewTextFormatter
                        .formatCurrencyValueString(budget.toFloat())
                if (budget < 0.0.toDouble()) {
                    binding.tvValueRemainingBudget.setTextColor(
                        requireContext().getColor(R.color.weurofantasy_support04)
                    )
                } else {
                    binding.tvValueRemainingBudget.setTextColor(
                        requireContext().getColor(R.color.weurofantasy_text01)
                    )
                }
            }
        }
    }

    /**
     * The toolbar title and menu items come from the store and the menu helper for the
     * TransferSummary screen. Navigation clicks call fantasyPopup.
     */
    private fun setUpToolbar() {
        binding.incToolbar.toolbar.title = store.getTranslation("transfer")
        binding.incToolbar.toolbar.setNavigationOnClickListener { onNavigationClick() }
        binding.incToolbar.iBtnMoreMenu.setUpMenuItems(
            fantasyViewModel.menuItemDataHelper.getMenuItems(
                MenuItemDataHelper.Screens.TransferSummary
            ),
            this,
            fantasyViewModel.store
        )
    }

    private fun onNavigationClick() {
        fantasyPopup()
    }

    /**
     * Looks up the sibling by tag in the parent fragment's child manager. This fragment must
     * therefore be a child fragment, and that sibling must exist when the view model is first
     * read, or the !! throws NullPointerException.
     */
    private fun transferTeamViewModelStore(): ViewModelStore {
        val targetFragment =
            requireParentFragment().childFragmentManager.findFragmentByTag("TransferTeamFragment")
        return targetFragment?.viewModelStore!!
    }

    /**
     * The back handler is registered on each resume. It routes back presses to fantasyPopup, and
     * onBackPressed returns true after doing so.
     */
    override fun onResume() {
        super.onResume()
        handleBackPress { onBackPressed() }
    }

    private fun onBackPressed(): Boolean {
        fantasyPopup()
        return true
    }

    /**
     * Tracks the screen and binds the sponsor banner from the current sponsor value. It then sets
     * static text before refreshSummary, so the labels exist when the figures fill in. All
     * observers are registered against viewLifecycleOwner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        track.trackScreen(requireActivity(), screenParams)
        binding.inclSponsorBanner.bindSponsor(
            sharedSponsorViewModel.sponsor.value,
            track,
            screenParams,
            ::onSponsorClicked
        )
        setUpToolbar()
        bindText()
        refreshSummary()
        bindLoader()
        bindPlayerInOut()
        bindChipButtonState()
        handleButtonStateChanges()
        bindMakeTransferResult()
        bindTransferDeadlineDateTime()
        handleConfirmClick()
    }
}
