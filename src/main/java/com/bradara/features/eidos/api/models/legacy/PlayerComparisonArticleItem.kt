/*
 * Holds a player-comparison block of an article as one untyped content list, tagged
 * PLAYER_COMPARISON.
 */
package com.bradara.features.eidos.api.models.legacy

class PlayerComparisonArticleItem(
    val content: ArrayList<*>,
) : ArticleItem(Type.PLAYER_COMPARISON) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerComparisonArticleItem) return false
        if (content != other.content) return false
        return true
    }

    override fun hashCode(): Int {
        // This uses the list's own hash, matching equals, which compares only the list.
        return content.hashCode()
    }

    override fun toString(): String {
        return "PlayerComparisonArticleItem(content=$content)"
    }
}
