/*
 * The cached form of a poll: question, answers with counts, total votes and the user's vote, or
 * null if none.
 */
package com.bradara.features.eidos.api.repository.polls

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class StoredPollData(
    val pollId: String,
    val nodeId : String,
    val question: String,
    val votedAnswerId: String?,
    val answers: List<StoredAnswerData>,
    val totalVotes: Int
) : Parcelable
