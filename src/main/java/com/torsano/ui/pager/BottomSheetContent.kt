/*
 * Shows the story's bottom sheet in Compose by passing the view model's sheet state and its shown,
 * dismiss and retry handlers to BottomSheetHost.
 */
package com.torsano.ui.pager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
fun BottomSheetContent(fragment: StoryFragment) {
    val viewModel: StoryViewModel = fragment.viewModel
    // Collects the sheet state only while the lifecycle is at least resumed.
    val state by viewModel.bottomSheetFlow.collectAsStateWithLifecycle(minActiveState = Lifecycle.State.RESUMED)
    BottomSheetHost(
        bottomSheet = state,
        onShown = viewModel::onBottomSheetShown,
        onDismiss = viewModel::dismissBottomSheet,
        onRetry = viewModel::retryBottomSheet,
    )
}
