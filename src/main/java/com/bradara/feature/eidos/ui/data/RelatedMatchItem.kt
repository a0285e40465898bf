/*
 * Article item linking a match, with hand-written equality and hashing that override the data
 * class defaults.
 */
package com.bradara.feature.eidos.ui.data

import com.bradara.feature.match.ui.match.data.MatchItem

data class RelatedMatchItem(
    val content: String,
    val matchItem: MatchItem,
    val competitionId: String,
) : ArticleItem() {

    // Equality ignores competitionId; the hash uses only the match id of matchItem
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so a subclass instance never equals this one.
        if (javaClass != other?.javaClass) return false
        other as RelatedMatchItem
        if (content != other.content) return false
        if (matchItem != other.matchItem) return false
        return true
    }

    override fun hashCode(): Int {
        // For example, two items with equal content and the same match id hash alike even when
        // their competitionId values differ.
        return content.hashCode() * 31 + matchItem.id.hashCode()
    }
}
