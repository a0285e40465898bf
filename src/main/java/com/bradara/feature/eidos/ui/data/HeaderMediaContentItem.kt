/*
 * Places optional header media, tagged with a competition id, into the article list; equality and
 * hash use both fields.
 */
package com.bradara.feature.eidos.ui.data

class HeaderMediaContentItem(
    val mediaContent: ArticleMediaContent?,
    val competitionId: String
): ArticleItem() {

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is HeaderMediaContentItem -> false
        mediaContent != other.mediaContent -> false
        competitionId != other.competitionId -> false
        else -> true
    }

    override fun hashCode(): Int {
        // A null mediaContent hashes to 0, which agrees with equals treating two nulls as equal.
        var result = mediaContent.hashCode()
        result = 31 * result + competitionId.hashCode()
        return result
    }

    override fun toString(): String =
        "HeaderMediaContentItem(mediaContent=$mediaContent, competitionId=$competitionId)"
}
