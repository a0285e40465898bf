package com.torsano.data.stories

import com.torsano.domain.entities.UserStatusStore

/**
 * What the user has seen and answered: viewed pages, poll answers, quiz answers (question id to
 * answer id, null when the time ran out) and shared pages. Callers lock on it to read a snapshot.
 */
internal interface StatusRepository {
    val viewedPageIds: MutableList<String>
    val answerIds: MutableList<String>
    val questionIds: MutableList<Pair<String, String?>>
    val sharedPageIds: MutableList<String>

    fun clear()

    fun addViewedPage(pageId: String)

    /** Forgets that the page or clip [pageId] was viewed. */
    fun clearViewedFor(pageId: String)

    fun addQuestion(questionId: String, answer: String?)

    fun addAnswer(answerId: String)

    fun addSharedPages(clipIds: List<String>)

    /** Stores [snapshot] on the device. */
    fun saveChanges()

    /** The status as stored on the device. */
    fun snapshot(): UserStatusStore
}
