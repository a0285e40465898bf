/*
 * Turns a stored poll record into the model a poll card displays. Each stored answer keeps its
 * vote count and is flagged if it is the poll's voted answer. The companion factory maps the
 * question to the title, copies the ids and totals, attaches the given tags, and always leaves the
 * header image null.
 */
package com.bradara.feature.eidos.ui.components.poll

import com.bradara.android.core.component.ui.compose.tag.TagDefinition
import com.bradara.features.eidos.api.repository.polls.StoredAnswerData
import com.bradara.features.eidos.api.repository.polls.StoredPollData

data class PollCardUiModel(
    val pollId: String,
    val nodeId: String,
    val title: String,
    val answers: ArrayList<PollAnswerData>,
    val totalVotes: Int,
    val headerImage: HeaderImageData?,
    val tags: List<TagDefinition>,
) {
    /**
     * isVoted is true when this answer's id equals the poll's votedAnswerId; if no id matches, no
     * answer is marked.
     */
    data class PollAnswerData(
        val answerId: String,
        val answerTitle: String,
        val votes: Int,
        val isVoted: Boolean,
    )

    data class HeaderImageData(
        val url: String,
        val width: Int,
        val height: Int,
    ) {
        companion object
    }

    companion object {
        /**
         * Answers keep their stored order and are copied into a new ArrayList, the type the
         * answers field requires; totalVotes is taken as stored, not summed from the answers.
         */
        fun fromStoredPoll(
            storedPollData: StoredPollData,
            postTags: List<TagDefinition>,
        ): PollCardUiModel =
            PollCardUiModel(
                pollId = storedPollData.pollId,
                nodeId = storedPollData.nodeId,
                title = storedPollData.question,
                answers =
                    storedPollData.answers
                        .map { answer: StoredAnswerData ->
                            PollAnswerData(
                                answerId = answer.answerId,
                                answerTitle = answer.answer,
                                votes = answer.votes,
                                isVoted = storedPollData.votedAnswerId == answer.answerId,
                            )
                        }.let(::ArrayList),
                totalVotes = storedPollData.totalVotes,
                headerImage = null,
                tags = postTags,
            )
    }
}
