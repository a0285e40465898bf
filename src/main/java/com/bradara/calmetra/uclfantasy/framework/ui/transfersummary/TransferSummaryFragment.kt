/*
 * Shows the summary of pending transfers before the user confirms them: the outgoing and incoming
 * player pairs, free and additional transfer counts with their point cost, the remaining budget,
 * the deadline and the chip buttons. Nearly all data comes from TransferTeamViewModel, taken from
 * the view model store of the parent's TransferTeamFragment, so this screen reads and changes the
 * same transfer state as that screen. onViewCreated sets up every binding once, and refreshSummary
 * recomputes the figures then and again whenever the wildcard or limitless chip state emits.
 * Confirming disables the button and calls makeTransfer. The result observers report to
 * FantasyViewModel and usually pop back to HomeFragment.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transfersummary

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil

import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.TransInOutPlayer
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.bradara.calmetra.uclfantasy.R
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
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentTransferSummaryBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerInOutLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.helper.date.CalendarUtils
import com.bradara.calmetra.uclfantasy.framework.helper.date.FantasyRelativeTimeFormatter
import com.bradara.calmetra.uclfantasy.framework.helper.views.setOnSingleClickListener
import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemDataHelper
import com.bradara.calmetra.uclfantasy.framework.menu.setUpMenuItems
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.SharedSponsorViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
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
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.bindSponsor
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.toTransInOutPlayerList
import com.bradara.calmetra.uclfantasy.framework.ui.shareteam.ShareTeamViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.team.BottomPopupMessage
import com.bradara.calmetra.uclfantasy.framework.ui.team.showMessage
import com.bradara.calmetra.uclfantasy.framework.ui.transfer.TransferTeamViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.transfer.WildcardLimitlessMessage
import com.bradara.calmetra.uclfantasy.framework.ui.transfer.bindChipButtonStateIntoButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.launch

/**
 * Items match by the outgoing player's id, so two items that both lack an outgoing player also
 * count as the same item; contents are compared with equals.
 */
val TransInOutPlayerComparator = object : DiffUtil.ItemCallback<TransInOutPlayer>() {

    override fun areItemsTheSame(
        oldItem: TransInOutPlayer,
        newItem: TransInOutPlayer
    ): Boolean = oldItem.transOut?.player?.id == newItem.transOut?.player?.id

    override fun areContentsTheSame(
        oldItem: TransInOutPlayer,
        newItem: TransInOutPlayer
    ): Boolean = oldItem == newItem

    override fun getChangePayload(oldItem: TransInOutPlayer, newItem: TransInOutPlayer): Any? {
        return bundleOf("transOut" to newItem.transOut, "transIn" to newItem.transOut, "isFocused" to newItem.isFocused)
    }
}

@AndroidEntryPoint(BaseVBFragment::class)
class TransferSummaryFragment :
    Hilt_TransferSummaryFragment<UclfantasyFragmentTransferSummaryBinding>(UclfantasyFragmentTransferSummaryBinding::inflate) {

    @Inject
    lateinit var store: Store

    @Inject
    lateinit var fantasyRelativeTimeFormatter: FantasyRelativeTimeFormatter

    @Inject
    lateinit var track: Track

    @Inject
    lateinit var preferenceManager: PreferenceManager

    @Inject
    lateinit var bottomPopupMessage: BottomPopupMessage

    // Shares the view model store of the transfer team screen in the parent fragment.
    private val transferTeamViewModel: TransferTeamViewModel by createViewModelLazy(
        TransferTeamViewModel::class,
        { requireParentFragment().childFragmentManager.findFragmentByTag("TransferTeamFragment")?.viewModelStore!! }
    )

    private val fantasyViewModel: FantasyViewModel by fantasyFragmentViewModels()
    private val sharedSponsorViewModel by fantasyFragmentViewModels<SharedSponsorViewModel>()
    private val shareTeamViewModel by fantasyFragmentViewModels<ShareTeamViewModel>()

    /**
     * Evaluated by calling track.getScreenParams on every read rather than being stored, and used
     * for the screen view, the click handlers and the confirm event.
     */
    private val screenParams: Bundle
        get() = track.getScreenParams(TrackConstant.FANTASY_TRANSFERS_MODE_SUMMARY)

    private var selectedQualifiedPlayers = listOf<Player>()

    companion object {
        const val TAG = "TransferSummaryFragment"
    }

    /**
     * The toolbar and the bottom button container take the system insets, then the scroll view's
     * bottom padding is matched to the button container's height.
     */
    override fun applyInset(inset: FantasyInset) {
        doSafeBinding {
            val binding = this
            super.applyInset(inset)
            // Adds the top inset to the toolbar's current top margin, taking 0 when its layout
            // params carry no margins; for example, a 24px inset on an 8px margin gives 32px.
            binding.incToolbar.toolbar.updateMargin(top = inset.top + ((binding.incToolbar.toolbar.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))
            // Grows the button container's bottom padding by inset.bottom and keeps its other
            // three paddings as they are.
            binding.flBottomButton.setPadding(
                binding.flBottomButton.paddingLeft, binding.flBottomButton.paddingTop,
                binding.flBottomButton.paddingRight, binding.flBottomButton.paddingBottom + inset.bottom
            )
            // Add the padding at the bottom of NSV.
            if (binding.flBottomButton.isLaidOut && !binding.flBottomButton.isLayoutRequested) {
                // The scroll view's bottom padding equals the container's measured height so the
                // last content can scroll clear of the bottom button; this needs a finished
                // layout, which is why the check comes first.
                binding.nsv.setPadding(
                    binding.nsv.paddingLeft,
                    binding.nsv.paddingTop,
                    binding.nsv.paddingRight,
                    binding.flBottomButton.measuredHeight
                )
            } else {
                // Before layout the measured height is not final, so the padding waits for the
                // container's next layout pass.
                binding.flBottomButton.addOnLayoutChangeListener(object :
                    View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removing the listener first means the padding is applied once rather
                        // than on every later layout change.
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
     * Clicks on both chip buttons go to the shared view model's handlers with this screen's
     * tracking params. Its state LiveData redraws each button through
     * bindChipButtonStateIntoButton with that chip's icon.
     */
    private fun bindChipButtonState() {
        binding.tvPlayChip.setText(store.getTranslation("tf_summary_play_chips"))
        binding.btnWildcard.setOnSingleClickListener { transferTeamViewModel.handleWildCardBtnClick(screenParams) }
        binding.btnLimitless.setOnSingleClickListener { transferTeamViewModel.handleLimitlessCardBtnClick(screenParams) }

        transferTeamViewModel.wildCardChipButtonState.observe(viewLifecycleOwner) {
            bindChipButtonStateIntoButton(
                binding.btnWildcard,
                R.drawable.uclfantasy_ic_gaming_wildcard,
                it,
                true,
                false
            )
        }

        transferTeamViewModel.limitlessChipButtonState.observe(viewLifecycleOwner) {
            bindChipButtonStateIntoButton(
                binding.btnLimitless,
                R.drawable.uclfantasy_ic_limitless,
                it,
                true,
                false
            )
        }
        // Popup events are acted on only when getContentIfNotHandled returns content. BottomPopup
        // data goes to the bottom popup sheet, and MessagePopup data goes to showMessage with the
        // current inset.
        transferTeamViewModel.wildCardAndLimitlessMessagePopups.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { data ->
                when (data) {
                    is WildcardLimitlessMessage.BottomPopup -> {
                        bottomPopupMessage.showBottomPopup(
                            data.icon,
                            data.title,
                            data.desc,
                            null,
                            data.buttonPrimary,
                            data.buttonSecondary,
                            false
                        )
                    }

                    is WildcardLimitlessMessage.MessagePopup -> showMessage(
                        data.messageData,
                        inset
                    )
                }
            }
        }
    }

    /**
     * Mirrors the view model's showLoader flag onto the loader overlay with a 150 ms fade in
     * either direction.
     */
    private fun bindLoader() {
        doSafeBinding {
            val binding = this
            transferTeamViewModel.showLoader.observe(viewLifecycleOwner) { showLoader ->
                if (showLoader) {
                    binding.inclLoader.root.visibleWithFade(150)
                    // A no-op click listener makes the visible overlay consume taps, so the screen
                    // beneath cannot be used while it shows.
                    binding.inclLoader.root.setOnClickListener({})
                } else {
                    binding.inclLoader.root.goneWithFade(150)
                    binding.inclLoader.root.setOnClickListener(null)
                }
            }
        }
    }

    /**
     * Turns the transfer outcome events into a result for FantasyViewModel. Each event is handled
     * only once it is unwrapped by getContentIfNotHandled.
     */
    private fun bindMakeTransferResult() {
        transferTeamViewModel.makeTransferSuccess.observe(viewLifecycleOwner) { msg ->

            msg.getContentIfNotHandled()?.let {
                // The confirm event is logged only on success.
                track.event(
                    "Transfers - Confirm",
                    EventName.Transfer,
                    screenParams = screenParams
                )
                // The result is set before the pop back to HomeFragment.
                fantasyViewModel.setTransferResult(FantasyViewModel.TransferResult.Success(message = it))
                // The confirmed matchday id is passed to ShareTeamViewModel; this step is skipped
                // when bundleModel is null.
                transferTeamViewModel.bundleModel?.let { bundleModel ->
                    shareTeamViewModel.setTeamChangeMdId(bundleModel.selectedMatchDayId)
                }
                fantasyPopup("HomeFragment", false)
            }
        }
        transferTeamViewModel.makeTransferError.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                // Re-enables the confirm button that handleConfirmClick disabled, then reports the
                // error and pops back.
                binding.btnConfirmTransfer.setEnabledWithAlpha(true)
                fantasyViewModel.setTransferResult(FantasyViewModel.TransferResult.Error(it))
                fantasyPopup("HomeFragment", false)
            }
        }
        // Reports the error and pops back without re-enabling the confirm button.
        transferTeamViewModel.moreThan4PlayerError.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                fantasyViewModel.setTransferResult(FantasyViewModel.TransferResult.Error(it))
                fantasyPopup("HomeFragment", false)
            }
        }
        // Only re-enables the confirm button; the user stays on this screen and no result is
        // reported.
        transferTeamViewModel.nullPlayerError.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()
                ?.let {
                    binding.btnConfirmTransfer.setEnabledWithAlpha(true)
                }
        }
    }

    /**
     * Lists each outgoing/incoming pair with its jersey image and display name on both sides.
     */
    private fun bindPlayerInOut() {
        val inOutAdapter = SimpleListAdapter<UclfantasyItemPlayerInOutLayoutBinding, TransInOutPlayer>(
            UclfantasyItemPlayerInOutLayoutBinding::inflate,
            TransInOutPlayerComparator,
            { pos, itemBinding, playerPair ->
                val playerOut = playerPair.transOut?.player
                val playerIn = playerPair.transIn?.player
                // Either side of a pair may be null; then loadImage receives a null URL and the
                // name text is set to null.
                itemBinding.ivJerseyPlayerOut.loadImage(playerOut?.jerseyImgUrl)
                itemBinding.ivJerseyPlayerIn.loadImage(playerIn?.jerseyImgUrl)
                itemBinding.tvPlayerNameOut.text = playerOut?.pDName
                itemBinding.tvPlayerNameIn.text = playerIn?.pDName
            }
        )
        // The list is built once from the team manager's current transfers and is not resubmitted
        // anywhere else in this fragment.
        binding.rvPlayersInOut.adapter = inOutAdapter
        val inOutList =
            transferTeamViewModel.teamManager.transferredOutAndIn().toTransInOutPlayerList()

        viewLifecycleOwner.lifecycleScope.launch {
            binding.tvLabelAboutToTransfer.text = store.getTranslation("yourTransfers")
        }
        inOutAdapter.submitList(inOutList)
    }

    private fun bindText() {
        binding.tvLabelFreeTransfer.setText(store.getTranslation("freeTransfers"))
        binding.tvLabelAdditionalTransfer.setText(store.getTranslation("additional_transfers"))
        binding.tvLabelRemainingBudget.setText(store.getTranslation("remainBudget"))
        selectedQualifiedPlayers = transferTeamViewModel.teamManager.selectedPlayers.filter {
            it.playerStatus == PlayerStatusEnum.PO_QUALIFIED
        }
    }

    /**
     * The deadline string is read as MM/dd/yyyy HH:mm:ss; with no bundleModel, an empty string is
     * passed to the relative time formatter.
     */
    private fun bindTransferDeadlineDateTime() {
        binding.tvLabelTransDeadline.setText(store.getTranslation("transferDeadline"))
        binding.tvTransDeadlineDateTime.text =
            fantasyRelativeTimeFormatter.formatDeadlineRelativeTime(
                transferTeamViewModel.bundleModel?.deadlineDateTime ?: "",
                "MM/dd/yyyy HH:mm:ss"
            )
        CalendarUtils.convertDateStringToSpecifiedDateString(
            transferTeamViewModel.bundleModel?.deadlineDateTime,
            "MM/dd/yyyy HH:mm:ss",
            "d MMM, HH:mm"
        )
    }

    /**
     * Works out the free and additional transfer figures from the user team's accounting mode, its
     * remaining substitutions and the number of players transferred in. Returns null when there is
     * no userTeam.
     */
    private fun getAdditionalTransfer(): AdditionalTransfer? {
        val userTeam = transferTeamViewModel.userTeam ?: return null
        // When accounting is off, or a booster is taken for the selected matchday (id 0 when there
        // is no bundleModel), free transfers are unlimited; refreshSummary shows the "∞" value as
        // an icon.
        if (userTeam.isAccounting == 0 || userTeam.isBoosterTaken(transferTeamViewModel.bundleModel?.selectedMatchDayId ?: 0)) {
            return AdditionalTransfer(
                freeTransfer = "∞",
                additionTransfer = "0",
                "0",
                color = R.color.uclfantasy_text01
            )
        }

        if (userTeam.isAccounting == 1) {
            // A null substitutionsLeft counts as 0 free transfers.
            val availableFreeTransfer = (userTeam.substitutionsLeft ?: 0)

            val usedTransferPoints =
                transferTeamViewModel.teamManager.transferredOutAndIn().transferInCount
            // Each incoming player uses one free transfer; for example, 2 free transfers and 3
            // players in leave -1.
            val remainingFreeTransfer = if (usedTransferPoints > 0) {
                availableFreeTransfer - usedTransferPoints
            } else {
                availableFreeTransfer
            }

            if (remainingFreeTransfer < 0) {
                // The cost is the per-transfer penalty times the negative remainder; for example,
                // a subsNegativePoints of 4.0 with a remainder of -1 gives -4.0, which is then
                // formatted by scaleTo.
                val additionalTransferPoints =
                    (userTeam.subsNegativePoints ?: 0.0) * remainingFreeTransfer
                return AdditionalTransfer(
                    freeTransfer = (if (availableFreeTransfer < 0) {
                        0
                    } else {
                        availableFreeTransfer
                    }).toString(),
                    additionTransfer = remainingFreeTransfer.toString(),
                    additionalTransferPoints.scaleTo(),
                    color = R.color.uclfantasy_support04
                )
            } else {
                return AdditionalTransfer(
                    freeTransfer = availableFreeTransfer.toString(),
                    additionTransfer = "0",
                    "0",
                    color = R.color.uclfantasy_text01
                )
            }

        } else {
            // Any isAccounting value other than 0 or 1 shows substitutionsLeft as given (empty
            // when null) with no extra transfers or cost.
            return AdditionalTransfer(
                freeTransfer = userTeam.substitutionsLeft?.toString().orEmpty(),
                additionTransfer = ("0"),
                "0",
                color = R.color.uclfantasy_text01
            )
        }
    }

    /**
     * These are second observers on the same chip states that bindChipButtonState draws. Each
     * emission, including the value delivered when observation starts, reruns refreshSummary.
     */
    private fun handleButtonStateChanges() {
        transferTeamViewModel.limitlessChipButtonState.observe(viewLifecycleOwner) {
            refreshSummary()
        }

        transferTeamViewModel.wildCardChipButtonState.observe(viewLifecycleOwner) {
            refreshSummary()
        }
    }

    private fun handleConfirmClick() {
        binding.btnConfirmTransfer.setText(store.getTranslation("tf_summary_confirm_btn"))
        binding.btnConfirmTransfer.setOnClickListener {
            // Nothing is sent when shouldShowNoInternetPopup returns true.
            if (!bottomPopupMessage.shouldShowNoInternetPopup(fantasyViewModel)) {
                // The button is disabled before makeTransfer so a second tap cannot submit twice;
                // only the makeTransferError and nullPlayerError observers enable it again.
                binding.btnConfirmTransfer.setEnabledWithAlpha(false)
                transferTeamViewModel.makeTransfer()
            }
        }
    }

    /**
     * Rewrites every summary figure each time it runs, so repeated calls from the chip observers
     * simply overwrite the earlier values. The coroutine belongs to the view's lifecycle scope.
     */
    private fun refreshSummary() {
        viewLifecycleOwner.lifecycleScope.launch {
            binding.tvLabelSummary.setText(store.getTranslation("transferSummary"))
            // First filled from the team manager's budget (0.0 when null), then overwritten below
            // once userTeam and the matchday are known.
            binding.tvValueRemainingBudget.text =
                transferTeamViewModel.playerViewTextFormatter.formatCurrencyValueString(
                    (transferTeamViewModel.teamManager.budget.value ?: 0.0).toFloat()
                )

            // Without a userTeam or a selected matchday, the rest is skipped and only the label
            // and that first budget stay on screen.
            val userTeam = transferTeamViewModel.userTeam ?: return@launch
            val selectedMatchDayId =
                transferTeamViewModel.bundleModel?.selectedMatchDayId ?: return@launch
            val additionalTransfer = getAdditionalTransfer()
            additionalTransfer?.let {
                // The "∞" marker from getAdditionalTransfer is shown as the unlimited icon tinted
                // text01 in place of a number.
                if (it.freeTransfer == "∞") {
                    binding.tvValueFreeTransfer.setStartDrawable(R.drawable.uclfantasy_ic_unlimited_icon)
                    TextViewCompat.setCompoundDrawableTintList(
                        binding.tvValueFreeTransfer,
                        requireContext().getContextCompactColor(
                            R.color.uclfantasy_text01
                        ).toColorStateList()
                    )
                    binding.tvValueFreeTransfer.text = ""
                } else {
                    binding.tvValueFreeTransfer.setStartDrawable(null)
                    binding.tvValueFreeTransfer.text = it.freeTransfer
                }
                // getAdditionalTransfer only produces integer strings here, and abs removes the
                // sign, so -1 is shown as 1.
                binding.tvValueAdditionalTransfer.text = abs(it.additionTransfer.toInt()).toString()
                binding.tvValueAdditionalTransfer.setTextColor(requireContext().getColor(it.color))
                // Visibility is decided by the view model, not by the computed figures.
                if (transferTeamViewModel.isAdditionTransferTextVisible()) {
                    binding.flAdditionalTransfer.show()
                } else {
                    binding.flAdditionalTransfer.hide()
                }
            }
            // The remaining budget is measured against the team's maximum value. An active booster
            // in the current matchday replaces it with the unlimited icon; otherwise a negative
            // value is coloured support04.
            val value = transferTeamViewModel.teamManager.availableBudget(userTeam.teamMaxValue)
            if (userTeam.isBoosterUsedInCurrent(selectedMatchDayId = selectedMatchDayId)) {
                binding.tvValueRemainingBudget.setStartDrawable(R.drawable.uclfantasy_ic_unlimited_icon)
                TextViewCompat.setCompoundDrawableTintList(
                    binding.tvValueRemainingBudget,
                    requireContext().getContextCompactColor(
                        R.color.uclfantasy_text01
                    ).toColorStateList()
                )
                binding.tvValueRemainingBudget.text = ""
                binding.tvValueRemainingBudget.setTextColor(requireContext().getColor(R.color.uclfantasy_text01))
            } else {
                binding.tvValueRemainingBudget.setStartDrawable(null)
                binding.tvValueRemainingBudget.text =
                    transferTeamViewModel.playerViewTextFormatter.formatCurrencyValueString(value.toFloat())
                if (value < 0) {
                    binding.tvValueRemainingBudget.setTextColor(requireContext().getColor(R.color.uclfantasy_support04))
                } else {
                    binding.tvValueRemainingBudget.setTextColor(requireContext().getColor(R.color.uclfantasy_text01))
                }
            }
        }
    }


    /**
     * The toolbar's back navigation pops this fragment, and the more-menu gets the items defined
     * for the TransferSummary screen.
     */
    private fun setUpToolbar() {
        binding.incToolbar.toolbar.title = store.getTranslation("transfer")
        binding.incToolbar.toolbar.setNavigationOnClickListener { fantasyPopup() }
        binding.incToolbar.iBtnMoreMenu.setUpMenuItems(
            menuItems = fantasyViewModel.menuItemDataHelper.getMenuItems(
                MenuItemDataHelper.Screens.TransferSummary
            ),
            fragment = this,
            store = fantasyViewModel.store
        )
    }

    override fun onResume() {
        super.onResume()
        // Registered again on every resume; back navigation pops this fragment, and returning true
        // marks the back press as handled.
        handleBackPress {
            fantasyPopup()
            true
        }
    }


    /**
     * Sets up every binding once for this view, logs the screen and shows the sponsor banner with
     * the sponsor value current at this moment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        track.trackScreen(requireActivity(), screenParams)
        binding.inclSponsorBanner.bindSponsor(
            sharedSponsorViewModel.sponsor.value,
            track,
            screenParams = screenParams
        ) { mediaUrl ->
            sharedSponsorViewModel.sponsorClick(mediaUrl)
        }
        setUpToolbar()
        bindText()
        // refreshSummary runs here once, and later again through the chip state observers added in
        // handleButtonStateChanges.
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
