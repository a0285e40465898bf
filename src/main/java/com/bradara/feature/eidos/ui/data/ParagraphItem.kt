/*
 * A paragraph of article text with its competition id and a flag marking it as an anchor target;
 * equals and hashCode read all three fields.
 */
package com.bradara.feature.eidos.ui.data

class ParagraphItem(
    val content: String,
    val competitionId: String,
    val isAnchor: Boolean
): ArticleItem() {
    override fun equals(other: Any?): Boolean = when  {
        this === other -> true
        other !is ParagraphItem -> false
        content != other.content -> false
        competitionId != other.competitionId  -> false
        // The same text with a different anchor flag gives unequal items.
        isAnchor != other.isAnchor  -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + competitionId.hashCode()
        result = 31 * result + isAnchor.hashCode()
        return result
    }

    override fun toString(): String =
        "ParagraphItem(content=$content, competitionId=$competitionId, isAnchor=$isAnchor)"

    /**
     * The empty companion lets extension functions be declared on ParagraphItem.Companion.
     */
    companion object {}
}
