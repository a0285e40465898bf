/*
 * Keeps the user's viewed pages, poll answers, quiz answers and shared clip ids in memory, seeded
 * from the persisted status store at construction. The add methods append an id only when it is
 * not already present, and the mutating methods and snapshot all lock on this instance. Changes
 * stay in memory until saveChanges writes a trimmed snapshot back through the read status service.
 */
package com.torsano.data.stories

import com.torsano.data.storage.ReadStatusService
import com.torsano.domain.entities.UserStatusStore

internal class UserStatusTracker(
    private val readStatusService: ReadStatusService,
    inMemoryClipLikeService: InMemoryClipLikeService,
    inMemoryClipShareService: InMemoryClipShareService
) : StatusRepository {
    /**
     * Each list is a new mutable copy of the stored list, so edits here change only the in-memory
     * state.
     */
    override val viewedPageIds: MutableList<String> =
        readStatusService.getStatusStore().readPagesStore.toMutableList()
    override val answerIds: MutableList<String> =
        readStatusService.getStatusStore().pollAnswerStore.toMutableList()


    override val questionIds: MutableList<Pair<String, String?>> = readStatusService.getStatusStore().quizAnswerStore.orEmpty().toMutableList()

    override val sharedPageIds: MutableList<String> =
        readStatusService.getStatusStore().viewedClipsStore.toMutableList()

    @Synchronized
    override fun clear() {
        viewedPageIds.clear()
        answerIds.clear()
        questionIds.clear()
        sharedPageIds.clear()
    }

    @Synchronized
    override fun addViewedPage(pageId: String) {
        if (!viewedPageIds.contains(pageId)) {
            viewedPageIds.add(pageId)
        }
    }

    @Synchronized
    override fun clearViewedFor(pageId: String) {
        viewedPageIds.remove(pageId)
    }

    @Synchronized
    override fun addQuestion(questionId: String, answer: String?) {
        // Duplicates are checked by question id only, so a later answer for a question already
        // recorded is ignored and the first answer is kept.
        val questions = questionIds.map { it.first }
        if (!questions.contains(questionId)) {
            questionIds.add(Pair(questionId, answer))
        }
    }

    /**
     * Keeps only the newest entries: distinct keeps first occurrences in insertion order, then
     * takeLast drops the oldest. For example, 4005 distinct viewed ids lose their first 5.
     */
    @Synchronized
    override fun snapshot(): UserStatusStore {

        // limit to most recently viewed
        val trimmedViewed = viewedPageIds.distinct()
            .takeLast(4000)

        val trimmedSharedPageIds = sharedPageIds
            .distinct()
            .takeLast(4000)

        // limit to most recently answered
        val trimmedAnswers = answerIds.distinct()
            .takeLast(1000)


        // limit to most recently answered
        val trimmedQuestions = questionIds.distinct()
            .takeLast(1000)

        // return copy
        return UserStatusStore(
            readPagesStore = trimmedViewed,
            pollAnswerStore = trimmedAnswers,
            quizAnswerStore = trimmedQuestions,
            viewedClipsStore = trimmedSharedPageIds
        )
    }

    @Synchronized
    override fun addAnswer(answerId: String) {
        if (!answerIds.contains(answerId)) {
            answerIds.add(answerId)
        }
    }

    @Synchronized
    override fun addSharedPages(clipIds: List<String>) {
        clipIds.forEach { if (!sharedPageIds.contains(it)) sharedPageIds.add(it) }
    }

    /**
     * This method is not synchronized itself, but the snapshot it persists is taken under the
     * instance lock.
     */
    override fun saveChanges() {
        readStatusService.saveStatusStore(snapshot())
    }

}
