/*
 * Holds the primary and secondary text colors of an identifier as an immutable value with equality
 * and hashing over both colors. Its internal constructor means only this module can create
 * instances.
 */
package com.bradara.feature.common.components.paneka.identifier

import androidx.compose.ui.graphics.Color

public class PkIdentifierColors internal constructor(
    public val primaryTextColor: Color,
    public val secondaryTextColor: Color,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PkIdentifierColors) return false

        if (primaryTextColor != other.primaryTextColor) return false
        if (secondaryTextColor != other.secondaryTextColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = primaryTextColor.hashCode()
        // This is the usual 31-multiplier combination, so swapping the two colors changes the
        // hash.
        result = 31 * result + secondaryTextColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "PkIdentifierColors(primaryText=$primaryTextColor, secondaryText=$secondaryTextColor)"
    }
}
