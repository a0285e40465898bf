/*
 * Shows a points summary screen: a collapsing app bar with total, deducted and overall point cards
 * above a list of points per matchday. onViewCreated runs a set of binders, and each one observes
 * LiveData from PointSummaryViewModel. totalPts fills the cards. matchDayPts fills the list,
 * switches between list and placeholder, and resizes the collapsing header. error drives the retry
 * layout and the screen event sent to Track. Window insets set the toolbar margin, the scroll
 * padding and the header height, and setCollapsingToolbarCard does nothing until an inset is
 * stored.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.pointsummary

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentPointSummaryBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPointSummaryLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.helper.recyclerview.DividerItemDecoration
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import com.bradara.calmetra.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.invisible
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPx
import com.bradara.calmetra.uclfantasy.framework.ui.common.scaleFrom
import com.bradara.calmetra.uclfantasy.framework.ui.common.setViewHeight
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.common.updateMargin
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.abs

/**
 * Hilt generates Hilt_PointSummaryFragment as the real superclass, extending BaseVBFragment, which
 * receives the generated inflate function for the view binding.
 */
@AndroidEntryPoint(BaseVBFragment::class)
class PointSummaryFragment : Hilt_PointSummaryFragment<UclfantasyFragmentPointSummaryBinding>(
    UclfantasyFragmentPointSummaryBinding::inflate
) {

    companion object {
        const val TAG: String = "PointSummaryFragment"

        fun newInstance() = PointSummaryFragment()
    }

    /**
     * viewModels() scopes the ViewModel to this fragment, so every binder below observes the same
     * instance and it outlives configuration changes.
     */
    val viewModel: PointSummaryViewModel by viewModels()

    @Inject
    lateinit var track: Track

    /**
     * Updated on every error emission; the value decides which screen name is reported.
     */
    private var trackConstant: TrackConstant = TrackConstant.FANTASY_POINTS_SUMMARY

    /**
     * Created lazily on first use and then kept for the fragment's lifetime, so a recreated view
     * gets the same adapter; the comparator lets submitList diff rows instead of redrawing all of
     * them.
     */
    private val adapter: SimpleListAdapter<UclfantasyItemPointSummaryLayoutBinding, MatchPtsUiModel> by lazy {
        SimpleListAdapter(
            UclfantasyItemPointSummaryLayoutBinding::inflate,
            itemComparator = MatchPtsUiModelComparator,
            onBind = { _, rowBinding, data ->
                rowBinding.apply {
                    tvMd.text = data.mdString
                    tvAvgMdPts.text = data.avgMdPts
                    tvMdPts.text = data.totMdPts.toString()
                    tvMdDeductedPts.text = data.deductedPts.toString()
                    // Only negative deductions get the negative style: -4 is negative, while 0 and
                    // 3 use the positive style.
                    tvMdDeductedPts.setTextAppearance(
                        if (data.deductedPts < 0) R.style.uclfantasy_FantasyTheme_PointSummary_ColTextStyle_NegativePointsTextStyle else R.style.uclfantasy_FantasyTheme_PointSummary_ColTextStyle_PositivePointsTextStyle
                    )
                    tvOverallPts.text = data.overallPts.toString()
                }
            }
        )
    }

    /**
     * Labels are set once per view; the three values are refreshed on each totalPts emission.
     */
    private fun bindTotalPtsCard() = doSafeBinding {
        inclTotPts.tvLabel.text = viewModel.store.getTranslation("points_summary_tot_pts")
        inclDeductedPts.tvLabel.text =
            viewModel.store.getTranslation("points_summary_deducted_pts")
        inclOverallPts.tvLabel.text = viewModel.store.getTranslation("points_summary_overall_pts")

        // The overall value keeps one fixed style, unlike the other two cards, which pick their
        // style by sign.
        inclOverallPts.tvPts.setTextAppearance(R.style.uclfantasy_FantasyTheme_PointSummary_Card_OverallPointsTextStyle)
        viewModel.totalPts.observe(viewLifecycleOwner) { totalPtsUiModel ->
            inclTotPts.tvPts.text = totalPtsUiModel.mdPts.toString()
            inclTotPts.tvPts.setTextAppearance(totalPtsUiModel.mdPts.getTextStyle())

            inclDeductedPts.tvPts.text = totalPtsUiModel.deductedPts.toString()
            inclDeductedPts.tvPts.setTextAppearance(totalPtsUiModel.deductedPts.getTextStyle())

            inclOverallPts.tvPts.text = totalPtsUiModel.overAllPts.toString()
        }
    }

    /**
     * Picks the card text style by sign, for example -2 gives the negative style and 0 gives the
     * positive style.
     */
    private fun Int.getTextStyle(): Int = if (this < 0) {
        R.style.uclfantasy_FantasyTheme_PointSummary_Card_NegativePointsTextStyle
    } else {
        R.style.uclfantasy_FantasyTheme_PointSummary_Card_PositivePointsTextStyle
    }

    private fun bindMatchDayPoints() = doSafeBinding {
        tvTitle.text = viewModel.store.getTranslation("points_by_matchday")

        tvMdLabel.text = viewModel.store.getTranslation("ps_md")
        tvAvgMdPtsLabel.text = viewModel.store.getTranslation("ps_avgAllPlayers")
        tvMdPtsLabel.text = viewModel.store.getTranslation("ps_md_pts")
        tvDeductedPtsLabel.text = viewModel.store.getTranslation("ps_deducted_pts")
        tvOverallLabel.text = viewModel.store.getTranslation("ps_overall")

        rvPoints.adapter = adapter
        // If the drawable cannot be loaded, the list is shown without dividers.
        getContextCompactDrawable(
            requireActivity(),
            R.drawable.uclfantasy_divider_horizontal_10_white
        )
            ?.let {
                // Adds at most one divider decoration, so running this again on the same
                // RecyclerView does not stack dividers.
                if (rvPoints.itemDecorationCount == 0) {
                    rvPoints.addItemDecoration(
                        DividerItemDecoration(it)
                    )
                }
            }

        viewModel.matchDayPts.observe(viewLifecycleOwner) { md ->
            adapter.submitList(md)
            // An empty list shrinks the header to the toolbar alone, because there are no cards to
            // show.
            setCollapsingToolbarCard(md.isEmpty())
        }
    }

    private fun bindPlaceholder() {
        binding.tvPlaceholderText.text = viewModel.store.getTranslation("noPointsSummaryData")

        // A second observer on the same LiveData, so each emission also switches between the
        // placeholder and the scroll view.
        viewModel.matchDayPts.observe(viewLifecycleOwner) { md ->
            if (md.isEmpty()) {
                binding.flPlaceholder.show()
                binding.nsView.hide()
            } else {
                binding.flPlaceholder.hide()
                binding.nsView.show()
            }
        }
    }

    private fun bindRetryLayout() {
        binding.inclRetryLayout.btnRetry.text = viewModel.store.getTranslation("retry")
        // The error is a one-shot event. A redelivered value yields no content, so the message is
        // not set again, but the retry layout stays shown while there is an error.
        viewModel.error.observe(viewLifecycleOwner) { error ->
            error?.getContentIfNotHandled()?.let { errorMessage ->
                binding.inclRetryLayout.tvMessage.text = errorMessage
            }
            // Visibility follows the current error value on every emission, including redelivered
            // ones, and a null value hides the layout.
            if (error != null) binding.inclRetryLayout.root.show() else binding.inclRetryLayout.root.hide()
        }

        binding.inclRetryLayout.btnRetry.setOnClickListener {
            // The new results arrive through the same error, totalPts and matchDayPts observers.
            viewModel.fetchPointSummary()
        }
    }

    // Fades the point cards out as the app bar collapses.
    private fun handleSummaryCardTitleVisibility() {
        // verticalOffset is 0 when the app bar is fully expanded and becomes more negative as it
        // collapses; abs turns it into the distance collapsed, from 0 up to totalScrollRange.
        binding.appbar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val abs = abs(verticalOffset)
            binding.llPointCards.alpha = scaleFrom(
                abs,
                appBarLayout.totalScrollRange,
                0f,
                0f,
                1f
            )
        }
    }

    /**
     * The header height is the inset top plus the toolbar height, plus the card height when there
     * is data. The expanded title's bottom margin goes from 16 to 136 so the title stays above the
     * cards.
     */
    fun setCollapsingToolbarCard(isEmpty: Boolean) = doSafeBinding {
        // Does nothing while no inset is stored, so the height is set only after insets have been
        // applied.
        inset?.run {
            if (isEmpty) {
                llPointCards.hide()
                collapsingToolbar.setViewHeight(
                    top + resources.getDimensionPixelSize(R.dimen.uclfantasy_point_summary_toolbar_height)
                )

                collapsingToolbar.setExpandedTitleMarginBottom(16.getPx())
            } else {
                llPointCards.show()
                val totalHeight =
                    top + resources.getDimensionPixelSize(R.dimen.uclfantasy_point_summary_toolbar_height) + resources.getDimensionPixelSize(
                        R.dimen.uclfantasy_point_summary_card_height
                    )
                collapsingToolbar.setViewHeight(totalHeight)
                collapsingToolbar.setExpandedTitleMarginBottom(136.getPx())
            }
        }
    }

    private fun setUpToolbar() {
        doSafeBinding {
            toolbar.title = viewModel.store.getTranslation("points_summary_title")
            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
            imgBtnToolbarMenu.invisible()
        }
    }

    /**
     * The inset top is added to the toolbar's current top margin, and the inset bottom to the
     * scroll view's bottom padding, so content clears the system bars.
     */
    override fun applyInset(inset: FantasyInset) = doSafeBinding {
        super.applyInset(inset)
        toolbar.updateMargin(top = inset.top + ((toolbar.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))

        nsView.setPadding(
            /* left = */ nsView.paddingLeft,
            /* top = */ nsView.paddingTop,
            /* right = */ nsView.paddingRight,
            /* bottom = */ nsView.paddingBottom + inset.bottom
        )
        // Starts from the layout with cards; the matchDayPts observer switches to the collapsed
        // form when the list is empty.
        setCollapsingToolbarCard(false)
    }

    override fun onResume() {
        super.onResume()
        // Registered again on every resume; a back press opens fantasyPopup.
        handleBackPress {
            fantasyPopup()
            true
        }
    }

    private fun trackScreen(){
        // Each error emission, including a null one, sends a screen event, so the reported screen
        // switches between the error and normal names.
        viewModel.error.observe(viewLifecycleOwner) { error ->
            trackConstant = if (error != null) {
                TrackConstant.FANTASY_POINTS_SUMMARY_ERROR
            } else {
                TrackConstant.FANTASY_POINTS_SUMMARY
            }
            track.trackScreen(requireActivity(), track.getScreenParams(trackConstant))
        }
    }

    /**
     * Every observer uses viewLifecycleOwner, so it is removed when the view is destroyed and
     * added again with the next view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackScreen()
        setUpToolbar()
        bindTotalPtsCard()
        bindMatchDayPoints()
        bindPlaceholder()
        bindRetryLayout()
        handleSummaryCardTitleVisibility()
    }

}
