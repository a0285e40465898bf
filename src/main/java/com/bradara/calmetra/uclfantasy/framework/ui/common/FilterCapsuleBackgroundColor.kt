/*
 * Recolors the filter capsule's card, inner layout, both filter icons and divider to its open or
 * closed look. Both branches set all five views, so repeated calls switch states with no color
 * left over from the previous one.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.common

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyMyTeamFilterLayoutBinding

/**
 * update colors of filter capsule view based on isPopupOpen value,
 *  [isPopupOpen] true will change view colors to open state
 *  [isPopupOpen] false will change view colors to close state
 */
fun UclfantasyMyTeamFilterLayoutBinding.updateBGColorBasedOnPopupState(isPopupOpen: Boolean) {
    // run makes the root view's context the receiver, so every getContextCompactColor call
    // resolves against that context.
    root.context.run {
        if (isPopupOpen) {
            // The open state uses one color for both card and inner layout, and one tint for both
            // icons.
            val bgColor = getContextCompactColor(R.color.uclfantasy_elevation_background_on_light)
            cardFilterView.setCardBackgroundColor(bgColor)
            llFilterView.setBackgroundColor(bgColor)
            ivFilter.imageTintList =
                getContextCompactColor(R.color.uclfantasy_text01_on_light).toColorStateList()
            ivFilterApplied.imageTintList =
                getContextCompactColor(R.color.uclfantasy_text01_on_light).toColorStateList()
            viewDivider.setBackgroundColor(
                getContextCompactColor(R.color.uclfantasy_ui02_on_light)
            )
        } else {
            // The closed state gives card and inner layout different colors, and each icon a
            // different tint.
            cardFilterView.setCardBackgroundColor(
                getContextCompactColor(R.color.uclfantasy_new_pitch_brand_color)
            )
            llFilterView.setBackgroundColor(
                getContextCompactColor(R.color.uclfantasy_elevation_01_high_constrast)
            )
            ivFilter.imageTintList =
                getContextCompactColor(R.color.uclfantasy_text01).toColorStateList()
            ivFilterApplied.imageTintList =
                getContextCompactColor(R.color.uclfantasy_text02).toColorStateList()
            viewDivider.setBackgroundColor(getContextCompactColor(R.color.uclfantasy_ui02))
        }
    }
}
