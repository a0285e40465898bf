/*
 * Sends one FOLLOWABLE_CATEGORY_TAPPED analytics activity when invoked: it reads the current clip
 * from the view model's UI state, takes the clip's first category, and passes clip,
 * call-to-action, feed, filter and category details to the clip analytics use case. Without a
 * current clip or a first category, nothing is tracked.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.usecases.analytics.ClipAnalyticsUseCase
import com.torsano.ui.search.buildFilterQuery

/**
 * Keeps no state; every value is read from the view model at call time.
 */
class FollowableCategoryTapEvent(
    private val viewModel: ClipTabViewModel,
) {

    operator fun invoke() {
        val clip = viewModel.uiStateFlow.value.currentClip ?: return
        // A null primary action makes its type, text, URL and id null and clipPrimaryCtaExists
        // false.
        val primaryAction = clip.primaryAction
        // Null URLs and texts become empty strings, so the three secondary lists keep one aligned
        // entry per action; no actions give three empty lists and a false exists flag.
        val secondaryActions = clip.secondaryActions
        // Checked only after the clip, so a clip without a first category also sends nothing.
        val category = clip.firstClipCategory ?: return

        (viewModel.clipAnalytics as ClipAnalyticsUseCase).track(
            activity = StorytellerUserActivity(
                eventType = StorytellerUserActivity.EventType.FOLLOWABLE_CATEGORY_TAPPED,
                // clip info
                audioAudible = viewModel.isAudioAudible(),
                clipId = clip.clipId,
                clipTitle = clip.clipTitle,
                clipIndex = clip.index,
                clipType = primaryAction?.actionType?.serializedValue,
                clipPrimaryCtaExists = primaryAction != null,
                clipPrimaryCtaText = primaryAction?.text?.let { ClipAnalyticsUseCase.filterNonShareText(it, clip) },
                clipUrlCtaText = primaryAction?.actionUrl,
                clipSecondaryCtaActionUrlExists = secondaryActions.isNotEmpty(),
                clipSecondaryCtaActionUrlList = secondaryActions.map { it.actionUrl ?: "" },
                clipSecondaryCtaTextList = secondaryActions.map { it.text ?: "" },
                clipSecondaryCtaActionTypeList = secondaryActions.map { it.actionType.serializedValue },
                clipPrimaryCtaId = primaryAction?.id,
                // feed info
                feedType = viewModel.uiStateFlow.value.clipFeedType.value,
                cached = viewModel.getCachedClipPosition(),
                search_query = viewModel.feedSource?.filterSettings?.buildFilterQuery(),
                sort = viewModel.feedSource?.filterSettings?.sortOrder?.serializedValue,
                metadata = viewModel.feedSource?.searchQuery,
                isLive = clip.isLive,
                navigableCategoryExists = clip.navigableCategories,
                // followable category info
                followable_category_list = clip.categories,
                category_external_id = category.externalId,
                category_name = category.name,
                category_type = category.type,
                clip_category_list = clip.clipCategories,
                campaignSource = viewModel.clipKey.id,
                // clip info
                clip_eyebrow = clip.eyebrow,
                followable_category_metadata = clip.metadata,
                extras = viewModel.extras,
            )
        )
    }
}
