package com.torsano.domain.usecases.data

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.remote.dtos.ClipMediaType

object InitialPageResolver {

    /**
     * When a [Story] is opened, this method decides which [Page] should be visible.
     *
     * 1. The initial page is the first page of the story that has been read, or the first page if none has.
     * 2. If the initial page is a quiz, the first unanswered, non-summary question of that quiz in this story
     *    is returned, or the initial page if there is none.
     * 3. Otherwise, if the story contains quizzes, the first unanswered, non-summary question of those quizzes
     *    in this story is returned when it comes before the initial page; else the initial page is returned.
     */
    fun findInitialPage(
        story: Story,
        readPages: Set<String>,
        quizToPages: Map<String?, List<Page>>,
        answeredQuestions: Set<String>,
    ): Page {
        val readStoryPageIds = story.pageIds.intersect(readPages)
        // This follows story order, not read order. With pageIds [a, b, c] and readPages {c, b},
        // the initial page is b.
        val initialPageId = story.pageIds.find { it in readStoryPageIds }
            ?: story.pageIds.firstOrNull()
            ?: throw IllegalArgumentException("Getting initial page failed. storyId=${story.id} does not contain any pages")
        val initialPage = story.getPage(initialPageId)
            ?: throw IllegalArgumentException("Getting initial page failed. storyId=${story.id} does not contain pageId=${initialPageId}")

        if (initialPage.type == ClipMediaType.QUIZ) {
            val quizId = initialPage.engagementData.quiz.quizId
            // Throws if the quiz has no entry; an empty list falls back to initialPage.
            val quizPages = quizToPages[quizId]
                ?: throw IllegalStateException("quizToPages does not contain quizId=$quizId")
            // Candidates keep the order of quizToPages, limited to this story and skipping summary
            // pages.
            return quizPages.filter { it.storyId == story.id }.filter { !it.engagementData.quiz.isSummary }
                .find { !answeredQuestions.contains(it.engagementData.quiz.questionId) }
                ?: initialPage
        } else {
            if (story.pages.none { page ->
                    page.type == ClipMediaType.QUIZ
                }) {
                return initialPage
            }
            val quizPages = story.pages.filter { Page.isQuiz(it) }.map { it.engagementData.quiz.quizId }.distinct()
                .map { quizId -> quizToPages[quizId] ?: throw IllegalStateException("quizToPages does not contain quizId=$quizId") }.flatten()
            val firstUnansweredPage = quizPages.filter { it.storyId == story.id }
                .filter { !it.engagementData.quiz.isSummary }
                .find { !answeredQuestions.contains(it.engagementData.quiz.questionId) }
            // An unanswered question wins only if it sits before the initial page. With pageIds
            // [q1, q2, p3] and p3 read, an unanswered q2 is returned.
            return if (firstUnansweredPage == null
                || story.pageIds.indexOf(firstUnansweredPage.id) >= story.pageIds.indexOf(initialPage.id)
            ) {
                initialPage
            } else {
                firstUnansweredPage
            }
        }
    }
}
