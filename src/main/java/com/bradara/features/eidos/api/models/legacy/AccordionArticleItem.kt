/*
 * Holds an accordion block of an article as a title plus an untyped content list. Two items are
 * equal, and hash alike, when both the title and the list contents match.
 */
package com.bradara.features.eidos.api.models.legacy

class AccordionArticleItem(
    val content: ArrayList<*>,
    val title: String,
) : ArticleItem(Type.ACCORDION) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccordionArticleItem) return false
        if (title != other.title) return false
        // List equality compares element by element, so the result depends on the elements' own
        // equals.
        if (content != other.content) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String {
        return "AccordionArticleItem(title=$title, content=$content)"
    }
}
