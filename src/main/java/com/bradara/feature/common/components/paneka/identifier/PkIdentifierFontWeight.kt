/*
 * Pairs the font weights for the primary and secondary text of an identifier, and compares, hashes
 * and prints instances by both weights. Instances can be created only within this module.
 */
package com.bradara.feature.common.components.paneka.identifier

import androidx.compose.ui.text.font.FontWeight

class PkIdentifierFontWeight internal constructor(
    val primaryTextFontWeight: FontWeight,
    val secondaryTextFontWeight: FontWeight,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PkIdentifierFontWeight) return false
        // Weights are compared field by field, so order matters: primary against primary and
        // secondary against secondary.
        if (primaryTextFontWeight != other.primaryTextFontWeight) return false
        if (secondaryTextFontWeight != other.secondaryTextFontWeight) return false
        return true
    }

    override fun hashCode(): Int {
        var result = primaryTextFontWeight.hashCode()
        result = 31 * result + secondaryTextFontWeight.hashCode()
        return result
    }

    override fun toString(): String {
        return "PkIdentifierFontWeight(primaryText=$primaryTextFontWeight, secondaryText=$secondaryTextFontWeight)"
    }
}
