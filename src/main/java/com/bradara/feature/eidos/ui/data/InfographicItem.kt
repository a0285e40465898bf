/*
 * An infographic entry: its content, optional credits and caption, optional Dp width and height,
 * and competition id. Equality compares all six fields, and the hash mixes them in the same order.
 */
package com.bradara.feature.eidos.ui.data

import androidx.compose.ui.unit.Dp

class InfographicItem(
    val content: String,
    val credits: String?,
    val caption: String?,
    val width: Dp?,
    val height: Dp?,
    val competitionId: String
): ArticleItem() {
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is InfographicItem -> false
        content != other.content -> false
        credits != other.credits  -> false
        caption != other.caption  -> false
        // Dp values compare by their wrapped float, so equal sizes match, and null only equals
        // null.
        width != other.width  -> false
        height != other.height  -> false
        competitionId != other.competitionId  -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + (credits?.hashCode() ?: 0)
        // A null caption, width or height adds 0 to the hash, the same as the explicit null check
        // used for credits.
        result = 31 * result + caption.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + competitionId.hashCode()
        return result
    }

    override fun toString(): String =
        "InfographicItem(content=$content, credits=$credits, caption=$caption, width=$width, height=$height, competitionId=$competitionId)"
}
