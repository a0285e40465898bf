package com.bradara.ucl.helper

import android.content.res.ColorStateList

/**
 * Colour selectors for the bottom navigation: a checked item takes the selected colour, any other
 * state the default one.
 */
object SelectorUtil {

    fun createSelector(defaultColor: Int, selectedColor: Int): ColorStateList =
        ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(selectedColor, defaultColor)
        )
}
