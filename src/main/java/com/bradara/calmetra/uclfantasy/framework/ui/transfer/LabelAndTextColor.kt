/*
 * Holds a label, its colour resource and an infinity flag; DEFAULT is an empty white label with no
 * infinity.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transfer

import androidx.annotation.ColorRes
import com.bradara.calmetra.uclfantasy.R

data class LabelAndTextColor(
    val showInfinity: Boolean,
    val text: String,
    @ColorRes val textColorResId: Int
) {
    companion object {
        val DEFAULT = LabelAndTextColor(false, "", R.color.uclfantasy_white)
    }
}
