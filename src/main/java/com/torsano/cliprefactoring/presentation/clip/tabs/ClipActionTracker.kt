/*
 * Forwards an Action on the current clip to the view model with the hosting activity, then sends
 * an analytics event about the followable-category limit for that clip. The limit comes from
 * mapping the follow status and clip feed in the view model's current UI state into a limits
 * holder, which is then searched by the clip's first category type.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import android.app.Activity
import com.torsano.domain.entities.Action
import com.torsano.cliprefactoring.presentation.model.FollowCategoryMapper

internal class ClipActionTracker(
    private val presenter: ClipTabViewModel,
    private val activity: Activity
) : Function1<Action, Unit> {
    override fun invoke(action: Action) {
        // The action is handed over before any state is read, so the analytics below use whatever
        // UI state the view model holds once this call returns.
        presenter.onClipAction(activity, action)
        val uiStateFlow4 = presenter.uiState
        val uiStateFlow5 = presenter.uiState
        val curClip2 = uiStateFlow4.value.currentClip
        // Without a current clip only the forwarding happens and no event is sent.
        if (curClip2 != null) {
            with(uiStateFlow5.value) {
                FollowCategoryMapper.toLimitsHolder(
                    followCategoryStatus,
                    clipFeed
                )
            }.let {
                // A null first category or an unmatched type gives a null limit; the event is
                // still sent, with limit type, value and category id as null.
                val limit = it.findCategoryLimit(curClip2.firstClipCategory?.type)
                presenter.clipAnalytics.trackFollowableCategoryLimitActionTapped(
                    clipIndexInStory = curClip2.initState,
                    storyUid = presenter.clipKey.collection,
                    feedSource = presenter.feedSource,
                    clipKeyType = uiStateFlow5.value.clipKeyType,
                    cachedClipPosition = presenter.getCachedClipPosition(),
                    clipFocused = curClip2.isSelected,
                    isAudioAudible = presenter.isAudioAudible,
                    followableCategoryLimitType = limit?.action?.type,
                    followableCategoryType = limit?.action?.value,
                    categoryId = limit?.categoryId,
                    clip = curClip2,
                    clipPresentationScreen = "Category Screen",
                    extrasMap = presenter.extras
                )
            }
        }
    }
}
