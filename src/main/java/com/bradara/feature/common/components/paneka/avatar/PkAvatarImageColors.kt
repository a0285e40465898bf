/*
 * Pairs a background colour and a tint colour for avatar icons, with value equality on both so
 * instances compare and hash by content.
 */
package com.bradara.feature.common.components.paneka.avatar

import androidx.compose.ui.graphics.Color

class PkAvatarImageColors(
    val iconBackgroundColor: Color,
    val iconTintColor: Color,
) {

    /**
     * The 31-multiplier combination keeps hashCode consistent with equals, which compares the same
     * two colours.
     */
    override fun hashCode(): Int {
        var result = iconBackgroundColor.hashCode()
        result = 31 * result + iconTintColor.hashCode()
        return result
    }
    override fun toString(): String {
        return "PkAvatarImageColors(iconBackgroundColor=$iconBackgroundColor, iconTintColor=$iconTintColor)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkAvatarImageColors) return false

        if (iconBackgroundColor != other.iconBackgroundColor) return false
        if (iconTintColor != other.iconTintColor) return false

        return true
    }
}
