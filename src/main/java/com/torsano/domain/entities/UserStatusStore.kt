/*
 * Holds serializable lists of read pages, poll answers, quiz answer pairs and viewed clips, tagged
 * with a format version that defaults to 4.
 */
package com.torsano.domain.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class UserStatusStore(
    val version: Int = 4,
    val readPagesStore: List<String>,
    @SerialName("answerStore") val pollAnswerStore: List<String>,
    val quizAnswerStore: List<Pair<String, String?>>?,
    val viewedClipsStore: List<String>
) {
    companion object {
        /**
         * Here the quiz answer list is empty, not null.
         */
        val EMPTY = UserStatusStore(4, emptyList(), emptyList(), emptyList(), emptyList())
    }
}
