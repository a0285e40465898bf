/*
 * Copies the current user's activity from the fetcher into local state. Poll and quiz answers and
 * read pages go to the status repository. Clip likes go to the in-memory like service and a clip
 * cache. Viewed clips go to the repository and another cache, and follows and card ids go to their
 * own use cases. The repository is cleared before it is refilled and saved only at the end, so
 * each successful run replaces earlier state rather than merging into it.
 */
package com.torsano.domain.usecases.interactions

import com.torsano.cliprefactoring.domain.usecase.clip.AddClipsToCacheUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.CacheClipIdsIfEnabledUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipAddFollowedUseCase
import com.torsano.data.platform.BaseLogger
import com.torsano.data.stories.InMemoryClipLikeService
import com.torsano.data.stories.StatusRepository
import com.torsano.data.stories.UserActivityFetcher
import com.torsano.data.storage.UserService
import com.torsano.domain.usecases.card.AddLikedCardIdsUseCase
import com.torsano.domain.usecases.card.AddSeenCardIdsUseCase

class UserActivitySyncUseCase internal constructor(
    private val userActivityDtoRepo: UserActivityFetcher,
    private val statusRepo: StatusRepository,
    private val loggingService: BaseLogger,
    private val inMemoryClipLikeService: InMemoryClipLikeService,
    private val userService: UserService,
    private val clipAddViewedUseCase: CacheClipIdsIfEnabledUseCase,
    private val clipAddLikedUseCase: AddClipsToCacheUseCase,
    private val clipAddFollowedUseCase: ClipAddFollowedUseCase,
    private val cardAddViewedUseCase: AddLikedCardIdsUseCase,
    private val cardAddTappedUseCase: AddSeenCardIdsUseCase,
) {
    suspend fun syncUserActivity() {
        // Without a user id the sync does nothing at all.
        val userId = userService.userId() ?: return

        // The fetch keeps its result in the repository; it is read from there below.
        try {
            userActivityDtoRepo.fetchUserActivity(userId = userId)
        } catch (exception: Exception) {
            // A failed fetch is logged and ends the sync before anything is cleared, so the state
            // from the last successful run stays as it was.
            loggingService.error(
                message = "Problems with getting user activity data",
                tag = "Storyteller",
                error = exception,
            )
            return
        }
        // When the fetcher holds no activity, nothing is cleared, added or saved.
        userActivityDtoRepo.activity?.let { userActivity ->
            statusRepo.clear()
            // Each list may be null; a null list is skipped, so after the clear that kind of
            // repository state stays empty.
            userActivity.pollAnswers?.forEach { statusRepo.addAnswer(answerId = it) }
            userActivity.readPages?.forEach { statusRepo.addViewedPage(pageId = it) }
            userActivity.clipLikes?.let { clipLikes ->
                clipLikes.forEach { inMemoryClipLikeService.set(clipId = it, liked = true) }
                // The likes are turned into a set first, so an id that appears twice in the list
                // is passed to the cache once.
                clipAddLikedUseCase.cacheClipIds(clipIds = clipLikes.toSet())
            }
            userActivity.quizAnswers?.forEach {
                statusRepo.addQuestion(
                    questionId = it.questionId,
                    answer = it.answerId,
                )
            }
            // Viewed clips go both to the repository's shared pages and, as a set, to the
            // viewed-clip cache.
            userActivity.clipsViewed?.let { clipsViewed ->
                statusRepo.addSharedPages(clipIds = clipsViewed)
                clipAddViewedUseCase.cacheClipIds(clipIds = clipsViewed.toSet())
            }
            userActivity.following?.let { followed -> clipAddFollowedUseCase.setFollowed(followedEntities = followed) }

            userActivity.cardsTapped?.let { cardAddTappedUseCase.addSeenCardIds(cardIds = it.toSet()) }
            userActivity.cardsViewed?.let { cardAddViewedUseCase.addLikedCardIds(cardIds = it.toSet()) }
            // Saving once, after every addition above, writes the repository only after the whole
            // activity has been applied.
            statusRepo.saveChanges()
        }
    }
}
