/*
 * Finds a clip's page state by id; the result is null if none was created or it was pruned.
 */
package com.torsano.ui.tv.videopager

import com.torsano.cliprefactoring.domain.model.clip.ClipModel

class ClipStateLookupLambda(val clipStates: Map<String, ClipPageState>) : Function1<ClipModel, ClipPageState?> {
    override fun invoke(clip: ClipModel): ClipPageState? = clipStates[clip.id]
}
