/*
 * Holds the fixed capture size of 1080 by 2480 pixels. Equality is by value, so every instance
 * compares equal, and callers simply create a new instance wherever they need the sizes.
 */
package com.bradara.feature.lineups.components.share

class ShareLineupConfig {
    val maxWidth: Int = 1080
    val maxHeight: Int = 2480

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareLineupConfig) return false
        return maxWidth == other.maxWidth && maxHeight == other.maxHeight
    }

    override fun hashCode(): Int {
        var result = maxWidth.hashCode()
        // Combines both fields with multiplier 31, consistent with equals.
        result = 31 * result + maxHeight.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShareLineupConfig(maxWidth=$maxWidth, maxHeight=$maxHeight)"
    }
}
