/*
 * Two top-level functions style a MaterialButton from a ChipButtonState, branching on whether it
 * is NORMAL or SELECTED. NORMAL gives an outlined button on a transparent background whose icon,
 * text and stroke share one colour, swapped for a _70 black or white colour when
 * shouldGreyOutButtons is true. SELECTED fills the button with secondary01, makes the text white
 * and clears the strike-through. Both functions drop alpha to 0.4 when the chip is disabled,
 * whatever its state. The first function lets the caller choose the accent colour, the theme and
 * whether SELECTED keeps an icon; the second fixes all of these.
 */
@file:JvmName("ChipButtonStateKt")

package com.bradara.calmetra.uclfantasy.framework.ui.transfer

import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.google.android.material.button.MaterialButton
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.showStrikeThrough
import com.bradara.calmetra.uclfantasy.framework.ui.common.toColorStateList

/**
 * isDarkTheme and colorRes are read only in NORMAL, while hasIcon and hasSelectedIcon are read
 * only in SELECTED, where either flag alone keeps the icon.
 */
fun bindChipButtonStateIntoButton(
    button: MaterialButton,
    @DrawableRes iconRes: Int,
    chipButtonState: ChipButtonState,
    hasIcon: Boolean = false,
    isDarkTheme: Boolean = false,
    hasSelectedIcon: Boolean = false,
    @ColorRes colorRes: Int = R.color.uclfantasy_interaction,
) {
    button.text = chipButtonState.text

    // Use a when statement to handle all possible ButtonState values.
    when (chipButtonState.buttonState) {
        ButtonState.NORMAL -> {
            // Dimming depends only on isDisabled. For example, isDisabled true with
            // showStrikethrough false gives alpha 0.4 but keeps the colorRes colours, because
            // greying needs both flags.
            button.alpha = if (chipButtonState.isDisabled) 0.4f else 1.0f
            val context = button.context
            button.icon = context.getContextCompactDrawable(iconRes)
            // A dark theme picks black_70 and a light theme picks white_70; the same choice is
            // repeated for the text and the stroke below.
            if (chipButtonState.shouldGreyOutButtons) {
                button.iconTint =
                    if (isDarkTheme) {
                        context.getContextCompactColor(R.color.uclfantasy_black_70).toColorStateList()
                    } else {
                        context.getContextCompactColor(R.color.uclfantasy_white_70).toColorStateList()
                    }
            } else {
                button.iconTint = context.getContextCompactColor(colorRes).toColorStateList()
            }

            if (chipButtonState.shouldGreyOutButtons) {
                button.setTextColor(
                    if (isDarkTheme) {
                        context.getContextCompactColor(R.color.uclfantasy_black_70)
                    } else {
                        context.getContextCompactColor(R.color.uclfantasy_white_70)
                    }
                )
            } else {
                button.setTextColor(context.getContextCompactColor(colorRes))
            }

            if (chipButtonState.shouldGreyOutButtons) {
                // The stroke is set from a resource id, while the tint and text colour above take
                // resolved colour ints.
                button.setStrokeColorResource(
                    if (isDarkTheme) R.color.uclfantasy_black_70 else R.color.uclfantasy_white_70
                )
            } else {
                button.setStrokeColorResource(colorRes)
            }
            button.setBackgroundColor(context.getContextCompactColor(android.R.color.transparent))
            // The strike-through follows its own flag, so it can show even when the colours are
            // not greyed.
            button.showStrikeThrough(chipButtonState.showStrikethrough)
        }

        ButtonState.SELECTED -> {
            button.alpha = if (chipButtonState.isDisabled) 0.4f else 1.0f
            if (hasIcon || hasSelectedIcon) {
                button.icon = button.context.getContextCompactDrawable(iconRes)
                button.iconTint =
                    ColorStateList.valueOf(button.context.getContextCompactColor(R.color.uclfantasy_white))
            } else {
                // Clearing the icon stops a button that was bound as NORMAL from keeping its icon;
                // iconTint is left unchanged here.
                button.icon = null
            }
            button.setTextColor(button.context.getContextCompactColor(R.color.uclfantasy_white))

            button.setStrokeColorResource(R.color.uclfantasy_secondary01)
            button.setBackgroundColor(button.context.getContextCompactColor(R.color.uclfantasy_secondary01))
            // A selected chip never shows a strike-through, even if showStrikethrough is true.
            button.showStrikeThrough(false)
        }
        // No 'else' branch is needed if all cases in the enum are covered.
    }
}

/**
 * Works like bindChipButtonStateIntoButton with its choices fixed: the accent is always
 * uclfantasy_interaction, greying always uses white_70 whatever the theme, and SELECTED always
 * shows the icon, tinted white.
 */
fun bindOtherUserChipButtonStateIntoButton(
    button: MaterialButton,
    @DrawableRes iconRes: Int,
    chipButtonState: ChipButtonState
) {
    button.text = chipButtonState.text

    // Use a when statement to handle all possible ButtonState values.
    when (chipButtonState.buttonState) {
        ButtonState.NORMAL -> {
            button.alpha = if (chipButtonState.isDisabled) 0.4f else 1.0f
            val context = button.context
            button.icon = context.getContextCompactDrawable(iconRes)
            if (chipButtonState.shouldGreyOutButtons) {
                button.iconTint = ColorStateList.valueOf(context.getContextCompactColor(R.color.uclfantasy_white_70))
            } else {
                button.iconTint = ColorStateList.valueOf(context.getContextCompactColor(R.color.uclfantasy_interaction))
            }

            if (chipButtonState.shouldGreyOutButtons) {
                button.setTextColor(context.getContextCompactColor(R.color.uclfantasy_white_70))
            } else {
                button.setTextColor(context.getContextCompactColor(R.color.uclfantasy_interaction))
            }

            // Greyed gives white_70 and otherwise interaction, matching the tint and text colour
            // above.
            button.setStrokeColorResource(if (chipButtonState.shouldGreyOutButtons) R.color.uclfantasy_white_70 else R.color.uclfantasy_interaction)
            button.setBackgroundColor(context.getContextCompactColor(android.R.color.transparent))
            button.showStrikeThrough(chipButtonState.showStrikethrough)
        }

        ButtonState.SELECTED -> {
            button.alpha = if (chipButtonState.isDisabled) 0.4f else 1.0f
            val context = button.context
            button.icon = context.getContextCompactDrawable(iconRes)
            button.iconTint = ColorStateList.valueOf(context.getContextCompactColor(R.color.uclfantasy_white))
            button.setTextColor(button.context.getContextCompactColor(R.color.uclfantasy_white))
            button.setStrokeColorResource(R.color.uclfantasy_secondary01)
            button.setBackgroundColor(button.context.getContextCompactColor(R.color.uclfantasy_secondary01))
            button.showStrikeThrough(false)
        }
        // No 'else' branch is needed if all cases in the enum are covered.
    }
}
