/*
 * Holds a table block of an article as one HTML string. Equality and hash follow that string.
 */
package com.bradara.features.eidos.api.models.legacy

class TableArticleItem(
    val htmlText: String
) : ArticleItem(Type.TABLE) {

    override fun toString(): String {
        return "TableArticleItem(htmlText=$htmlText)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TableArticleItem) return false
        if (htmlText != other.htmlText) return false
        return true
    }

    override fun hashCode(): Int {
        return htmlText.hashCode()
    }
}
