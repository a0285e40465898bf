/*
 * Serializable record of a user's activity, where capitalized JSON keys map to Kotlin names and
 * every field may be null.
 */
package com.torsano.data.stories

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserActivityDto(
    @SerialName("ReadPages")
    val readPages: List<String>?,
    @SerialName("PollAnswers")
    val pollAnswers: List<String>?,
    @SerialName("Likes")
    val clipLikes: List<String>?,
    @SerialName("ClipsViewed")
    val clipsViewed: List<String>?,
    @SerialName("CardsViewed")
    val cardsViewed: List<String>?,
    @SerialName("CardsTapped")
    val cardsTapped: List<String>?,
    @SerialName("TriviaQuizAnswers")
    val quizAnswers: List<TriviaQuizAnswers>?,
    @SerialName("Following")
    val following: Map<String, List<String>>?,
)
