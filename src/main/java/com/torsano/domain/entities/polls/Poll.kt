/*
 * Holds a page's poll as a value that can be parcelled and serialized, with EMPTY for a page that
 * has none.
 */
package com.torsano.domain.entities.polls

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The poll a page shows; selectedAnswerId is the user's vote, if any.
 */
@Parcelize
@Serializable
data class Poll(
    val pollId: String,
    val engagementUnitId: String,
    val answers: List<PollAnswer>,
    val question: String,
    val isClosed: Boolean,
    val hasMultipleChoice: Boolean,
    val selectedAnswerId: String? = null,
) : Parcelable {
    companion object {
        /**
         * No ids, answers or question, open and single-choice, with no vote; EngagementData takes
         * it as its default poll.
         */
        val EMPTY = Poll(
            pollId = "",
            engagementUnitId = "",
            answers = emptyList(),
            question = "",
            isClosed = false,
            hasMultipleChoice = false,
        )
    }
}
