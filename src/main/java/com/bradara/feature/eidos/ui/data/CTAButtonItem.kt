/*
 * A call-to-action entry with its content, caption and competition id; equals and hashCode use the
 * same three fields, so equal items always share a hash.
 */
package com.bradara.feature.eidos.ui.data

class CTAButtonItem(
    val content: String,
    val caption: String,
    val competitionId: String,
): ArticleItem() {
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is CTAButtonItem -> false
        content != other.content -> false
        caption != other.caption  -> false
        competitionId != other.competitionId  -> false
        else -> true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 before adding the next field, so the same values in other
        // fields give different hashes.
        var result = content.hashCode()
        result = 31 * result + caption.hashCode()
        result = 31 * result + competitionId.hashCode()
        return result
    }

    override fun toString(): String =
        "CTAButtonItem(content=$content, caption=$caption, competitionId=$competitionId)"
}
