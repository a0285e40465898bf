/*
 * A plain text paragraph of a ticketing article, belonging to one competition. It defines equality
 * by hand over content and competitionId.
 */
package com.bradara.feature.ticketing.api.model

class TicketingParagraphItem(val content: String, val competitionId: String) :
    TicketingArticleItem() {
    /**
     * The constant false term changes the hash value but keeps it consistent with equals. Two
     * paragraphs with equal content and competitionId always hash alike.
     */
    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + competitionId.hashCode()
        // a paragraph is never an anchor
        result = 31 * result + false.hashCode()
        return result
    }
    override fun toString(): String {
        return "TicketingParagraphItem(content=$content, competitionId=$competitionId, isAnchor=false)"
    }

    /**
     * Only content and competitionId are compared, so two separate instances holding the same text
     * for the same competition are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketingParagraphItem) return false

        return content == other.content && competitionId == other.competitionId
    }
}
