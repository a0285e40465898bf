/*
 * Renders a clip tab's category area. Back presses go to a ContentState, and the lifecycle
 * observer starts once. Then either the host's own category screen or the built-in followable
 * content is shown. The built-in branch reads the clip UI state and gets trackers that each report
 * back through the view model.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import com.torsano.Storyteller
import com.torsano.cliprefactoring.presentation.model.ClipScreenState
import com.torsano.cliprefactoring.presentation.model.FollowCategoryMapper
import com.torsano.ui.util.followablelayout.FollowableState
import kotlinx.coroutines.CoroutineScope

@Composable
    private fun ClipTabContent(
        viewModel: ClipTabViewModel,
        layoutState: FollowableState,
        presentationModel: ClipScreenState,
        scope: CoroutineScope,
        clipState: MutableState<ClipUiState>,
        activity: Activity
    ) {
        // ContentState is passed straight as onBack, so it acts as a no-argument callback built
        // from the scope and layout state.
        val contentState = ContentState(scope, layoutState)
        BackHandler(onBack = contentState)

        // Keyed on Unit, this runs once when the composable enters composition, not on each
        // recomposition, and its coroutine is cancelled when the composable leaves.
        LaunchedEffect(Unit) {
            viewModel.lifecycleObserver.observe()
        }
        // The host app's own category screen is used when it asks for one and a delegate is set
        if (Storyteller.useCustomScreenForCategory(clipState.value.currentClip?.firstClipCategory!!)
            and (Storyteller.storytellerDelegate != null)
        ) {
            // Here and below, the current clip and its first category must be non-null or the !!
            // throws. The infix and evaluates both conditions, not just the first.
            FollowableCategoryScreen(
                storytellerDelegate = Storyteller.storytellerDelegate!!,
                layoutState = layoutState,
                category = clipState.value.currentClip?.firstClipCategory!!
            )
        } else {
            with(clipState.value) {
                // with lets isReadingDurationVisible, followCategoryStatus and clipFeed be read
                // unqualified, and status and feed are mapped together into one limits holder.
                FollowableCategoryContent(
                    layoutState = layoutState,
                    category = clipState.value.currentClip?.firstClipCategory!!,
                    currentClip = clipState.value.currentClip,
                    showSkippedAnim = presentationModel.extras,
                    isReadingDurationVisible = isReadingDurationVisible,
                    limitsHolder = FollowCategoryMapper.toLimitsHolder(followCategoryStatus, clipFeed),
                    categoryTracker = ClipCategoryTracker(viewModel),
                    categoryViewTracker = ClipCategoryViewTracker(viewModel),
                    actionTracker = ClipActionTracker(viewModel, activity),
                    shareCategoryTracker = ClipCategoryClickTracker(viewModel)
                )
            }
        }
    }
