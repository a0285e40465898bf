/*
 * Gives each pager page a key: its clip's id, or "fallback_7" for index 7 past the list.
 */
package com.torsano.ui.tv.videopager

import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel

class ClipKeyLambda(val feedModel: ClipFeedModel) : Function1<Int, String> {
    override fun invoke(index: Int): String {
        return feedModel.clips.getOrNull(index)?.id ?: "fallback_$index"
    }
}
