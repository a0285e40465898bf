/*
 * Turns each action side effect from the clip tab's action manager into view-model work. A
 * bottom-sheet effect updates the UI state and, when a clip is current and the sheet state is a
 * PagerState2, reports an opened-sheet analytics event built from the clip, the sheet model, the
 * search input and playback details. A share effect dispatches a share-clicked event. Both
 * branches read the view model's UI state when the effect arrives, so any event describes
 * whichever clip is current at that moment.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.lifecycle.viewModelScope
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.usecases.analytics.ClipAnalyticsUseCase
import com.torsano.ui.compose.components.cards.ActionSideEffect
import com.torsano.ui.pager.PagerState2
import com.torsano.ui.search.SearchQueryFormatter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ActionSideEffectCollector(private val viewModel: ClipTabViewModel) : FlowCollector<ActionSideEffect> {

    override suspend fun emit(value: ActionSideEffect) {
        val effect = value
        val viewModel = viewModel
        when (effect) {
            is ActionSideEffect.ShowBottomSheet -> {
                // The state is updated before any analytics, so the sheet visibility and the
                // primary-button flag change even when no event is sent because there is no
                // current clip or the sheet state is not a PagerState2.
                viewModel.uiState.update { it.copy(showBottomSheet = effect.state, isPrimaryButtonClicked = effect.isPrimaryButtonClicked) }
                viewModel.uiStateFlow.value.currentClip?.let { clip ->
                    (viewModel.uiStateFlow.value.bottomSheetState as? PagerState2)?.let { sheet ->
                        val bottomSheet = sheet.model
                        val buttonAction = clip.primaryAction
                        // Kept nullable: hasSecondaryAction below is null when the clip has no
                        // secondary action list, and false when that list is empty.
                        val secondaryButtonAction = clip.secondaryActions
                        val clipType = viewModel.uiStateFlow.value.clipFeedType
                        val search = viewModel.searchInput
                        // The three secondaryButton lists are mapped from the same list, one entry
                        // per action, so index i in each describes the same button. A missing url
                        // or title becomes an empty string rather than being dropped, which keeps
                        // the lists aligned: two secondary actions where only the first has a url
                        // still give two url entries. buttonUrl is resolved against the clip only
                        // when the primary action has a url. The search fields stay null when
                        // there is no search input.
                        viewModel.clipAnalytics.trackUserActivity(
                            activity = StorytellerUserActivity(
                                eventType = StorytellerUserActivity.EventType.OPENED_SHEET,
                                urnClipId = clip.id,
                                clipTitle = clip.title,
                                clipIndex = clip.index,
                                urnSheetId = bottomSheet.id,
                                sheetTitle = bottomSheet.title,
                                buttonActionType = buttonAction?.type?.value,
                                areAudioAudible = viewModel.isAudioAudible(),
                                clipType = clipType.value,
                                distributionId = viewModel.clipKey.collection,
                                clipIds = viewModel.getCachedClipPosition(),
                                sheetHeight = bottomSheet.sheetHeight.height,
                                buttonId = buttonAction?.id,
                                buttonTitle = buttonAction?.title,
                                buttonUrl = buttonAction?.url?.let { ClipAnalyticsUseCase.resolveActionUrl(it, clip) },
                                hasButtonAction = buttonAction != null,
                                hasSecondaryAction = secondaryButtonAction?.isNotEmpty(),
                                categories = clip.categories,
                                isLive = clip.isLive,
                                sheetMetaData = clip.metadata,
                                clipTags = clip.tags,
                                ctaTitle = buttonAction?.title,
                                contentTitle = clip.title,
                                secondaryButtonUrls = secondaryButtonAction?.map { it.url.orEmpty() },
                                secondaryButtonTitles = secondaryButtonAction?.map { it.title.orEmpty() },
                                secondaryButtonActionTypes = secondaryButtonAction?.map { it.type.value },
                                openedReason = OpenedReason.CLIP_ACTION_BUTTON.serializedValue,
                                searchTerm = search?.term,
                                searchSort = search?.filters?.sortOrder?.serializedValue,
                                searchFilter = search?.filters?.let { SearchQueryFormatter.formatFilters(it) },
                                playDuration = clip.duration?.toLong(),
                                eyebrow = clip.eyebrow,
                                extras = viewModel.extras
                            )
                        )
                    }

                }
            }

            is ActionSideEffect.Share -> {
                // The dispatch runs in a new coroutine on the view model scope, so emit returns
                // without waiting for it. The current clip is read when that coroutine runs, not
                // when the effect was received.
                viewModel.viewModelScope.launch {
                    viewModel.uiStateFlow.value.currentClip?.let {
                        viewModel.provider.dispatchEvent(viewModel.clipAnalytics.trackShareClicked(clip = it))
                    }
                }
            }
        }
    }
}
