/*
 * Sends one clip-dismissal analytics event. When invoked, it reads the current clip from the
 * captured analytics data and combines it with the route's collection, the clip key's feed type,
 * any search input, and the mute state taken from the view model. It then passes a single
 * StorytellerUserActivity of type DISMISSED_CATEGORY to the view model's analytics manager. It is
 * a suspend operator, so callers run it from a coroutine as if it were a function.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.domain.audio.AudioSource
import com.torsano.domain.entities.Action
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.usecases.analytics.ClipAnalyticsUseCase
import com.torsano.ui.search.SearchInput
import com.torsano.ui.search.buildFilterQuery

internal class ClipDismissedAnalyticsLambda(
    val clipState: ClipAnalyticsData?,
    val mode: ClipListCallbacks,
    val viewModel: ClipNavigationViewModel,
    val route: ClipListRoute,
    val searchParams: SearchInput?,
    val clipKey: ClipKey
) {
    suspend operator fun invoke() {
        // With no analytics data there is no clip to describe, so the call ends without tracking
        // anything.
        val state = this.clipState ?: return
        // The dismissal is only reported for the mode with ordinal 2
        if (this.mode.ordinal != 2) {
            return
        }
        val activeClip: ClipModel = state.clip
        val clipPosition: Int = activeClip.sortOrder
        val primaryAction: Action? = activeClip.primaryAction
        val secondaryActions: List<Action> = activeClip.secondaryActions
        val collectionId: String? = this.route.collectionId
        val categoryId: String? = state.categoryId
        val clipFeedType: ClipKey.Type = this.clipKey.type
        val clipsCount: Int = state.collectionCount
        // Mute state is read for the clips audio source when the event is built, not when this
        // object is constructed.
        val isMuted: Boolean = this.viewModel.globalMuteStateManager.isMuted(AudioSource.CLIPS)
        // track and filterNonShareText come from ClipAnalyticsUseCase, so the view model's manager
        // must be that type; any other implementation throws ClassCastException here.
        val analyticsManager = this.viewModel.clipAnalyticsManager as ClipAnalyticsUseCase
        val eventType: StorytellerUserActivity.EventType = StorytellerUserActivity.EventType.DISMISSED_CATEGORY
        val contentTitle: String? = activeClip.title
        val contentId: String = activeClip.id
        val navigableCategories: List<StorytellerCategory> = activeClip.navigableCategories
        val categories: List<StorytellerCategory> = activeClip.categories
        // The name of the first of the clip's categories whose externalId equals the state's
        // categoryId, or null when none matches.
        val categoryName: String? = categories.firstOrNull { it.externalId == categoryId }?.name
        val searchQuery: String? = this.searchParams?.searchQuery
        val sortMethodName: String? = this.searchParams?.filterSettings?.sortOrder?.serializedValue
        // Null when there is no search input or it has no filter settings; otherwise the query
        // text built from those settings.
        val searchActive: String? = this.searchParams?.filterSettings?.buildFilterQuery()
        val hasCta: Boolean = primaryAction != null
        val hasSecondaryActions: Boolean = secondaryActions.isEmpty().not()
        val ctaAction: String? = primaryAction?.type?.value
        val ctaLabel: String? = primaryAction?.label
        val ctaDeeplink: String? = primaryAction?.url
        // The action URL is reported only after filterNonShareText has processed it, and stays
        // null when the primary action has no URL or there is no primary action.
        val ctaContent: String? = if (ctaDeeplink != null) analyticsManager.filterNonShareText(ctaDeeplink, activeClip) else null
        val duration: Long? = activeClip.duration?.toLong()
        val clipTypeRaw: String = clipFeedType.value
        val isLive: Boolean = activeClip.isLive
        // Missing labels and URLs become empty strings so the three secondary lists stay aligned
        // with secondaryActions by index; for example, actions labelled "Buy" and null give
        // ["Buy", ""].
        val secondaryLabels: List<String> = secondaryActions.map { action ->
            action.label ?: ""
        }
        val secondaryDeeplinks: List<String> = secondaryActions.map { action ->
            action.url ?: ""
        }
        val secondaryActionsMap: List<String> = secondaryActions.map { action ->
            action.type.value
        }
        val eyebrows: String? = activeClip.eyebrow
        // Each metadata value is reported as its toString text; null when the clip has no
        // metadata.
        val metadata: Map<String, String>? = activeClip.metadata?.mapValues { it.value.toString() }

        // categories sends only the non-null external ids of the clip's categories, while
        // categoryDetails sends the navigable category objects as they are.
        analyticsManager.track(
            StorytellerUserActivity(
                type = eventType,
                isMuted = isMuted,
                clipId = contentId,
                clipTitle = contentTitle,
                clipIndex = clipPosition,
                clipHasAction = hasCta,
                clipActionUrl = ctaContent,
                clipActionText = ctaLabel,
                clipHasSecondaryActions = hasSecondaryActions,
                clipSecondaryActionsText = secondaryLabels,
                clipSecondaryActionUrls = secondaryDeeplinks,
                clipSecondaryActionTypes = secondaryActionsMap,
                clipActionType = ctaAction,
                clipFeedType = clipTypeRaw,
                collectionClipCount = clipsCount,
                collection = collectionId,
                categoryId = categoryId,
                categoryName = categoryName,
                searchFilter = searchActive,
                searchSort = sortMethodName,
                searchTerm = searchQuery,
                isLive = isLive,
                categoryDetails = navigableCategories,
                categories = categories.mapNotNull { it.externalId },
                metadata = metadata,
                eyebrow = eyebrows,
                contentLength = duration,
            )
        )
    }
}
