/*
 * Pairs the background and text colours used by PkAvatarText, with value equality so two instances
 * holding the same colours are equal and hash alike.
 */
package com.bradara.feature.common.components.paneka.avatar

import androidx.compose.ui.graphics.Color

class PkAvatarTextColors(
    val backgroundColor: Color,
    val textColor: Color,
) {

    /**
     * Combines both colour hashes with the 31 multiplier, matching the two fields that equals
     * checks.
     */
    override fun hashCode(): Int {
        var result = backgroundColor.hashCode()
        result = 31 * result + textColor.hashCode()
        return result
    }
    override fun toString(): String {
        return "PkAvatarTextColors(backgroundColor=$backgroundColor, textColor=$textColor)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkAvatarTextColors) return false

        if (backgroundColor != other.backgroundColor) return false
        if (textColor != other.textColor) return false

        return true
    }
}
