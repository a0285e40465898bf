/*
 * Holds the background color and optional tint color of an icon as a value with equality, so two
 * instances built from the same colors compare and hash alike.
 */
package com.bradara.feature.common.components.paneka.icon

import androidx.compose.ui.graphics.Color

public class PkIconColors(
    internal val backgroundColor: Color,
    internal val tintColor: Color?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PkIconColors) return false

        if (backgroundColor != other.backgroundColor) return false
        if (tintColor != other.tintColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = backgroundColor.hashCode()
        // A null tint adds 0, so the hash then depends only on the background.
        result = 31 * result + (tintColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PkIconColors(backgroundColor=$backgroundColor, tintColor=$tintColor)"
    }
}
