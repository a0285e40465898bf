/*
 * Holds every argument that FollowableCategoryContent needs and renders it when invoked. invoke is
 * composable, so it must be called from composition. Each field is forwarded unchanged, including
 * a null current clip, a null state map and the four trackers.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.runtime.Composable
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.presentation.model.FollowableCategoriesLimitsHolder
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.util.followablelayout.FollowableState

/**
 * All fields are fixed at construction, so giving the content a different clip, state map or
 * tracker needs a new instance.
 */
class ClipTabContent2(
    private val followableLayout: FollowableState,
    private val category: StorytellerCategory,
    private val clip: ClipModel?,
    private val uiModel: FollowableCategoriesLimitsHolder,
    private val theme: UiTheme.Theme,
    private val stateMap: HashMap<String, Any?>?,
    private val onAction: ClipCategoryTracker,
    private val onDismiss: ClipCategoryViewTracker,
    private val onOpen: ClipActionTracker,
    private val onSelect: ClipCategoryClickTracker
) {

    @Composable
    operator fun invoke() {
        FollowableCategoryContent(
            followableLayout = followableLayout,
            followableCategory = category,
            currentClip = clip,
            uiModel = uiModel,
            theme = theme,
            stateMap = stateMap,
            onAction = onAction,
            onDismiss = onDismiss,
            onOpen = onOpen,
            onSelect = onSelect
        )
    }

}
