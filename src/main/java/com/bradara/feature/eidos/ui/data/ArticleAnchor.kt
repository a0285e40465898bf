/*
 * Describes a jump target inside an article: the index of the item it points to, its title and
 * text, and whether it is the active one. copy(isActive) rebuilds the anchor with only the flag
 * changed, and equality checks all four fields.
 */
package com.bradara.feature.eidos.ui.data

class ArticleAnchor(
    val anchoredItemIndex: Int,
    val title: String,
    val content: String,
    val isActive: Boolean
) {
    // Same anchor with only the active state changed
    fun copy(isActive: Boolean): ArticleAnchor =
        ArticleAnchor(anchoredItemIndex, title, content, isActive)

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ArticleAnchor -> false
        title != other.title -> false
        content != other.content -> false
        anchoredItemIndex != other.anchoredItemIndex -> false
        isActive != other.isActive -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + content.hashCode()
        // The Int index is mixed in directly as its own hash.
        result = 31 * result + anchoredItemIndex
        result = 31 * result + isActive.hashCode()
        return result
    }

    override fun toString(): String =
        "ArticleAnchor(title=$title, content=$content, anchoredItemIndex=$anchoredItemIndex, isActive=$isActive)"
}
