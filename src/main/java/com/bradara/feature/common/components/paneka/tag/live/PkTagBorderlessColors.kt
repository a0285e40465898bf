/*
 * Describes a tag with no visible dot or text. Both color getters always return Color.Transparent,
 * whatever is passed to the parent constructor. Because the class is not open and both getters are
 * fixed, any two instances compare equal and produce the same hash code.
 */
package com.bradara.feature.common.components.paneka.tag.live

import androidx.compose.ui.graphics.Color

public class PkTagBorderlessColors protected constructor() : PkLiveTagColors(Color.Transparent, Color.Transparent) {

    override val dotColor: Color
        get() = Color.Transparent

    override val textColor: Color
        get() = Color.Transparent

    override fun toString(): String {
        val dotColor = this.dotColor.toString()
        val textColor = this.textColor.toString()

        return "PkTagBorderlessColors(dotColor=$dotColor, textColor=$textColor)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkTagBorderlessColors) return false

        if (dotColor != other.dotColor) return false
        if (textColor != other.textColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dotColor.hashCode()
        result = 31 * result + textColor.hashCode()
        return result
    }
}
