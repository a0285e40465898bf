/*
 * Loads one row of stories from one of three sources: a direct story lookup when any id is set, a
 * search when a query is given, and otherwise a category listing. The logging, user and remote
 * services are taken from the injected loader on each call. Failures are reported to the loader's
 * delegate and then rethrown. API errors keep their exception and pass the current item count,
 * while other errors become ContentNotFoundError with a count of zero.
 */
package com.torsano.data.stories

import com.torsano.domain.entities.StorytellerError
import com.torsano.remote.common.ApiException
import com.torsano.remote.dtos.StoryRowDto
import com.torsano.remote.story.StoryApi
import com.torsano.ui.common.ContentNotFoundEventsImpl
import com.torsano.ui.search.SearchInput
import java.util.concurrent.CancellationException

// fetchData implementation

class StoryRowFetchLambda(
    private val repository: StoriesLoader,
    private val categories: List<String>,
    private val primaryId: String?,
    private val secondaryId: String?,
    private val tertiaryId: String?,
    private val searchQuery: SearchInput?,
    private val forceRefresh: Boolean,
) {
    suspend operator fun invoke(): StoryRowDto {
        val loggingService = repository.loggingService
        val userService = repository.userService
        // This cast runs before the try block, so a data source that is not a StoryApi fails
        // without any content-not-found event.
        val storyApi = repository.storyRemoteDataSource as StoryApi

        loggingService.info("fetchData, categories $categories", "Storyteller")

        return try {
            // Null ids collapse into one set element, so all-null gives {null}. With primaryId "a"
            // and the others null, the set is {"a", null}, and any non-null makes the check true.
            val filterState = setOf(
                primaryId,
                secondaryId,
                tertiaryId,
            )

            when {
                // any of the ids given: fetch that story directly
                filterState.any { it != null } -> {
                    storyApi.getStory(
                        primaryId = primaryId,
                        secondaryId = secondaryId,
                        tertiaryId = tertiaryId,
                        analyticsId = userService.userId(),
                    )
                }
                // Search is reached only when all three ids are null, so ids take precedence over
                // a query.
                searchQuery != null -> {
                    repository.searchStories(searchQuery)
                }
                else -> {
                    // This fallback is used when there are no ids and no query, and it is the only
                    // branch that uses forceRefresh.
                    storyApi.getCategoryStories(
                        forceRefresh = forceRefresh,
                        categories = categories,
                        customAttributes = repository.userAttributes.customAttributes,
                        analyticsId = userService.userId(),
                    )
                }
            }
        } catch (e: ApiException) {
            (repository.delegate as ContentNotFoundEventsImpl).emitContentNotFound(
                true,
                null,
                repository.storiesState.items.size,
            )
            throw e
        } catch (e: Exception) {
            // Cancellation is rethrown first so that a cancelled coroutine is not reported as
            // missing content.
            if (e is CancellationException) throw e
            (repository.delegate as ContentNotFoundEventsImpl).emitContentNotFound(
                false,
                StorytellerError.ContentNotFoundError,
                0,
            )
            // The original cause is dropped, and callers see only the domain error.
            throw StorytellerError.ContentNotFoundError
        }
    }
}
