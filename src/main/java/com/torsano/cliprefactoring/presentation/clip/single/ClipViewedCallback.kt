/*
 * Binds a clip to the seen handler, so invoking it with no arguments reports that clip's id.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.presentation.clip.list.ClipSeenHandler

internal class ClipViewedCallback(
    private val handler: ClipSeenHandler,
    private val clip: ClipModel,
) : () -> Unit {
    override fun invoke() {
        handler.invoke(clip.id)
    }
}
