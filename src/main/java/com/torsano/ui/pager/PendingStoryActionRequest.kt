/*
 * Carries one pending story action: story id, auto-advance flag, optional label and action, and a
 * completion callback.
 */
package com.torsano.ui.pager

import com.torsano.ui.compose.components.cards.PendingStoryAction

internal class PendingStoryActionRequest(
    val storyId: String,
    val isAutoAdvance: Boolean,
    val actionLabel: String?,
    val pendingAction: PendingStoryAction?,
    val onCompletion: () -> Unit
) : StoryActionRequest()
