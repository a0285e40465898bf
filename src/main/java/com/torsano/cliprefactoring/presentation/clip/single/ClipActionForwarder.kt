/*
 * Two-argument callback that passes the index through unchanged and forwards a copy of the action
 * carrying this clip's id to the secondary-action analytics handler.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.presentation.clip.list.SecondaryActionAnalyticsHandler
import com.torsano.domain.entities.Action

class ClipActionForwarder(
    private val onAction: SecondaryActionAnalyticsHandler,
    private val clip: ClipModel
) : (Int, Action) -> Unit {
    override fun invoke(index: Int, action: Action) {
        onAction.invoke(index, action.copy(clipId = clip.id))
    }
}
