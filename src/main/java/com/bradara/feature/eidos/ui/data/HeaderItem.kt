/*
 * The article header entry: headline content, date, summary, an optional web reference and the
 * competition id. Two headers are equal only when all five match, and the hash mixes the same five
 * in declaration order.
 */
package com.bradara.feature.eidos.ui.data

class HeaderItem(
    val content: String,
    val date: String,
    val summary: String,
    val webReference: String?,
    val competitionId: String,
): ArticleItem() {
    override fun equals(other: Any?): Boolean = when  {
        this === other -> true
        other !is HeaderItem -> false
        content != other.content -> false
        date != other.date  -> false
        summary != other.summary  -> false
        webReference != other.webReference -> false
        competitionId != other.competitionId -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + summary.hashCode()
        // hashCode on a nullable value gives 0 for null, so a header without a web reference still
        // hashes.
        result = 31 * result + webReference.hashCode()
        result = 31 * result + competitionId.hashCode()
        return result
    }

    override fun toString(): String =
        "HeaderItem(content=$content, date=$date, summary=$summary, webReference=$webReference, competitionId=$competitionId)"
}
