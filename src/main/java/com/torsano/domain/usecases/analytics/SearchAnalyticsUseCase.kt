package com.torsano.domain.usecases.analytics

import com.torsano.domain.entities.ClosedReason
import com.torsano.domain.entities.SearchFrom
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.entities.StorytellerUserActivity.EventType
import com.torsano.domain.entities.stories.StoryCategoryResolver
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.search.SearchArguments
import com.torsano.ui.search.SearchClip
import com.torsano.ui.search.SearchFilter
import com.torsano.ui.search.buildFilterQuery

/**
 * The search screen's events (SearchFragment, SearchEventHandler): opened, dismissed, a search
 * performed, the filters opened and a suggestion used. Each event carries where the search was
 * opened from and, when it was opened from a player, the story page or clip on screen there, with
 * the host's analytics context. The events go to the SDK's analytics sink.
 */
internal class SearchAnalyticsUseCase(
    private val analyticsContext: HashMap<String, String>,
    private val analytics: AnalyticsEventSink = StorytellerComponentHolder.component.analyticsEventSink,
) {
    /** Where the search was opened from; unset when the screen is not hosted by SearchActivity. */
    var searchFrom: SearchFrom? = null

    /** The story page on screen when the search was opened from the stories player. */
    var storyParcel: SearchArguments? = null

    /** The clip on screen when the search was opened from the clips player. */
    var clipParcel: SearchClip? = null

    /** What was typed before a suggestion was put into the field; reported with the next search. */
    private var filledInInput: String? = null

    fun trackSearchOpened() = track(searchActivity(EventType.OPENED_SEARCH))

    fun trackSearchDismissed(closedReason: ClosedReason) =
        track(searchActivity(EventType.DISMISSED_SEARCH).copy(dismissedReason = closedReason.serializedValue))

    /**
     * A search made from the keyboard or the search button. When a suggestion was put into the
     * field before, the search counts as a suggestion's, with what was typed as its initial input.
     */
    fun trackSearchState(searchTerm: String, filter: SearchFilter) {
        val initialInput = filledInInput
        filledInInput = null
        track(searchActivity(EventType.PERFORMED_SEARCH, searchTerm, filter, initialInput ?: searchTerm, initialInput != null))
    }

    fun trackOpenedFilters(initialInput: String, searchTerm: String, filter: SearchFilter) =
        track(searchActivity(EventType.OPENED_FILTERS, searchTerm, filter, initialInput))

    /** A suggestion was put into the field while [searchTerm] was typed. */
    fun fillIn(searchTerm: String) {
        filledInInput = searchTerm
    }

    /** The [suggestion] offered for the typed [term] was searched for. */
    fun submit(filled: Boolean, term: String, suggestion: String, filter: SearchFilter) {
        filledInInput = null
        track(searchActivity(EventType.USED_SUGGESTION, suggestion, filter, term, true))
        track(searchActivity(EventType.PERFORMED_SEARCH, suggestion, filter, term, filled))
    }

    private fun track(activity: StorytellerUserActivity) = analytics.track(activity)

    private fun searchActivity(
        type: EventType,
        searchTerm: String? = null,
        filter: SearchFilter? = null,
        initialInput: String? = null,
        isSuggestion: Boolean? = null,
    ): StorytellerUserActivity {
        // The story page or clip on screen where the search was opened, with the categories of the
        // story (their names, as the story events send them) or of the clip (their external ids, as
        // the clip events send them).
        val story = storyParcel
        val clip = clipParcel
        return StorytellerUserActivity(
            type = type,
            searchFrom = searchFrom?.serializedValue,
            searchTerm = searchTerm,
            searchSort = filter?.sortOrder?.serializedValue,
            searchFilter = filter?.buildFilterQuery(),
            initialInput = initialInput,
            isSuggestion = isSuggestion,
            storyId = story?.story?.id,
            storyIndex = story?.storyIndex,
            storyTitle = story?.story?.titles?.internal,
            storyDisplayTitle = story?.story?.titles?.longDisplay,
            storyPageCount = story?.story?.pageCount,
            pageId = story?.page?.id,
            pageType = story?.page?.type?.value,
            pageIndex = story?.pageIndex,
            pageTitle = story?.page?.title,
            clipId = clip?.clipId,
            clipTitle = clip?.clipTitle,
            clipIndex = clip?.position,
            collection = clip?.collectionId,
            categories = story?.story?.categoryNames ?: clip?.categories?.mapNotNull { it.externalId },
            currentCategory = story?.let { StoryCategoryResolver.resolve(it.story, it.categories) } ?: clip?.category,
            context = analyticsContext,
        )
    }
}
