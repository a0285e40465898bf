/*
 * Shows a transfer history screen: a collapsing header with a summary card (total transfers,
 * deducted points and the status of two booster cards) above a list of per-matchday transfer
 * details. All data comes from TransferPointSummaryViewModel's LiveData. cardSummary fills the
 * header card, and mdTransfers feeds a single-row adapter held inside a ConcatAdapter. error
 * switches between that content and a retry layout, and also picks the screen name sent to
 * analytics. onViewCreated must create the ConcatAdapter before setUpMDTransferSummary adds to it,
 * because addAdapter is called through a nullable reference and would otherwise do nothing.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transferpointsummary

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import coil.load
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentTransferPointSummaryBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutTransferHistoryMdDetailsBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SingleItemAdapterNew
import com.bradara.calmetra.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPx
import com.bradara.calmetra.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.invisible
import com.bradara.calmetra.uclfantasy.framework.ui.common.scaleFrom
import com.bradara.calmetra.uclfantasy.framework.ui.common.setViewHeight
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.common.updateMargin
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.abs

/**
 * Hilt generates Hilt_TransferPointSummaryFragment as a subclass of BaseVBFragment, which is what
 * lets the track field be injected.
 */
@AndroidEntryPoint(BaseVBFragment::class)
class TransferPointSummaryFragment :
    Hilt_TransferPointSummaryFragment<UclfantasyFragmentTransferPointSummaryBinding>(UclfantasyFragmentTransferPointSummaryBinding::inflate) {

    private val viewModel: TransferPointSummaryViewModel by viewModels()
    private var concatAdapter: ConcatAdapter? = null
    /**
     * Holds the screen name most recently sent to analytics; each error emission overwrites it.
     */
    private var trackConstant = TrackConstant.FANTASY_TRANSFER_HISTORY

    @Inject
    lateinit var track: Track

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackScreen()
        setUpToolbar()
        setUpConcatAdapter()
        setUpSummaryCardAdapter()
        setUpMDTransferSummary()
        bindRetryLayout()
        handleSummaryCardTitleVisibility()
    }

    private fun trackScreen() {
        // Because this observes error, a screen view is tracked on every emission, including null
        // ones, not once per view. The SWW constant is used whenever an error is present.
        viewModel.error.observe(viewLifecycleOwner) {
            trackConstant = if (it != null) {
                TrackConstant.FANTASY_TRANSFER_HISTORY_SWW
            } else {
                TrackConstant.FANTASY_TRANSFER_HISTORY
            }
            track.trackScreen(requireActivity(), track.getScreenParams(trackConstant))
        }
    }

    private fun setUpToolbar() = doSafeBinding {
        toolbar.apply {
            title = viewModel.store.getTranslation("transfer_history_title")
            setNavigationOnClickListener { requireActivity().onBackPressed() }
        }
        imgBtnToolbarMenu.invisible()
    }

    private fun setUpConcatAdapter() = doSafeBinding {
        concatAdapter = ConcatAdapter()
        rvTransferSummaryBody.adapter = concatAdapter
    }

    /**
     * Null summaries are ignored, so the card keeps whatever values it last showed.
     */
    private fun setUpSummaryCardAdapter() = doSafeBinding {
        viewModel.cardSummary.observe(viewLifecycleOwner) {
            if (it != null) {
                inclTransferHistorySummary.apply {
                    inclTotPts.apply {
                        tvPts.text = it.totalTransfer.toString()
                        tvLabel.text =
                            viewModel.store.getTranslation("card_total_transfer_label")
                    }
                    inclDeductedPts.apply {
                        tvPts.text = it.deductedPts.toString()
                        tvLabel.text =
                            viewModel.store.getTranslation("card_deducted_pts_label")
                        // A negative deduction uses the support04 colour, and zero or a positive
                        // value uses white; for example, -8 is shown in support04 and 0 in white.
                        val textColor =
                            if (it.deductedPts < 0) R.color.uclfantasy_support04 else R.color.uclfantasy_white
                        tvPts.setTextColor(requireActivity().getContextCompactColor(textColor))
                    }
                    inclLimitlessCardStatus.apply {
                        ivBoosterIcon.load(R.drawable.uclfantasy_ic_trans_summary_limitless)
                        // A played booster is dimmed to half opacity. Its label joins the
                        // played-on text with the translation of "rd" plus the round, so
                        // limitlessPlayedOn 3 looks up "rd3". An available booster stays fully
                        // opaque, and its label has line breaks replaced by spaces.
                        if (it.isLimitlessPlayed) {
                            ivBoosterIcon.alpha = 0.5f
                            tvLabel.text =
                                "${viewModel.store.getTranslation("card_limitless_played_on")}${
                                    viewModel.store.getTranslation(
                                        "rd${it.limitlessPlayedOn}"
                                    )
                                }"
                        } else {
                            ivBoosterIcon.alpha = 1f
                            tvLabel.text =
                                viewModel.store.getTranslation("card_limitless_available")
                                    .replace("\n", " ")
                        }
                    }
                    inclWildCardStatus.apply {
                        ivBoosterIcon.load(R.drawable.uclfantasy_ic_trans_summary_wildcard)
                        // Same rules as the limitless card, using the wildcard keys and round.
                        if (it.isWildCardPlayed) {
                            ivBoosterIcon.alpha = 0.5f
                            tvLabel.text =
                                "${viewModel.store.getTranslation("card_wildcard_played_on")}${
                                    viewModel.store.getTranslation(
                                        "rd${it.wildCardPlayedOn}"
                                    )
                                }"
                        } else {
                            ivBoosterIcon.alpha = 1f
                            tvLabel.text =
                                viewModel.store.getTranslation("card_wildcard_available")
                                    .replace("\n", " ")
                        }
                    }
                }
            }
        }
    }

    private fun setUpMDTransferSummary() {
        // One MdTransferPointAdapter is created here and handed to the row each time it is bound,
        // so later lists are submitted to the same instance.
        val mdTransferPointAdapter = MdTransferPointAdapter(viewModel.store)
        // The row binder sets the section title, attaches the inner adapter and submits the
        // matchday list. The last lambda is left empty.
        val mdDetailsAdapter = SingleItemAdapterNew<List<MDTransferUiModel>, UclfantasyLayoutTransferHistoryMdDetailsBinding>(
            UclfantasyLayoutTransferHistoryMdDetailsBinding::inflate,
            { rowBinding, list ->
                rowBinding.tvTransferSummaryTitle.text =
                    viewModel.store.getTranslation("transfer_by_matchday")
                rowBinding.rvMdDetails.adapter = mdTransferPointAdapter
                mdTransferPointAdapter.submitList(list)
            },
            {}
        )
        // If setUpConcatAdapter has not run yet, concatAdapter is null and the matchday section is
        // never added.
        concatAdapter?.addAdapter(mdDetailsAdapter)
        viewModel.mdTransfers.observe(viewLifecycleOwner) {
            // Each emission replaces the list that is given to the row binder.
            mdDetailsAdapter.data = it
        }
    }

    private fun bindRetryLayout() = with(binding) {
        inclRetryLayout.btnRetry.text = viewModel.store.getTranslation("retry")

        // A second observer of error, separate from the analytics one, that switches the layout.
        // With an error, the summary card is hidden and the header shrinks to getPx(130); without
        // one, the card shows and the header uses getPx(340) with a getPx(228) title margin.
        viewModel.error.observe(viewLifecycleOwner) {
            if (it != null) {
                // The error is a one-shot event. Once its content has been handled, for example
                // when the same value is delivered again to a recreated view, the message is not
                // set again, but the retry layout still shows.
                it.getContentIfNotHandled()?.let { str -> inclRetryLayout.tvMessage.text = str }
                inclRetryLayout.root.show()
                inclTransferHistorySummary.hide()
                collapsingToolbar.expandedTitleMarginBottom = getPx(16)
                collapsingToolbar.setViewHeight(getPx(130))
            } else {
                inclRetryLayout.root.hide()
                inclTransferHistorySummary.show()
                collapsingToolbar.expandedTitleMarginBottom = getPx(228)
                collapsingToolbar.setViewHeight(getPx(340))
            }
        }
        inclRetryLayout.btnRetry.setOnClickListener {
            // Only the fetch is started here. Its result comes back through the same error,
            // cardSummary and mdTransfers observers.
            viewModel.fetchTransferPointSummary()
        }
    }

    // Fades the summary card out as the app bar collapses
    private fun handleSummaryCardTitleVisibility() {
        // verticalOffset is 0 when the app bar is fully expanded and becomes more negative as it
        // collapses, so offset runs from 0 to totalScrollRange.
        binding.appbar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val offset = abs(verticalOffset)
            binding.inclTransferHistorySummary.root.alpha =
                scaleFrom(offset, appBarLayout.totalScrollRange, 0f, 0f, 1f)
        }
    }

    /**
     * This also sets the collapsing toolbar height, as bindRetryLayout does, so whichever call
     * runs last decides the header height.
     */
    override fun applyInset(inset: FantasyInset): Unit = doSafeBinding {
        super.applyInset(inset)
        // The top inset is added to the toolbar's current top margin, falling back to 0 when its
        // layout params carry no margins.
        toolbar.updateMargin(inset.top + ((toolbar.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))
        collapsingToolbar.setViewHeight(
            resources.getDimensionPixelSize(R.dimen.uclfantasy_trans_history_toolbar_height) + inset.top
        )
        // The bottom inset is added to the list's existing bottom padding.
        rvTransferSummaryBody.updatePadding(bottom = inset.bottom + rvTransferSummaryBody.paddingBottom)
    }

    override fun onResume() {
        super.onResume()
        // Registered in onResume, so the handler is set again every time the fragment comes back
        // to the foreground. The toolbar's navigation button calls onBackPressed directly instead.
        handleBackPress {
            fantasyPopup()
            true
        }
    }

    companion object {
        const val TAG = "TransferPointSummaryFra"
        fun newInstance() = TransferPointSummaryFragment()
    }
}
