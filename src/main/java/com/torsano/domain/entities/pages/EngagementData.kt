package com.torsano.domain.entities.pages

import android.os.Parcelable
import com.torsano.domain.entities.polls.Poll
import com.torsano.domain.entities.quiz.Quiz
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The quiz or poll of a page; a page without one holds the EMPTY instances.
 */
@Parcelize
@Serializable
data class EngagementData(
    val quiz: Quiz = Quiz.EMPTY,
    val poll: Poll = Poll.EMPTY,
) : Parcelable
