/*
 * Binds one FixtureItem.Point row. It loads the team crest, then sets a point badge whose
 * visibility, text colour and background tint depend on which GraphUiPoint subclass is present and
 * on its sign. It also hides the bottom dividers on the selected row, forwards clicks with the
 * row's phaseId and matchDayId, and draws a top band with the pot name and colour. Holders are
 * reused across rows, so every branch sets both text colour and tint, and both dividers are set
 * either way; a value left unset would keep the previous row's look.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.points

import androidx.core.graphics.toColorInt
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemGraphPointsLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.common.toColorStateList

class PointsViewHolder(
    val binding: UclfantasyItemGraphPointsLayoutBinding,
    private val onPointClickListener: OnPointClickListener
) : BaseViewHolder<FixtureItem>(binding.root) {
    /**
     * The cast throws ClassCastException for any other row kind, so the adapter must route only
     * POINTS view types here.
     */
    override fun load(data: FixtureItem) {
        binding.run {
            with(data as FixtureItem.Point) {
                imgATeamUrl.loadImage(aTeamUrl)
                // The text is set before the branch, even for a Post ZERO point whose text view is
                // then hidden.
                txtPoint.setText(point.pointText)
                // Live and PointCalculation always show the numeric badge; only Post swaps it for
                // the no-points icon on zero.
                when (val point = point) {
                    is FixtureItem.Point.GraphUiPoint.Live, is FixtureItem.Point.GraphUiPoint.PointCalculation -> {
                        ivNoPoints.hide()
                        txtPoint.show()
                        when (point.pointType) {
                            // POSITIVE and ZERO share the light text colour; the tint alone tells
                            // a PointCalculation badge from a Live one.
                            PointsType.POSITIVE, PointsType.ZERO -> {
                                binding.txtPoint.setTextColor(
                                    context.getContextCompactColor(
                                        R.color.uclfantasy_text05
                                    )
                                )
                                if (point is FixtureItem.Point.GraphUiPoint.PointCalculation) {
                                    binding.txtPoint.backgroundTintList =
                                        context.getContextCompactColor(
                                            R.color.uclfantasy_point_calculation_color
                                        ).toColorStateList()
                                } else {
                                    binding.txtPoint.backgroundTintList =
                                        context.getContextCompactColor(R.color.uclfantasy_support05_on_light)
                                            .toColorStateList()
                                }
                            }

                            // Negative Live and PointCalculation points get the same text colour
                            // and support04 tint.
                            PointsType.NEGATIVE -> {
                                binding.txtPoint.setTextColor(
                                    context.getContextCompactColor(
                                        R.color.uclfantasy_text04
                                    )
                                )

                                binding.txtPoint.backgroundTintList =
                                    context.getContextCompactColor(R.color.uclfantasy_support04)
                                        .toColorStateList()
                            }
                        }
                    }

                    is FixtureItem.Point.GraphUiPoint.Post -> {
                        // A Post point of zero shows the ivNoPoints icon in place of the number;
                        // any signed value shows the number.
                        when (point.pointType) {
                            PointsType.POSITIVE, PointsType.NEGATIVE -> {
                                binding.ivNoPoints.hide()
                                binding.txtPoint.show()
                            }

                            PointsType.ZERO -> {
                                binding.ivNoPoints.show()
                                binding.txtPoint.hide()
                            }
                        }

                        when (point.pointType) {
                            PointsType.POSITIVE -> {
                                binding.txtPoint.setTextColor(
                                    context.getContextCompactColor(
                                        R.color.uclfantasy_text05
                                    )
                                )
                                binding.txtPoint.backgroundTintList =
                                    context.getContextCompactColor(R.color.uclfantasy_interaction)
                                        .toColorStateList()
                            }

                            // Zero Post points also get transparent colours, so the hidden text
                            // view carries no colour from an earlier row.
                            PointsType.ZERO -> {
                                binding.txtPoint.setTextColor(
                                    context.getContextCompactColor(
                                        android.R.color.transparent
                                    )
                                )
                                binding.txtPoint.backgroundTintList =
                                    context.getContextCompactColor(android.R.color.transparent)
                                        .toColorStateList()
                            }

                            PointsType.NEGATIVE -> {
                                binding.txtPoint.setTextColor(
                                    context.getContextCompactColor(
                                        R.color.uclfantasy_text04
                                    )
                                )

                                // Negative Post points use support04_on_light, unlike the
                                // support04 tint that Live points use.
                                binding.txtPoint.backgroundTintList =
                                    context.getContextCompactColor(R.color.uclfantasy_support04_on_light)
                                        .toColorStateList()
                            }
                        }
                    }
                }
                // The selected row drops both bottom dividers; other rows show them again after
                // reuse.
                if (isSelected) {
                    binding.bottomDivider.hide()
                    binding.bottomDividerUpper.hide()
                } else {
                    binding.bottomDivider.show()
                    binding.bottomDividerUpper.show()
                }

                // The listener is replaced on every bind, so a reused row reports the ids of the
                // item it now shows.
                root.setOnClickListener {
                    onPointClickListener.onPointClick(
                        phaseId, matchDayId
                    )
                }

                // A pot name of "-" blanks the band: empty text and colour 0, which is fully
                // transparent.
                if (potName == "-") {
                    binding.dividerTop.text = ""
                    binding.dividerTop.setBackgroundColor(0)
                    binding.colorDividerTop.setBackgroundColor(0)
                } else {
                    // A null potName that is not "-" gives empty text, but the coloured band is
                    // still drawn.
                    binding.dividerTop.text = potName.orEmpty()
                    // A null or empty colorCode falls back to ui01_on_light; otherwise toColorInt
                    // parses a string such as "#1A2B3C" and throws IllegalArgumentException on a
                    // malformed value.
                    val potColor = colorCode.takeIf { !it.isNullOrEmpty() }?.toColorInt()
                        ?: context.getColor(R.color.uclfantasy_ui01_on_light)
                    binding.dividerTop.setBackgroundColor(context.getColor(R.color.uclfantasy_elevation_background_on_light))
                    binding.colorDividerTop.setBackgroundColor(potColor)
                }
            }
        }
    }
}
