package com.torsano.ui.tv

import com.torsano.cliprefactoring.domain.model.clip.ClipModel

internal class ClipUpdateHandler(
    private val activity: ClipTvActivity,
) : (ClipModel) -> Unit {

    /**
     * Only the id of the newly played clip is kept on the activity, which reports it as the last
     * tile when it closes.
     */
    override fun invoke(newClip: ClipModel) {
        activity.scrollTileId = newClip.id
    }
}
