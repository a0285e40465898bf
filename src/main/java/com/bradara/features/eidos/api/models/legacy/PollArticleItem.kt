/*
 * Wraps StoredPollData as a POLL article block. Equality and hashing pass straight through to that
 * object.
 */
package com.bradara.features.eidos.api.models.legacy

import com.bradara.features.eidos.api.repository.polls.StoredPollData

class PollArticleItem(val pollCardData: StoredPollData) : ArticleItem(ArticleItem.Type.POLL){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PollArticleItem) return false

        // This rests entirely on StoredPollData.equals. If that type keeps identity equality, only
        // the same instance matches.
        if (pollCardData != other.pollCardData) return false

        return true
    }

    override fun hashCode(): Int {
        return pollCardData.hashCode()
    }

    override fun toString(): String {
        return "PollArticleItem(pollCardData=$pollCardData)"
    }
}
