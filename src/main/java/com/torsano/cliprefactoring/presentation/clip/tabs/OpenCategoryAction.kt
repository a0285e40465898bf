/*
 * Runs the current clip's first category action through the view model, passing the activity,
 * which may be null.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import android.app.Activity
import androidx.compose.runtime.MutableState

private class OpenCategoryAction(
        private val clipState: MutableState<ClipUiState>,
        private val viewModel: ClipTabViewModel,
        private val activity: Activity?
    ) : () -> Unit {
        override fun invoke() {
            // State is read at invoke time, not when the action is built, and a missing clip,
            // category or action makes the call do nothing.
            clipState.value.currentClip?.firstClipCategory?.action?.let { action ->
                viewModel.onClipAction(
                    activity = activity,
                    action = action
                )
            }
        }
    }
