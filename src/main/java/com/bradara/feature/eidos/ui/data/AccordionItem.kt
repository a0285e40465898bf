/*
 * An accordion entry in an article list, with a title, an untyped content list and a competition
 * id; equals and hashCode both use all three, so separately built items with the same values
 * match.
 */
package com.bradara.feature.eidos.ui.data

class AccordionItem(
    val title: String,
    val competitionId: String,
    val content: ArrayList<*>,
): ArticleItem() {
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is AccordionItem -> false
        title != other.title -> false
        // ArrayList equality compares elements in order, so the same elements in another order
        // make two items unequal.
        content != other.content -> false
        competitionId != other.competitionId  -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + competitionId.hashCode()
        return result
    }

    override fun toString(): String =
        "AccordionItem(title=$title, content=$content, competitionId=$competitionId)"
}
