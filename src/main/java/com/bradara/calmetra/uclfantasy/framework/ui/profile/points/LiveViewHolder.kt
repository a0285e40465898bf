/*
 * Binds one live matchday entry of a points bar graph. The score's size as a share of the graph's
 * maximum moves a guideline away from 0.5: below it for positive scores, above it for negative
 * ones. A ConstraintSet then anchors the score label either to that guideline or to the divider.
 * Selection swaps the card background and the matchday text style. Each bind sets the visibility,
 * colors and constraints in every branch, because a recycled holder keeps whatever the previous
 * bind left.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.points

import com.bradara.calmetra.uclfantasy.business.domain.FixturePhaseIdEnum
import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemGraphPointsLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.invisible
import com.bradara.calmetra.uclfantasy.framework.ui.common.show

/**
 * The listener comes from the creator of this holder, and each bind sends taps on the whole item
 * to it.
 */
class LiveViewHolder(root: View, private val onPointClickListener: OnPointClickListener) : BaseViewHolder<GraphUiModel>(root) {
    /**
     * DataBindingUtil.bind returns a nullable binding; when it is null, load changes no views and
     * sets no click listener.
     */
    private val binding =
        DataBindingUtil.bind<UclfantasyItemGraphPointsLayoutBinding>(root)

    /**
     * Expects a GraphUiModel.Live: the cast below throws ClassCastException for any other subtype.
     */
    override fun load(data: GraphUiModel) {
        binding?.apply {
            val itemData = data as GraphUiModel.Live

            // The sign is dropped by abs, so value -8 with maxValue 20 gives 40, the same as value
            // 8.
            val percentOFLiveItem = calculatePercentOf(
                maxValue = itemData.maxValue.toFloat(),
                value = itemData.value.toFloat()
            )
            val constraintLayout = ctl
            txtMd.text = itemData.matchDayText
            // Both branches set the color and the style, so a recycled card that was selected does
            // not keep its highlight.
            if (itemData.isSelected) {
                cardPositionRoot.setBackgroundColor(
                    ContextCompat.getColor(
                        cardPositionRoot.context,
                        R.color.uclfantasy_white
                    )
                )
                txtMd.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerProfilePopup_MDTextStyle_Selected)
            } else {
                cardPositionRoot.setBackgroundColor(
                    ContextCompat.getColor(
                        cardPositionRoot.context,
                        android.R.color.transparent
                    )
                )
                txtMd.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerProfilePopup_MDTextStyle)
            }
            when {
                // The when has no else branch, so a type other than these three leaves the graph
                // views as the previous bind set them.
                itemData.type == PointsType.POSITIVE -> {
                    imgZeroPoints.invisible()
                    txtPoint.show()
                    txtPointNegative.hide()
                    flBar.show()
                    flBarNegative.invisible()
                    // Worked: percent 40 gives 0.5 - 40 * 0.5 / 100 = 0.3, so the guideline moves
                    // 0.2 away from the 0.5 centre value.
                    val dimensionRatioPercent =
                        calculatePercent(
                            containerValue = 0.5,
                            direction = DIRECTION.POSITIVE,
                            percentOf = percentOFLiveItem
                        )
                    guidelinePositive.setGuidelinePercent(dimensionRatioPercent)
                    txtPoint.text = itemData.value.toString()
                    // Short bars, at 25 percent of the maximum or less, pin the label's bottom to
                    // the guideline in black; taller bars pin it to the divider in white.
                    if (percentOFLiveItem <= 25) {
                        val constraintSet = ConstraintSet()
                        // Cloning copies the layout's current constraints, so only the label's
                        // anchor changes, and applying it on every bind replaces the anchor a
                        // previous bind set.
                        constraintSet.clone(constraintLayout)
                        constraintSet.connect(
                            R.id.txt_point,
                            ConstraintSet.BOTTOM,
                            R.id.guidelinePositive,
                            ConstraintSet.TOP,
                            0
                        )
                        constraintSet.applyTo(constraintLayout)
                        binding.txtPoint?.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.uclfantasy_black
                            )
                        )


                    } else {

                        val constraintSet = ConstraintSet()
                        constraintSet.clone(constraintLayout)
                        constraintSet.connect(
                            R.id.txt_point,
                            ConstraintSet.BOTTOM,
                            R.id.divider,
                            ConstraintSet.TOP,
                            0
                        )
                        constraintSet.applyTo(constraintLayout)
                        binding.txtPoint?.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.uclfantasy_white
                            )
                        )
                    }
                }
                (itemData.type) == PointsType.NEGATIVE -> {
                    imgZeroPoints.invisible()
                    txtPointNegative.show()
                    txtPoint.hide()
                    flBar.invisible()
                    flBarNegative.show()
                    // This mirrors the positive case: percent 40 gives 0.5 + 0.2 = 0.7.
                    val dimensionRatioPercent =
                        calculatePercent(
                            containerValue = 0.5,
                            direction = DIRECTION.NEGATIVE,
                            percentOf = percentOFLiveItem
                        )
                    txtPointNegative.text = itemData.value.toString()
                    flBar.setBackgroundColor(Color.parseColor("#DBDDE9"))
                    // Unlike the positive case, the guideline is only set inside these two
                    // branches, and the label stays black in both.
                    if (percentOFLiveItem <= 25) {
                        guidelinePositive.setGuidelinePercent(dimensionRatioPercent)
                        val constraintSet = ConstraintSet()
                        constraintSet.clone(constraintLayout)
                        constraintSet.connect(
                            R.id.txt_point_negative,
                            ConstraintSet.TOP,
                            R.id.guidelinePositive,
                            ConstraintSet.BOTTOM,
                            0
                        )
                        constraintSet.applyTo(constraintLayout)
                        binding.txtPointNegative?.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.uclfantasy_black
                            )
                        )

                    } else {
                        // Taller negative bars scale the guideline by 0.9, so 0.7 becomes 0.63,
                        // and the label is pinned under the divider instead.
                        guidelinePositive.setGuidelinePercent(0.9f * dimensionRatioPercent)
                        val constraintSet = ConstraintSet()
                        constraintSet.clone(constraintLayout)
                        constraintSet.connect(
                            R.id.txt_point_negative,
                            ConstraintSet.TOP,
                            R.id.divider,
                            ConstraintSet.BOTTOM,
                            0
                        )
                        constraintSet.applyTo(constraintLayout)

                        binding.txtPointNegative?.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.uclfantasy_black
                            )
                        )
                    }
                }
                itemData.type == PointsType.ZERO -> {
                    // A zero score still gets a minimal bar above the divider
                    val percentOFLiveItem = calculatePercentOf(
                        maxValue = itemData.maxValue.toFloat(),
                        value = 0.02f
                    )
                    // With maxValue 20, the value 0.02 is 0.1 percent, which gives 0.5 - 0.0005 =
                    // 0.4995, just short of the centre.
                    val dimensionRatioPercent =
                        calculatePercent(
                            containerValue = 0.5,
                            direction = DIRECTION.POSITIVE,
                            percentOf = percentOFLiveItem
                        )
                    guidelinePositive.setGuidelinePercent(dimensionRatioPercent)
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(constraintLayout)
                    constraintSet.connect(
                        R.id.txt_point,
                        ConstraintSet.BOTTOM,
                        R.id.guidelinePositive,
                        ConstraintSet.TOP,
                        0
                    )
                    constraintSet.applyTo(constraintLayout)
                    // The label shows the real score, not the 0.02 used only to size the bar.
                    txtPoint.text = itemData.value.toString()
                    txtPoint.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.uclfantasy_black
                        )
                    )
                    // Visibility is set explicitly here because a recycled holder may come from a
                    // negative bind with the positive views hidden.
                    txtPoint.show()
                    txtPointNegative.hide()
                    flBar.show()
                    flBarNegative.invisible()
                    imgZeroPoints.hide()
                }
            }
        }

        // The graph shows league-phase matchdays. The listener is replaced on each bind and
        // captures this bind's data.
        binding?.root?.setOnClickListener {
            onPointClickListener.onPointClick(FixturePhaseIdEnum.LEAGUE_PHASE, data.matchDayId)
        }
    }

}
