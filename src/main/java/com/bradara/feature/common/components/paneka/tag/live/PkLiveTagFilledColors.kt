/*
 * Holds the dot, text and background colors for a filled live tag. The background is kept as its
 * packed ULong value, and getBackgroundColor turns it back into a Color for LiveTag. toString,
 * equals and hashCode give value semantics over all three colors.
 */
package com.bradara.feature.common.components.paneka.tag.live

import androidx.compose.ui.graphics.Color

public class PkLiveTagFilledColors(
    override val dotColor: Color,
    override val textColor: Color,
    backgroundColor: Color
) : PkLiveTagColors(dotColor, textColor) {

    private val backgroundColor: ULong = backgroundColor.value

    internal fun getBackgroundColor() = Color(backgroundColor)

    override fun toString(): String {
        val dotColor = this.dotColor.toString()
        val textColor = this.textColor.toString()
        val backgroundColor = Color(this.backgroundColor).toString()

        return "PkLiveTagFilledColors(dotColor=$dotColor, textColor=$textColor, backgroundColor=$backgroundColor)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkLiveTagFilledColors) return false

        if (dotColor != other.dotColor) return false
        if (textColor != other.textColor) return false
        // Comparing the rebuilt Colors matches comparing the packed values, so instances that are
        // equal here also hash alike, because hashCode uses the same packed value.
        if (Color(backgroundColor) != Color(other.backgroundColor)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dotColor.hashCode()
        result = 31 * result + textColor.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        return result
    }
}
