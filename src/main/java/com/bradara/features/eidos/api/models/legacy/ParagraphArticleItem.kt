/*
 * Holds a paragraph block of an article as HTML text plus a flag that marks it as a header.
 * Equality and hashing cover both values.
 */
package com.bradara.features.eidos.api.models.legacy

class ParagraphArticleItem(
    val htmlText: String,
    val isHeader: Boolean
): ArticleItem(Type.PARAGRAPH) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParagraphArticleItem) return false
        if (htmlText != other.htmlText) return false
        if (isHeader != other.isHeader) return false
        return true
    }

    override fun hashCode(): Int {
        var result = htmlText.hashCode()
        // Boolean.hashCode gives 1231 for true and 1237 for false. So the same text as a header
        // and as a body paragraph usually hashes differently.
        result = 31 * result + isHeader.hashCode()
        return result
    }

    override fun toString(): String {
        return "ParagraphArticleItem(htmlText=$htmlText, isHeader=$isHeader)"
    }
}
