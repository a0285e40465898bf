/*
 * Zero-argument callback that passes the clip's primary action, stamped with this clip's id, to
 * the analytics handler, and does nothing when the clip has no primary action.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.presentation.clip.list.ActionAnalyticsHandler

class ClipActionCallback(
    private val clip: ClipModel,
    private val onAction: ActionAnalyticsHandler
) : () -> Unit {
    override fun invoke() {
        clip.primaryAction?.copy(clipId = clip.id)?.let { onAction(it) }
    }
}
