/*
 * Pairs a background and a foreground ColorDefinition for a regular tag, with equals, hashCode and
 * toString built from both. The constructor is private, so instances can only be created from
 * inside this class.
 */
package com.bradara.feature.common.components.paneka.tag.regular

import androidx.compose.ui.graphics.Color

public class PkTagColors private constructor(
    private val bgColor: ColorDefinition,
    private val foregroundColor: ColorDefinition
) {

    /**
     * Stores a color as its packed ULong plus an optional alpha. A null alpha differs from every
     * number, so ColorDefinition(c) never equals ColorDefinition(c, 1f).
     */
    class ColorDefinition(solidColor: Color, alpha: Float? = null) {
        private val solidColor: ULong = solidColor.value
        private val alpha: Float? = alpha

        override fun toString(): String {
            return "ColorDefinition(solidColor=${Color(solidColor)}, alpha=$alpha)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ColorDefinition) return false

            if (Color(solidColor) != Color(other.solidColor)) return false
            if (alpha != other.alpha) return false

            return true
        }

        override fun hashCode(): Int {
            var result = solidColor.hashCode()
            // A null alpha contributes 0, which keeps hashCode consistent with equals.
            result = 31 * result + (alpha?.hashCode() ?: 0)
            return result
        }
    }

    override fun toString(): String {
        return "PkTagColors(bgColor=$bgColor, foregroundColor=$foregroundColor)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkTagColors) return false

        if (bgColor != other.bgColor) return false
        if (foregroundColor != other.foregroundColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bgColor.hashCode()
        result = 31 * result + foregroundColor.hashCode()
        return result
    }
}
