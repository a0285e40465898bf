/*
 * Holds a button block of an article as its label text and target url, tagged BUTTON. Equality and
 * hashing use both strings.
 */
package com.bradara.features.eidos.api.models.legacy

class ButtonArticleItem(
    val text: String,
    val url: String
) : ArticleItem(ArticleItem.Type.BUTTON) {

    override fun toString(): String {
        return "ButtonArticleItem(text=$text, url=$url)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ButtonArticleItem) return false
        if (text != other.text) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        // The text hash is mixed with the url hash by factor 31. For example, hashes 1 and 2 give
        // 33.
        result = 31 * result + url.hashCode()
        return result
    }
}
